/*
 * Inflates or wraps the activity_report_center layout, whose root FrameLayout serves as both
 * rootView and bg, and binds the ll_bg child as an AutoLinearLayout. bind casts the root before
 * any lookup, then either builds the binding or throws an exception naming ll_bg.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ActivityReportCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final AutoLinearLayout llBg;

  /**
   * bind passes the same FrameLayout for rootView and bg.
   */
  private ActivityReportCenterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull AutoLinearLayout llBg) {
    this.rootView = rootView;
    this.bg = bg;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_report_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    FrameLayout bg = (FrameLayout) rootView;

    // The bg cast above sits outside the labelled block, so a root that is not a FrameLayout fails
    // with ClassCastException before ll_bg is looked up.
    int id;
    missingId: {
      id = R.id.ll_bg;
      // The generic lookup takes its type from this assignment, so a view with this id that is not
      // an AutoLinearLayout throws ClassCastException instead of returning null.
      AutoLinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      return new ActivityReportCenterBinding((FrameLayout) rootView, bg, llBg);
    }
    // Reached only when ll_bg is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
