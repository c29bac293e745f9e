/*
 * Gives typed access to the fragment_more_mini layout, matching FragmentMoreBinding but inflating
 * a different layout file. Both inflate methods hand the new view to bind, which fails with the
 * missing view's resource name if the GridView is absent.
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

public final class FragmentMoreMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final GridView gvMore;

  private FragmentMoreMiniBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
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
  public static FragmentMoreMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back for bind. Attaching is
    // handled just below.
    View root = inflater.inflate(R.layout.fragment_more_mini, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast throws before the GridView is looked up.
   */
  @NonNull
  public static FragmentMoreMiniBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID set.
    int id;
    missingId: {
      FrameLayout bg = (FrameLayout) rootView;

      // id is set first so that a failed lookup leaves the ID of the missing view for the error
      // path to report.
      id = R.id.gv_more;
      GridView gvMore = ViewBindings.findChildViewById(rootView, id);
      if (gvMore == null) {
        break missingId;
      }

      return new FragmentMoreMiniBinding((FrameLayout) rootView, bg, gvMore);
    }
    // Reached only through the break above. getResourceName gives a readable name, ending in
    // id/gv_more, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
