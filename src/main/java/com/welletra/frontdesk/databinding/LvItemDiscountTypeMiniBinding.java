/*
 * Gives typed access to the views of the lv_item_discount_type_mini layout. Either inflate
 * overload builds the tree and passes it to bind. Bind looks up each required child once and
 * throws if one is absent, so callers hold ready references instead of repeating lookups.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class LvItemDiscountTypeMiniBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView ivItemPic;

  @NonNull
  public final AutoLinearLayout llItemView;

  @NonNull
  public final TextView tvItemName;

  private LvItemDiscountTypeMiniBinding(@NonNull AutoLinearLayout rootView,
      @NonNull ImageView ivItemPic, @NonNull AutoLinearLayout llItemView,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.llItemView = llItemView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemDiscountTypeMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemDiscountTypeMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false delays attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_item_discount_type_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemDiscountTypeMiniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still set to the lookup that failed, and control reaches
    // the throw below.
    missingId: {
      id = R.id.iv_item_pic;
      ImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      // llItemView is the root itself, so it and getRoot() return one object; a root of another
      // type throws ClassCastException here.
      AutoLinearLayout llItemView = (AutoLinearLayout) rootView;

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new LvItemDiscountTypeMiniBinding((AutoLinearLayout) rootView, ivItemPic, llItemView,
          tvItemName);
    }
    // If tv_item_name is missing, id holds R.id.tv_item_name and the message ends in
    // id/tv_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
