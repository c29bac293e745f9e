/*
 * Binds the lv_item_choose_goods layout, giving typed access to three ImageViews, a nested
 * AutoLinearLayout and seven TextViews. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up all eleven children by id in a fixed order and builds the instance
 * only when each one is found. On the first failure it throws, naming that view's resource. The
 * binding keeps only the views captured at bind time.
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

public final class LvItemChooseGoodsBinding implements ViewBinding {
  /**
   * Root of the layout, also of type AutoLinearLayout like llLine but reached only through
   * getRoot. bind casts the given view to this type, so another root type throws a
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * Like every public field, this is set once in the constructor and is never null, because bind
   * builds an instance only after all eleven views were found.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final AutoLinearLayout llLine;

  @NonNull
  public final TextView tvItemMyChooseAmount;

  @NonNull
  public final TextView tvItemMyChooseGoodsCode;

  @NonNull
  public final TextView tvItemMyChooseGoodsDiscountRate;

  @NonNull
  public final TextView tvItemMyChooseGoodsName;

  @NonNull
  public final TextView tvItemMyChooseGoodsPrice;

  @NonNull
  public final TextView tvItemMyChooseGoodsUnitName;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as the
   * fields are declared.
   */
  private LvItemChooseGoodsBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivReduce, @NonNull ImageView ivSelect, @NonNull AutoLinearLayout llLine,
      @NonNull TextView tvItemMyChooseAmount, @NonNull TextView tvItemMyChooseGoodsCode,
      @NonNull TextView tvItemMyChooseGoodsDiscountRate, @NonNull TextView tvItemMyChooseGoodsName,
      @NonNull TextView tvItemMyChooseGoodsPrice, @NonNull TextView tvItemMyChooseGoodsUnitName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.ivSelect = ivSelect;
    this.llLine = llLine;
    this.tvItemMyChooseAmount = tvItemMyChooseAmount;
    this.tvItemMyChooseGoodsCode = tvItemMyChooseGoodsCode;
    this.tvItemMyChooseGoodsDiscountRate = tvItemMyChooseGoodsDiscountRate;
    this.tvItemMyChooseGoodsName = tvItemMyChooseGoodsName;
    this.tvItemMyChooseGoodsPrice = tvItemMyChooseGoodsPrice;
    this.tvItemMyChooseGoodsUnitName = tvItemMyChooseGoodsUnitName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static LvItemChooseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemChooseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root suitable layout params, but attachToRoot is
    // always false here. Attaching is done only by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lv_item_choose_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemChooseGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so the error reports the earliest missing view in
    // this order. For example, with iv_add and iv_reduce present and iv_select absent, id holds
    // R.id.iv_select at the break, and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_line;
      AutoLinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tv_item_my_choose_amount;
      TextView tvItemMyChooseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyChooseAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_my_choose_goods_code;
      TextView tvItemMyChooseGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyChooseGoodsCode == null) {
        break missingId;
      }

      id = R.id.tv_item_my_choose_goods_discount_rate;
      TextView tvItemMyChooseGoodsDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyChooseGoodsDiscountRate == null) {
        break missingId;
      }

      id = R.id.tv_item_my_choose_goods_name;
      TextView tvItemMyChooseGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyChooseGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_item_my_choose_goods_price;
      TextView tvItemMyChooseGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyChooseGoodsPrice == null) {
        break missingId;
      }

      // The resource id keeps its mixed-case name tv_item_my_choose_goods_unitName, and that exact
      // spelling is what a missing-view error would show.
      id = R.id.tv_item_my_choose_goods_unitName;
      TextView tvItemMyChooseGoodsUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyChooseGoodsUnitName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new LvItemChooseGoodsBinding((AutoLinearLayout) rootView, ivAdd, ivReduce, ivSelect,
          llLine, tvItemMyChooseAmount, tvItemMyChooseGoodsCode, tvItemMyChooseGoodsDiscountRate,
          tvItemMyChooseGoodsName, tvItemMyChooseGoodsPrice, tvItemMyChooseGoodsUnitName, tvNum);
    }
    // getResourceName gives the package:type/entry form, so the example above yields a message
    // ending in id/iv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
