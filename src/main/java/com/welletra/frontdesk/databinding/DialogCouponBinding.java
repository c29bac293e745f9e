/*
 * Gives typed, non-null access to the views of the dialog_coupon layout: the two buttons, the
 * coupon number field, the MiniKeyboard, the tips layout and ten text views. Both inflate
 * overloads lead into bind, which resolves all fifteen children by id and only then calls the
 * private constructor, so an instance is never partly filled. Every field is final and set once,
 * which ties the binding to one view tree.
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

public final class DialogCouponBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvValueTitle;

  private DialogCouponBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnManualInput,
      @NonNull Button btnSave, @NonNull EditText etCouponNo, @NonNull MiniKeyboard kbv,
      @NonNull AutoLinearLayout llGiftCardsTipsBg, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponType, @NonNull TextView tvCouponValue,
      @NonNull TextView tvDeductAmountTitle, @NonNull TextView tvInputNum,
      @NonNull TextView tvMenuName, @NonNull TextView tvPayableAmount, @NonNull TextView tvRemark,
      @NonNull TextView tvValidDate, @NonNull TextView tvValueTitle) {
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
    this.tvValueTitle = tvValueTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens by hand below; passing the
    // parent still lets the root's own layout parameters be built for it.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    // With attachToParent true the parent must not be null despite its @Nullable mark, or addView
    // throws before bind runs; if bind then fails, the root stays added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below it, while
    // success returns from inside the block. The label and the later local string share a name,
    // which Java permits because labels have their own namespace.
    missingId: {
      id = R.id.btn_manual_input;
      // Returns null when no view has the id. The result is cast to the variable's type, so a view
      // of another class under this id throws ClassCastException instead of breaking out.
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

      id = R.id.tv_value_title;
      TextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      // Assumes the layout's root is an AutoRelativeLayout; any other root type throws
      // ClassCastException here even though all lookups passed.
      return new DialogCouponBinding((AutoRelativeLayout) rootView, btnManualInput, btnSave,
          etCouponNo, kbv, llGiftCardsTipsBg, tvCouponName, tvCouponType, tvCouponValue,
          tvDeductAmountTitle, tvInputNum, tvMenuName, tvPayableAmount, tvRemark, tvValidDate,
          tvValueTitle);
    }
    // Reached only by a break, with id still set to the view that was missing. Example: a layout
    // without tv_remark passes the twelve earlier lookups and stops with id equal to
    // R.id.tv_remark, so the message ends in the full resource name, id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
