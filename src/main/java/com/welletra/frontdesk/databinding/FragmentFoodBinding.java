/*
 * Binds the views of the fragment_food layout to typed fields, so callers can reach each widget
 * without doing their own lookups. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and pass its root to bind, or calls bind directly on a view tree built
 * from that layout. bind finds every required child by resource ID and hands them all to the
 * private constructor, so every public field of a finished instance is non-null. If any required
 * child is absent, no instance is created and bind throws instead.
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
 * Instances only hold references: every field is final and is set once by the private constructor,
 * which bind alone calls.
 */
public final class FragmentFoodBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to bg, so both fields point to
   * one object.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so changes made
   * through bg apply to the root.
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
   * Private so that every instance passes through bind's null checks; it only stores references
   * and does no validation of its own.
   */
  private FragmentFoodBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRelativeLayout bg,
      @NonNull Button btnContinueOrder, @NonNull Button btnEatRoom,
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

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    // Same object as bg; a caller adds this view to a hierarchy, or returns it, when it did not
    // attach during inflate.
    return rootView;
  }

  @NonNull
  public static FragmentFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout_ attributes are not resolved against any
    // container, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_food, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this block and
    // skips the return, so the code after the block reads id to name the first view that was
    // missing. Lookups run in the order written: if btn_eat_room and tv_message are both absent,
    // btn_eat_room is the one reported.
    missingId: {
      // The root is cast, not looked up, so a root of any other type throws ClassCastException
      // here before any child is checked.
      AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

      id = R.id.btn_continue_order;
      // findChildViewById searches the root's descendants rather than the root itself. Its generic
      // result is cast to the variable's declared type, so an ID that resolves to a view of
      // another class fails with ClassCastException instead of reaching the null check.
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

      id = R.id.kbv;
      // The same unchecked cast applies to the app's own NumberKeyboard type: the view under kbv
      // in the layout must be that class or a subclass.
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

      id = R.id.view_pager_child_food;
      ViewPager viewPagerChildFood = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildFood == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter and is also passed as bg, so the two fields share one object.
      return new FragmentFoodBinding((AutoRelativeLayout) rootView, bg, btnContinueOrder,
          btnEatRoom, btnNumberKeyboard, btnTakeOut, etChooseFoodInputBarcode, gvFunction, gvRemark,
          ivAi, ivClose, kbv, llAiPredict, llChildCategory, llChooseFoodChild, llChooseFoodOrder,
          llDefaultBtn, llGoodsList, llKbv, llMessage, llSalesman, llUpdate, lvChooseFoodList,
          lvShowGoodsList, tabLayoutChildCategory, tabLayoutChildFood, tvChooseFoodAmount,
          tvChooseFoodNum, tvChooseFoodOrderNum, tvChooseFoodReduceAmount, tvChooseFoodTime,
          tvMemberLevel, tvMessage, viewPagerChildChild, viewPagerChildFood);
    }
    // getResourceName turns the stored integer into its full resource name in package:type/entry
    // form, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so
    // callers that want to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
