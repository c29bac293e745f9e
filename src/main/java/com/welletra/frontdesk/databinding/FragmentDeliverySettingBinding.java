/*
 * Binds the fragment_delivery_setting layout: a FrameLayout root, exposed as bg too, and one
 * required GridView. bind needs only a single lookup, so it throws inline when gv_more is absent
 * instead of jumping out of a labeled block.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;

public final class FragmentDeliverySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final GridView gvMore;

  private FragmentDeliverySettingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull GridView gvMore) {
    this.rootView = rootView;
    this.bg = bg;
    this.gvMore = gvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliverySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflation itself never attaches.
   */
  @NonNull
  public static FragmentDeliverySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliverySettingBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException before the grid lookup.
    FrameLayout bg = (FrameLayout) rootView;

    int id = R.id.gv_more;
    GridView gvMore = ViewBindings.findChildViewById(rootView, id);
    // With only one required view there is no labeled block; the missing-view error is raised
    // right here.
    if (gvMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root fills both rootView and bg.
    return new FragmentDeliverySettingBinding((FrameLayout) rootView, bg, gvMore);
  }
}
