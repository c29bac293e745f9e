/*
 * Same binding shape as FragmentFoodReportBinding, with the same seven fields and ids, but
 * inflated from fragment_food_report_mini. That layout must therefore declare every one of those
 * ids with matching view classes, or bind throws. Both inflate overloads end in bind, which checks
 * each child in a fixed order before building the instance.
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

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class FragmentFoodReportMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Root view cast to FrameLayout, the same object getRoot returns; not a separate child.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etFoodName;

  @NonNull
  public final AutoLinearLayout llParent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFoodType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeHowLong;

  private FragmentFoodReportMiniBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull Button btnSearch, @NonNull EditText etFoodName, @NonNull AutoLinearLayout llParent,
      @NonNull TextView tvEndTime, @NonNull TextView tvFoodType, @NonNull TextView tvStartTime,
      @NonNull TextView tvTimeHowLong) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnSearch = btnSearch;
    this.etFoodName = etFoodName;
    this.llParent = llParent;
    this.tvEndTime = tvEndTime;
    this.tvFoodType = tvFoodType;
    this.tvStartTime = tvStartTime;
    this.tvTimeHowLong = tvTimeHowLong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and without container layout parameters.
   */
  @NonNull
  public static FragmentFoodReportMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodReportMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets LayoutInflater build layout parameters for the root while
    // attachToRoot stays false; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_food_report_mini, parent, false);
    if (attachToParent) {
      // Requires a non-null parent: with attachToParent true and a null parent, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodReportMiniBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      FrameLayout bg = (FrameLayout) rootView;

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        // Breaking here leaves id set to btn_search, so a layout with no search button is reported
        // by that id even if later views are also missing.
        break missingId;
      }

      id = R.id.et_food_name;
      EditText etFoodName = ViewBindings.findChildViewById(rootView, id);
      if (etFoodName == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      AutoLinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_food_type;
      TextView tvFoodType = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodType == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_how_long;
      TextView tvTimeHowLong = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHowLong == null) {
        break missingId;
      }

      return new FragmentFoodReportMiniBinding((FrameLayout) rootView, bg, btnSearch, etFoodName,
          llParent, tvEndTime, tvFoodType, tvStartTime, tvTimeHowLong);
    }
    // Only reached by a break; the exception message ends with the full resource name, such as
    // com.welletra.frontdesk:id/et_food_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
