/*
 * Binds a list-item layout with an AutoLinearLayout root to an ImageView, a TextView and the root
 * itself, exposed a second time as llItemView. bind looks up iv_item_pic and then tv_item_name,
 * throwing a NullPointerException that names the first ID not found.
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

public final class LvItemDiscountTypeBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView ivItemPic;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup, so it can
   * never be the reported missing view.
   */
  @NonNull
  public final AutoLinearLayout llItemView;

  @NonNull
  public final TextView tvItemName;

  private LvItemDiscountTypeBinding(@NonNull AutoLinearLayout rootView,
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
  public static LvItemDiscountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemDiscountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.lv_item_discount_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemDiscountTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_pic;
      ImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      // The root layout itself is the item view
      AutoLinearLayout llItemView = (AutoLinearLayout) rootView;

      // Reassigned here because the llItemView step leaves id at R.id.iv_item_pic; a missing
      // tv_item_name is thus reported under its own ID.
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new LvItemDiscountTypeBinding((AutoLinearLayout) rootView, ivItemPic, llItemView,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
