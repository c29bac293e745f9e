/*
 * Gives typed access to the item_gv_table_mini layout, which has the same eight child ids and view
 * types as item_gv_table under an AutoLinearLayout root. The inflate overloads build the tree and
 * pass its root to bind. bind checks every child and returns a binding only when all are present,
 * so no field is ever null.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ItemGvTableMiniBinding implements ViewBinding {

  /**
   * Root of the layout, cast in bind and returned by getRoot.
   */
  private final AutoLinearLayout rootView;

  /**
   * Nested AutoLinearLayout, the same type as the root but found by its own id.
   */
  public final AutoLinearLayout llNoFree;

  /**
   * The only AutoRelativeLayout child in this layout.
   */
  public final AutoRelativeLayout rlTableBg;

  public final TextView tvFree;

  public final TextView tvItemAmount;

  public final TextView tvItemMsg;

  public final TextView tvItemName;

  public final TextView tvPeopleNum;

  public final TextView tvTime;

  /**
   * Reached only from bind, after each view has passed its null check.
   */
  private ItemGvTableMiniBinding(AutoLinearLayout rootView, AutoLinearLayout llNoFree,
      AutoRelativeLayout rlTableBg, TextView tvFree, TextView tvItemAmount, TextView tvItemMsg,
      TextView tvItemName, TextView tvPeopleNum, TextView tvTime) {
    this.rootView = rootView;
    this.llNoFree = llNoFree;
    this.rlTableBg = rlTableBg;
    this.tvFree = tvFree;
    this.tvItemAmount = tvItemAmount;
    this.tvItemMsg = tvItemMsg;
    this.tvItemName = tvItemName;
    this.tvPeopleNum = tvPeopleNum;
    this.tvTime = tvTime;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static ItemGvTableMiniBinding inflate(LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  public static ItemGvTableMiniBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to derive layout params, since attachToRoot is false. A null parent
    // with attachToParent true makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.item_gv_table_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGvTableMiniBinding bind(View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    // Because id is assigned before each search, a break leaves it on the first missing view in
    // field order. For example, if every view up to tv_item_name is found but tv_people_num is
    // not, the message names tv_people_num and tv_time is never searched.
    missingId: {
      id = R.id.ll_no_free;
      AutoLinearLayout llNoFree = ViewBindings.findChildViewById(rootView, id);
      if (llNoFree == null) {
        break missingId;
      }

      id = R.id.rl_table_bg;
      AutoRelativeLayout rlTableBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTableBg == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_item_amount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_msg;
      TextView tvItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMsg == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not an AutoLinearLayout, whatever the lookups
      // found.
      return new ItemGvTableMiniBinding((AutoLinearLayout) rootView, llNoFree, rlTableBg, tvFree,
          tvItemAmount, tvItemMsg, tvItemName, tvPeopleNum, tvTime);
    }
    // Converts the failing id into its package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
