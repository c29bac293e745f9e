/*
 * Binds the lv_item_bills layout so that callers reach its fourteen child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up each required child by id in a fixed order and creates an
 * instance only when every lookup succeeds. Otherwise it throws, naming the first view it could
 * not find. An instance holds no other state, and each field keeps the view that was found at bind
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

public final class LvItemBillsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reachable only through getRoot. bind casts the given
   * view to AutoFrameLayout, so a root of any other type fails with a ClassCastException, but only
   * after every child lookup has passed.
   */
  @NonNull
  private final AutoFrameLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor from a view that bind has
   * already checked is non-null.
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
   * Private, so bind is the only way to build an instance, and bind passes views in only after
   * each lookup succeeded.
   */
  private LvItemBillsBinding(@NonNull AutoFrameLayout rootView, @NonNull Button btnDetail,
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
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LvItemBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the explicit addView below. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.lv_item_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemBillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and each one records its id before searching, so when several
    // views are missing the error names the earliest. For example, if btn_detail is present and
    // ll_bills_bg is absent, the break leaves id at R.id.ll_bills_bg.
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

      // Reached only when all fourteen lookups returned a view.
      return new LvItemBillsBinding((AutoFrameLayout) rootView, btnDetail, llBillsBg, tvEmployeeName,
          tvFrom, tvInvoiceNum, tvMemCardNo, tvOrderNum, tvPayPrice, tvPayType, tvPaytime,
          tvShowPrice, tvStatus, tvTableNum, tvTradeNum);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends with a name ending in id/ll_bills_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
