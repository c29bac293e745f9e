/*
 * Provides typed access to the lv_item_goods_mapping layout, whose linear root doubles as
 * llItemView. The root contains a category container, its text and a ListView. Either inflate
 * overload creates the tree and calls bind, which looks up the three children once and throws on
 * the first missing id.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class LvItemGoodsMappingBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoLinearLayout llCategoryName;

  @NonNull
  public final AutoLinearLayout llItemView;

  /**
   * A ListView nested inside this item; this binding sets no adapter on it.
   */
  @NonNull
  public final ListView lvGoodsList;

  @NonNull
  public final TextView tvCategoryName;

  private LvItemGoodsMappingBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout llCategoryName, @NonNull AutoLinearLayout llItemView,
      @NonNull ListView lvGoodsList, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.llCategoryName = llCategoryName;
    this.llItemView = llItemView;
    this.lvGoodsList = lvGoodsList;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemGoodsMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemGoodsMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The method attaches the root itself when asked,
    // which keeps the returned root the item view.
    View root = inflater.inflate(R.layout.lv_item_goods_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemGoodsMappingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ll_category_name, lv_goods_list, tv_category_name. A break skips the rest and
    // carries the current id to the throw.
    missingId: {
      id = R.id.ll_category_name;
      AutoLinearLayout llCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryName == null) {
        break missingId;
      }

      // The root is reused as llItemView, so both fields and getRoot() give one object; a
      // non-linear root throws ClassCastException.
      AutoLinearLayout llItemView = (AutoLinearLayout) rootView;

      id = R.id.lv_goods_list;
      ListView lvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (lvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new LvItemGoodsMappingBinding((AutoLinearLayout) rootView, llCategoryName, llItemView,
          lvGoodsList, tvCategoryName);
    }
    // If lv_goods_list is absent, id equals R.id.lv_goods_list at the break and the message ends
    // in id/lv_goods_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
