/*
 * Gives typed access to the views of the dialog_user_balance_mini layout. inflate builds the view
 * tree and passes its root to bind. bind looks up the twelve required children by ID, and only
 * once every lookup has succeeded does it call the private constructor. Because bind throws first
 * when any child is absent, every public field is non-null on an existing instance. The layout
 * root must be an AutoRelativeLayout, or the cast at the end of bind fails. Callers read the views
 * through the fields and place getRoot() wherever the dialog content belongs.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.MiniKeyboard;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogUserBalanceMiniBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final EditText etInputUserCode;

  /**
   * Custom MiniKeyboard view. bind requires it under R.id.kbv, exactly like the platform widgets.
   */
  @NonNull
  public final MiniKeyboard kbv;

  @NonNull
  public final AutoLinearLayout llGiftCardsTipsBg;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvUserCode;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserPoints;

  private DialogUserBalanceMiniBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull EditText etInputNum, @NonNull EditText etInputUserCode, @NonNull MiniKeyboard kbv,
      @NonNull AutoLinearLayout llGiftCardsTipsBg, @NonNull TextView tvBalanceAmount,
      @NonNull TextView tvMenuName, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvUserBalance, @NonNull TextView tvUserCode, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone, @NonNull TextView tvUserPoints) {
    this.rootView = rootView;
    this.etInputNum = etInputNum;
    this.etInputUserCode = etInputUserCode;
    this.kbv = kbv;
    this.llGiftCardsTipsBg = llGiftCardsTipsBg;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvMenuName = tvMenuName;
    this.tvPayableAmount = tvPayableAmount;
    this.tvUserBalance = tvUserBalance;
    this.tvUserCode = tvUserCode;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvUserPoints = tvUserPoints;
  }

  /**
   * Narrows the ViewBinding return type to AutoRelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogUserBalanceMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserBalanceMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false, so inflate returns the layout root itself rather than the
    // parent; that is the view bind must receive, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_user_balance_mini, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserBalanceMiniBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id is reset before each lookup, so at a break it names the view that failed. With
    // et_input_num present and et_input_user_code absent, the block is left holding
    // R.id.et_input_user_code, and none of the later ten views are checked.
    missingId: {
      id = R.id.et_input_num;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no child carries the ID. The result is cast to the variable's type, so a view of
      // another class under this ID raises ClassCastException instead of taking the break.
      EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum == null) {
        break missingId;
      }

      id = R.id.et_input_user_code;
      EditText etInputUserCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputUserCode == null) {
        break missingId;
      }

      id = R.id.kbv;
      MiniKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.ll_gift_cards_tips_bg;
      AutoLinearLayout llGiftCardsTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCardsTipsBg == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_payable_amount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tv_user_balance;
      TextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBalance == null) {
        break missingId;
      }

      id = R.id.tv_user_code;
      TextView tvUserCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCode == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_points;
      TextView tvUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPoints == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // layout root is not an AutoRelativeLayout.
      return new DialogUserBalanceMiniBinding((AutoRelativeLayout) rootView, etInputNum,
          etInputUserCode, kbv, llGiftCardsTipsBg, tvBalanceAmount, tvMenuName, tvPayableAmount,
          tvUserBalance, tvUserCode, tvUserName, tvUserPhone, tvUserPoints);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable. An ID these resources do not know makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view shows up to callers of bind and inflate as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
