/*
 * Binds the views of the vice_fragment_ver_tiny_layout layout to typed final fields so callers
 * reach each widget without their own lookups. Either inflate overload builds the view tree and
 * hands it to bind, which finds each required descendant by ID and passes all of them to the
 * private constructor. bind can also be called directly on a tree that already exists. A binding
 * is only ever built with every field non-null, because bind throws before reaching the
 * constructor when any lookup fails. The root AutoRelativeLayout is exposed both through getRoot
 * and as the public bg field.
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

public final class ViceFragmentVerTinyLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind stores the same object here and
   * in bg.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * bg is not looked up by ID: bind casts the root view itself, so bg and getRoot() refer to one
   * view.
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
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references and does no checks.
   */
  private ViceFragmentVerTinyLayoutBinding(@NonNull AutoRelativeLayout rootView,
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

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    // The return type is narrowed to AutoRelativeLayout, so callers can use layout-specific
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static ViceFragmentVerTinyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViceFragmentVerTinyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout attributes, and
    // false stops it from attaching. With true the inflater would return the parent rather than
    // the inflated root, so attaching is done separately and bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.vice_fragment_ver_tiny_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViceFragmentVerTinyLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out and its ID is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path. id always holds the ID of the lookup that failed, because it is assigned just
    // before each search.
    missingId: {
      // The cast assumes the layout's root element is an AutoRelativeLayout; any other root type
      // throws ClassCastException here, before any child is searched.
      AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

      id = R.id.btn_continue_order;
      // ViewBindings.findChildViewById searches only the root's descendants, never the root
      // itself, and returns null when no view has the ID. A view that has the ID but a different
      // class fails with ClassCastException on assignment instead of taking the missing-view path.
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

      // The app's own NumberKeyboard class is found the same way as the platform widgets, so the
      // layout must declare that class, or a subclass, under this ID.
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

      // ll_update and ll_single_dialog are AutoRelativeLayouts despite the ll prefix; the declared
      // type, not the name, is what the assignment checks.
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

      // This is the last of 28 lookups, which run in alphabetical order of ID name. When several
      // views are missing, only the alphabetically first one appears in the exception.
      id = R.id.tv_member_level;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned a view. rootView is cast again for the private
      // root field, giving the same object as bg.
      return new ViceFragmentVerTinyLayoutBinding((AutoRelativeLayout) rootView, bg,
          btnContinueOrder, btnEatRoom, btnNumberKeyboard, btnTakeOut, etChooseFoodInputBarcode,
          gvFood, gvFunction, gvRemark, kbv, llChildCategory, llChooseFoodChild, llChooseFoodOrder,
          llDefaultBtn, llGoodsList, llKbv, llSingleDialog, llUpdate, lvChooseFoodList,
          lvShowGoodsList, tabLayoutChildCategory, tabLayoutChildFood, tvChooseFoodAmount,
          tvChooseFoodNum, tvChooseFoodOrderNum, tvChooseFoodReduceAmount, tvChooseFoodTime,
          tvDialogMsg, tvMemberLevel);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, a
    // missing tv_member_level is reported with a name ending in id/tv_member_level, which points
    // at the layout entry rather than at an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here with a NullPointerException, so callers never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
