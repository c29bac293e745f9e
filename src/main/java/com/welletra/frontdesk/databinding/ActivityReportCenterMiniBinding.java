/*
 * Inflates or wraps activity_report_center_mini. It binds the root FrameLayout (also exposed as
 * bg), the ll_bg AutoLinearLayout, the pb ProgressBar and the webView WebView. bind checks the
 * three children in the order ll_bg, pb, webView and stops at the first one that is absent. The
 * error therefore names only that id, even when later ones are absent too. Only a full set of
 * views reaches the private constructor.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ActivityReportCenterMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final AutoLinearLayout llBg;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final WebView webView;

  /**
   * Private, and reached only from bind after all three lookups succeed; bg is the same object as
   * rootView.
   */
  private ActivityReportCenterMiniBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bg, @NonNull AutoLinearLayout llBg, @NonNull ProgressBar pb,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bg = bg;
    this.llBg = llBg;
    this.pb = pb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportCenterMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCenterMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added to parent only when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_center_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCenterMiniBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    FrameLayout bg = (FrameLayout) rootView;

    // The root cast above runs before this block, so a wrong root type throws ClassCastException,
    // not the missing-view error.
    int id;
    missingId: {
      id = R.id.ll_bg;
      AutoLinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it holds the id that failed.
      // Example: ll_bg and pb present, webView absent gives a message naming id/webView.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Every local here has passed its null check.
      return new ActivityReportCenterMiniBinding((FrameLayout) rootView, bg, llBg, pb, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, rather than the raw int, makes the failing view identifiable in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
