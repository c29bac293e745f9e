/*
 * Binds the item_gv_table_detail_menu_mini layout to typed fields for its ImageView and TextView,
 * with an AutoLinearLayout root. The inflate overloads create the tree from that layout and pass
 * it to bind. bind resolves both children by id and refuses to build a binding when either is
 * absent, so both fields are set whenever an instance exists.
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

public final class ItemGvTableDetailMenuMiniBinding implements ViewBinding {

  /**
   * Root view, exposed only through getRoot.
   */
  private final AutoLinearLayout rootView;

  public final ImageView ivItemPic;

  public final TextView tvItemName;

  private ItemGvTableDetailMenuMiniBinding(AutoLinearLayout rootView, ImageView ivItemPic,
      TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.tvItemName = tvItemName;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static ItemGvTableDetailMenuMiniBinding inflate(LayoutInflater inflater) {
    // Without a parent no layout params are derived from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  public static ItemGvTableDetailMenuMiniBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the view is added only by the addView below. attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_gv_table_detail_menu_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGvTableDetailMenuMiniBinding bind(View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    // id is written before each search, so after a break it names the first missing child. If
    // iv_item_pic is missing, tv_item_name is not searched at all.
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

      // The root must be an AutoLinearLayout, or this cast throws ClassCastException.
      return new ItemGvTableDetailMenuMiniBinding((AutoLinearLayout) rootView, ivItemPic,
          tvItemName);
    }
    // getResourceName gives the package:id/name form of the id that failed, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
