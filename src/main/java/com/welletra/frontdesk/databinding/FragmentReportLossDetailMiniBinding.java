/*
 * Binds the views of the fragment_report_loss_detail_mini layout to typed fields, so callers can
 * reach each view without calling findViewById themselves. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one absent. Only when all are found does it hand the views to the private
 * constructor. The root view is both the value of getRoot and the llBg field. All fields are final
 * and set once, so a binding describes exactly one inflated view tree for as long as it is held.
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
 * One instance wraps one inflated tree; every public field points into that tree and is fixed at
 * construction, so holders share the same view objects rather than copies.
 */
public final class FragmentReportLossDetailMiniBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot; bind passes the same object for llBg, so
   * both fields refer to one view.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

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
   * Not found by id like the other fields: bind fills it by casting the root, so it always equals
   * rootView.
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
  public final ViewPager viewPagerChildChild;

  @NonNull
  public final ViewPager viewPagerChildGoods;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null; the
   * parameter order must match the argument order in bind, since many parameters share a type and
   * a swap would still compile.
   */
  private FragmentReportLossDetailMiniBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull Button btnNumberKeyboard, @NonNull Button btnOk, @NonNull EditText etInputBarcode,
      @NonNull EditText etInputNum, @NonNull EditText etOrdNo, @NonNull ImageView ivCleanIcon,
      @NonNull ImageView ivMenuIcon, @NonNull NumberKeyboard kbv,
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
      @NonNull ViewPager viewPagerChildChild, @NonNull ViewPager viewPagerChildGoods) {
    this.rootView = rootView;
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
    this.viewPagerChildChild = viewPagerChildChild;
    this.viewPagerChildGoods = viewPagerChildGoods;
  }

  /**
   * Returns the same AutoRelativeLayout that is exposed as llBg.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportLossDetailMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent and nothing attached; with no parent, the root's
    // layout attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportLossDetailMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout root itself
    // rather than the parent, which bind needs. A non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_report_loss_detail_mini, parent, false);
    // Attaching is done by hand after inflation, which means parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups in bind search below root and work the same whether or not root was just added to a
    // parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a binding holding them, or throws if
   * any is missing. The labelled block lets a failed lookup jump past the constructor call to the
   * error path.
   */
  @NonNull
  public static FragmentReportLossDetailMiniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so whichever break fires carries the id that just
    // failed. For example, if btn_ok is absent, id holds R.id.btn_ok, every later lookup is
    // skipped, and the exception names that resource. Reordering an assignment after its lookup
    // would report the wrong view.
    missingId: {
      id = R.id.btn_number_keyboard;
      // findChildViewById returns null when no descendant has the id. The result is cast to the
      // declared local type, so a view of another class under this id fails with
      // ClassCastException rather than taking the break.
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

      // The root is taken by cast, not looked up, so this step has no null check and can never
      // trigger the break. A root of another class fails here with ClassCastException before the
      // remaining lookups run.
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

      // Reached only when all lookups succeeded. rootView is cast again for the root field, so
      // rootView and llBg end up as the same reference.
      return new FragmentReportLossDetailMiniBinding((AutoRelativeLayout) rootView,
          btnNumberKeyboard, btnOk, etInputBarcode, etInputNum, etOrdNo, ivCleanIcon, ivMenuIcon,
          kbv, llBg, llBottom, llChildCategory, llChooseGoodsChild, llChooseGoodsOrder, llGoodsList,
          llKbv, llMiniKbv, llUpdate, lvChooseGoodsList, lvShowGoodsList, miniKbv,
          tabLayoutChildCategory, tabLayoutChildGoods, tvChooseGoodsAmount, tvChooseGoodsNum,
          tvChooseGoodsOrderNum, tvChooseGoodsTime, tvEmployee, tvStatus, tvTittle,
          viewPagerChildChild, viewPagerChildGoods);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, such as
    // com.welletra.frontdesk:id/btn_ok, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than returning null, so callers never receive
    // a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
