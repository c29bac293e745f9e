/*
 * Binds the item_tab layout, an AutoLinearLayout root holding an ImageView and a TextView, to
 * typed fields. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * both children by id and throws when either is missing.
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
public final class ItemTabBinding implements ViewBinding {

  /**
   * Root view, returned by getRoot and never looked up by id.
   */
  private final AutoLinearLayout rootView;

  public final ImageView ivItemPic;

  public final TextView tvItemName;

  private ItemTabBinding(AutoLinearLayout rootView, ImageView ivItemPic, TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.tvItemName = tvItemName;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static ItemTabBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the view detached and without container layout params.
    return inflate(inflater, null, false);
  }

  public static ItemTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the view is attached only by the addView below. A null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTabBinding bind(View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    // id is reset before each search, so a break names the first missing child. If iv_item_pic is
    // absent, tv_item_name is not searched.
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

      // The cast throws ClassCastException if the root is not an AutoLinearLayout.
      return new ItemTabBinding((AutoLinearLayout) rootView, ivItemPic, tvItemName);
    }
    // getResourceName gives the package:id/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
