/*
 * Gives typed access to the fragment_more layout, whose root FrameLayout and GridView are exposed
 * as fields. The inflate methods inflate the layout and hand the view to bind, which checks that
 * the GridView exists before building the binding.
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

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root itself, cast in bind, and the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final GridView gvMore;

  private FragmentMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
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
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned for bind. parent is used only to
    // build LayoutParams.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID set.
    int id;
    missingId: {
      FrameLayout bg = (FrameLayout) rootView;

      // Setting id first means that, after a break, the error path can name the missing view.
      id = R.id.gv_more;
      GridView gvMore = ViewBindings.findChildViewById(rootView, id);
      if (gvMore == null) {
        break missingId;
      }

      return new FragmentMoreBinding((FrameLayout) rootView, bg, gvMore);
    }
    // Reached only when gv_more was not found. The full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
