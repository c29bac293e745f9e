/*
 * Binds the item_tab_mini layout to typed fields for its ImageView and TextView under an
 * AutoLinearLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * finds both children by id and throws on the first one missing, so every returned binding holds
 * both views.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * tab项
 */
public final class ItemTabMiniBinding implements ViewBinding {

  /**
   * Root view, exposed only through getRoot.
   */
  private final AutoLinearLayout rootView;

  public final ImageView ivItemPic;

  public final TextView tvItemName;

  private ItemTabMiniBinding(AutoLinearLayout rootView, ImageView ivItemPic, TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.tvItemName = tvItemName;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static ItemTabMiniBinding inflate(LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static ItemTabMiniBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, and attaching happens only in the addView below. A null parent
    // with attachToParent true makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.item_tab_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTabMiniBinding bind(View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    // id is set before each lookup, so a break reports the first absent child. A missing
    // iv_item_pic means tv_item_name is never searched.
    missingId: {
      id = R.id.iv_item_pic;
      ImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not an AutoLinearLayout.
      return new ItemTabMiniBinding((AutoLinearLayout) rootView, ivItemPic, tvItemName);
    }
    // Turns the failing int id into package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
