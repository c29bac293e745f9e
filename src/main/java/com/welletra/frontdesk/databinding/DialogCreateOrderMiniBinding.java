/*
 * Wraps the dialog_create_order_mini layout in an object that holds typed, final references to its
 * root and seventeen child views, so callers use fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind, or a caller passes an already
 * inflated tree straight to bind. bind resolves each child by id in a fixed order and builds the
 * instance only once all of them are found. If any is absent it throws, naming the first id that
 * failed.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogCreateOrderMiniBinding implements ViewBinding {
  /**
   * This is the top view of the bound tree. It is kept private and exposed through getRoot, which
   * narrows the return type to AutoRelativeLayout.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final EditText etScanInfo;

  @NonNull
  public final GridView gvDiscountType;

  @NonNull
  public final GridView gvPaid;

  @NonNull
  public final GridView gvPayType;

  @NonNull
  public final AutoLinearLayout llGiftCardsTipsBg;

  @NonNull
  public final AutoLinearLayout llServiceCharge;

  @NonNull
  public final ListView lvCreateOrder;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCountRate;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final View vwLine1;

  @NonNull
  public final View vwLine2;

  @NonNull
  public final View vwMarginBottom;

  /**
   * The constructor is private, so instances come only from bind, which passes in only views it
   * has already found under rootView.
   */
  private DialogCreateOrderMiniBinding(@NonNull AutoRelativeLayout rootView, @NonNull EditText etScanInfo,
      @NonNull GridView gvDiscountType, @NonNull GridView gvPaid, @NonNull GridView gvPayType,
      @NonNull AutoLinearLayout llGiftCardsTipsBg, @NonNull AutoLinearLayout llServiceCharge,
      @NonNull ListView lvCreateOrder, @NonNull TextView tvAmount, @NonNull TextView tvCountRate,
      @NonNull TextView tvDiscountType, @NonNull TextView tvPaidAmount,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvServiceCharge, @NonNull View vwLine1, @NonNull View vwLine2,
      @NonNull View vwMarginBottom) {
    this.rootView = rootView;
    this.etScanInfo = etScanInfo;
    this.gvDiscountType = gvDiscountType;
    this.gvPaid = gvPaid;
    this.gvPayType = gvPayType;
    this.llGiftCardsTipsBg = llGiftCardsTipsBg;
    this.llServiceCharge = llServiceCharge;
    this.lvCreateOrder = lvCreateOrder;
    this.tvAmount = tvAmount;
    this.tvCountRate = tvCountRate;
    this.tvDiscountType = tvDiscountType;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPayAmount = tvPayAmount;
    this.tvPayableAmount = tvPayableAmount;
    this.tvServiceCharge = tvServiceCharge;
    this.vwLine1 = vwLine1;
    this.vwLine2 = vwLine2;
    this.vwMarginBottom = vwMarginBottom;
  }

  /**
   * This returns the same object that bind received as rootView, so adding it to a window or
   * container shows every view this binding refers to.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no layout params from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static DialogCreateOrderMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateOrderMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build layout params that
    // match the parent's type and leaves attaching to the next step. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_create_order_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This works on any view tree that contains these ids beneath rootView, not only one made by the
   * inflate overloads. The lookups search rootView's descendants, not only its direct children.
   */
  @NonNull
  public static DialogCreateOrderMiniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that was
    // missing, which skips the return below.
    missingId: {
      id = R.id.et_scan_info;
      EditText etScanInfo = ViewBindings.findChildViewById(rootView, id);
      if (etScanInfo == null) {
        break missingId;
      }

      id = R.id.gv_discount_type;
      GridView gvDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (gvDiscountType == null) {
        break missingId;
      }

      id = R.id.gv_paid;
      GridView gvPaid = ViewBindings.findChildViewById(rootView, id);
      if (gvPaid == null) {
        break missingId;
      }

      id = R.id.gv_pay_type;
      GridView gvPayType = ViewBindings.findChildViewById(rootView, id);
      if (gvPayType == null) {
        break missingId;
      }

      id = R.id.ll_gift_cards_tips_bg;
      AutoLinearLayout llGiftCardsTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCardsTipsBg == null) {
        break missingId;
      }

      id = R.id.ll_service_charge;
      AutoLinearLayout llServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (llServiceCharge == null) {
        break missingId;
      }

      id = R.id.lv_create_order;
      ListView lvCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvCreateOrder == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count_rate;
      TextView tvCountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRate == null) {
        break missingId;
      }

      id = R.id.tv_discount_type;
      TextView tvDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountType == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_payable_amount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.vw_line_1;
      View vwLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vwLine1 == null) {
        break missingId;
      }

      id = R.id.vw_line_2;
      View vwLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vwLine2 == null) {
        break missingId;
      }

      id = R.id.vw_margin_bottom;
      View vwMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwMarginBottom == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be an AutoRelativeLayout. Any other root
      // type throws ClassCastException here, even when every child was found.
      return new DialogCreateOrderMiniBinding((AutoRelativeLayout) rootView, etScanInfo,
          gvDiscountType, gvPaid, gvPayType, llGiftCardsTipsBg, llServiceCharge, lvCreateOrder,
          tvAmount, tvCountRate, tvDiscountType, tvPaidAmount, tvPayAmount, tvPayableAmount,
          tvServiceCharge, vwLine1, vwLine2, vwMarginBottom);
    }
    // getResourceName turns the int id into its full name in package:type/entry form. For example,
    // if tv_amount and tv_pay_amount are both absent, the message names tv_amount, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
