/*
 * Mini counterpart of the money input binding: it inflates the mini money layout and exposes a
 * number field, a money keyboard, a change row and change text, a gift-card tips layout, a menu
 * title and a payable-amount text. Callers use inflate, which delegates to bind, or call bind on a
 * root they inflated themselves. bind looks up the seven required views in a fixed order and
 * throws on the first one missing, so a returned instance has every field set.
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
import com.welletra.frontdesk.module.main.view.MoneyKeyboard;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogInputMoneyMiniBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final EditText etInputNum;

  /**
   * Declared as MoneyKeyboard, so the view with id kbv in this layout must be that class;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MoneyKeyboard kbv;

  @NonNull
  public final AutoLinearLayout llChange;

  @NonNull
  public final AutoLinearLayout llGiftCardsTipsBg;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvPayableAmount;

  /**
   * Private; bind is the only caller and passes only views it has already checked.
   */
  private DialogInputMoneyMiniBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull EditText etInputNum, @NonNull MoneyKeyboard kbv, @NonNull AutoLinearLayout llChange,
      @NonNull AutoLinearLayout llGiftCardsTipsBg, @NonNull TextView tvChange,
      @NonNull TextView tvMenuName, @NonNull TextView tvPayableAmount) {
    this.rootView = rootView;
    this.etInputNum = etInputNum;
    this.kbv = kbv;
    this.llChange = llChange;
    this.llGiftCardsTipsBg = llGiftCardsTipsBg;
    this.tvChange = tvChange;
    this.tvMenuName = tvMenuName;
    this.tvPayableAmount = tvPayableAmount;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputMoneyMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputMoneyMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that root is the layout's top view rather than parent;
    // attachment, if requested, follows by hand.
    View root = inflater.inflate(R.layout.dialog_input_money_mini, parent, false);
    // parent may be null only when attachToParent is false; with true, addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputMoneyMiniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups search only the descendants of rootView, so none of these seven ids can be met by
    // the root itself.
    missingId: {
      id = R.id.et_input_num;
      EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum == null) {
        break missingId;
      }

      id = R.id.kbv;
      MoneyKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.ll_change;
      AutoLinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_gift_cards_tips_bg;
      AutoLinearLayout llGiftCardsTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCardsTipsBg == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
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

      // The cast comes after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view message.
      return new DialogInputMoneyMiniBinding((AutoRelativeLayout) rootView, etInputNum, kbv, llChange,
          llGiftCardsTipsBg, tvChange, tvMenuName, tvPayableAmount);
    }
    // Example: with et_input_num and kbv present but ll_change absent, id holds R.id.ll_change,
    // and its package:id/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
