/*
 * Binds the item_gv_table_detail_menu layout, an AutoLinearLayout root holding one ImageView and
 * one TextView, to typed fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up both children by id and throws when either is missing, so a returned binding
 * always has both.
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

public final class ItemGvTableDetailMenuBinding implements ViewBinding {

  /**
   * Root of the layout, reached only through getRoot.
   */
  private final AutoLinearLayout rootView;

  public final ImageView ivItemPic;

  public final TextView tvItemName;

  private ItemGvTableDetailMenuBinding(AutoLinearLayout rootView, ImageView ivItemPic,
      TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.tvItemName = tvItemName;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static ItemGvTableDetailMenuBinding inflate(LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  public static ItemGvTableDetailMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the addView below is the only attach. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_gv_table_detail_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGvTableDetailMenuBinding bind(View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    // id is updated before each search, so a break reports the first missing view: if iv_item_pic
    // is absent, tv_item_name is never looked up.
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
      return new ItemGvTableDetailMenuBinding((AutoLinearLayout) rootView, ivItemPic, tvItemName);
    }
    // Converts the int id into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
