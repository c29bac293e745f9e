/*
 * Gives typed access to a compact spec layout whose root is an AutoLinearLayout. The root is
 * available through getRoot and as llItemView, alongside one TextView. The inflate overloads
 * create the view and hand it to bind, which callers can also use on a view they already hold.
 * bind casts the root, then requires tv_spec beneath it, throwing a NullPointerException naming
 * the resource when it is missing.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class GvItemFoodDetailSpecMiniBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoLinearLayout llItemView;

  @NonNull
  public final TextView tvSpec;

  /**
   * The constructor is private, so an instance exists only after bind has found tv_spec.
   */
  private GvItemFoodDetailSpecMiniBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout llItemView, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.llItemView = llItemView;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvItemFoodDetailSpecMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvItemFoodDetailSpecMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the layout root that bind expects;
    // addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.gv_item_food_detail_spec_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvItemFoodDetailSpecMiniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for llItemView, because it is the root itself; the cast throws
      // ClassCastException if the root has a different type.
      AutoLinearLayout llItemView = (AutoLinearLayout) rootView;

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec != null) {
        // rootView and llItemView are the same instance, so changes made through either field
        // affect one view.
        return new GvItemFoodDetailSpecMiniBinding((AutoLinearLayout) rootView, llItemView, tvSpec);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by the break, so id still holds R.id.tv_spec when its resource name is read for
    // the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
