/*
 * Binds the views of the fragment_report_loss_detail layout to typed final fields so callers reach
 * them without their own id lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands the root to bind, or calls bind directly on a root it already has. bind looks
 * up each required id under the root in a fixed order and builds the instance through the private
 * constructor only when all are found. Otherwise it throws, naming the first id it could not find.
 * The root layout is shared: getRoot returns it, and llBg refers to the same object.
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
 * Holds one reference per view in the layout, fixed at construction; every field is final, so a
 * newly inflated layout needs a new binding from inflate or bind.
 */
public final class FragmentReportLossDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it must be an AutoRelativeLayout or bind
   * fails with a ClassCastException when it casts.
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

  /**
   * Keyboard view type from the app's main module; bind requires its id to be present under the
   * root, and the result is assigned to this type.
   */
  @NonNull
  public final NumberKeyboard kbv;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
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

  /**
   * Required by bind just like kbv, so both keyboard views must exist in the layout for any
   * binding to be built.
   */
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
   * Private so instances come only from bind, after every view has been found non-null; the
   * argument order matches the field order and the call in bind, so adding a view means changing
   * all three together.
   */
  private FragmentReportLossDetailBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull Button btnNumberKeyboard, @NonNull Button btnOk, @NonNull EditText etInputBarcode,
      @NonNull EditText etInputNum, @NonNull EditText etOrdNo, @NonNull ImageView ivCleanIcon,
      @NonNull ImageView ivMenuIcon, @NonNull NumberKeyboard kbv, @NonNull AutoRelativeLayout llBg,
      @NonNull AutoLinearLayout llBottom, @NonNull AutoLinearLayout llChildCategory,
      @NonNull AutoLinearLayout llChooseGoodsChild, @NonNull AutoLinearLayout llChooseGoodsOrder,
      @NonNull RelativeLayout llGoodsList, @NonNull RelativeLayout llKbv,
      @NonNull AutoRelativeLayout llMiniKbv, @NonNull AutoRelativeLayout llUpdate,
      @NonNull ListView lvChooseGoodsList, @NonNull ListView lvShowGoodsList,
      @NonNull MiniKeyboard miniKbv, @NonNull TabLayout tabLayoutChildCategory,
      @NonNull TabLayout tabLayoutChildGoods, @NonNull TextView tvChooseGoodsAmount,
      @NonNull TextView tvChooseGoodsNum, @NonNull TextView tvChooseGoodsOrderNum,
      @NonNull TextView tvChooseGoodsTime, @NonNull TextView tvEmployee, @NonNull TextView tvStatus,
      @NonNull TextView tvTittle, @NonNull ViewPager viewPagerChildChild,
      @NonNull ViewPager viewPagerChildGoods) {
    // Plain assignments; the binding keeps references only and does not change any view's state.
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
   * Satisfies ViewBinding; returns the same root passed to bind, typed as AutoRelativeLayout
   * instead of View.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout params from the
   * XML are not resolved against a parent; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentReportLossDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root during inflation; attachToParent decides whether
   * the root is also added to it.
   */
  @NonNull
  public static FragmentReportLossDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
    // return the parent instead of the layout's root; the root is added separately below so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_report_loss_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any addView, so a missing id still throws even though the root has
    // already been attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, such as one a fragment already inflated, and
   * returns a new binding on each call; throws NullPointerException if a required id is absent.
   */
  @NonNull
  public static FragmentReportLossDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, while full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // The order of lookups decides which id is reported: if both btn_ok and et_ord_no were
      // missing, btn_ok is checked first and is the one named in the exception.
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

      // findChildViewById searches the root's descendants, not the root itself, so the root's own
      // view is taken by casting rootView rather than by lookup; id is not updated here and still
      // holds R.id.kbv, but this step has no break.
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

      // Reached only when all thirty looked-up views are found; rootView is cast again for the
      // root field, so rootView and llBg receive the same object.
      return new FragmentReportLossDetailBinding((AutoRelativeLayout) rootView, btnNumberKeyboard,
          btnOk, etInputBarcode, etInputNum, etOrdNo, ivCleanIcon, ivMenuIcon, kbv, llBg, llBottom,
          llChildCategory, llChooseGoodsChild, llChooseGoodsOrder, llGoodsList, llKbv, llMiniKbv,
          llUpdate, lvChooseGoodsList, lvShowGoodsList, miniKbv, tabLayoutChildCategory,
          tabLayoutChildGoods, tvChooseGoodsAmount, tvChooseGoodsNum, tvChooseGoodsOrderNum,
          tvChooseGoodsTime, tvEmployee, tvStatus, tvTittle, viewPagerChildChild,
          viewPagerChildGoods);
    }
    // Turns the numeric id of the first missing view into its resource name, for example
    // com.welletra.frontdesk:id/tv_status, so the message names the view rather than a raw number;
    // this local shares the label's name, which Java allows because labels and variables are
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id fails here rather than later at first use; for example, if
    // only tv_status were absent, the message would end in id/tv_status.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
