/*
 * Wraps the views of the fragment_food_tiny layout in typed, non-null fields so a screen can reach
 * them without looking each one up itself. A caller either calls an inflate overload, which
 * inflates the layout and hands the root to bind, or calls bind directly on an already inflated
 * view. bind looks up every required child id in a fixed order and builds the object only if all
 * of them are found. If any lookup fails, no binding is returned and an exception names the first
 * missing id.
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

public final class FragmentFoodTinyBinding implements ViewBinding {
  /**
   * The inflated root view, kept private and exposed through getRoot with its narrowed type.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * The same object as rootView: bind takes it by casting the root, not by an id lookup, so the
   * two fields always refer to one view.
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
   * Typed as the app's NumberKeyboard, so the view at this id in the layout must be that class or
   * a subclass, or bind fails with a ClassCastException.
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

  /**
   * Unlike most of the ll fields this one and llKbv are plain RelativeLayout, so the layout must
   * declare exactly that kind of view at their ids.
   */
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

  private FragmentFoodTinyBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout bg, @NonNull Button btnContinueOrder, @NonNull Button btnEatRoom,
      @NonNull Button btnNumberKeyboard, @NonNull Button btnTakeOut,
      @NonNull EditText etChooseFoodInputBarcode, @NonNull GridView gvFunction,
      @NonNull GridView gvRemark, @NonNull ImageView ivAi, @NonNull ImageView ivClose,
      @NonNull NumberKeyboard kbv, @NonNull AutoRelativeLayout llAiPredict,
      @NonNull AutoLinearLayout llChildCategory, @NonNull AutoLinearLayout llChooseFoodChild,
      @NonNull AutoLinearLayout llChooseFoodOrder, @NonNull AutoLinearLayout llDefaultBtn,
      @NonNull RelativeLayout llGoodsList, @NonNull RelativeLayout llKbv,
      @NonNull AutoLinearLayout llMessage, @NonNull AutoLinearLayout llSalesman,
      @NonNull AutoRelativeLayout llUpdate, @NonNull ListView lvChooseFoodList,
      @NonNull ListView lvShowGoodsList, @NonNull TabLayout tabLayoutChildCategory,
      @NonNull TabLayout tabLayoutChildFood, @NonNull TextView tvChooseFoodAmount,
      @NonNull TextView tvChooseFoodNum, @NonNull TextView tvChooseFoodOrderNum,
      @NonNull TextView tvChooseFoodReduceAmount, @NonNull TextView tvChooseFoodTime,
      @NonNull TextView tvMemberLevel, @NonNull TextView tvMessage,
      @NonNull ViewPager viewPagerChildChild, @NonNull ViewPager viewPagerChildFood) {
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

  /**
   * The return type is narrowed from View to AutoRelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and the result
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentFoodTinyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodTinyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent build layout params for the root, while the
    // returned View stays the layout root itself. With true the inflater would return the parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_food_tiny, parent, false);
    // When attachToParent is true the parent must not be null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. It returns a binding only if all 33
   * looked-up children exist, and throws otherwise.
   */
  @NonNull
  public static FragmentFoodTinyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Each successful path ends with the return inside the block, so control reaches the code
    // after the block only through a break.
    missingId: {
      // The root is cast without a lookup. If it is not an AutoRelativeLayout, this throws a
      // ClassCastException before any id is checked.
      AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

      // id is set before each lookup, so when a break happens it still holds the id that failed.
      id = R.id.btn_continue_order;
      // The generic result is cast to the type of the local variable. A view of the wrong class at
      // this id throws a ClassCastException instead of breaking out as missing.
      Button btnContinueOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueOrder == null) {
        break missingId;
      }

      // If only btn_eat_room is absent, the btn_continue_order check passes, id becomes
      // R.id.btn_eat_room, this check breaks, and the exception message names btn_eat_room.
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

      // Lookup order only decides which id gets reported: with both ll_kbv and tv_message missing,
      // ll_kbv is named because it is checked first.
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

      // Two separate ViewPagers are required; a layout that keeps only one of them fails here or
      // at the next check.
      id = R.id.view_pager_child_child;
      ViewPager viewPagerChildChild = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildChild == null) {
        break missingId;
      }

      id = R.id.view_pager_child_food;
      ViewPager viewPagerChildFood = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildFood == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so getRoot and bg return the same
      // AutoRelativeLayout.
      return new FragmentFoodTinyBinding((AutoRelativeLayout) rootView, bg, btnContinueOrder,
          btnEatRoom, btnNumberKeyboard, btnTakeOut, etChooseFoodInputBarcode, gvFunction, gvRemark,
          ivAi, ivClose, kbv, llAiPredict, llChildCategory, llChooseFoodChild, llChooseFoodOrder,
          llDefaultBtn, llGoodsList, llKbv, llMessage, llSalesman, llUpdate, lvChooseFoodList,
          lvShowGoodsList, tabLayoutChildCategory, tabLayoutChildFood, tvChooseFoodAmount,
          tvChooseFoodNum, tvChooseFoodOrderNum, tvChooseFoodReduceAmount, tvChooseFoodTime,
          tvMemberLevel, tvMessage, viewPagerChildChild, viewPagerChildFood);
    }
    // Turns the numeric id left by the failing lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches only other exception types will not
    // intercept a layout that is missing a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
