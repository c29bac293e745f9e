/*
 * Binds the fragment_food_child layout, whose root is a LinearLayout that must contain one
 * GridView with the ID gv_food. inflate builds the layout and passes its root to bind, which looks
 * up the grid and either returns a binding holding both views or throws if the grid is absent.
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

public final class FragmentFoodChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvFood;

  private FragmentFoodChildBinding(@NonNull LinearLayout rootView, @NonNull GridView gvFood) {
    this.rootView = rootView;
    this.gvFood = gvFood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_food_child, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The assignment inside the call records the ID before the search, so if the grid is absent
      // the error path below can name it.
      GridView gvFood = ViewBindings.findChildViewById(rootView, id = R.id.gv_food);
      if (gvFood == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the grid has
      // already been found.
      return new FragmentFoodChildBinding((LinearLayout) rootView, gvFood);
    }
    // Reached only through the break. It names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
