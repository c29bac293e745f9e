/*
 * Binds the fragment_delivery_setting_mini layout exactly as the non-mini delivery binding does,
 * but inflates its own layout resource. The FrameLayout root doubles as bg. gv_more is the only
 * view looked up, and if it is absent, bind throws a NullPointerException carrying the id's
 * resource name.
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

public final class FragmentDeliverySettingMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root cast to FrameLayout, so it is the same instance as rootView.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final GridView gvMore;

  private FragmentDeliverySettingMiniBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bg, @NonNull GridView gvMore) {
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
  public static FragmentDeliverySettingMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent only on request; that path needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentDeliverySettingMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_setting_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliverySettingMiniBinding bind(@NonNull View rootView) {
    // Casting first means a non-FrameLayout root fails with ClassCastException, not the
    // missing-view message.
    FrameLayout bg = (FrameLayout) rootView;

    int id = R.id.gv_more;
    GridView gvMore = ViewBindings.findChildViewById(rootView, id);
    // The single required child; its absence ends bind with an exception instead of a partial
    // binding.
    if (gvMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when gv_more was found.
    return new FragmentDeliverySettingMiniBinding((FrameLayout) rootView, bg, gvMore);
  }
}
