/*
 * Binds the item_gv_table_detail_menu_tiny layout, an AutoLinearLayout root with an ImageView and
 * a TextView, to typed final fields. The inflate overloads create the tree and pass its root to
 * bind. bind finds both children by id and throws on the first one missing, so each binding it
 * returns has both fields set.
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

public final class ItemGvTableDetailMenuTinyBinding implements ViewBinding {

  /**
   * Root view, reached only through getRoot.
   */
  private final AutoLinearLayout rootView;

  public final ImageView ivItemPic;

  public final TextView tvItemName;

  private ItemGvTableDetailMenuTinyBinding(AutoLinearLayout rootView, ImageView ivItemPic,
      TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.tvItemName = tvItemName;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static ItemGvTableDetailMenuTinyBinding inflate(LayoutInflater inflater) {
    // A null parent gives the inflated root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  public static ItemGvTableDetailMenuTinyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the addView below. That call throws
    // NullPointerException if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.item_gv_table_detail_menu_tiny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGvTableDetailMenuTinyBinding bind(View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    // Setting id before each search makes a break report the first missing child. When iv_item_pic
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

      // Throws ClassCastException if the root is not an AutoLinearLayout.
      return new ItemGvTableDetailMenuTinyBinding((AutoLinearLayout) rootView, ivItemPic,
          tvItemName);
    }
    // getResourceName renders the failing id as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
