/*
 * Inflates or wraps the fragment_bills_detail_tiny layout and keeps a typed reference to each of
 * its required views, so callers read fields instead of calling findViewById. Both inflate
 * overloads lead into bind. bind checks every listed id in a fixed order and builds the binding
 * only when all of them are found. The private constructor just stores what bind resolved. The
 * root itself doubles as the bg field, so getRoot and bg return the same AutoFrameLayout, and an
 * instance holds no state beyond these final references.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances only come
 * from bind because the constructor is private.
 */
public final class FragmentBillsDetailTinyBinding implements ViewBinding {
  /**
   * The inflated or supplied root, cast to AutoFrameLayout in bind; it is the same object as bg.
   */
  @NonNull
  private final AutoFrameLayout rootView;

  /**
   * Filled from the root view itself rather than from a child lookup, so it never refers to a
   * separate descendant.
   */
  @NonNull
  public final AutoFrameLayout bg;

  /**
   * This and each public view field below is set once by the constructor and is non-null, since
   * bind refuses to build a binding if any lookup returns null.
   */
  @NonNull
  public final Button btnRetireCancel;

  @NonNull
  public final Button btnRetireOk;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final GridView gvMenu;

  @NonNull
  public final AutoLinearLayout llRetire;

  /**
   * Holds the ListView found under lv_choose_food_list; what it lists depends on the adapter the
   * owning code attaches, not on this class.
   */
  @NonNull
  public final ListView lvChooseFoodList;

  @NonNull
  public final TextView tvBagCost;

  @NonNull
  public final TextView tvBuyerAddress;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvBuyerPhone;

  @NonNull
  public final TextView tvChooseFoodAmount;

  @NonNull
  public final TextView tvChooseFoodInputRemark;

  @NonNull
  public final TextView tvChooseFoodNum;

  @NonNull
  public final TextView tvChooseFoodOrderNum;

  @NonNull
  public final TextView tvDeliveryCost;

  @NonNull
  public final TextView tvFlowNumber;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvGivePoints;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvInvoiceNum;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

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
  public final TextView tvReceivableAmount;

  @NonNull
  public final TextView tvReduceAmount;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvShopDiscount;

  @NonNull
  public final TextView tvShouldPay;

  @NonNull
  public final TextView tvSpendPoints;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTradeNum;

  /**
   * Takes the root followed by every view in field-declaration order. Swapping two arguments of
   * the same type, such as two TextViews, would still compile, so bind must keep this positional
   * order exactly.
   */
  private FragmentBillsDetailTinyBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoFrameLayout bg, @NonNull Button btnRetireCancel, @NonNull Button btnRetireOk,
      @NonNull EditText etRemark, @NonNull GridView gvMenu, @NonNull AutoLinearLayout llRetire,
      @NonNull ListView lvChooseFoodList, @NonNull TextView tvBagCost,
      @NonNull TextView tvBuyerAddress, @NonNull TextView tvBuyerName, @NonNull TextView tvBuyerPhone,
      @NonNull TextView tvChooseFoodAmount, @NonNull TextView tvChooseFoodInputRemark,
      @NonNull TextView tvChooseFoodNum, @NonNull TextView tvChooseFoodOrderNum,
      @NonNull TextView tvDeliveryCost, @NonNull TextView tvFlowNumber, @NonNull TextView tvFrom,
      @NonNull TextView tvGivePoints, @NonNull TextView tvInputNum, @NonNull TextView tvInvoiceNum,
      @NonNull TextView tvMemberLevel, @NonNull TextView tvMemberName, @NonNull TextView tvOpenTime,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayType, @NonNull TextView tvPeopleNum,
      @NonNull TextView tvPlayer, @NonNull TextView tvRealPay, @NonNull TextView tvReceivableAmount,
      @NonNull TextView tvReduceAmount, @NonNull TextView tvServiceCharge,
      @NonNull TextView tvShopDiscount, @NonNull TextView tvShouldPay,
      @NonNull TextView tvSpendPoints, @NonNull TextView tvStatus, @NonNull TextView tvTableName,
      @NonNull TextView tvTradeNum) {
    // Plain assignments only; nothing is validated here because bind has already rejected nulls.
    this.rootView = rootView;
    this.bg = bg;
    this.btnRetireCancel = btnRetireCancel;
    this.btnRetireOk = btnRetireOk;
    this.etRemark = etRemark;
    this.gvMenu = gvMenu;
    this.llRetire = llRetire;
    this.lvChooseFoodList = lvChooseFoodList;
    this.tvBagCost = tvBagCost;
    this.tvBuyerAddress = tvBuyerAddress;
    this.tvBuyerName = tvBuyerName;
    this.tvBuyerPhone = tvBuyerPhone;
    this.tvChooseFoodAmount = tvChooseFoodAmount;
    this.tvChooseFoodInputRemark = tvChooseFoodInputRemark;
    this.tvChooseFoodNum = tvChooseFoodNum;
    this.tvChooseFoodOrderNum = tvChooseFoodOrderNum;
    this.tvDeliveryCost = tvDeliveryCost;
    this.tvFlowNumber = tvFlowNumber;
    this.tvFrom = tvFrom;
    this.tvGivePoints = tvGivePoints;
    this.tvInputNum = tvInputNum;
    this.tvInvoiceNum = tvInvoiceNum;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMemberName = tvMemberName;
    this.tvOpenTime = tvOpenTime;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvPeopleNum = tvPeopleNum;
    this.tvPlayer = tvPlayer;
    this.tvRealPay = tvRealPay;
    this.tvReceivableAmount = tvReceivableAmount;
    this.tvReduceAmount = tvReduceAmount;
    this.tvServiceCharge = tvServiceCharge;
    this.tvShopDiscount = tvShopDiscount;
    this.tvShouldPay = tvShouldPay;
    this.tvSpendPoints = tvSpendPoints;
    this.tvStatus = tvStatus;
    this.tvTableName = tvTableName;
    this.tvTradeNum = tvTradeNum;
  }

  /**
   * Returns the stored root, which is the same instance as bg.
   */
  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent LayoutParams to
   * resolve against; use the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentBillsDetailTinyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails with a NullPointerException at
   * addView, since nothing checks parent first.
   */
  @NonNull
  public static FragmentBillsDetailTinyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than the parent, while the parent is still used to generate LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_bills_detail_tiny, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which is what bind
    // needs to cast to AutoFrameLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing view tree whose root must be an AutoFrameLayout. Each child is searched for
   * under rootView through ViewBindings.findChildViewById. A view with the right id but a
   * different class fails with ClassCastException at its assignment rather than with the
   * missing-view error.
   */
  @NonNull
  public static FragmentBillsDetailTinyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // The labeled block lets each failed check jump past the constructor call to the shared error
    // after it. The block can only be left without returning through a break, because its last
    // statement returns. id is declared outside so that code can read it, and every break follows
    // an assignment, so id is always set there.
    missingId: {
      // The root is reused as bg without a lookup; the cast runs before any id is recorded, so a
      // wrong root type throws ClassCastException and never reaches the missing-view message.
      AutoFrameLayout bg = (AutoFrameLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss, so if both btn_retire_cancel
      // and tv_trade_num were absent, only btn_retire_cancel would be reported.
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

      id = R.id.ll_retire;
      AutoLinearLayout llRetire = ViewBindings.findChildViewById(rootView, id);
      if (llRetire == null) {
        break missingId;
      }

      // Like every lookup here, this searches the descendants of rootView rather than only its
      // direct children, so the view may sit inside nested layouts.
      id = R.id.lv_choose_food_list;
      ListView lvChooseFoodList = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseFoodList == null) {
        break missingId;
      }

      id = R.id.tv_bag_cost;
      TextView tvBagCost = ViewBindings.findChildViewById(rootView, id);
      if (tvBagCost == null) {
        break missingId;
      }

      id = R.id.tv_buyer_address;
      TextView tvBuyerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerAddress == null) {
        break missingId;
      }

      // If this lookup returned null, id would still hold R.id.tv_buyer_name at the break, and the
      // error below would name a resource ending in id/tv_buyer_name.
      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tv_buyer_phone;
      TextView tvBuyerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerPhone == null) {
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

      id = R.id.tv_delivery_cost;
      TextView tvDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCost == null) {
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

      id = R.id.tv_give_points;
      TextView tvGivePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvGivePoints == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_invoice_num;
      TextView tvInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNum == null) {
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

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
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

      // Each step repeats the same pattern. Adding a view to this binding means adding a field, a
      // constructor parameter, an assignment and one lookup block, all kept in the same relative
      // order.
      id = R.id.tv_receivable_amount;
      TextView tvReceivableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableAmount == null) {
        break missingId;
      }

      id = R.id.tv_reduce_amount;
      TextView tvReduceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReduceAmount == null) {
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

      id = R.id.tv_spend_points;
      TextView tvSpendPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendPoints == null) {
        break missingId;
      }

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

      // Last required view; once it is found, every field has a non-null value and the block can
      // return.
      id = R.id.tv_trade_num;
      TextView tvTradeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNum == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; this is the same object already held in
      // bg, so both references point to one view.
      return new FragmentBillsDetailTinyBinding((AutoFrameLayout) rootView, bg, btnRetireCancel,
          btnRetireOk, etRemark, gvMenu, llRetire, lvChooseFoodList, tvBagCost, tvBuyerAddress,
          tvBuyerName, tvBuyerPhone, tvChooseFoodAmount, tvChooseFoodInputRemark, tvChooseFoodNum,
          tvChooseFoodOrderNum, tvDeliveryCost, tvFlowNumber, tvFrom, tvGivePoints, tvInputNum,
          tvInvoiceNum, tvMemberLevel, tvMemberName, tvOpenTime, tvOrderNum, tvOrderStatus,
          tvOrderTime, tvPayTime, tvPayType, tvPeopleNum, tvPlayer, tvRealPay, tvReceivableAmount,
          tvReduceAmount, tvServiceCharge, tvShopDiscount, tvShouldPay, tvSpendPoints, tvStatus,
          tvTableName, tvTradeNum);
    }
    // Reached only through a break; getResourceName turns the recorded numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved name in its message and nothing else; no partial binding
    // is returned or kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
