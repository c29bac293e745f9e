/*
 * Binds fragment_bills_child: a FrameLayout root, also exposed as bg, holding a search button, two
 * input fields, a PullToRefreshListView and seven TextViews. inflate builds the tree and hands the
 * root to bind. bind finds the eleven children in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. The private constructor runs only after every lookup
 * succeeds, so callers can use any public field without a null check.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;

public final class FragmentBillsChildBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object as bg and is exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, assigned by cast in bind rather than looked up.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etOrderNum;

  @NonNull
  public final EditText etTableNum;

  /**
   * Pull-to-refresh list. bind requires it under R.id.lv_data like the other children.
   */
  @NonNull
  public final PullToRefreshListView lvData;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvInvoiceNum;

  @NonNull
  public final TextView tvMemCardNo;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTableNumTitle;

  @NonNull
  public final TextView tvTableTitle;

  private FragmentBillsChildBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull Button btnSearch, @NonNull EditText etOrderNum, @NonNull EditText etTableNum,
      @NonNull PullToRefreshListView lvData, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvEndTime, @NonNull TextView tvInvoiceNum, @NonNull TextView tvMemCardNo,
      @NonNull TextView tvStartTime, @NonNull TextView tvTableNumTitle,
      @NonNull TextView tvTableTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnSearch = btnSearch;
    this.etOrderNum = etOrderNum;
    this.etTableNum = etTableNum;
    this.lvData = lvData;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEndTime = tvEndTime;
    this.tvInvoiceNum = tvInvoiceNum;
    this.tvMemCardNo = tvMemCardNo;
    this.tvStartTime = tvStartTime;
    this.tvTableNumTitle = tvTableNumTitle;
    this.tvTableTitle = tvTableTitle;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentBillsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs. Attaching is done by the
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bills_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillsChildBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // findChildViewById skips the root, so bg comes from a cast, which throws ClassCastException
      // if the root is not a FrameLayout. No break can happen before id is first set.
      FrameLayout bg = (FrameLayout) rootView;

      // Lookups run in this order. If only tv_table_title is missing, the ten earlier lookups
      // succeed and the message names tv_table_title.
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_order_Num;
      EditText etOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNum == null) {
        break missingId;
      }

      id = R.id.et_table_num;
      EditText etTableNum = ViewBindings.findChildViewById(rootView, id);
      if (etTableNum == null) {
        break missingId;
      }

      id = R.id.lv_data;
      // The result is cast to PullToRefreshListView. A different view class under lv_data raises
      // ClassCastException rather than taking the break.
      PullToRefreshListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_table_num_title;
      TextView tvTableNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_table_title;
      TextView tvTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitle == null) {
        break missingId;
      }

      // Reached only with all eleven children found. bg and the root argument are the same view.
      return new FragmentBillsChildBinding((FrameLayout) rootView, bg, btnSearch, etOrderNum,
          etTableNum, lvData, tvEmployeeName, tvEndTime, tvInvoiceNum, tvMemCardNo, tvStartTime,
          tvTableNumTitle, tvTableTitle);
    }
    // Resolves the failing numeric ID to its resource name for the message. An unknown ID makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and inflate see a layout missing a required view as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
