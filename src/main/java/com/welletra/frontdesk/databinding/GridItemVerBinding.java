/*
 * Binds a grid item layout with a LinearLayout root to its one TextView, exposed as a typed field.
 * Every inflate call ends in bind, which can also be called directly on an existing view. bind
 * searches the root for txt_item and returns a binding when it finds it, or throws a
 * NullPointerException carrying the missing resource's name when it does not.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;

public final class GridItemVerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtItem;

  private GridItemVerBinding(@NonNull LinearLayout rootView, @NonNull TextView txtItem) {
    this.rootView = rootView;
    this.txtItem = txtItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; attaching to the parent is left
    // to the addView call that follows.
    View root = inflater.inflate(R.layout.grid_item_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemVerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_item;
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      // This is the only return; the cast requires the root to be a LinearLayout and throws
      // ClassCastException otherwise.
      if (txtItem != null) {
        return new GridItemVerBinding((LinearLayout) rootView, txtItem);
      }
      break missingId;
    }
    // Runs only when txt_item is absent; getResourceName turns the saved id into text for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
