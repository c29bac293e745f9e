/*
 * Binds the fragment_table_child_mini layout to a typed reference for its one required child. The
 * inflate methods build the view tree and hand its root to bind. bind looks up the grid by id and
 * either wraps it together with the root or throws, naming the id it could not find.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;

public final class FragmentTableChildMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvTable;

  private FragmentTableChildMiniBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvTable) {
    this.rootView = rootView;
    this.gvTable = gvTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableChildMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableChildMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params resolve against it, but attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_table_child_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableChildMiniBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the error code
    // with a single break.
    missingId: {
      id = R.id.gv_table;
      GridView gvTable = ViewBindings.findChildViewById(rootView, id);
      if (gvTable == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTableChildMiniBinding((LinearLayout) rootView, gvTable);
    }
    // Reached only through the break, so id is R.id.gv_table here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
