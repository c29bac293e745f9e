/*
 * Has the same shape as the coupon dialog binding but serves the dialog_coupon_mini layout, which
 * binds fourteen children: the same ids in the same order, minus tv_value_title. Callers inflate
 * through either inflate overload or pass an inflated root to bind. Every path ends in bind, which
 * looks each child up by id and builds the instance only when all are present. The fields are
 * final and assigned once.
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
import com.welletra.frontdesk.module.main.view.MiniKeyboard;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogCouponMiniBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnManualInput;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCouponNo;

  @NonNull
  public final MiniKeyboard kbv;

  @NonNull
  public final AutoLinearLayout llGiftCardsTipsBg;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvDeductAmountTitle;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvValidDate;

  private DialogCouponMiniBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull Button btnManualInput, @NonNull Button btnSave, @NonNull EditText etCouponNo,
      @NonNull MiniKeyboard kbv, @NonNull AutoLinearLayout llGiftCardsTipsBg,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponType,
      @NonNull TextView tvCouponValue, @NonNull TextView tvDeductAmountTitle,
      @NonNull TextView tvInputNum, @NonNull TextView tvMenuName, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvRemark, @NonNull TextView tvValidDate) {
    this.rootView = rootView;
    this.btnManualInput = btnManualInput;
    this.btnSave = btnSave;
    this.etCouponNo = etCouponNo;
    this.kbv = kbv;
    this.llGiftCardsTipsBg = llGiftCardsTipsBg;
    this.tvCouponName = tvCouponName;
    this.tvCouponType = tvCouponType;
    this.tvCouponValue = tvCouponValue;
    this.tvDeductAmountTitle = tvDeductAmountTitle;
    this.tvInputNum = tvInputNum;
    this.tvMenuName = tvMenuName;
    this.tvPayableAmount = tvPayableAmount;
    this.tvRemark = tvRemark;
    this.tvValidDate = tvValidDate;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent is passed only so the root's
    // layout parameters match it.
    View root = inflater.inflate(R.layout.dialog_coupon_mini, parent, false);
    // A true flag needs a non-null parent, or addView throws before any view is bound. The root is
    // added before bind, so a later lookup failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponMiniBinding bind(@NonNull View rootView) {
    // Always assigned right before its lookup, so when a break fires it holds the id of the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btn_manual_input;
      // findChildViewById yields null for an absent id, which triggers the break; a view of the
      // wrong class under the id fails with ClassCastException at this assignment instead.
      Button btnManualInput = ViewBindings.findChildViewById(rootView, id);
      if (btnManualInput == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_coupon_no;
      EditText etCouponNo = ViewBindings.findChildViewById(rootView, id);
      if (etCouponNo == null) {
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

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_coupon_value;
      TextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = R.id.tv_deduct_amount_title;
      TextView tvDeductAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_valid_date;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be an AutoRelativeLayout; otherwise
      // this throws ClassCastException after all lookups passed.
      return new DialogCouponMiniBinding((AutoRelativeLayout) rootView, btnManualInput, btnSave,
          etCouponNo, kbv, llGiftCardsTipsBg, tvCouponName, tvCouponType, tvCouponValue,
          tvDeductAmountTitle, tvInputNum, tvMenuName, tvPayableAmount, tvRemark, tvValidDate);
    }
    // Example: a layout lacking tv_valid_date passes the thirteen lookups before it and breaks
    // with id equal to R.id.tv_valid_date. getResourceName then turns that into the full name
    // ending in id/tv_valid_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning means no caller ever holds a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
