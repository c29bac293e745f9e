/*
 * Wraps the item_gv_pic_goods_vice_tiny layout so that callers reach its nine child views through
 * typed final fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and hand it to bind, and callers holding an existing view can call bind directly. bind resolves
 * every child by id and builds an instance only when all nine are present, so the public fields
 * are never null. The root stays private and is returned by getRoot.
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
import com.zhy.autolayout.AutoRelativeLayout;

public final class ItemGvPicGoodsViceTinyBinding implements ViewBinding {

  /**
   * Root of the layout, cast to AutoRelativeLayout in bind and returned as is by getRoot.
   */
  private final AutoRelativeLayout rootView;

  public final ImageView ivItemPic;

  public final ImageView ivItemSoldOut;

  public final AutoLinearLayout llFoodBg;

  public final TextView tvCurrencyChar;

  public final TextView tvItemAmount;

  public final TextView tvItemName;

  public final TextView tvItemRemain;

  public final TextView tvItemSoldNum;

  public final TextView tvUnitName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemGvPicGoodsViceTinyBinding(AutoRelativeLayout rootView, ImageView ivItemPic,
      ImageView ivItemSoldOut, AutoLinearLayout llFoodBg, TextView tvCurrencyChar,
      TextView tvItemAmount, TextView tvItemName, TextView tvItemRemain, TextView tvItemSoldNum,
      TextView tvUnitName) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.ivItemSoldOut = ivItemSoldOut;
    this.llFoodBg = llFoodBg;
    this.tvCurrencyChar = tvCurrencyChar;
    this.tvItemAmount = tvItemAmount;
    this.tvItemName = tvItemName;
    this.tvItemRemain = tvItemRemain;
    this.tvItemSoldNum = tvItemSoldNum;
    this.tvUnitName = tvUnitName;
  }

  @Override
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  public static ItemGvPicGoodsViceTinyBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater gets no container to derive layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  public static ItemGvPicGoodsViceTinyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // without adding the view, and the add, if asked for, comes next. When attachToParent is true
    // the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_gv_pic_goods_vice_tiny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the layout's root with all nine ids among its descendants, and the root
   * itself is never looked up by id.
   */
  public static ItemGvPicGoodsViceTinyBinding bind(View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    // id is set before each lookup, so after a break it holds exactly the id that failed. Lookups
    // run in field order and stop at the first gap. For example, if iv_item_pic is found but
    // iv_item_sold_out is absent, the error names iv_item_sold_out and the seven later ids are
    // never searched.
    missingId: {
      id = R.id.iv_item_pic;
      ImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      id = R.id.iv_item_sold_out;
      ImageView ivItemSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSoldOut == null) {
        break missingId;
      }

      id = R.id.ll_food_bg;
      AutoLinearLayout llFoodBg = ViewBindings.findChildViewById(rootView, id);
      if (llFoodBg == null) {
        break missingId;
      }

      id = R.id.tv_currency_char;
      TextView tvCurrencyChar = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyChar == null) {
        break missingId;
      }

      id = R.id.tv_item_amount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_remain;
      TextView tvItemRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemain == null) {
        break missingId;
      }

      id = R.id.tv_item_sold_num;
      TextView tvItemSoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSoldNum == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type, even when every
      // child was found.
      return new ItemGvPicGoodsViceTinyBinding((AutoRelativeLayout) rootView, ivItemPic,
          ivItemSoldOut, llFoodBg, tvCurrencyChar, tvItemAmount, tvItemName, tvItemRemain,
          tvItemSoldNum, tvUnitName);
    }
    // getResourceName turns the int id into its full package:id/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
