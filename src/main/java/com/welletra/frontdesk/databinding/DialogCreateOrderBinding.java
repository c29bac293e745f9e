/*
 * Binds the dialog_create_order layout into typed fields: a scan input field, three grid views, a
 * list view, two linear layouts, seven text views and three plain views. inflate builds the view
 * tree and passes it to bind, and bind can also take a tree inflated elsewhere. bind resolves the
 * seventeen children by id in field order and constructs the instance only when every one is
 * found. All fields are final, so a binding stays tied to the tree it was built from.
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

public final class DialogCreateOrderBinding implements ViewBinding {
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

  /**
   * Typed only as View, so any view class under vw_line_1 satisfies bind; the same holds for
   * vwLine2 and vwMarginBottom.
   */
  @NonNull
  public final View vwLine1;

  @NonNull
  public final View vwLine2;

  @NonNull
  public final View vwMarginBottom;

  /**
   * Private: bind calls it only after all seventeen lookups succeed, which is what makes every
   * field non-null.
   */
  private DialogCreateOrderBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull EditText etScanInfo, @NonNull GridView gvDiscountType, @NonNull GridView gvPaid,
      @NonNull GridView gvPayType, @NonNull AutoLinearLayout llGiftCardsTipsBg,
      @NonNull AutoLinearLayout llServiceCharge, @NonNull ListView lvCreateOrder,
      @NonNull TextView tvAmount, @NonNull TextView tvCountRate,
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

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; passing the parent anyway lets the root's layout
    // parameters be created for that parent's type.
    View root = inflater.inflate(R.layout.dialog_create_order, parent, false);
    // Requires a non-null parent when true despite the @Nullable mark, else addView throws. The
    // root is attached before bind, so a bind failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateOrderBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds exactly the id that could not be
    // resolved.
    int id;
    // A null lookup breaks out of this labeled block to the error code after it; only a full set
    // of views reaches the return inside. The local string below reuses the label's name, which
    // Java allows because labels live in their own namespace.
    missingId: {
      id = R.id.et_scan_info;
      // Returns null when the id is absent. The result is cast to the declared type, so a view of
      // another class under the id throws ClassCastException here rather than breaking.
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

      // The root must be an AutoRelativeLayout; any other top view throws ClassCastException at
      // this cast after all lookups passed.
      return new DialogCreateOrderBinding((AutoRelativeLayout) rootView, etScanInfo, gvDiscountType,
          gvPaid, gvPayType, llGiftCardsTipsBg, llServiceCharge, lvCreateOrder, tvAmount,
          tvCountRate, tvDiscountType, tvPaidAmount, tvPayAmount, tvPayableAmount, tvServiceCharge,
          vwLine1, vwLine2, vwMarginBottom);
    }
    // Example: if tv_service_charge is absent, the thirteen lookups before it pass and id is
    // R.id.tv_service_charge at the break, so the message ends with the full resource name,
    // id/tv_service_charge.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
