/*
 * Binds the views of the fragment_report_loss_mini layout to typed fields. inflate creates the
 * tree, and bind resolves seven child views by id, throwing on the first one missing. The root
 * FrameLayout doubles as the bg field, and every field is set once in the private constructor.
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

public final class FragmentReportLossMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root rather than by id lookup.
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
   * Called only from bind once all lookups succeeded; the root arrives twice, as rootView and as
   * bg.
   */
  private FragmentReportLossMiniBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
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
  public static FragmentReportLossMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportLossMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the root itself. Attaching happens below only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_report_loss_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportLossMiniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first and has no null check. A root that is not a FrameLayout fails here
      // with ClassCastException before any lookup runs.
      FrameLayout bg = (FrameLayout) rootView;

      // As in the other steps, id is written before the lookup so a break reports the view that
      // just failed.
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

      // Reached only when every lookup found its view.
      return new FragmentReportLossMiniBinding((FrameLayout) rootView, bg, btnAdd, btnSearch,
          cbCheck, lvData, tvEndTime, tvStartTime, tvTittle);
    }
    // id still holds the lookup that failed, for example R.id.lv_data if the list is absent, and
    // its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
