/*
 * Binds the dialog_confirm_dispatch_mini layout to typed fields for a confirm button, input and
 * tip EditTexts, a KeyboardView, input and shipping-fee containers, and title and shipping-fee
 * TextViews. The inflate overloads produce the tree and delegate to bind. bind searches eight ids
 * in sequence and calls the private constructor only once all are found. Any absent id stops
 * binding with a NullPointerException naming that resource, and the root is cast to
 * AutoRelativeLayout at construction.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.KeyboardView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * A view binding class for the layout file R.layout.dialog_confirm_dispatch_mini.
 */
public final class DialogConfirmDispatchMiniBinding implements ViewBinding {
  /**
   * Private root, obtained by casting the bound view and exposed through getRoot.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final EditText etTipAmount;

  @NonNull
  public final KeyboardView kbv;

  @NonNull
  public final AutoLinearLayout llInputNum;

  @NonNull
  public final AutoLinearLayout llShippingFee;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvShippingFee;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private DialogConfirmDispatchMiniBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull Button btnOk, @NonNull EditText etInputNum, @NonNull EditText etTipAmount,
      @NonNull KeyboardView kbv, @NonNull AutoLinearLayout llInputNum,
      @NonNull AutoLinearLayout llShippingFee, @NonNull TextView tvMenuName,
      @NonNull TextView tvShippingFee) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etInputNum = etInputNum;
    this.etTipAmount = etTipAmount;
    this.kbv = kbv;
    this.llInputNum = llInputNum;
    this.llShippingFee = llShippingFee;
    this.tvMenuName = tvMenuName;
    this.tvShippingFee = tvShippingFee;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: the root is built without a parent and attached to nothing.
   */
  @NonNull
  public static DialogConfirmDispatchMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDispatchMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching. The addView that follows does it
    // when requested, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm_dispatch_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDispatchMiniBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Eight lookups in this order: btn_ok, et_input_num, et_tip_amount, kbv, ll_input_num,
    // ll_shipping_fee, tv_menu_name, tv_shipping_fee. If ll_shipping_fee and tv_shipping_fee are
    // both missing, the block exits at ll_shipping_fee and the message names R.id.ll_shipping_fee.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_input_num;
      EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum == null) {
        break missingId;
      }

      id = R.id.et_tip_amount;
      EditText etTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTipAmount == null) {
        break missingId;
      }

      id = R.id.kbv;
      KeyboardView kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.ll_input_num;
      AutoLinearLayout llInputNum = ViewBindings.findChildViewById(rootView, id);
      if (llInputNum == null) {
        break missingId;
      }

      id = R.id.ll_shipping_fee;
      // The result is cast to AutoLinearLayout on assignment. Another view type under this id
      // throws ClassCastException rather than breaking out.
      AutoLinearLayout llShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (llShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      TextView tvShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFee == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a root that is not an AutoRelativeLayout fails
      // only here.
      return new DialogConfirmDispatchMiniBinding((AutoRelativeLayout) rootView, btnOk, etInputNum,
          etTipAmount, kbv, llInputNum, llShippingFee, tvMenuName, tvShippingFee);
    }
    // getResourceName turns the integer id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
