/*
 * Holds typed references to the views of the fragment_table_detail_mini layout, so callers read
 * fields instead of calling findViewById. Callers either call inflate, which creates the layout
 * and passes its root to bind, or call bind on a view tree they already have. bind looks up every
 * child by id and only calls the private constructor once all of them were found, or it throws
 * instead. Every field is final and set once, so a binding never changes after it is built. The
 * root view is stored twice, as rootView and as bg, and both point to the same object.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Every public field is non-null for any instance, because bind only reaches the constructor after
 * each lookup has returned a view.
 */
public final class FragmentTableDetailMiniBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as bg, so getRoot() == bg for every instance.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Not found by id like the other fields: bind casts the root view itself, so this is the
   * layout's top-level AutoRelativeLayout.
   */
  @NonNull
  public final AutoRelativeLayout bg;

  @NonNull
  public final Button btnCallUp;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnHurryUp;

  @NonNull
  public final Button btnMoveMenu;

  @NonNull
  public final Button btnRetireCancel;

  @NonNull
  public final Button btnRetireOk;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final GridView gvMenu;

  /**
   * Each field type must match the element type in the layout; a mismatch fails in bind with a
   * ClassCastException at the typed assignment, not with the missing-view exception.
   */
  @NonNull
  public final RelativeLayout llMenuList;

  @NonNull
  public final AutoLinearLayout llRetire;

  @NonNull
  public final ListView lvChooseFoodList;

  @NonNull
  public final TextView tvChooseFoodAmount;

  @NonNull
  public final TextView tvChooseFoodInputRemark;

  @NonNull
  public final TextView tvChooseFoodNum;

  @NonNull
  public final TextView tvChooseFoodOrderNum;

  @NonNull
  public final TextView tvFlowNumber;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayServiceCharge;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvRealPay;

  @NonNull
  public final TextView tvReduceAmount;

  @NonNull
  public final TextView tvSalesman;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvShopDiscount;

  @NonNull
  public final TextView tvShouldPay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTableName;

  /**
   * Private so that bind is the only way in; the argument order must match the call at the end of
   * bind exactly, since most arguments share the type TextView and a swap would still compile.
   */
  private FragmentTableDetailMiniBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout bg, @NonNull Button btnCallUp, @NonNull ImageButton btnClose,
      @NonNull Button btnHurryUp, @NonNull Button btnMoveMenu, @NonNull Button btnRetireCancel,
      @NonNull Button btnRetireOk, @NonNull EditText etRemark, @NonNull GridView gvMenu,
      @NonNull RelativeLayout llMenuList, @NonNull AutoLinearLayout llRetire,
      @NonNull ListView lvChooseFoodList, @NonNull TextView tvChooseFoodAmount,
      @NonNull TextView tvChooseFoodInputRemark, @NonNull TextView tvChooseFoodNum,
      @NonNull TextView tvChooseFoodOrderNum, @NonNull TextView tvFlowNumber,
      @NonNull TextView tvFrom, @NonNull TextView tvInputNum, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvMemberName, @NonNull TextView tvOpenTime, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayServiceCharge, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayType, @NonNull TextView tvPeopleNum, @NonNull TextView tvPlayer,
      @NonNull TextView tvRealPay, @NonNull TextView tvReduceAmount, @NonNull TextView tvSalesman,
      @NonNull TextView tvServiceCharge, @NonNull TextView tvShopDiscount,
      @NonNull TextView tvShouldPay, @NonNull TextView tvStatus, @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnCallUp = btnCallUp;
    this.btnClose = btnClose;
    this.btnHurryUp = btnHurryUp;
    this.btnMoveMenu = btnMoveMenu;
    this.btnRetireCancel = btnRetireCancel;
    this.btnRetireOk = btnRetireOk;
    this.etRemark = etRemark;
    this.gvMenu = gvMenu;
    this.llMenuList = llMenuList;
    this.llRetire = llRetire;
    this.lvChooseFoodList = lvChooseFoodList;
    this.tvChooseFoodAmount = tvChooseFoodAmount;
    this.tvChooseFoodInputRemark = tvChooseFoodInputRemark;
    this.tvChooseFoodNum = tvChooseFoodNum;
    this.tvChooseFoodOrderNum = tvChooseFoodOrderNum;
    this.tvFlowNumber = tvFlowNumber;
    this.tvFrom = tvFrom;
    this.tvInputNum = tvInputNum;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMemberName = tvMemberName;
    this.tvOpenTime = tvOpenTime;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAmount = tvPayAmount;
    this.tvPayServiceCharge = tvPayServiceCharge;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvPeopleNum = tvPeopleNum;
    this.tvPlayer = tvPlayer;
    this.tvRealPay = tvRealPay;
    this.tvReduceAmount = tvReduceAmount;
    this.tvSalesman = tvSalesman;
    this.tvServiceCharge = tvServiceCharge;
    this.tvShopDiscount = tvShopDiscount;
    this.tvShouldPay = tvShouldPay;
    this.tvStatus = tvStatus;
    this.tvTableName = tvTableName;
  }

  /**
   * Narrows the ViewBinding return type from View to AutoRelativeLayout, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build LayoutParams from and the
   * root's layout_ attributes are not applied until someone adds the view to a container.
   */
  @NonNull
  public static FragmentTableDetailMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly by
   * addView; with false, parent is only used to build the root's LayoutParams.
   */
  @NonNull
  public static FragmentTableDetailMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the call returns the layout
    // root itself rather than the parent; bind needs that root, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_table_detail_mini, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the LayoutParams the inflater built from
      // parent.
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's AutoRelativeLayout root, otherwise the cast at the start of the
   * block throws ClassCastException before any id is checked.
   */
  @NonNull
  public static FragmentTableDetailMiniBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in an exception naming its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the code after it, where id still
    // holds the id that was being looked up; the only way to leave normally is the return at its
    // end.
    missingId: {
      // The root is used as bg without a lookup, so bg can never be missing.
      AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

      // id is set before each lookup rather than after, so that a break leaves id naming the view
      // that was not found.
      id = R.id.btn_call_up;
      // Searches the views under rootView for the id and returns null when none has it; the result
      // is cast to the type of the local at assignment.
      Button btnCallUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUp == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss: if both btn_close and tv_status
      // were absent, the exception would name btn_close and tv_status would never be checked.
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_hurry_up;
      Button btnHurryUp = ViewBindings.findChildViewById(rootView, id);
      if (btnHurryUp == null) {
        break missingId;
      }

      id = R.id.btn_move_menu;
      Button btnMoveMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveMenu == null) {
        break missingId;
      }

      id = R.id.btn_retire_cancel;
      Button btnRetireCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRetireCancel == null) {
        break missingId;
      }

      id = R.id.btn_retire_ok;
      Button btnRetireOk = ViewBindings.findChildViewById(rootView, id);
      if (btnRetireOk == null) {
        break missingId;
      }

      // etRemark is the only editable field in the binding; like the others it is only looked up
      // here, and nothing in this class reads or sets its text.
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.gv_menu;
      GridView gvMenu = ViewBindings.findChildViewById(rootView, id);
      if (gvMenu == null) {
        break missingId;
      }

      id = R.id.ll_menu_list;
      RelativeLayout llMenuList = ViewBindings.findChildViewById(rootView, id);
      if (llMenuList == null) {
        break missingId;
      }

      // llRetire is an AutoLinearLayout while llMenuList above is a plain RelativeLayout; each
      // cast follows the element type the layout declares for that id.
      id = R.id.ll_retire;
      AutoLinearLayout llRetire = ViewBindings.findChildViewById(rootView, id);
      if (llRetire == null) {
        break missingId;
      }

      id = R.id.lv_choose_food_list;
      ListView lvChooseFoodList = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseFoodList == null) {
        break missingId;
      }

      id = R.id.tv_choose_food_amount;
      TextView tvChooseFoodAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFoodAmount == null) {
        break missingId;
      }

      id = R.id.tv_choose_food_input_remark;
      TextView tvChooseFoodInputRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFoodInputRemark == null) {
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

      id = R.id.tv_flow_number;
      TextView tvFlowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowNumber == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_member_level;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_service_charge;
      TextView tvPayServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvPayServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_player;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tv_real_pay;
      TextView tvRealPay = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPay == null) {
        break missingId;
      }

      id = R.id.tv_reduce_amount;
      TextView tvReduceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReduceAmount == null) {
        break missingId;
      }

      id = R.id.tv_salesman;
      TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesman == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_shop_discount;
      TextView tvShopDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopDiscount == null) {
        break missingId;
      }

      id = R.id.tv_should_pay;
      TextView tvShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPay == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 38 child views were found.
      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, so rootView and bg refer to the same object.
      return new FragmentTableDetailMiniBinding((AutoRelativeLayout) rootView, bg, btnCallUp,
          btnClose, btnHurryUp, btnMoveMenu, btnRetireCancel, btnRetireOk, etRemark, gvMenu,
          llMenuList, llRetire, lvChooseFoodList, tvChooseFoodAmount, tvChooseFoodInputRemark,
          tvChooseFoodNum, tvChooseFoodOrderNum, tvFlowNumber, tvFrom, tvInputNum, tvMemberLevel,
          tvMemberName, tvOpenTime, tvOrderNum, tvOrderTime, tvPayAmount, tvPayServiceCharge,
          tvPayTime, tvPayType, tvPeopleNum, tvPlayer, tvRealPay, tvReduceAmount, tvSalesman,
          tvServiceCharge, tvShopDiscount, tvShouldPay, tvStatus, tvTableName);
    }
    // Reached only by a break, with id set to the lookup that returned null; getResourceName gives
    // the full package:type/entry name, so the message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, for example ending in
    // id/btn_close when that button is absent from the inflated tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
