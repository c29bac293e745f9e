/*
 * Binds a list-item layout under an AutoLinearLayout root to three TextViews. bind looks them up
 * in the order tv_item_food_name, tv_item_price, tv_num, stops at the first one that is absent and
 * throws a NullPointerException naming it. Otherwise the private constructor stores all four views
 * in final fields.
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

public final class LvItemCreateOrderBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView tvItemFoodName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvNum;

  private LvItemCreateOrderBinding(@NonNull AutoLinearLayout rootView,
      @NonNull TextView tvItemFoodName, @NonNull TextView tvItemPrice, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvItemFoodName = tvItemFoodName;
    this.tvItemPrice = tvItemPrice;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root can be added to parent by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lv_item_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemCreateOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_food_name;
      TextView tvItemFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFoodName == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not an AutoLinearLayout.
      return new LvItemCreateOrderBinding((AutoLinearLayout) rootView, tvItemFoodName, tvItemPrice,
          tvNum);
    }
    // Example: if the first two lookups succeed and tv_num fails, id still equals R.id.tv_num, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
