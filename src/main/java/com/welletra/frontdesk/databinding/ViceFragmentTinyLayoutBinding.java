/*
 * Binds one inflated layout to typed fields, so callers reach its views without looking each one
 * up. `inflate` builds the view tree from the layout resource, optionally adds it to a parent, and
 * hands the root to `bind`. `bind` looks up every required child in a fixed order and fails fast
 * on the first one that is absent. Only `bind` calls the private constructor. So an instance that
 * exists always has all 28 child views plus the root, and its fields never change afterwards.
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
 * Each public field is final and set once in the constructor, so a binding stays tied to the same
 * views for its whole life. A new view tree needs a new binding from `inflate` or `bind`.
 */
public final class ViceFragmentTinyLayoutBinding implements ViewBinding {
  /**
   * This is the same object as `bg`: `bind` passes the one root view for both parameters. It stays
   * private and is exposed through `getRoot`.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * This is not a child lookup. It is the root view itself cast to `AutoRelativeLayout`, so it can
   * never be missing.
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
   * Its type is the app's own `NumberKeyboard`. The lookup in `bind` casts to this class, so the
   * view under id `kbv` must be that class or a subclass.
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
   * This is declared as a plain `RelativeLayout`, like `llKbv`, while the neighbouring fields use
   * the auto layout classes. Changing the view's class in the layout means changing this field
   * type too, or `bind` fails with a cast error.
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

  private ViceFragmentTinyLayoutBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout bg, @NonNull Button btnContinueOrder,
      @NonNull Button btnEatRoom, @NonNull Button btnNumberKeyboard, @NonNull Button btnTakeOut,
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
   * This returns the view that was given to `bind`. For `inflate`, that is the freshly inflated
   * root, whether or not it was attached.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This has no parent, so the inflater has nothing to build layout params from and the root's own
   * layout attributes are not applied. The caller adds the view wherever it is needed.
   */
  @NonNull
  public static ViceFragmentTinyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If `attachToParent` is true, `parent` must be non-null. Otherwise `parent.addView` throws a
   * `NullPointerException` before any binding happens.
   */
  @NonNull
  public static ViceFragmentTinyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attach set to false lets the inflater create layout params suited to
    // that parent without adding the view yet. Attaching happens separately just below.
    View root = inflater.inflate(R.layout.vice_fragment_tiny_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the views, so `bind` can still throw here if the layout lacks
    // a required id.
    return bind(root);
  }

  /**
   * This works on any already-built view tree whose root is an `AutoRelativeLayout`. It does not
   * inflate anything and keeps no reference to the caller's state beyond the views it stores.
   */
  @NonNull
  public static ViceFragmentTinyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root of any other class makes this cast throw `ClassCastException` before any id is
      // checked.
      AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

      // `id` is assigned before each lookup, so when a lookup fails `id` still holds that lookup's
      // id. For example, if every view up to `tv_choose_food_time` exists but `tv_dialog_msg` does
      // not, `id` leaves the block equal to `R.id.tv_dialog_msg`.
      id = R.id.btn_continue_order;
      // The lookup returns a generic `View` subtype, so the cast to `Button` happens at this
      // assignment. A view with the right id but the wrong class throws `ClassCastException` here
      // rather than being reported as missing.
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

      id = R.id.tv_member_level;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      // Reaching this line means all 28 lookups found a view. `rootView` is cast a second time and
      // passed alongside `bg`, so both constructor slots get the same root object.
      return new ViceFragmentTinyLayoutBinding((AutoRelativeLayout) rootView, bg, btnContinueOrder,
          btnEatRoom, btnNumberKeyboard, btnTakeOut, etChooseFoodInputBarcode, gvFood, gvFunction,
          gvRemark, kbv, llChildCategory, llChooseFoodChild, llChooseFoodOrder, llDefaultBtn,
          llGoodsList, llKbv, llSingleDialog, llUpdate, lvChooseFoodList, lvShowGoodsList,
          tabLayoutChildCategory, tabLayoutChildFood, tvChooseFoodAmount, tvChooseFoodNum,
          tvChooseFoodOrderNum, tvChooseFoodReduceAmount, tvChooseFoodTime, tvDialogMsg,
          tvMemberLevel);
    }
    // Turns the numeric id into its full name, such as "com.welletra.frontdesk:id/btn_eat_room", so
    // the failure shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, in the lookup order above. Several absent views
    // therefore show up one at a time across successive runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
