/*
 * Gives typed access to the views of the dialog_delivery layout, either by inflating it or by
 * wrapping a tree that is already inflated. Both inflate overloads end in bind, which looks up 31
 * child views by resource ID and passes them, with the root, to the private constructor. The
 * result keeps them as final fields. Nothing here changes after construction, so one instance
 * stays tied to the one view tree it was built from. If any required view is missing, no instance
 * is created and an exception names the first missing ID.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * An instance exists only if every referenced view was found. Callers can therefore use the public
 * fields directly, without null checks, for the lifetime of the binding.
 */
public final class DialogDeliveryBinding implements ViewBinding {
  /**
   * This is the same View object that was handed to bind, cast to AutoRelativeLayout. getRoot
   * returns it, so it is what a dialog or container should display.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * The twenty Button fields from here down to btnUpdateZbDispatchTip are each looked up by a
   * distinct ID in bind. Each is non-null once construction succeeds.
   */
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnAgreeRefund;

  @NonNull
  public final Button btnApplyPartRefund;

  @NonNull
  public final Button btnCancelDispatch;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnDelivered;

  @NonNull
  public final Button btnDelivering;

  @NonNull
  public final Button btnDispatchShip;

  @NonNull
  public final Button btnDispatchZbShip;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnPreparationComplete;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnPrtDelivery;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnRejectRefund;

  @NonNull
  public final Button btnRemindReply;

  @NonNull
  public final Button btnRetireCancel;

  @NonNull
  public final Button btnRetireOk;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnUpdateZbDispatchTip;

  /**
   * The GridView, AutoLinearLayout, ListView, ScrollView and TextView fields follow the same rule:
   * each is found by its own ID below the root and is never null here.
   */
  @NonNull
  public final GridView gvTitle;

  @NonNull
  public final AutoLinearLayout llDetail;

  @NonNull
  public final AutoLinearLayout llHide;

  @NonNull
  public final AutoLinearLayout llManagerFood;

  @NonNull
  public final AutoLinearLayout llMoreBtn;

  @NonNull
  public final AutoLinearLayout llPartRefund;

  @NonNull
  public final AutoLinearLayout llTitle;

  @NonNull
  public final ListView lvOrder;

  @NonNull
  public final ScrollView slHasData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind only calls
   * it after all 31 lookups have succeeded. Argument order must match the field list exactly.
   * Every parameter has a static type that differs from some neighbours, but many Buttons sit side
   * by side, so swapping two of them would still compile.
   */
  private DialogDeliveryBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnAgreeRefund, @NonNull Button btnApplyPartRefund,
      @NonNull Button btnCancelDispatch, @NonNull Button btnCancelOrder,
      @NonNull Button btnDelivered, @NonNull Button btnDelivering, @NonNull Button btnDispatchShip,
      @NonNull Button btnDispatchZbShip, @NonNull Button btnMore,
      @NonNull Button btnPreparationComplete, @NonNull Button btnPrint,
      @NonNull Button btnPrtDelivery, @NonNull Button btnReject, @NonNull Button btnRejectRefund,
      @NonNull Button btnRemindReply, @NonNull Button btnRetireCancel, @NonNull Button btnRetireOk,
      @NonNull Button btnSearch, @NonNull Button btnUpdateZbDispatchTip, @NonNull GridView gvTitle,
      @NonNull AutoLinearLayout llDetail, @NonNull AutoLinearLayout llHide,
      @NonNull AutoLinearLayout llManagerFood, @NonNull AutoLinearLayout llMoreBtn,
      @NonNull AutoLinearLayout llPartRefund, @NonNull AutoLinearLayout llTitle,
      @NonNull ListView lvOrder, @NonNull ScrollView slHasData, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnAgreeRefund = btnAgreeRefund;
    this.btnApplyPartRefund = btnApplyPartRefund;
    this.btnCancelDispatch = btnCancelDispatch;
    this.btnCancelOrder = btnCancelOrder;
    this.btnDelivered = btnDelivered;
    this.btnDelivering = btnDelivering;
    this.btnDispatchShip = btnDispatchShip;
    this.btnDispatchZbShip = btnDispatchZbShip;
    this.btnMore = btnMore;
    this.btnPreparationComplete = btnPreparationComplete;
    this.btnPrint = btnPrint;
    this.btnPrtDelivery = btnPrtDelivery;
    this.btnReject = btnReject;
    this.btnRejectRefund = btnRejectRefund;
    this.btnRemindReply = btnRemindReply;
    this.btnRetireCancel = btnRetireCancel;
    this.btnRetireOk = btnRetireOk;
    this.btnSearch = btnSearch;
    this.btnUpdateZbDispatchTip = btnUpdateZbDispatchTip;
    this.gvTitle = gvTitle;
    this.llDetail = llDetail;
    this.llHide = llHide;
    this.llManagerFood = llManagerFood;
    this.llMoreBtn = llMoreBtn;
    this.llPartRefund = llPartRefund;
    this.llTitle = llTitle;
    this.lvOrder = lvOrder;
    this.slHasData = slHasData;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type narrows ViewBinding's View to AutoRelativeLayout. Callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This delegates with no parent and attachToParent false. The inflated layout therefore gets no
   * LayoutParams from a container, and the caller must add it to a hierarchy or dialog itself.
   */
  @NonNull
  public static DialogDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. With a parent and false, the parent only influences the LayoutParams created during
   * inflation.
   */
  @NonNull
  public static DialogDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attaching is requested. This way inflate
    // returns the layout's own root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.dialog_delivery, parent, false);
    // Attaching by hand after inflation keeps the returned root pointing at the
    // AutoRelativeLayout. The view is added only after inflation has fully finished.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. A missing view therefore throws even though the layout has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the top view of dialog_delivery, or at least an AutoRelativeLayout containing
   * all 31 IDs. If the IDs are present but the root is another type, the cast at construction
   * throws ClassCastException.
   */
  @NonNull
  public static DialogDeliveryBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. When a lookup fails, it still holds the
    // failing ID after the break, and the error message is built from it.
    int id;
    // The labeled block acts as a single exit for all failed lookups. Any null result breaks out
    // to the throw below, while full success returns from inside the block.
    missingId: {
      // Lookups run in field declaration order and stop at the first miss. For example, if both
      // btn_more and tv_title were absent, the exception would name only btn_more, since that one
      // is checked earlier.
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_agree_refund;
      Button btnAgreeRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeRefund == null) {
        break missingId;
      }

      id = R.id.btn_apply_part_refund;
      Button btnApplyPartRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPartRefund == null) {
        break missingId;
      }

      id = R.id.btn_cancel_dispatch;
      Button btnCancelDispatch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDispatch == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_delivered;
      Button btnDelivered = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivered == null) {
        break missingId;
      }

      id = R.id.btn_delivering;
      Button btnDelivering = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivering == null) {
        break missingId;
      }

      id = R.id.btn_dispatch_ship;
      Button btnDispatchShip = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatchShip == null) {
        break missingId;
      }

      id = R.id.btn_dispatch_zb_ship;
      Button btnDispatchZbShip = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatchZbShip == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_preparation_complete;
      Button btnPreparationComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnPreparationComplete == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_prt_delivery;
      Button btnPrtDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnPrtDelivery == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_reject_refund;
      Button btnRejectRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectRefund == null) {
        break missingId;
      }

      id = R.id.btn_remind_reply;
      Button btnRemindReply = ViewBindings.findChildViewById(rootView, id);
      if (btnRemindReply == null) {
        break missingId;
      }

      id = R.id.btn_retire_cancel;
      Button btnRetireCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRetireCancel == null) {
        break missingId;
      }

      id = R.id.btn_retire_ok;
      Button btnRetireOk = ViewBindings.findChildViewById(rootView, id);
      if (btnRetireOk == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_update_zb_dispatch_tip;
      Button btnUpdateZbDispatchTip = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateZbDispatchTip == null) {
        break missingId;
      }

      // This lookup and those below switch from Button to other view types. Each local's declared
      // type fixes the type that findChildViewById returns for that call.
      id = R.id.gv_title;
      GridView gvTitle = ViewBindings.findChildViewById(rootView, id);
      if (gvTitle == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      AutoLinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      AutoLinearLayout llHide = ViewBindings.findChildViewById(rootView, id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.ll_manager_food;
      AutoLinearLayout llManagerFood = ViewBindings.findChildViewById(rootView, id);
      if (llManagerFood == null) {
        break missingId;
      }

      id = R.id.ll_more_btn;
      AutoLinearLayout llMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (llMoreBtn == null) {
        break missingId;
      }

      id = R.id.ll_part_refund;
      AutoLinearLayout llPartRefund = ViewBindings.findChildViewById(rootView, id);
      if (llPartRefund == null) {
        break missingId;
      }

      id = R.id.ll_title;
      AutoLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_order;
      ListView lvOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvOrder == null) {
        break missingId;
      }

      id = R.id.sl_has_data;
      ScrollView slHasData = ViewBindings.findChildViewById(rootView, id);
      if (slHasData == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is the only type check applied to rootView itself. The child lookups above never
      // examine the root's class.
      return new DialogDeliveryBinding((AutoRelativeLayout) rootView, btnAccept, btnAgreeRefund,
          btnApplyPartRefund, btnCancelDispatch, btnCancelOrder, btnDelivered, btnDelivering,
          btnDispatchShip, btnDispatchZbShip, btnMore, btnPreparationComplete, btnPrint,
          btnPrtDelivery, btnReject, btnRejectRefund, btnRemindReply, btnRetireCancel,
          btnRetireOk, btnSearch, btnUpdateZbDispatchTip, gvTitle, llDetail, llHide, llManagerFood,
          llMoreBtn, llPartRefund, llTitle, lvOrder, slHasData, tvDate, tvTitle);
    }
    // This turns the numeric ID left in id into a readable resource name for the message, using
    // the Resources of the view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, keeping the method's NonNull
    // contract: callers either get a complete binding or an exception naming the first absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
