/*
 * Binds the lv_item_delivery_order list-item layout, whose root is a plain LinearLayout, to eleven
 * child views: one AutoLinearLayout, llOrderItem, and ten TextViews. Callers obtain an instance
 * through either inflate overload or by passing an inflated view to bind. bind resolves the
 * children one by one in the order of the constructor's parameters. The first lookup that returns
 * null aborts with a NullPointerException carrying that ID's resource name, so no partial binding
 * is returned.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class LvItemDeliveryOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, which is a plain LinearLayout, this child is an AutoLinearLayout; the layout
   * must declare ll_order_item with that type, or the assignment from the generic lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AutoLinearLayout llOrderItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDaySeq;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRemindCount;

  @NonNull
  public final TextView tvSrcTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTransStatus;

  /**
   * Private, so instances come only from bind, after every one of the eleven views has been found
   * non-null.
   */
  private LvItemDeliveryOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLinearLayout llOrderItem, @NonNull TextView tvAddress,
      @NonNull TextView tvDaySeq, @NonNull TextView tvDeliveryTime, @NonNull TextView tvOrderId,
      @NonNull TextView tvQuantity, @NonNull TextView tvRemindCount, @NonNull TextView tvSrcTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTotalAmount, @NonNull TextView tvTransStatus) {
    this.rootView = rootView;
    this.llOrderItem = llOrderItem;
    this.tvAddress = tvAddress;
    this.tvDaySeq = tvDaySeq;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvOrderId = tvOrderId;
    this.tvQuantity = tvQuantity;
    this.tvRemindCount = tvRemindCount;
    this.tvSrcTitle = tvSrcTitle;
    this.tvTime = tvTime;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransStatus = tvTransStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the view is added below by hand when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_item_delivery_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemDeliveryOrderBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the eleven lookups, so whichever break fires, it names the
    // view that failed.
    int id;
    missingId: {
      id = R.id.ll_order_item;
      AutoLinearLayout llOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (llOrderItem == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_day_seq;
      TextView tvDaySeq = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySeq == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_remind_count;
      TextView tvRemindCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindCount == null) {
        break missingId;
      }

      id = R.id.tv_src_title;
      TextView tvSrcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Last of the lookups; reaching the constructor means all eleven views were found.
      id = R.id.tv_trans_status;
      TextView tvTransStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, though any LinearLayout
      // subclass passes.
      return new LvItemDeliveryOrderBinding((LinearLayout) rootView, llOrderItem, tvAddress,
          tvDaySeq, tvDeliveryTime, tvOrderId, tvQuantity, tvRemindCount, tvSrcTitle, tvTime,
          tvTotalAmount, tvTransStatus);
    }
    // Example: if ll_order_item through tv_src_title resolve but tv_time does not, id equals
    // R.id.tv_time and the message ends with its package:id/tv_time resource name; later lookups
    // are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
