/*
 * Binds the single GridView of the fragment_table_child layout, under a LinearLayout root, to a
 * field; inflate creates the tree, and bind checks that the grid exists, throwing with its ID if
 * not.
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

public final class FragmentTableChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvTable;

  private FragmentTableChildBinding(@NonNull LinearLayout rootView, @NonNull GridView gvTable) {
    this.rootView = rootView;
    this.gvTable = gvTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_table_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableChildBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.gv_table;
      // A view under gv_table that is not a GridView fails the cast on assignment instead of
      // reaching the error path below.
      GridView gvTable = ViewBindings.findChildViewById(rootView, id);
      if (gvTable == null) {
        break missingId;
      }

      return new FragmentTableChildBinding((LinearLayout) rootView, gvTable);
    }
    // Only gv_table can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
