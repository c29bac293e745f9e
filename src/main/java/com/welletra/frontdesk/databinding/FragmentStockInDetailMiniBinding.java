/*
 * Gives the stock-in detail screen typed, final references to the widgets of the
 * fragment_stock_in_detail_mini layout, so callers reach each button, input field, list, tab
 * strip, pager and keyboard view without their own id lookups. Control flows from either inflate
 * overload into bind, which resolves 32 ids under the root in a fixed order and passes every view
 * to the private constructor. The root itself fills both rootView and llBg. If any id is absent,
 * bind throws before an instance exists, so a returned binding always has every field set.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.MiniKeyboard;
import com.welletra.frontdesk.module.main.view.NumberKeyboard;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 库存入库单详情
 */

public final class FragmentStockInDetailMiniBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; it is the same object as llBg.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnNumberKeyboard;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etInputBarcode;

  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final EditText etOrdNo;

  @NonNull
  public final ImageView ivCleanIcon;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final NumberKeyboard kbv;

  /**
   * Not found by id: bind fills this with the root view cast to AutoRelativeLayout, so llBg and
   * getRoot() return one object.
   */
  @NonNull
  public final AutoRelativeLayout llBg;

  @NonNull
  public final AutoLinearLayout llBottom;

  @NonNull
  public final AutoLinearLayout llChildCategory;

  @NonNull
  public final AutoLinearLayout llChooseGoodsChild;

  @NonNull
  public final AutoLinearLayout llChooseGoodsOrder;

  @NonNull
  public final RelativeLayout llGoodsList;

  @NonNull
  public final RelativeLayout llKbv;

  @NonNull
  public final AutoRelativeLayout llMiniKbv;

  @NonNull
  public final AutoRelativeLayout llUpdate;

  @NonNull
  public final ListView lvChooseGoodsList;

  @NonNull
  public final ListView lvShowGoodsList;

  @NonNull
  public final MiniKeyboard miniKbv;

  @NonNull
  public final TabLayout tabLayoutChildCategory;

  @NonNull
  public final TabLayout tabLayoutChildGoods;

  @NonNull
  public final TextView tvChooseGoodsAmount;

  @NonNull
  public final TextView tvChooseGoodsNum;

  @NonNull
  public final TextView tvChooseGoodsOrderNum;

  @NonNull
  public final TextView tvChooseGoodsTime;

  @NonNull
  public final TextView tvEmployee;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTittle;

  @NonNull
  public final TextView tvVendor;

  @NonNull
  public final ViewPager viewPagerChildChild;

  @NonNull
  public final ViewPager viewPagerChildGoods;

  /**
   * Private so that instances come only from bind, after every view has been found; the parameter
   * order must match the argument list in bind, since neighbouring parameters often share a type
   * and a swap would compile yet bind the wrong widget.
   */
  private FragmentStockInDetailMiniBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnNumberKeyboard, @NonNull Button btnOk,
      @NonNull EditText etInputBarcode, @NonNull EditText etInputNum, @NonNull EditText etOrdNo,
      @NonNull ImageView ivCleanIcon, @NonNull ImageView ivMenuIcon, @NonNull NumberKeyboard kbv,
      @NonNull AutoRelativeLayout llBg, @NonNull AutoLinearLayout llBottom,
      @NonNull AutoLinearLayout llChildCategory, @NonNull AutoLinearLayout llChooseGoodsChild,
      @NonNull AutoLinearLayout llChooseGoodsOrder, @NonNull RelativeLayout llGoodsList,
      @NonNull RelativeLayout llKbv, @NonNull AutoRelativeLayout llMiniKbv,
      @NonNull AutoRelativeLayout llUpdate, @NonNull ListView lvChooseGoodsList,
      @NonNull ListView lvShowGoodsList, @NonNull MiniKeyboard miniKbv,
      @NonNull TabLayout tabLayoutChildCategory, @NonNull TabLayout tabLayoutChildGoods,
      @NonNull TextView tvChooseGoodsAmount, @NonNull TextView tvChooseGoodsNum,
      @NonNull TextView tvChooseGoodsOrderNum, @NonNull TextView tvChooseGoodsTime,
      @NonNull TextView tvEmployee, @NonNull TextView tvStatus, @NonNull TextView tvTittle,
      @NonNull TextView tvVendor, @NonNull ViewPager viewPagerChildChild,
      @NonNull ViewPager viewPagerChildGoods) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnNumberKeyboard = btnNumberKeyboard;
    this.btnOk = btnOk;
    this.etInputBarcode = etInputBarcode;
    this.etInputNum = etInputNum;
    this.etOrdNo = etOrdNo;
    this.ivCleanIcon = ivCleanIcon;
    this.ivMenuIcon = ivMenuIcon;
    this.kbv = kbv;
    this.llBg = llBg;
    this.llBottom = llBottom;
    this.llChildCategory = llChildCategory;
    this.llChooseGoodsChild = llChooseGoodsChild;
    this.llChooseGoodsOrder = llChooseGoodsOrder;
    this.llGoodsList = llGoodsList;
    this.llKbv = llKbv;
    this.llMiniKbv = llMiniKbv;
    this.llUpdate = llUpdate;
    this.lvChooseGoodsList = lvChooseGoodsList;
    this.lvShowGoodsList = lvShowGoodsList;
    this.miniKbv = miniKbv;
    this.tabLayoutChildCategory = tabLayoutChildCategory;
    this.tabLayoutChildGoods = tabLayoutChildGoods;
    this.tvChooseGoodsAmount = tvChooseGoodsAmount;
    this.tvChooseGoodsNum = tvChooseGoodsNum;
    this.tvChooseGoodsOrderNum = tvChooseGoodsOrderNum;
    this.tvChooseGoodsTime = tvChooseGoodsTime;
    this.tvEmployee = tvEmployee;
    this.tvStatus = tvStatus;
    this.tvTittle = tvTittle;
    this.tvVendor = tvVendor;
    this.viewPagerChildChild = viewPagerChildChild;
    this.viewPagerChildGoods = viewPagerChildGoods;
  }

  /**
   * Returns the view that was passed to bind, the top of the layout tree, typed as
   * AutoRelativeLayout.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentStockInDetailMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * then called on it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentStockInDetailMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout parameters for the root from the
    // parent's type without adding it yet; attaching happens in the next step, so the root is
    // added once, after inflation completes.
    View root = inflater.inflate(R.layout.fragment_stock_in_detail_mini, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout parameters set during
      // inflation.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child in a fixed order and returns a binding only when all of them
   * exist; rootView must be an AutoRelativeLayout, or the cast for llBg fails with
   * ClassCastException once the lookups before it succeed.
   */
  @NonNull
  public static FragmentStockInDetailMiniBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step sets it before the lookup, so when the block is left
    // early it names exactly the view that was not found.
    int id;
    // Labeled block: any break jumps past the constructor call to the error path below, and the
    // successful path returns from inside the block, so control reaches the code after it only
    // when a view is missing.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; the result is cast to the declared type, so an id found on a view of another class
      // throws ClassCastException here instead of being reported as missing.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_number_keyboard;
      Button btnNumberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnNumberKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_input_barcode;
      EditText etInputBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etInputBarcode == null) {
        break missingId;
      }

      id = R.id.et_input_num;
      EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum == null) {
        break missingId;
      }

      id = R.id.et_ord_no;
      EditText etOrdNo = ViewBindings.findChildViewById(rootView, id);
      if (etOrdNo == null) {
        break missingId;
      }

      id = R.id.iv_clean_icon;
      ImageView ivCleanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.kbv;
      NumberKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this cast runs after nine lookups; a root
      // of the wrong class throws ClassCastException only when btn_add through kbv are all
      // present.
      AutoRelativeLayout llBg = (AutoRelativeLayout) rootView;

      id = R.id.ll_bottom;
      AutoLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_child_category;
      AutoLinearLayout llChildCategory = ViewBindings.findChildViewById(rootView, id);
      if (llChildCategory == null) {
        break missingId;
      }

      id = R.id.ll_choose_goods_child;
      AutoLinearLayout llChooseGoodsChild = ViewBindings.findChildViewById(rootView, id);
      if (llChooseGoodsChild == null) {
        break missingId;
      }

      id = R.id.ll_choose_goods_order;
      AutoLinearLayout llChooseGoodsOrder = ViewBindings.findChildViewById(rootView, id);
      if (llChooseGoodsOrder == null) {
        break missingId;
      }

      id = R.id.ll_goods_list;
      RelativeLayout llGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsList == null) {
        break missingId;
      }

      id = R.id.ll_kbv;
      RelativeLayout llKbv = ViewBindings.findChildViewById(rootView, id);
      if (llKbv == null) {
        break missingId;
      }

      id = R.id.ll_mini_kbv;
      AutoRelativeLayout llMiniKbv = ViewBindings.findChildViewById(rootView, id);
      if (llMiniKbv == null) {
        break missingId;
      }

      id = R.id.ll_update;
      AutoRelativeLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.lv_choose_goods_list;
      ListView lvChooseGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseGoodsList == null) {
        break missingId;
      }

      id = R.id.lv_show_goods_list;
      ListView lvShowGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (lvShowGoodsList == null) {
        break missingId;
      }

      id = R.id.mini_kbv;
      MiniKeyboard miniKbv = ViewBindings.findChildViewById(rootView, id);
      if (miniKbv == null) {
        break missingId;
      }

      id = R.id.tab_layout_child_category;
      TabLayout tabLayoutChildCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChildCategory == null) {
        break missingId;
      }

      id = R.id.tab_layout_child_goods;
      TabLayout tabLayoutChildGoods = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChildGoods == null) {
        break missingId;
      }

      id = R.id.tv_choose_goods_amount;
      TextView tvChooseGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_choose_goods_num;
      TextView tvChooseGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_choose_goods_order_num;
      TextView tvChooseGoodsOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGoodsOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_choose_goods_time;
      TextView tvChooseGoodsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGoodsTime == null) {
        break missingId;
      }

      id = R.id.tv_employee;
      TextView tvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployee == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.tv_vendor;
      TextView tvVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvVendor == null) {
        break missingId;
      }

      id = R.id.view_pager_child_child;
      ViewPager viewPagerChildChild = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildChild == null) {
        break missingId;
      }

      id = R.id.view_pager_child_goods;
      ViewPager viewPagerChildGoods = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildGoods == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned a view; rootView is cast again here for the root
      // field, the same object already held in llBg.
      return new FragmentStockInDetailMiniBinding((AutoRelativeLayout) rootView, btnAdd,
          btnNumberKeyboard, btnOk, etInputBarcode, etInputNum, etOrdNo, ivCleanIcon, ivMenuIcon,
          kbv, llBg, llBottom, llChildCategory, llChooseGoodsChild, llChooseGoodsOrder, llGoodsList,
          llKbv, llMiniKbv, llUpdate, lvChooseGoodsList, lvShowGoodsList, miniKbv,
          tabLayoutChildCategory, tabLayoutChildGoods, tvChooseGoodsAmount, tvChooseGoodsNum,
          tvChooseGoodsOrderNum, tvChooseGoodsTime, tvEmployee, tvStatus, tvTittle, tvVendor,
          viewPagerChildChild, viewPagerChildGoods);
    }
    // Worked example: if btn_add and btn_number_keyboard exist but btn_ok does not, id still
    // equals R.id.btn_ok, and getResourceName turns it into a name of the form package:id/btn_ok
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to catch it and it surfaces at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
