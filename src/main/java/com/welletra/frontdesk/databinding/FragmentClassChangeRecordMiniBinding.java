/*
 * Binds the fragment_class_change_record_mini layout with the same fields and lookups as the
 * non-mini record binding, only against a different layout resource. bind casts the root to
 * FrameLayout, which also becomes bg, and then finds six children by id in a fixed order. A
 * missing child aborts with a NullPointerException naming it; otherwise the private constructor
 * stores all views in final fields.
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

public final class FragmentClassChangeRecordMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child lookup: holds the root cast to FrameLayout, so it is identical to rootView.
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
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private FragmentClassChangeRecordMiniBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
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
  public static FragmentClassChangeRecordMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters during inflation; the root is added to it only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static FragmentClassChangeRecordMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, leaving that decision to the flag check
    // that follows.
    View root = inflater.inflate(R.layout.fragment_class_change_record_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassChangeRecordMiniBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw after it can still read the last id tried.
    int id;
    missingId: {
      // A non-FrameLayout root throws ClassCastException here, before any lookup.
      FrameLayout bg = (FrameLayout) rootView;

      id = R.id.btn_search;
      // Returns null rather than throwing when the id is absent; the check below turns that null
      // into a break.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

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

      // All six children were found; the root goes in both as the root and as bg.
      return new FragmentClassChangeRecordMiniBinding((FrameLayout) rootView, bg, btnSearch, llBg,
          lvRecord, tvEmployeeName, tvEndTime, tvStartTime);
    }
    // The first missing child wins: if btn_search is absent, the later five ids are never checked
    // and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
