/*
 * Binds fragment_bills_child_mini with the same eleven child IDs, lookup order and fields as
 * FragmentBillsChildBinding; only the inflated layout resource differs. Both layouts must
 * therefore keep every one of these IDs. inflate builds the tree and passes its root to bind,
 * which stops at the first absent child with a NullPointerException naming it. The private
 * constructor runs only after all lookups pass, so every public field is non-null, and bg is the
 * root itself.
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

public final class FragmentBillsChildMiniBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object as bg and is returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned from the root by cast in bind, not looked up by ID.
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
   * Pull-to-refresh list, required under R.id.lv_data.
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

  private FragmentBillsChildMiniBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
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
   * Narrows the return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent-derived layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static FragmentBillsChildMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillsChildMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind. The addView below attaches it when
    // asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_bills_child_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillsChildMiniBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById never returns the
      // root. The cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout bg = (FrameLayout) rootView;

      // id tracks the current lookup. If btn_search and et_order_Num exist but et_table_num does
      // not, the message names et_table_num and no later view is checked.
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
      // The value is cast to PullToRefreshListView at this assignment. Another view class under
      // lv_data fails with ClassCastException, not through the break.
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

      // Runs only after all eleven lookups succeed. bg and the root argument refer to the same
      // view.
      return new FragmentBillsChildMiniBinding((FrameLayout) rootView, bg, btnSearch, etOrderNum,
          etTableNum, lvData, tvEmployeeName, tvEndTime, tvInvoiceNum, tvMemCardNo, tvStartTime,
          tvTableNumTitle, tvTableTitle);
    }
    // Turns the failing ID into its resource name. An ID unknown to these resources makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is how callers of bind and inflate learn which required view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
