/*
 * Binds the lv_item_bills_mini layout, using the same fourteen ids, field names and view types as
 * the LvItemBills binding, so code written against one binding's fields fits the other. The
 * inflate overloads create the layout and hand its root to bind. bind resolves every required
 * child in a fixed order and either returns a fully populated instance or throws with the resource
 * name of the first child it did not find. Nothing is cached beyond the views captured at bind
 * time.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class LvItemBillsMiniBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to AutoFrameLayout, so the
   * mini layout's root must be that type or binding ends in a ClassCastException after all child
   * lookups pass.
   */
  @NonNull
  private final AutoFrameLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is never null, because bind breaks
   * out before construction on any failed lookup.
   */
  @NonNull
  public final Button btnDetail;

  @NonNull
  public final AutoLinearLayout llBillsBg;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvInvoiceNum;

  @NonNull
  public final TextView tvMemCardNo;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPaytime;

  @NonNull
  public final TextView tvShowPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTableNum;

  @NonNull
  public final TextView tvTradeNum;

  /**
   * Private constructor; instances come only from bind, after every view has been found.
   */
  private LvItemBillsMiniBinding(@NonNull AutoFrameLayout rootView, @NonNull Button btnDetail,
      @NonNull AutoLinearLayout llBillsBg, @NonNull TextView tvEmployeeName, @NonNull TextView tvFrom,
      @NonNull TextView tvInvoiceNum, @NonNull TextView tvMemCardNo, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayType, @NonNull TextView tvPaytime,
      @NonNull TextView tvShowPrice, @NonNull TextView tvStatus, @NonNull TextView tvTableNum,
      @NonNull TextView tvTradeNum) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.llBillsBg = llBillsBg;
    this.tvEmployeeName = tvEmployeeName;
    this.tvFrom = tvFrom;
    this.tvInvoiceNum = tvInvoiceNum;
    this.tvMemCardNo = tvMemCardNo;
    this.tvOrderNum = tvOrderNum;
    this.tvPayPrice = tvPayPrice;
    this.tvPayType = tvPayType;
    this.tvPaytime = tvPaytime;
    this.tvShowPrice = tvShowPrice;
    this.tvStatus = tvStatus;
    this.tvTableNum = tvTableNum;
    this.tvTradeNum = tvTradeNum;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root carries no
   * container layout params.
   */
  @NonNull
  public static LvItemBillsMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemBillsMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater supply layout params for the root while attachToRoot stays
    // false. Attaching happens only through addView when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.lv_item_bills_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemBillsMiniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is assigned before each search, so a break always reports the view that just failed.
    // If btn_detail and ll_bills_bg are both present but tv_employee_name is missing, id is
    // R.id.tv_employee_name when control leaves the block.
    missingId: {
      id = R.id.btn_detail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.ll_bills_bg;
      AutoLinearLayout llBillsBg = ViewBindings.findChildViewById(rootView, id);
      if (llBillsBg == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_invoice_num;
      TextView tvInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNum == null) {
        break missingId;
      }

      id = R.id.tv_mem_card_no;
      TextView tvMemCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemCardNo == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_paytime;
      TextView tvPaytime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytime == null) {
        break missingId;
      }

      id = R.id.tv_show_price;
      TextView tvShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_table_num;
      TextView tvTableNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNum == null) {
        break missingId;
      }

      id = R.id.tv_trade_num;
      TextView tvTradeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNum == null) {
        break missingId;
      }

      // Only reached once all fourteen lookups have produced a view.
      return new LvItemBillsMiniBinding((AutoFrameLayout) rootView, btnDetail, llBillsBg,
          tvEmployeeName, tvFrom, tvInvoiceNum, tvMemCardNo, tvOrderNum, tvPayPrice, tvPayType,
          tvPaytime, tvShowPrice, tvStatus, tvTableNum, tvTradeNum);
    }
    // Turns the numeric id into its package:type/entry name, for example one ending in
    // id/tv_employee_name, so the exception says which view the mini layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
