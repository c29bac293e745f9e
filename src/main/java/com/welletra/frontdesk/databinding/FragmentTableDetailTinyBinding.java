/*
 * Holds a typed reference to each view of the fragment_table_detail_tiny layout, so callers reach
 * the buttons, lists, remark input and labels through fields instead of looking them up by ID.
 * Both inflate overloads build the view tree and hand it to bind. bind can also be used on a tree
 * inflated elsewhere, and it is the only place an instance is constructed. bind checks the
 * required IDs one by one in a fixed order and stops at the first it cannot find, throwing a
 * NullPointerException that names it. The root view is both what getRoot returns and the bg field.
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
 * Implementing ViewBinding lets code that accepts any binding call getRoot without knowing this
 * class. Because the class is final and its constructor private, an instance can only come from
 * bind or inflate.
 */
public final class FragmentTableDetailTinyBinding implements ViewBinding {
  /**
   * This is the same object as bg, since bind passes the one root view for both; it is kept
   * private and read back only through getRoot.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * bg is not found by ID but is the root itself, so changing its background or visibility applies
   * to the whole layout.
   */
  @NonNull
  public final AutoRelativeLayout bg;

  /**
   * Every public view field is final, assigned once in the constructor, and non-null after bind
   * returns, because bind throws before constructing the object if any lookup comes back null.
   */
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
   * This field is typed as a plain RelativeLayout rather than an Auto container, so the view with
   * ID ll_menu_list must be that class or a subclass, or bind fails with ClassCastException.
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
   * The constructor is private so that only bind, after every lookup has succeeded, can build an
   * instance; the arguments follow field order one for one.
   */
  private FragmentTableDetailTinyBinding(@NonNull AutoRelativeLayout rootView,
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
      @NonNull TextView tvPayServiceCharge, @NonNull TextView tvPayTime, @NonNull TextView tvPayType,
      @NonNull TextView tvPeopleNum, @NonNull TextView tvPlayer, @NonNull TextView tvRealPay,
      @NonNull TextView tvReduceAmount, @NonNull TextView tvSalesman,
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
   * Overrides the View return type of ViewBinding with the narrower AutoRelativeLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableDetailTinyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are ignored and the caller must supply parameters when it adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, since the attach step calls
   * parent.addView on it.
   */
  @NonNull
  public static FragmentTableDetailTinyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The parent still supplies the
    // LayoutParams for the root, and attaching by hand afterwards keeps root as the inflated view,
    // whereas inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_table_detail_tiny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Does no inflating or attaching; the given tree must have an AutoRelativeLayout root and
   * contain every ID checked below.
   */
  @NonNull
  public static FragmentTableDetailTinyBinding bind(@NonNull View rootView) {
    // The id variable is set before each lookup, so after a break it still holds the ID of the
    // view that was not found.
    int id;
    // In this labeled block, a failed lookup breaks out to the error path after it, while full
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here before any child ID is checked.
      AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

      id = R.id.btn_call_up;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has the ID. A view with the ID but of another class makes
      // the assignment throw ClassCastException instead of breaking.
      Button btnCallUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUp == null) {
        // Leaving at the first gap skips the later lookups, so only one missing ID is reported
        // even if several are absent.
        break missingId;
      }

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

      // Example: if tv_status is absent, every earlier lookup succeeds, id is left at
      // R.id.tv_status and the break below exits the block. The message then names tv_status even
      // when tv_table_name, checked next, is also missing.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      // This line is reached only when all lookups succeeded; rootView is cast again for the first
      // argument, so rootView and bg end up as one object.
      return new FragmentTableDetailTinyBinding((AutoRelativeLayout) rootView, bg, btnCallUp,
          btnClose, btnHurryUp, btnMoveMenu, btnRetireCancel, btnRetireOk, etRemark, gvMenu,
          llMenuList, llRetire, lvChooseFoodList, tvChooseFoodAmount, tvChooseFoodInputRemark,
          tvChooseFoodNum, tvChooseFoodOrderNum, tvFlowNumber, tvFrom, tvInputNum, tvMemberLevel,
          tvMemberName, tvOpenTime, tvOrderNum, tvOrderTime, tvPayAmount, tvPayServiceCharge,
          tvPayTime, tvPayType, tvPeopleNum, tvPlayer, tvRealPay, tvReduceAmount, tvSalesman,
          tvServiceCharge, tvShopDiscount, tvShouldPay, tvStatus, tvTableName);
    }
    // Converts the numeric ID back to its resource name, for example
    // com.welletra.frontdesk:id/tv_table_name, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though nothing was dereferenced, so code handling a
    // mismatched layout sees this type rather than an exception specific to missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
