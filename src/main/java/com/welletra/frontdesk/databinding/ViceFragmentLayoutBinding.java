/*
 * Binds the vice_fragment_layout view tree, rooted at an AutoRelativeLayout, to typed final fields
 * for its buttons, barcode input, grids, lists, tab strips, number keyboard, containers and text
 * views. Both inflate overloads end in bind, which looks up each required child by resource ID in
 * a fixed order and passes them all to the private constructor. If any lookup returns null, bind
 * stops at that child and throws a NullPointerException naming its resource, so a binding object
 * only exists when all of its fields are non-null.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.NumberKeyboard;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ViceFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * This is not looked up as a child: bind assigns the root itself to bg, so bg and getRoot()
   * return the same AutoRelativeLayout.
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
  public final GridView gvFood;

  @NonNull
  public final GridView gvFunction;

  @NonNull
  public final GridView gvRemark;

  /**
   * The view with ID kbv must be a NumberKeyboard instance, or the assignment in bind throws
   * ClassCastException instead of breaking out.
   */
  @NonNull
  public final NumberKeyboard kbv;

  @NonNull
  public final AutoLinearLayout llChildCategory;

  @NonNull
  public final AutoLinearLayout llChooseFoodChild;

  @NonNull
  public final AutoLinearLayout llChooseFoodOrder;

  @NonNull
  public final AutoLinearLayout llDefaultBtn;

  /**
   * This is typed as a plain RelativeLayout, like llKbv, so the layout element needs only to be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout llGoodsList;

  @NonNull
  public final RelativeLayout llKbv;

  @NonNull
  public final AutoRelativeLayout llSingleDialog;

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
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvMemberLevel;

  /**
   * bind is the only caller, and it has already checked every argument for null. Many parameters
   * share a type, for example seven TextViews and four Buttons, so a swapped pair in bind's
   * argument list would still compile.
   */
  private ViceFragmentLayoutBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout bg, @NonNull Button btnContinueOrder, @NonNull Button btnEatRoom,
      @NonNull Button btnNumberKeyboard, @NonNull Button btnTakeOut,
      @NonNull EditText etChooseFoodInputBarcode, @NonNull GridView gvFood,
      @NonNull GridView gvFunction, @NonNull GridView gvRemark, @NonNull NumberKeyboard kbv,
      @NonNull AutoLinearLayout llChildCategory, @NonNull AutoLinearLayout llChooseFoodChild,
      @NonNull AutoLinearLayout llChooseFoodOrder, @NonNull AutoLinearLayout llDefaultBtn,
      @NonNull RelativeLayout llGoodsList, @NonNull RelativeLayout llKbv,
      @NonNull AutoRelativeLayout llSingleDialog, @NonNull AutoRelativeLayout llUpdate,
      @NonNull ListView lvChooseFoodList, @NonNull ListView lvShowGoodsList,
      @NonNull TabLayout tabLayoutChildCategory, @NonNull TabLayout tabLayoutChildFood,
      @NonNull TextView tvChooseFoodAmount, @NonNull TextView tvChooseFoodNum,
      @NonNull TextView tvChooseFoodOrderNum, @NonNull TextView tvChooseFoodReduceAmount,
      @NonNull TextView tvChooseFoodTime, @NonNull TextView tvDialogMsg,
      @NonNull TextView tvMemberLevel) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnContinueOrder = btnContinueOrder;
    this.btnEatRoom = btnEatRoom;
    this.btnNumberKeyboard = btnNumberKeyboard;
    this.btnTakeOut = btnTakeOut;
    this.etChooseFoodInputBarcode = etChooseFoodInputBarcode;
    this.gvFood = gvFood;
    this.gvFunction = gvFunction;
    this.gvRemark = gvRemark;
    this.kbv = kbv;
    this.llChildCategory = llChildCategory;
    this.llChooseFoodChild = llChooseFoodChild;
    this.llChooseFoodOrder = llChooseFoodOrder;
    this.llDefaultBtn = llDefaultBtn;
    this.llGoodsList = llGoodsList;
    this.llKbv = llKbv;
    this.llSingleDialog = llSingleDialog;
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
    this.tvDialogMsg = tvDialogMsg;
    this.tvMemberLevel = tvMemberLevel;
  }

  /**
   * This returns the view bind received, which is the same object held in bg.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's own
    // layout_ attributes give no params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root rather than
    // parent, which is what bind must cast; parent still supplies layout params.
    View root = inflater.inflate(R.layout.vice_fragment_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this addView.
      parent.addView(root);
    }
    // When attachToParent is true, the view is already in parent before bind runs, so a missing
    // child still leaves it added there.
    return bind(root);
  }

  @NonNull
  public static ViceFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, reporting its ID.
    int id;
    // id is set before every lookup, so on break it still holds the ID that failed. Checks run in
    // field order, so only the first missing view is reported: if both btn_eat_room and gv_food
    // are absent, the message names btn_eat_room.
    missingId: {
      // The root is cast rather than looked up, so bg needs no null check; a root that is not an
      // AutoRelativeLayout throws ClassCastException here before any child is examined.
      AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

      id = R.id.btn_continue_order;
      // findChildViewById is generic, so the cast to Button happens at this assignment; a view
      // with this ID but another type throws ClassCastException rather than taking the break.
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
      // Only the view's presence is checked, so an empty barcode field passes.
      EditText etChooseFoodInputBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etChooseFoodInputBarcode == null) {
        break missingId;
      }

      id = R.id.gv_food;
      GridView gvFood = ViewBindings.findChildViewById(rootView, id);
      if (gvFood == null) {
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

      id = R.id.kbv;
      // The same lookup pattern applies to the project's NumberKeyboard type, so the layout
      // element must be that class or a subclass.
      NumberKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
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
      // This lookup expects a RelativeLayout, unlike the AutoLinearLayout lookups just before it.
      RelativeLayout llGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsList == null) {
        break missingId;
      }

      id = R.id.ll_kbv;
      RelativeLayout llKbv = ViewBindings.findChildViewById(rootView, id);
      if (llKbv == null) {
        break missingId;
      }

      id = R.id.ll_single_dialog;
      AutoRelativeLayout llSingleDialog = ViewBindings.findChildViewById(rootView, id);
      if (llSingleDialog == null) {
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
      // Both tab strips must be Material TabLayout instances for these assignments to succeed.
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

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      // This is the last of 28 child lookups; reaching the return below means every one of them
      // found a view.
      id = R.id.tv_member_level;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as bg, so the two fields refer
      // to the same view.
      return new ViceFragmentLayoutBinding((AutoRelativeLayout) rootView, bg, btnContinueOrder,
          btnEatRoom, btnNumberKeyboard, btnTakeOut, etChooseFoodInputBarcode, gvFood, gvFunction,
          gvRemark, kbv, llChildCategory, llChooseFoodChild, llChooseFoodOrder, llDefaultBtn,
          llGoodsList, llKbv, llSingleDialog, llUpdate, lvChooseFoodList, lvShowGoodsList,
          tabLayoutChildCategory, tabLayoutChildFood, tvChooseFoodAmount, tvChooseFoodNum,
          tvChooseFoodOrderNum, tvChooseFoodReduceAmount, tvChooseFoodTime, tvDialogMsg,
          tvMemberLevel);
    }
    // Turns the numeric ID into its resource name for the message, for example
    // com.welletra.frontdesk:id/btn_eat_room.
    String missingId = rootView.getResources().getResourceName(id);
    // Control only gets here by a break, since the block ends in a return. For example, a missing
    // tv_dialog_msg produces the message Missing required view with ID:
    // com.welletra.frontdesk:id/tv_dialog_msg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
