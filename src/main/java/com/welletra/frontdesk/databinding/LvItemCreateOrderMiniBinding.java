/*
 * Provides typed access to the lv_item_create_order_mini layout: an AutoLinearLayout root and
 * three TextViews, tvItemFoodName, tvItemPrice and tvNum. Each inflate overload ends in bind,
 * which resolves the children by ID and builds the binding only when all three exist. The first
 * absent one ends binding with a NullPointerException that names it.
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

public final class LvItemCreateOrderMiniBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView tvItemFoodName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvNum;

  private LvItemCreateOrderMiniBinding(@NonNull AutoLinearLayout rootView,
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
  public static LvItemCreateOrderMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemCreateOrderMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is inflated detached and only added
    // to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.lv_item_create_order_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemCreateOrderMiniBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; each break follows an assignment, so the exception below
    // names the view that was missing, as long as new lookups keep that pattern.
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

      return new LvItemCreateOrderMiniBinding((AutoLinearLayout) rootView, tvItemFoodName,
          tvItemPrice, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
