/*
 * Binds the vice_fragment_mini_layout layout to typed references, so callers get each view it
 * needs without calling findViewById again. inflate builds the view tree and passes its root to
 * bind, or callers can give bind a tree that was already inflated. bind looks up each required id
 * under the root. It builds the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id that could not be found. Fields are final and set once,
 * so each instance stays tied to the single tree it was created from.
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

/**
 * Holds twenty-nine public view fields plus the private root. Twenty-eight of them come from id
 * lookups; bg is the root itself.
 */
public final class ViceFragmentMiniLayoutBinding implements ViewBinding {
  /**
   * Same object as bg. It is kept separately so that getRoot can return it with its exact
   * AutoRelativeLayout type.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Not found by id: bind casts the root view to this field, so bg and getRoot() return the same
   * instance.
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
   * An app-specific view type. The layout must declare a NumberKeyboard under this id, or the
   * typed assignment in bind fails.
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
   * Private, so every instance comes from bind, which has already checked all arguments for null.
   * The parameter order must match the argument list at the end of bind exactly, because several
   * neighbouring parameters share a type, and a swap would still compile.
   */
  private ViceFragmentMiniLayoutBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout bg, @NonNull Button btnContinueOrder, @NonNull Button btnEatRoom,
      @NonNull Button btnNumberKeyboard, @NonNull Button btnTakeOut,
      @NonNull EditText etChooseFoodInputBarcode, @NonNull GridView gvFood, @NonNull GridView gvFunction,
      @NonNull GridView gvRemark, @NonNull NumberKeyboard kbv,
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
    // Plain reference copies with no further checks; any validation belongs in bind.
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

  @NonNull
  @Override
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViceFragmentMiniLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, so the
    // returned root has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViceFragmentMiniLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so LayoutInflater returns the inflated root rather than the
    // parent. The parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.vice_fragment_mini_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViceFragmentMiniLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A labelled block: each break skips the constructor call and lands on the error path after
    // the block. At that point id still holds the id whose lookup just failed.
    missingId: {
      // The root itself is cast, not looked up. A root of any other type throws ClassCastException
      // here, before any child is checked.
      AutoRelativeLayout bg = (AutoRelativeLayout) rootView;
      // id is reassigned before each lookup, so the error message always names the view currently
      // being searched for.
      id = R.id.btn_continue_order;
      // findChildViewById returns the view with its generic type inferred, so the cast happens on
      // this assignment. A view with this id but another class causes a ClassCastException instead
      // of the missing-view error.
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
      RelativeLayout llGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsList == null) {
        break missingId;
      }

      // Example: if every earlier lookup succeeds but ll_kbv is absent, id is R.id.ll_kbv when the
      // break runs. The exception then names ll_kbv, and the ids after it are never checked.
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

      // The last required lookup. Reaching the return below means all twenty-eight children were
      // found as non-null.
      id = R.id.tv_member_level;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      // The root is cast again here because the bg local is scoped to the constructor argument
      // list. Both arguments are the same object.
      return new ViceFragmentMiniLayoutBinding((AutoRelativeLayout) rootView, bg, btnContinueOrder,
          btnEatRoom, btnNumberKeyboard, btnTakeOut, etChooseFoodInputBarcode, gvFood, gvFunction,
          gvRemark, kbv, llChildCategory, llChooseFoodChild, llChooseFoodOrder, llDefaultBtn,
          llGoodsList, llKbv, llSingleDialog, llUpdate, lvChooseFoodList, lvShowGoodsList,
          tabLayoutChildCategory, tabLayoutChildFood, tvChooseFoodAmount, tvChooseFoodNum,
          tvChooseFoodOrderNum, tvChooseFoodReduceAmount, tvChooseFoodTime, tvDialogMsg,
          tvMemberLevel);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.welletra.frontdesk:id/tv_member_level. That names the missing view more clearly than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
