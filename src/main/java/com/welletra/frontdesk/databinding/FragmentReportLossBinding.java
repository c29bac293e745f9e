/*
 * Binds R.layout.fragment_report_loss, which has a FrameLayout root holding two buttons, a check
 * box, a PullToRefreshListView and three TextViews. Both inflate overloads build the tree and
 * defer to bind. bind resolves each child once and returns a complete binding, or throws naming
 * the first ID it could not find.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;

public final class FragmentReportLossBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root, not a child; bind fills it from the cast rootView, so it equals getRoot().
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final PullToRefreshListView lvData;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTittle;

  /**
   * Private; bind is the only caller, and it passes only views that were found.
   */
  private FragmentReportLossBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull Button btnAdd, @NonNull Button btnSearch, @NonNull CheckBox cbCheck,
      @NonNull PullToRefreshListView lvData, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnAdd = btnAdd;
    this.btnSearch = btnSearch;
    this.cbCheck = cbCheck;
    this.lvData = lvData;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is invoked on it without a check.
   */
  @NonNull
  public static FragmentReportLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent only provides layout params, and the attach, if any, is
    // done on the next lines.
    View root = inflater.inflate(R.layout.fragment_report_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException before any lookup if rootView is not a FrameLayout, and
   * NullPointerException for the first required child not found beneath it.
   */
  @NonNull
  public static FragmentReportLossBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      FrameLayout bg = (FrameLayout) rootView;

      // Lookups run in this order, starting with btn_add, and id is set before each one, so when
      // several views are missing the earliest one here is reported.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.lv_data;
      PullToRefreshListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Only reached after all seven lookups have succeeded; rootView fills both the root and bg.
      return new FragmentReportLossBinding((FrameLayout) rootView, bg, btnAdd, btnSearch, cbCheck,
          lvData, tvEndTime, tvStartTime, tvTittle);
    }
    // The resource name takes the "package:type/entry" form, for example "<package>:id/lv_data"
    // when the list view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
