/*
 * Binds the fragment_class_change_record layout: a FrameLayout root plus six children found by id
 * and kept in final fields. Inflation goes through bind, which checks the children in the order
 * button, linear layout, list, then the three text views. It stops at the first one missing and
 * throws with that resource's name, so callers never receive a partly bound instance.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class FragmentClassChangeRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final AutoLinearLayout llBg;

  @NonNull
  public final ListView lvRecord;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Reachable only from bind, after every view has been found.
   */
  private FragmentClassChangeRecordBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull Button btnSearch, @NonNull AutoLinearLayout llBg, @NonNull ListView lvRecord,
      @NonNull TextView tvEmployeeName, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnSearch = btnSearch;
    this.llBg = llBg;
    this.lvRecord = lvRecord;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassChangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root manually afterwards, so a null parent is
   * fine unless attachToParent is true.
   */
  @NonNull
  public static FragmentClassChangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_class_change_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassChangeRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one throw site serve all six lookups; id keeps the value of whichever
    // lookup broke out.
    missingId: {
      // Cast happens first, so a root of the wrong type fails with ClassCastException rather than
      // a missing-view error.
      FrameLayout bg = (FrameLayout) rootView;

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // ll_bg must be a descendant here, unlike bg, which is the root itself.
      id = R.id.ll_bg;
      AutoLinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.lv_record;
      ListView lvRecord = ViewBindings.findChildViewById(rootView, id);
      if (lvRecord == null) {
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

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Only reached when none of the six lookups returned null.
      return new FragmentClassChangeRecordBinding((FrameLayout) rootView, bg, btnSearch, llBg,
          lvRecord, tvEmployeeName, tvEndTime, tvStartTime);
    }
    // With tv_start_time absent and the rest present, id is R.id.tv_start_time here, and the
    // message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
