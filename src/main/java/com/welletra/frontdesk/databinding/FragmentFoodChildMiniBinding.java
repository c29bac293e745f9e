/*
 * Binds the fragment_food_child_mini layout: a LinearLayout root that must contain a GridView with
 * the ID gv_food, the same ID used by the fragment_food_child layout. inflate builds the layout
 * and hands its root to bind, which finds the grid and returns a binding holding the root and the
 * grid, or throws when the grid is missing.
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

public final class FragmentFoodChildMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvFood;

  private FragmentFoodChildMiniBinding(@NonNull LinearLayout rootView, @NonNull GridView gvFood) {
    this.rootView = rootView;
    this.gvFood = gvFood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodChildMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodChildMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_food_child_mini, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodChildMiniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set inside the call, before the search runs, so the error path below still knows
      // which ID was missing.
      GridView gvFood = ViewBindings.findChildViewById(rootView, id = R.id.gv_food);
      if (gvFood == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root throws ClassCastException even
      // though the grid lookup succeeded.
      return new FragmentFoodChildMiniBinding((LinearLayout) rootView, gvFood);
    }
    // Only the failed grid lookup reaches this line. getResourceName turns the integer ID into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
