/*
 * Holds typed references to the views of the fragment_food_mini layout, so callers reach each
 * child through a field instead of looking it up by id. Every instance is created through bind:
 * both inflate overloads inflate the layout and hand the root to bind. bind finds each required
 * child below the root, stops at the first absent id and throws, and otherwise passes every view
 * to the private constructor. The root itself is stored twice, as the private rootView returned by
 * getRoot and as the public bg field. After construction the fields never change, so one instance
 * stays tied to one view tree.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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
import com.welletra.frontdesk.module.main.view.NumberKeyboard;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * All fields are final and filled once by the private constructor; callers read them directly and
 * cannot reassign them, so binding a fresh view tree needs a new instance built through inflate or
 * bind.
 */
public final class FragmentFoodMiniBinding implements ViewBinding {
  /**
   * Same object as bg, since bind passes the root view for both arguments; kept private and
   * reached only through getRoot.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Not a child lookup: bind casts the root view itself to AutoRelativeLayout and stores it here,
   * so bg and getRoot() refer to one view.
   */
  @NonNull
  public final AutoRelativeLayout bg;

  @NonNull
  public final Button btnContinueOrder;

  @NonNull
  public final Button btnEatRoom;

  @NonNull
  public final Button btnNumberKeyboard;

  @NonNull
  public final Button btnTakeOut;

  @NonNull
  public final EditText etChooseFoodInputBarcode;

  @NonNull
  public final GridView gvFunction;

  @NonNull
  public final GridView gvRemark;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the app's own NumberKeyboard class; if the view inflated under the kbv id is any
   * other class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberKeyboard kbv;

  @NonNull
  public final AutoRelativeLayout llAiPredict;

  @NonNull
  public final AutoLinearLayout llChildCategory;

  @NonNull
  public final AutoLinearLayout llChooseFoodChild;

  @NonNull
  public final AutoLinearLayout llChooseFoodOrder;

  @NonNull
  public final AutoLinearLayout llDefaultBtn;

  @NonNull
  public final RelativeLayout llGoodsList;

  @NonNull
  public final RelativeLayout llKbv;

  @NonNull
  public final AutoLinearLayout llMessage;

  @NonNull
  public final AutoLinearLayout llSalesman;

  @NonNull
  public final AutoRelativeLayout llUpdate;

  @NonNull
  public final ListView lvChooseFoodList;

  @NonNull
  public final ListView lvShowGoodsList;

  @NonNull
  public final TabLayout tabLayoutChildCategory;

  @NonNull
  public final TabLayout tabLayoutChildFood;

  @NonNull
  public final TextView tvChooseFoodAmount;

  @NonNull
  public final TextView tvChooseFoodNum;

  @NonNull
  public final TextView tvChooseFoodOrderNum;

  @NonNull
  public final TextView tvChooseFoodReduceAmount;

  @NonNull
  public final TextView tvChooseFoodTime;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ViewPager viewPagerChildChild;

  @NonNull
  public final ViewPager viewPagerChildFood;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each of these
   * views for null before calling here.
   */
  private FragmentFoodMiniBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRelativeLayout bg,
      @NonNull Button btnContinueOrder, @NonNull Button btnEatRoom, @NonNull Button btnNumberKeyboard,
      @NonNull Button btnTakeOut, @NonNull EditText etChooseFoodInputBarcode,
      @NonNull GridView gvFunction, @NonNull GridView gvRemark, @NonNull ImageView ivAi,
      @NonNull ImageView ivClose, @NonNull NumberKeyboard kbv,
      @NonNull AutoRelativeLayout llAiPredict, @NonNull AutoLinearLayout llChildCategory,
      @NonNull AutoLinearLayout llChooseFoodChild, @NonNull AutoLinearLayout llChooseFoodOrder,
      @NonNull AutoLinearLayout llDefaultBtn, @NonNull RelativeLayout llGoodsList,
      @NonNull RelativeLayout llKbv, @NonNull AutoLinearLayout llMessage,
      @NonNull AutoLinearLayout llSalesman, @NonNull AutoRelativeLayout llUpdate,
      @NonNull ListView lvChooseFoodList, @NonNull ListView lvShowGoodsList,
      @NonNull TabLayout tabLayoutChildCategory, @NonNull TabLayout tabLayoutChildFood,
      @NonNull TextView tvChooseFoodAmount, @NonNull TextView tvChooseFoodNum,
      @NonNull TextView tvChooseFoodOrderNum, @NonNull TextView tvChooseFoodReduceAmount,
      @NonNull TextView tvChooseFoodTime, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvMessage, @NonNull ViewPager viewPagerChildChild,
      @NonNull ViewPager viewPagerChildFood) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnContinueOrder = btnContinueOrder;
    this.btnEatRoom = btnEatRoom;
    this.btnNumberKeyboard = btnNumberKeyboard;
    this.btnTakeOut = btnTakeOut;
    this.etChooseFoodInputBarcode = etChooseFoodInputBarcode;
    this.gvFunction = gvFunction;
    this.gvRemark = gvRemark;
    this.ivAi = ivAi;
    this.ivClose = ivClose;
    this.kbv = kbv;
    this.llAiPredict = llAiPredict;
    this.llChildCategory = llChildCategory;
    this.llChooseFoodChild = llChooseFoodChild;
    this.llChooseFoodOrder = llChooseFoodOrder;
    this.llDefaultBtn = llDefaultBtn;
    this.llGoodsList = llGoodsList;
    this.llKbv = llKbv;
    this.llMessage = llMessage;
    this.llSalesman = llSalesman;
    this.llUpdate = llUpdate;
    this.lvChooseFoodList = lvChooseFoodList;
    this.lvShowGoodsList = lvShowGoodsList;
    this.tabLayoutChildCategory = tabLayoutChildCategory;
    this.tabLayoutChildFood = tabLayoutChildFood;
    this.tvChooseFoodAmount = tvChooseFoodAmount;
    this.tvChooseFoodNum = tvChooseFoodNum;
    this.tvChooseFoodOrderNum = tvChooseFoodOrderNum;
    this.tvChooseFoodReduceAmount = tvChooseFoodReduceAmount;
    this.tvChooseFoodTime = tvChooseFoodTime;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMessage = tvMessage;
    this.viewPagerChildChild = viewPagerChildChild;
    this.viewPagerChildFood = viewPagerChildFood;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the returned root then has no layout
   * parameters resolved against a container until the caller adds it to one.
   */
  @NonNull
  public static FragmentFoodMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater with attachToRoot false only so it can build layout
   * parameters for the root; attaching is done afterwards by addView, and only when attachToParent
   * is true.
   */
  @NonNull
  public static FragmentFoodMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_food_mini, parent, false);
    // A null parent with attachToParent true reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so a layout that lacks any expected id fails at inflation time
    // rather than when a field is first used.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere from this layout. The cast to
   * AutoRelativeLayout runs before any child lookup, so a root of another class throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentFoodMiniBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id is assigned just before each lookup, and a null result breaks out of this labeled block,
    // skipping the return; on exit id therefore still holds the id that was not found.
    missingId: {
      AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

      id = R.id.btn_continue_order;
      // findChildViewById returns a generic View subtype that Java casts to Button on assignment,
      // so a view with this id but a different class throws ClassCastException instead of yielding
      // null.
      Button btnContinueOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueOrder == null) {
        break missingId;
      }

      id = R.id.btn_eat_room;
      Button btnEatRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnEatRoom == null) {
        break missingId;
      }

      id = R.id.btn_number_keyboard;
      Button btnNumberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnNumberKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_take_out;
      Button btnTakeOut = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeOut == null) {
        break missingId;
      }

      id = R.id.et_choose_food_input_barcode;
      EditText etChooseFoodInputBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etChooseFoodInputBarcode == null) {
        break missingId;
      }

      id = R.id.gv_function;
      GridView gvFunction = ViewBindings.findChildViewById(rootView, id);
      if (gvFunction == null) {
        break missingId;
      }

      id = R.id.gv_remark;
      GridView gvRemark = ViewBindings.findChildViewById(rootView, id);
      if (gvRemark == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both kbv and tv_message are absent, the break
      // happens here with id set to kbv, and only kbv is named in the exception.
      id = R.id.kbv;
      NumberKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.ll_ai_predict;
      AutoRelativeLayout llAiPredict = ViewBindings.findChildViewById(rootView, id);
      if (llAiPredict == null) {
        break missingId;
      }

      id = R.id.ll_child_category;
      AutoLinearLayout llChildCategory = ViewBindings.findChildViewById(rootView, id);
      if (llChildCategory == null) {
        break missingId;
      }

      id = R.id.ll_choose_food_child;
      AutoLinearLayout llChooseFoodChild = ViewBindings.findChildViewById(rootView, id);
      if (llChooseFoodChild == null) {
        break missingId;
      }

      id = R.id.ll_choose_food_order;
      AutoLinearLayout llChooseFoodOrder = ViewBindings.findChildViewById(rootView, id);
      if (llChooseFoodOrder == null) {
        break missingId;
      }

      id = R.id.ll_default_btn;
      AutoLinearLayout llDefaultBtn = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultBtn == null) {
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

      id = R.id.ll_message;
      AutoLinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_salesman;
      AutoLinearLayout llSalesman = ViewBindings.findChildViewById(rootView, id);
      if (llSalesman == null) {
        break missingId;
      }

      id = R.id.ll_update;
      AutoRelativeLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.lv_choose_food_list;
      ListView lvChooseFoodList = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseFoodList == null) {
        break missingId;
      }

      id = R.id.lv_show_goods_list;
      ListView lvShowGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (lvShowGoodsList == null) {
        break missingId;
      }

      id = R.id.tab_layout_child_category;
      TabLayout tabLayoutChildCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChildCategory == null) {
        break missingId;
      }

      id = R.id.tab_layout_child_food;
      TabLayout tabLayoutChildFood = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChildFood == null) {
        break missingId;
      }

      id = R.id.tv_choose_food_amount;
      TextView tvChooseFoodAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFoodAmount == null) {
        break missingId;
      }

      id = R.id.tv_choose_food_num;
      TextView tvChooseFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFoodNum == null) {
        break missingId;
      }

      id = R.id.tv_choose_food_order_num;
      TextView tvChooseFoodOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFoodOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_choose_food_reduce_amount;
      TextView tvChooseFoodReduceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFoodReduceAmount == null) {
        break missingId;
      }

      id = R.id.tv_choose_food_time;
      TextView tvChooseFoodTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFoodTime == null) {
        break missingId;
      }

      id = R.id.tv_member_level;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_pager_child_child;
      ViewPager viewPagerChildChild = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildChild == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means no lookup in this block returned null.
      id = R.id.view_pager_child_food;
      ViewPager viewPagerChildFood = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildFood == null) {
        break missingId;
      }

      // The root is cast again for the private rootView parameter, so the first two constructor
      // arguments are the same object.
      return new FragmentFoodMiniBinding((AutoRelativeLayout) rootView, bg, btnContinueOrder,
          btnEatRoom, btnNumberKeyboard, btnTakeOut, etChooseFoodInputBarcode, gvFunction, gvRemark,
          ivAi, ivClose, kbv, llAiPredict, llChildCategory, llChooseFoodChild, llChooseFoodOrder,
          llDefaultBtn, llGoodsList, llKbv, llMessage, llSalesman, llUpdate, lvChooseFoodList,
          lvShowGoodsList, tabLayoutChildCategory, tabLayoutChildFood, tvChooseFoodAmount,
          tvChooseFoodNum, tvChooseFoodOrderNum, tvChooseFoodReduceAmount, tvChooseFoodTime,
          tvMemberLevel, tvMessage, viewPagerChildChild, viewPagerChildFood);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, for
    // example com.welletra.frontdesk:id/kbv when kbv was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no try block, and an
    // incomplete layout stops the caller at once unless it is caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
