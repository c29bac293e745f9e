/*
 * Shows one settled order fetched from the server and runs the follow-up actions on it: cancelling
 * goods, refunding the whole order, re-settling, reprinting and, for orders whose appFrom is "3",
 * dispatching and viewing logistics. onCreateView reads the cached rounding and service-charge
 * settings, then initView wires the views and the action grid, and initData calls queryData. The
 * queryData result is kept in transData, and every later action reads it. Re-settling runs
 * buildMenuJson and then queryPayType, which creates a prepay order and opens a payment dialog;
 * its callbacks pay by cash, scan code, BelritraPay or TPay. Refunds may first need supervisor
 * authorization by password or by SMS code, and refund, cancel and payment results are printed
 * through PrintManager.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belritra.TPay;
import com.belritra.BelritraPay;
import com.belritra.data.util.Item;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.event.OrderStatusUpdatedEvent;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.adapter.RetireAdapter;
import com.welletra.frontdesk.module.main.adapter.TableDetailMenuAdapter;
import com.welletra.frontdesk.module.main.entity.AuthEntity;
import com.welletra.frontdesk.module.main.entity.CancelFoodResultEntity;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderEntity;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderItem;
import com.welletra.frontdesk.module.main.entity.DeliveryEntity;
import com.welletra.frontdesk.module.main.entity.InfoEntity;
import com.welletra.frontdesk.module.main.entity.LogisticsEntity;
import com.welletra.frontdesk.module.main.entity.LogisticsItem;
import com.welletra.frontdesk.module.main.entity.MemberLevelItem;
import com.welletra.frontdesk.module.main.entity.MerchantConfirmPayEntity;
import com.welletra.frontdesk.module.main.entity.PaymentData;
import com.welletra.frontdesk.module.main.entity.PaymentTypeEntity;
import com.welletra.frontdesk.module.main.entity.PrepayEntity;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.main.entity.SettlementData;
import com.welletra.frontdesk.module.main.entity.SettlementEntity;
import com.welletra.frontdesk.module.main.entity.SettlementItem;
import com.welletra.frontdesk.module.main.entity.TableDetailMenuEntity;
import com.welletra.frontdesk.module.main.entity.TransListEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.module.main.view.ChooseSettlementDialog;
import com.welletra.frontdesk.module.main.view.CommonInputDialog;
import com.welletra.frontdesk.module.main.view.CreateOrderDialog;
import com.welletra.frontdesk.module.main.view.DispatchDialog;
import com.welletra.frontdesk.module.present.bean.MenusBean;
import com.welletra.frontdesk.module.present.present.VideoDisplay;
import com.welletra.frontdesk.module.present.present.VideoMenuDisplay;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.entity.PrintData;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.AESUtil;
import com.welletra.frontdesk.utils.ArithUtils;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.NumericUtil;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.utils.UserCenter;
import com.welletra.frontdesk.view.CommonDialog;
import com.welletra.frontdesk.view.SingleDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host must be MainActivity: initData casts getActivity() to it and reads its display fields,
 * and the refund and payment paths write extras onto the host activity's intent before calling the
 * payment libraries.
 */
public class BillsDetailFragment extends BaseFragment {
    /**
     * initView binds every view field below. onCreateView calls initView before initData, so the
     * text these fields receive in network callbacks always lands on bound views.
     */
    private TextView tv_choose_food_order_num;
    private ListView lv_choose_food_list;
    private TextView tv_choose_food_input_remark;
    private TextView tv_choose_food_num;
    private TextView tv_choose_food_amount;
    private TextView tv_table_name;
    private TextView tv_order_num;
    private TextView tv_open_time;
    private TextView tv_people_num;
    private TextView tv_status;
    private TextView tv_order_status;
    private TextView tv_should_pay;
    private TextView tv_player;
    private TextView tv_buyer_name;
    private TextView tv_buyer_phone;
    private TextView tv_buyer_address;
    private TextView tv_flow_number;
    private TextView tv_order_time;
    private TextView tv_from;
    private TextView tv_pay_type;
    private TextView tv_receivable_amount;
    private TextView tv_reduce_amount;
    private TextView tv_real_pay;
    private TextView tv_shop_discount;
    private TextView tv_service_charge;
    private TextView tv_bag_cost;
    private TextView tv_delivery_cost;
    private TextView tv_give_points;
    private TextView tv_spend_points;
    private TextView tv_pay_time;
    private TextView tv_trade_num;
    private TextView tv_invoice_num;
    private TextView tv_member_name;
    private TextView tv_member_level;
    private EditText et_remark;
    private TextView tv_input_num;
    private GridView gv_menu;
    private LinearLayout ll_retire;
    private Button btn_retire_ok;

    /**
     * JSON for the customer display, built by buildMenuJson and handed to
     * CreateOrderDialog.setGoodsData. It stays null until the first re-settle.
     */
    private String goods_data;
    /**
     * Copied from each queryData result. printAllOrder sends it to tradePrint, so a reprint before
     * the first load sends null.
     */
    private String printShoppingIdList;
    /**
     * Taken from the "shoppingId" argument. It is the key for orderTransList, cancelGoods,
     * partialRefund and querySettlement, while re-settling and dispatching use ids from transData
     * instead.
     */
    private String mShoppingId;
    /**
     * Shopping ids chosen for a whole-order refund, set in querySettlement and read by cancelOrder.
     */
    private String mRefundShoppingId;
    private String mTableOrder;
    private String mBookUniqid;
    private String mTableName;
    /**
     * Taken from the "employee_name" argument and only shown as the cashier. Server requests use
     * UserCenter.getEmployeeName() instead.
     */
    private String mEmployeeName;
    /**
     * Account name typed into a CommonInputDialog, stored through its onNext callback. The
     * password branch of confirmRefund sends it to auth.
     */
    private String mUsername;
    /**
     * Set only by the SMS branch of confirmRefund. partialRefund and cancelOrder send whatever it
     * holds, so it is null until that branch has fetched a phone.
     */
    private String supervisorPhone;

    /**
     * Latest order loaded by queryData and replaced on every refresh. dispatch, dispatchInfo,
     * buildMenuJson, queryPayType and getEntity read it, and only the re-settle action checks it
     * for null first.
     */
    private TransListEntity transData;
    /**
     * Rebuilt on every queryData success, which drops any selection made before the refresh.
     * getCancelFood and getCancelFoodNum read the selected lines, split into the groups "1" and
     * "2".
     */
    private RetireAdapter retireAdapter;
    /**
     * Entries 0–3 are built in initView. queryData trims the list back to four entries and then
     * appends dispatch entries at 4 and 5, so each position matches a case in switchMenu.
     */
    private List<TableDetailMenuEntity> menuList;
    /**
     * Parsed from the cached "payment_type" each time queryPayType runs. scanPay searches its
     * paymentData for the payName that matches a pmtTag.
     */
    private PaymentTypeEntity payTypeEntity;
    /**
     * Goods list for BelritraPay.belritraPay. buildMenuJson clears and refills it, so it holds the
     * lines of the latest re-settle.
     */
    private List<Item> shoppingItems = new ArrayList<>();
    /**
     * Both display handles are copied from MainActivity in initData. buildMenuJson only touches
     * videoMenuDisplay, and only when it is non-null.
     */
    private VideoDisplay videoDisplay = null;
    private VideoMenuDisplay videoMenuDisplay = null;

    private double mDiscountRate = 0;
    /**
     * Set when a loaded order carries a member id. It is sent to editOrder as "1" or "0".
     */
    private boolean mIsMember = false;
    /**
     * Parsed from the cached "member_level" JSON. It stays null when the cache is empty or holds
     * "[]", and getMemberLevel then returns "".
     */
    private List<MemberLevelItem> mMemberLevelList;
    /**
     * Set after a successful dispatch. Every queryData after that posts an OrderStatusUpdatedEvent
     * with the order's status text.
     */
    private boolean mIsUpdate = false;
    /**
     * Pairs with payFormat so that amounts always read with two decimals whatever the rounding
     * precision. With precision "0", 25.4 formats as "25" and becomes "25.00". With "1", 25.46
     * formats as "25.5" and becomes "25.50". Any other value uses "#0.00" and appends nothing.
     */
    private String fillZero = "";
    /**
     * Cached service-charge rate used by getServiceCharge. At zero, getServiceCharge returns
     * "0.00" and queryData shows totalAmount without recomputing the charge.
     */
    private double mServiceChargeRate = 0;
    DecimalFormat payFormat;
    MainActivity activity = null;
    /**
     * Always two decimals, independent of the rounding setting. getEntity uses it for per-line
     * amounts and the order amount.
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * Passed to confirmRefund so that authorization ends in cancelOrder (REFUND_TYPE_ALL) or
     * partialRefund (REFUND_TYPE_PARTIAL).
     */
    private static final int REFUND_TYPE_ALL = 0;
    private static final int REFUND_TYPE_PARTIAL = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Picks one of three layouts by screen size. All three must contain every id that initView
        // looks up.
        if (MainScreenManager.getInstance().isTinyScreen()) {
            view = inflater.inflate(R.layout.fragment_bills_detail_tiny, null);
        } else if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_bills_detail_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_bills_detail, null);
        }

        // Double.parseDouble throws if the cached rate is not numeric, so the cache must hold a
        // plain decimal string; a missing entry defaults to "0".
        mServiceChargeRate = Double.parseDouble(CacheUtils.getStringData("service_charge_rate", "0"));
        // Sets payFormat and fillZero from the cached "round_precision". Only "0" and "1" round
        // the amount; any other value keeps two decimals.
        switch (CacheUtils.getStringData("round_precision", "0")) {
            case "0":
                fillZero = ".00";
                payFormat = new DecimalFormat("#0");
                break;
            case "1":
                fillZero = "0";
                payFormat = new DecimalFormat("#0.0");
                break;
            default:
                payFormat = new DecimalFormat("#0.00");
                break;
        }

        // initView must come first: initData starts queryData, whose callback fills the views and
        // the menuList created in initView.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initData() {
        // A host that is not MainActivity throws ClassCastException here.
        activity = (MainActivity) getActivity();
        videoDisplay = activity.videoDisplay;
        videoMenuDisplay = activity.videoMenuDisplay;

        // Reads the level list from the cache synchronously, so it is ready before queryData's
        // asynchronous callback calls getMemberLevel.
        queryMemberLevel();

        // Without arguments nothing is loaded, and transData and retireAdapter stay null.
        if (getArguments() != null) {
            mShoppingId = getArguments().getString("shoppingId");
            mTableName = getArguments().getString("tableName");
            mEmployeeName = getArguments().getString("employee_name");

            queryData();
        }
    }

    /**
     * Loads the order for mShoppingId and rebuilds the whole screen from it. Successful cancels,
     * refunds, dispatches and payments call it again to refresh. bindUntilEvent(DESTROY) disposes
     * the request when the fragment is destroyed, so the callback no longer runs after that.
     */
    private void queryData() {
        NetManager.getNetService()
                .orderTransList(mShoppingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<TransListEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String data, Object rt) {
                        MyToast.makeText(data);
                    }

                    @Override
                    protected void onSuccess(TransListEntity data) {
                        transData = data;
                        printShoppingIdList = data.printShoppingIdList;
                        // A new adapter on each load also discards the cancel-selection mode, so
                        // the grid's cancel-goods action has to be chosen again after a refresh.
                        retireAdapter = new RetireAdapter(getActivity(), data.goods);
                        lv_choose_food_list.setAdapter(retireAdapter);
                        lv_choose_food_list.setOnItemClickListener(new ListView.OnItemClickListener() {
                            /**
                             * Callback method to be invoked when an item in this AdapterView has
                             * been clicked.
                             * <p>
                             * Implementers can call getItemAtPosition(position) if they need
                             * to access the data associated with the selected item.
                             *
                             * @param parent   The AdapterView where the click happened.
                             * @param view     The view within the AdapterView that was clicked (this
                             *                 will be a view provided by the adapter)
                             * @param position The position of the view in the adapter.
                             * @param id       The row id of the item that was clicked.
                             */
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                retireAdapter.setSelect(position);
                            }
                        });
                        mTableOrder = data.tableOrder;
                        mBookUniqid = data.bookUniqid;

                        // A member is an order whose memberId is non-empty and not "0".
                        // discountRate is parsed only in that case and must then be numeric.
                        if (!TextUtils.isEmpty(data.memberId) && !"0".equals(data.memberId)) {
                            mDiscountRate = Double.parseDouble(data.discountRate);
                            mIsMember = true;

                            tv_member_name.setText(StringUtil.getString(R.string.member_colon) + data.memberName);
                            // getMemberLevel returns "" when the level id is not in the cached
                            // list, so the label then ends after the colon.
                            tv_member_level.setText(StringUtil.getString(R.string.member_level_colon) + getMemberLevel(data.memberLevel));
                            tv_member_name.setVisibility(View.VISIBLE);
                            tv_member_level.setVisibility(View.VISIBLE);
                        }

                        tv_choose_food_order_num.setText(getString(R.string.no_colon) + data.daycode);
                        tv_choose_food_input_remark.setText(data.remark);
                        tv_choose_food_num.setText(FormatUtils.formatWeight(data.totalQuantity));
                        tv_choose_food_amount.setText(data.totalDiscountedAmount);

                        tv_table_name.setText(mTableName);
                        tv_order_num.setText(getString(R.string.trade_no_colon) + data.tableOrder);
                        // Server times are epoch seconds and are multiplied by 1000 for
                        // milliseconds. An empty string gives a blank time, and any other
                        // non-numeric value throws.
                        String open_time = !"".equals(data.openTime) ? TimeUtils.stampToDate(Long.parseLong(data.openTime) * 1000) : "";
                        tv_open_time.setText(getString(R.string.open_table_time_colon) + open_time);
                        // Business modes "1" and "2" show the people count and all other modes
                        // hide it; getServiceCharge applies the same mode check.
                        String businessMode = CacheUtils.getStringData("business_mode", "1");
                        if ("1".equals(businessMode) || "2".equals(businessMode)) {
                            tv_people_num.setText(getString(R.string.number_of_persons_colon) + data.consumersNum);
                        } else {
                            tv_people_num.setVisibility(View.GONE);
                        }
                        tv_status.setText(getString(R.string.current_status_colon) + data.payStatusDesc);
                        tv_should_pay.setText(getString(R.string.order_original_amount_colon) + data.totalOriginalAmount);
                        tv_player.setText(getString(R.string.cashier_colon) + mEmployeeName);

                        tv_flow_number.setText(getString(R.string.no_colon_4ch) + data.daycode);
                        String order_time = !"".equals(data.orderTime) ? TimeUtils.stampToDate(Long.parseLong(data.orderTime) * 1000) : "";
                        tv_order_time.setText(getString(R.string.order_time_colon) + order_time);
                        tv_from.setText(getString(R.string.order_origin_colon) + data.source);
                        tv_pay_type.setText(getString(R.string.payment_colon) + data.payTypeDesc);

                        // Recomputed from the current rate, not read from data, so the charge can
                        // differ from the stored serviceCharge.
                        String serviceCharge = getServiceCharge(data);
                        String receivable_amount;
                        if (mServiceChargeRate > 0 && !"3".equals(data.payStatus)) {
                            //结账清单调用此接口时返回的应收金额为已结账时的应收金额，不包含还未消费的服务费
                            double v1 = ArithUtils.sub(Double.parseDouble(data.totalAmount), Double.parseDouble(data.serviceCharge));
                            // Example with precision "0": totalAmount 110.00, stored serviceCharge
                            // 10.00 and recomputed charge 12.00 give 100 + 12 = 112, which formats
                            // as "112" plus ".00" = "112.00".
                            receivable_amount = payFormat.format(ArithUtils.add(v1, Double.parseDouble(serviceCharge))) + fillZero;
                        } else {
                            receivable_amount = payFormat.format(Double.parseDouble(data.totalAmount)) + fillZero;
                        }
                        // Spent points are added back only to the receivable line; the paid line
                        // keeps the amount without them. Example with precision "0": receivable
                        // "95.00" and spendPoints "5" show "100.00". This parses receivable_amount
                        // again, which works because it is a plain decimal string.
                        if (Double.parseDouble(data.spendPoints) == 0) {
                            tv_receivable_amount.setText(getString(R.string.receivable_amount_colon_4ch) + receivable_amount);
                        } else {
                            tv_receivable_amount.setText(getString(R.string.receivable_amount_colon_4ch) + payFormat.format(ArithUtils.add(Double.parseDouble(receivable_amount), Double.parseDouble(data.spendPoints))) + fillZero);
                        }

                        tv_real_pay.setText(getString(R.string.paid_amount_colon_4ch) + receivable_amount);
                        // payTime may come as epoch seconds or as text that is already formatted;
                        // NumericUtil picks between converting and showing it as-is.
                        String paid_time = !"".equals(data.payTime) ? (NumericUtil.isNumeric(data.payTime) ? TimeUtils.stampToDate(Long.parseLong(data.payTime) * 1000) : data.payTime) : "";
                        tv_pay_time.setText(getString(R.string.paid_time_colon) + paid_time);
                        tv_trade_num.setText(getString(R.string.payment_no_colon) + data.recTradeNo);
                        tv_invoice_num.setText(getString(R.string.invoice_no_colon) + data.invNum);
                        // Buyer lines become visible only when their field is non-empty. Nothing
                        // in this method hides them again on a later refresh.
                        if (!"".equals(data.buyerName)) {
                            tv_buyer_name.setText(getString(R.string.buyer_name_colon_4ch) + data.buyerName);
                            tv_buyer_name.setVisibility(View.VISIBLE);
                        }
                        if (!"".equals(data.buyerPhone)) {
                            tv_buyer_phone.setText(getString(R.string.contact_phone_colon) + data.buyerPhone);
                            tv_buyer_phone.setVisibility(View.VISIBLE);
                        }
                        if (!"".equals(data.buyerAddress)) {
                            tv_buyer_address.setText(getString(R.string.delivery_address_colon) + data.buyerAddress);
                            tv_buyer_address.setVisibility(View.VISIBLE);
                        }
                        // Each optional amount line is shown only when its value parses above
                        // zero. Every one of these fields must be numeric, or parseDouble throws
                        // and the rest of the screen is not filled.
                        if (Double.parseDouble(data.shopDiscount) > 0) {
                            tv_shop_discount.setText(getString(R.string.shop_discount_colon) + data.shopDiscount);
                            tv_shop_discount.setVisibility(View.VISIBLE);
                        }

                        if (Double.parseDouble(data.serviceCharge) > 0) {
                            tv_service_charge.setText(getString(R.string.service_charge_colon) + data.serviceCharge);
                            tv_service_charge.setVisibility(View.VISIBLE);
                        }

                        if (Double.parseDouble(data.totalBagCost) > 0) {
                            tv_bag_cost.setText(getString(R.string.bag_cost_colon) + data.totalBagCost);
                            tv_bag_cost.setVisibility(View.VISIBLE);
                        }

                        if (Double.parseDouble(data.deliveryCost) > 0) {
                            tv_delivery_cost.setText(getString(R.string.delivery_cost_colon) + data.deliveryCost);
                            tv_delivery_cost.setVisibility(View.VISIBLE);
                        }
                        if (Double.parseDouble(data.givePoints) > 0) {
                            tv_give_points.setText(getString(R.string.give_points_colon) + data.givePoints);
                            tv_give_points.setVisibility(View.VISIBLE);
                        }
                        if (Double.parseDouble(data.spendPoints) > 0) {
                            tv_spend_points.setText(getString(R.string.spend_points_colon) + data.spendPoints);
                            tv_spend_points.setVisibility(View.VISIBLE);
                        }
                        if (Double.parseDouble(data.reduceAmount) > 0) {
                            tv_reduce_amount.setText(getString(R.string.reduce_amount_colon) + data.reduceAmount);
                            tv_reduce_amount.setVisibility(View.VISIBLE);
                        }

                        // Only orders with appFrom "3" get the order-status line and the dispatch
                        // entries in the grid.
                        if ("3".equals(data.appFrom)) {
                            if (!"".equals(data.orderStatusDesc)) {
                                tv_order_status.setText(getString(R.string.order_status_colon) + data.orderStatusDesc);
                                tv_order_status.setVisibility(View.VISIBLE);
                                // Posted to the default EventBus so that subscribers elsewhere can
                                // update the status shown for data.id.
                                if (mIsUpdate) {
                                    EventBus.getDefault().post(new OrderStatusUpdatedEvent(data.id, data.orderStatusDesc));
                                }
                            }

                            // Cuts the list back to the four base entries, so repeated refreshes
                            // do not stack dispatch entries. A list of six loses its last two.
                            while (menuList.size() >= 5) {
                                menuList.remove(menuList.size() - 1);
                            }
                            // A first dispatch adds one entry at position 4. Any other non-empty
                            // status adds redispatch at 4 and logistics at 5, matching cases 4 and
                            // 5 of switchMenu. An empty status adds neither.
                            if ("803".equals(data.receivedStatus) || "805".equals(data.receivedStatus)) {
                                menuList.add(new TableDetailMenuEntity(getString(R.string.dispatch), R.drawable.icon_modify));
                            } else if (!"".equals(data.receivedStatus)) {
                                //已经派过单，换成重新派单和查看物流信息
                                menuList.add(new TableDetailMenuEntity(getString(R.string.redispatch), R.drawable.icon_modify));
                                menuList.add(new TableDetailMenuEntity(getString(R.string.logistics_info), R.drawable.icon_nothing));
                            }
                            // Replaces the adapter and listener set in initView. Both listeners
                            // route to switchMenu by position.
                            TableDetailMenuAdapter menuAdapter = new TableDetailMenuAdapter(getActivity(), menuList);
                            gv_menu.setAdapter(menuAdapter);
                            gv_menu.setOnItemClickListener(new GridView.OnItemClickListener() {
                                /**
                                 * Callback method to be invoked when an item in this AdapterView has
                                 * been clicked.
                                 * <p>
                                 * Implementers can call getItemAtPosition(position) if they need
                                 * to access the data associated with the selected item.
                                 *
                                 * @param parent   The AdapterView where the click happened.
                                 * @param view     The view within the AdapterView that was clicked (this
                                 *                 will be a view provided by the adapter)
                                 * @param position The position of the view in the adapter.
                                 * @param id       The row id of the item that was clicked.
                                 */
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    switchMenu(position);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Binds every view, builds the four base grid entries and attaches the cancel-panel buttons
     * and the remark counter. The order of the four adds defines switchMenu positions 0–3.
     */
    private void initView(View view) {
        tv_choose_food_order_num = view.findViewById(R.id.tv_choose_food_order_num);
        lv_choose_food_list = view.findViewById(R.id.lv_choose_food_list);
        tv_choose_food_input_remark = view.findViewById(R.id.tv_choose_food_input_remark);
        tv_choose_food_num = view.findViewById(R.id.tv_choose_food_num);
        tv_choose_food_amount = view.findViewById(R.id.tv_choose_food_amount);
        tv_table_name = view.findViewById(R.id.tv_table_name);
        tv_order_num = view.findViewById(R.id.tv_order_num);
        tv_open_time = view.findViewById(R.id.tv_open_time);
        tv_people_num = view.findViewById(R.id.tv_people_num);
        tv_status = view.findViewById(R.id.tv_status);
        tv_order_status = view.findViewById(R.id.tv_order_status);
        tv_should_pay = view.findViewById(R.id.tv_should_pay);
        tv_player = view.findViewById(R.id.tv_player);
        tv_buyer_name = view.findViewById(R.id.tv_buyer_name);
        tv_buyer_phone = view.findViewById(R.id.tv_buyer_phone);
        tv_buyer_address = view.findViewById(R.id.tv_buyer_address);
        tv_flow_number = view.findViewById(R.id.tv_flow_number);
        tv_order_time = view.findViewById(R.id.tv_order_time);
        tv_from = view.findViewById(R.id.tv_from);
        tv_pay_type = view.findViewById(R.id.tv_pay_type);
        tv_receivable_amount = view.findViewById(R.id.tv_receivable_amount);
        tv_reduce_amount = view.findViewById(R.id.tv_reduce_amount);
        tv_real_pay = view.findViewById(R.id.tv_real_pay);
        tv_shop_discount = view.findViewById(R.id.tv_shop_discount);
        tv_service_charge = view.findViewById(R.id.tv_service_charge);
        tv_bag_cost = view.findViewById(R.id.tv_bag_cost);
        tv_delivery_cost = view.findViewById(R.id.tv_delivery_cost);
        tv_give_points = view.findViewById(R.id.tv_give_points);
        tv_spend_points = view.findViewById(R.id.tv_spend_points);
        tv_pay_time = view.findViewById(R.id.tv_pay_time);
        tv_trade_num = view.findViewById(R.id.tv_trade_num);
        tv_invoice_num = view.findViewById(R.id.tv_invoice_num);
        tv_member_name = view.findViewById(R.id.tv_member_name);
        tv_member_level = view.findViewById(R.id.tv_member_level);

        et_remark = view.findViewById(R.id.et_remark);
        tv_input_num = view.findViewById(R.id.tv_input_num);

        gv_menu = view.findViewById(R.id.gv_menu);
        ll_retire = view.findViewById(R.id.ll_retire);
        btn_retire_ok = view.findViewById(R.id.btn_retire_ok);
        Button btn_retire_cancel = view.findViewById(R.id.btn_retire_cancel);

        menuList = new ArrayList<>();
        // Keep this order in step with switchMenu: cancel goods 0, refund 1, resettle 2, reprint
        // 3.
        menuList.add(new TableDetailMenuEntity(getString(R.string.cancel_goods), R.drawable.icon_retire));
        menuList.add(new TableDetailMenuEntity(getString(R.string.refund), R.drawable.icon_refund));
        menuList.add(new TableDetailMenuEntity(getString(R.string.resettle), R.drawable.icon_resettlement));
        menuList.add(new TableDetailMenuEntity(getString(R.string.reprint_bill), R.drawable.icon_bilagain));
        final TableDetailMenuAdapter menuAdapter = new TableDetailMenuAdapter(getActivity(), menuList);
        gv_menu.setAdapter(menuAdapter);
        gv_menu.setOnItemClickListener(new GridView.OnItemClickListener() {
            /**
             * Callback method to be invoked when an item in this AdapterView has
             * been clicked.
             * <p>
             * Implementers can call getItemAtPosition(position) if they need
             * to access the data associated with the selected item.
             *
             * @param parent   The AdapterView where the click happened.
             * @param view     The view within the AdapterView that was clicked (this
             *                 will be a view provided by the adapter)
             * @param position The position of the view in the adapter.
             * @param id       The row id of the item that was clicked.
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchMenu(position);
            }
        });

        // The selection made in the adapter's cancel mode is read when OK is pressed, not when the
        // lines are tapped.
        btn_retire_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未付款菜品和已付款菜品分别处理
                cancelFood();//包括退菜和退单
            }
        });
        btn_retire_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves cancel mode and hides the panel. retireAdapter must already exist when
                // this button is pressed.
                retireAdapter.setShowType(0);
                ll_retire.setVisibility(View.GONE);
            }
        });

        //备注事件监听器
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100, for example "12/100". This code only
                // displays the count and does not limit the input.
                tv_input_num.setText(et_remark.getText().toString().length() + "/" + 100);
            }
        });
    }

    /**
     * 获取会员等级名称
     *
     * @param levelId 会员等级id
     * @return 会员等级名称，找不到时为空字符串
     */
    private String getMemberLevel(String levelId) {
        if (mMemberLevelList != null && mMemberLevelList.size() > 0) {
            for (MemberLevelItem item : mMemberLevelList) {
                if (levelId.equals(item.levelId)) {
                    return item.levelName;
                }
            }
            return "";
        }
        return "";
    }

    /**
     * Grid positions map to actions: 0 cancel goods, 1 whole refund, 2 resettle, 3 reprint, 4
     * dispatch or redispatch, 5 logistics. Positions 4 and 5 exist only when queryData appended
     * them.
     */
    private void switchMenu(int position) {
        switch (position) {
            case 0://退菜
                // Before the first queryData result there is no adapter, and the cancel action
                // does nothing.
                if (retireAdapter == null) {
                    break;
                }
                // Show type 1 puts the list into cancel-selection mode, and the panel offers
                // confirm and cancel.
                retireAdapter.setShowType(1);
                ll_retire.setVisibility(View.VISIBLE);
                break;
            case 1://退单
                querySettlement();
                break;
            case 2://重新结算
                if (transData == null || TextUtils.isEmpty(transData.shoppingIdList)) {
                    MyToast.makeText(R.string.toast_can_not_resettle);
                    return;
                }
                // buildMenuJson must run first: it fills goods_data and shoppingItems, which the
                // payment dialog and the BelriTra payment read. An empty shoppingIdList stops here
                // before any prepay order is created.
                buildMenuJson();
                queryPayType();
                break;
            case 3://重打账单
                printAllOrder();
                break;
            case 4: //派单
                dispatch();
                break;
            case 5: //物流信息
                dispatchInfo();
                break;
        }
    }

    /**
     * Fetches the logistics companies, lets the user pick one in DispatchDialog and then sends
     * deliveryService. The dispatch status is read from transData when OK is pressed. On success
     * mIsUpdate is set and queryData reloads, which refreshes the menu entries and posts the new
     * status.
     */
    private void dispatch() {
        NetManager.getNetService()
                .queryLogistics("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<LogisticsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String data, Object rt) {
                        MyToast.makeText(data);
                    }

                    @Override
                    protected void onSuccess(LogisticsEntity data) {
                        List<LogisticsItem> mLogisticsList = data.data;
                        new DispatchDialog(getContext()).builder().setData(mLogisticsList)
                                .setOnOkClickListener(new DispatchDialog.OnOkClickListener() {
                                    @Override
                                    public void onOk(String logisticsCode, String deliveryCode, String amount) {
                                        String status = "803".equals(transData.receivedStatus) || "805".equals(transData.receivedStatus)
                                                ? "1"   //第一次派单
                                                : "2";  //重新派单
                                        NetManager.getNetService()
                                                .deliveryService(status, transData.orderUniqid, logisticsCode, deliveryCode, amount)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                .subscribe(new EasyPaySubscriber<DeliveryEntity>(getLoadingDialog()) {
                                                    @Override
                                                    protected void onFail(String code, String data, Object rt) {
                                                        MyToast.makeText(data);
                                                    }

                                                    @Override
                                                    protected void onSuccess(DeliveryEntity data) {
                                                        MyToast.makeText(R.string.dispatch_success);
                                                        // Must be set before queryData so that its callback
                                                        // posts OrderStatusUpdatedEvent for the new status.
                                                        mIsUpdate = true;
                                                        queryData();
                                                    }
                                                });
                                    }
                                })
                                .show();
                    }

                    @Override
                    protected void onNetError(String code, String msg) {
                        super.onNetError(code, msg);
                    }
                });
    }

    /**
     * Status "4" with empty company, code and amount asks deliveryService for the existing
     * delivery. The result is shown in a dialog with a single OK button whose handlers do nothing.
     */
    private void dispatchInfo() {
        NetManager.getNetService()
                .deliveryService("4", transData.orderUniqid, "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<DeliveryEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String data, Object rt) {
                        MyToast.makeText(data);
                    }

                    @Override
                    protected void onSuccess(DeliveryEntity data) {
                        // Two lines, the company and then the delivery number, separated by a
                        // newline.
                        String deliveryInfo = getString(R.string.logistics_company_colon) + data.logisticsCompany + "\n"
                                + getString(R.string.delivery_no_colon) + data.deliveryNo;
                        new CommonDialog(getContext()).builder()
                                .setMsg(deliveryInfo)
                                .setLeftBtnText("")
                                .setRightBtnText(StringUtil.getString(R.string.ok))
                                .setLeftBtnVisibility(View.GONE)
                                .setRightBtnVisibility(View.VISIBLE)
                                .setOnBtnClick(new CommonDialog.OnBtnClickListener() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {

                                    }
                                })
                                .show();
                    }

                    @Override
                    protected void onNetError(String code, String msg) {
                        super.onNetError(code, msg);
                    }
                });
    }

    /**
     * Handles the two selection groups of the adapter independently. Unpaid lines ("1") are
     * cancelled at once through cancelGoods. Paid lines ("2") go through a refund that may need
     * authorization. When both groups have selections, both requests start from the same click.
     */
    private void cancelFood() {
        if (retireAdapter.getCancelFoodNum("1") > 0) {
            showLoading();
            // The adapter's id string for the group is passed as-is to cancelGoods, alongside
            // mShoppingId for the order.
            String shoppingId = retireAdapter.getCancelFood("1");
            MyLog.iModule("要取消的未付款菜品为" + shoppingId);
            String paperSupport = CacheUtils.getStringData("paper_support", "0");
            String employeeName = UserCenter.getEmployeeName();
            String remark = et_remark.getText().toString().trim();
            NetManager.getNetService()
                    .cancelGoods(mShoppingId, shoppingId, "", paperSupport, employeeName, remark)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
                        @Override
                        protected void onFail(String code, String data, Object rt) {
                            MyToast.makeText(data);
                        }

                        @Override
                        protected void onSuccess(CancelFoodResultEntity data) {
                            // Clears the remark only after a successful cancel; the paid-refund
                            // path in partialRefund leaves it in place.
                            et_remark.setText("");
                            ll_retire.setVisibility(View.GONE);
                            MyToast.makeText(R.string.cancel_success);
                            //打印信息
                            printMsg(data.data, false);

                            queryData();
                        }

                        @Override
                        protected void onNetError(String code, String msg) {
                            super.onNetError(code, msg);
                        }
                    });
        }
        if (retireAdapter.getCancelFoodNum("2") > 0) {
            //已付款退菜（多个菜退一次）
            String auth_code_type = CacheUtils.getStringData("refund_auth_code_type", "0");
            if ("0".equals(auth_code_type)) {
                DialogManager.getInstance().showSingleDialog(getActivity(),
                        getString(R.string.are_you_sure_you_want_to_refund),
                        getString(R.string.cancel), getString(R.string.ok),
                        new SingleDialog.OnBtnClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                partialRefund("NOT_NEED_TO_AUTHORIZE");
                            }
                        });
            } else {
                confirmRefund(REFUND_TYPE_PARTIAL, auth_code_type);
            }
        }
    }

    /**
     * Used after a confirm dialog or an SMS code, when no supervisor nickname is known.
     */
    private void partialRefund(String authCode) {
        partialRefund(authCode, "");
    }

    /**
     * Reads the paid-group selection when it runs, which is after any authorization has finished.
     * It also sends supervisorPhone and the nickname from password authorization, so the server
     * receives whichever of the two the flow produced.
     */
    private void partialRefund(String authCode, String nickname) {
        showLoading();
        String shoppingId = retireAdapter.getCancelFood("2");
        MyLog.iModule("要取消的已经付款菜品为" + shoppingId);
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String employeeName = UserCenter.getEmployeeName();
        String remark = et_remark.getText().toString().trim();
        NetManager.getNetService()
                .partialRefund(mShoppingId, shoppingId, "", paperSupport, employeeName, remark,
                        supervisorPhone, authCode, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String data, Object rt) {
                        MyToast.makeText(data);
                    }

                    @Override
                    protected void onSuccess(CancelFoodResultEntity data) {
                        ll_retire.setVisibility(View.GONE);
                        MyToast.makeText(R.string.cancel_success);
                        //打印信息
                        printMsg(data.data, false);

                        queryData();
                    }

                    @Override
                    protected void onNetError(String code, String msg) {
                        super.onNetError(code, msg);
                    }
                });
    }

    //==============================会员等级========================================
    private void queryMemberLevel() {
        String memberLevel = CacheUtils.getStringData("member_level", "");
        if (!TextUtils.isEmpty(memberLevel) && !"[]".equals(memberLevel)) {
            mMemberLevelList = GsonManager.getInstance().fromJson(memberLevel, new TypeToken<List<MemberLevelItem>>() {
            }.getType());
        }
    }

    /**
     * Lists the order's settlements and lets the user choose those to refund. getChooseShoppingId
     * starts BelritraPay refunds itself and returns the remaining ids, which then go through the
     * same confirm or authorization flow as a partial refund and end in cancelOrder.
     */
    private void querySettlement() {
        NetManager.getNetService()
                .querySettlement("2", "", mShoppingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<SettlementEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String data, Object rt) {
                        MyToast.makeText(getString(R.string.refund_fail) + data);
                    }

                    @Override
                    protected void onSuccess(SettlementEntity data) {
                        List<SettlementData> mSettlementList = data.data;
                        // No settlements means nothing to refund; a toast is shown and no dialog
                        // opens.
                        if (mSettlementList.size() < 1) {
                            MyToast.makeText(R.string.not_find_settlement_record);
                            return;
                        }
                        new ChooseSettlementDialog(getActivity()).builder().setData(mSettlementList)
                                .setOnOkClickListener(new ChooseSettlementDialog.OnOkClickListener() {
                                    @Override
                                    public void onOk(List<SettlementData> settlementData) {
                                        String shoppingId = getChooseShoppingId(settlementData);
                                        // Stored in a field because authorization is asynchronous;
                                        // cancelOrder reads it when the flow finishes.
                                        mRefundShoppingId = shoppingId;
                                        MyLog.iModule("shoppingId->" + shoppingId);
                                        // An empty result means every chosen settlement was
                                        // refunded through BelriTra or none was chosen, so no server
                                        // refund follows.
                                        if (shoppingId.isEmpty()) {
                                            return;
                                        }
                                        String auth_code_type = CacheUtils.getStringData("refund_auth_code_type", "0");
                                        if ("0".equals(auth_code_type)) {
                                            DialogManager.getInstance().showSingleDialog(getActivity(),
                                                    getString(R.string.are_you_sure_you_want_to_refund),
                                                    getString(R.string.cancel), getString(R.string.ok),
                                                    new SingleDialog.OnBtnClickListener() {
                                                        @Override
                                                        public void onLeftClick() {

                                                        }

                                                        @Override
                                                        public void onRightClick() {
                                                            cancelOrder("NOT_NEED_TO_AUTHORIZE");
                                                        }
                                                    });
                                        } else {
                                            confirmRefund(REFUND_TYPE_ALL, auth_code_type);
                                        }
                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * 获取要退款的ShoppingIds集合
     */
    public String getChooseShoppingId(List<SettlementData> data) {
        String shoppingId = "";
        for (int i = 0; i < data.size(); i++) {
            boolean isBelritraPay = false;
            List<SettlementItem> items = data.get(i).settlementItemList;
            for (int j = 0; j < items.size(); j++) {
                SettlementItem item = items.get(j);
                if ("51".equals(item.payType)) {
                    //扫码支付退款
                    String tradeNo = StringUtil.getNumRandom(20);
                    // These extras go on the host activity's intent before each BelriTra refund. A
                    // later "51" item in the same loop overwrites them, so only the last refund's
                    // values remain.
                    getActivity().getIntent().putExtra("trade_no", tradeNo);
                    getActivity().getIntent().putExtra("refund_ord_no", data.get(i).recTradeNo);
                    getActivity().getIntent().putExtra("shoppingId", data.get(i).shoppingId);
                    getActivity().getIntent().putExtra("pay_source", "4");

                    BelritraPay.getInstance().setActivity(getActivity());
                    // Refunds the item amount against the settlement's recTradeNo and marks the
                    // settlement so that its id is left out of the result.
                    BelritraPay.getInstance().belritraRefund(tradeNo, data.get(i).recTradeNo, item.amount);
                    isBelritraPay = true;
                }
            }
            if (!isBelritraPay) {
                shoppingId += data.get(i).shoppingId + ",";
            }
        }
        // Drops the trailing comma, so "A,C," becomes "A,C". An empty string is returned
        // unchanged.
        return shoppingId.length() > 1 ? shoppingId.substring(0, shoppingId.length() - 1) : shoppingId;
    }

    /**
     * Mode "2" asks for the supervisor's account and password. Any other mode sends an SMS code to
     * the supervisor phone. On success, type selects whether partialRefund or cancelOrder runs.
     */
    private void confirmRefund(final int type, String mode) {
        if ("2".equals(mode)) {//账号密码授权

            // Mode 4 of the dialog first reports the account through onNext, which is stored in
            // mUsername, and then passes the password to onOk.
            new CommonInputDialog(getActivity()).builder().setMode(4, "").setOnOkClickListener(new CommonInputDialog.OnOkClickListener() {
                @Override
                public void onNext(String phone) {
                    mUsername = phone;
                }

                @Override
                public void onOk(String code) {
                    String appKey = UserCenter.getAppKey();
                    String tempKey = UserCenter.getTempKey();
                    // The encryption key is the app key decrypted with the temp key, or AESUtil's
                    // default key when no app key is stored. The password is then sent encrypted
                    // with it.
                    String key = TextUtils.isEmpty(appKey) ? AESUtil.getDefaultKey() :
                            AESUtil.decrypt(appKey, tempKey);
                    String passWord = AESUtil.encrypt(code, key);//密码加密

                    NetManager.getNetService()
                            .auth(mUsername, passWord)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe(new EasyPaySubscriber<AuthEntity>(null) {
                                @Override
                                protected void onFail(String code, String data, Object rt) {
                                    MyToast.makeText(data);
                                }

                                @Override
                                protected void onSuccess(AuthEntity data) {
                                    // After a successful login the refund is sent with the fixed
                                    // code "NOT_NEED_TO_AUTHORIZE" and the nickname returned by
                                    // auth.
                                    if (type == REFUND_TYPE_PARTIAL) {
                                        partialRefund("NOT_NEED_TO_AUTHORIZE", data.nickname);
                                    } else {
                                        cancelOrder("NOT_NEED_TO_AUTHORIZE", data.nickname);
                                    }
                                }
                            });
                }
            }).show();

        } else {//短信
            // Three steps: fetch the supervisor phone, ask the server to send a code to it, then
            // collect the code in a dialog. The collected code becomes the refund's authCode.
            NetManager.getNetService()
                    .queryInfo("supervisor_phone")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<InfoEntity>(null) {
                        @Override
                        protected void onFail(String code, String data, Object rt) {
                            MyToast.makeText(data);
                        }

                        @Override
                        protected void onSuccess(InfoEntity data) {
                            // The dialog shows the phone's last four digits, so a phone of four
                            // characters or fewer stops the flow silently. Failures in this chain
                            // show the server's message; no loading dialog is attached.
                            if (data.supervisorPhone.isEmpty() || data.supervisorPhone.length() <= 4) {
                                return;
                            }
                            // Kept in a field because partialRefund and cancelOrder send it along
                            // with the code typed later.
                            supervisorPhone = data.supervisorPhone;

                            NetManager.getNetService()
                                    .sendCode("3", data.supervisorPhone)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                                        @Override
                                        protected void onFail(String code, String data, Object rt) {
                                            MyToast.makeText(data);
                                        }

                                        @Override
                                        protected void onSuccess(BaseResponseEntity data) {
                                            new CommonInputDialog(getActivity()).builder()
                                                    .setMode(2, supervisorPhone.substring(supervisorPhone.length() - 4)).setOnOkClickListener(new CommonInputDialog.OnOkClickListener() {
                                                @Override
                                                public void onNext(String phone) {
                                                    mUsername = phone;
                                                }

                                                @Override
                                                public void onOk(String code) {
                                                    // The typed SMS code is passed through as authCode,
                                                    // and the nickname is left empty.
                                                    if (type == REFUND_TYPE_PARTIAL) {
                                                        partialRefund(code);
                                                    } else {
                                                        cancelOrder(code);
                                                    }
                                                }
                                            }).show();
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Used by the confirm and SMS paths, where no nickname is known.
     */
    private void cancelOrder(String authCode) {
        cancelOrder(authCode, "");
    }

    /**
     * Refunds the ids stored in mRefundShoppingId by querySettlement, not mShoppingId. An empty
     * authCode is logged and stops before any request is sent.
     */
    private void cancelOrder(String authCode, String nickname) {
        showLoading();
        if (TextUtils.isEmpty(authCode)) {
            MyLog.iModule("验证码为空");
            return;
        }
        String employeeName = UserCenter.getEmployeeName();
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        NetManager.getNetService()
                .cancelOrder(mRefundShoppingId, employeeName, supervisorPhone, authCode, paperSupport, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String data, Object rt) {
                        MyToast.makeText(getString(R.string.refund_fail) + data);
                    }

                    @Override
                    protected void onSuccess(CancelFoodResultEntity data) {
                        // Refund receipts print with the drawer flag set, unlike cancel and
                        // partial-refund receipts.
                        MyToast.makeText(R.string.toast_refund_success);
                        printMsg(data.data, true);
                        queryData();
                    }
                });
    }

    /**
     * Reprints the whole order through tradePrint using printShoppingIdList from the last load.
     * The receipts print without the drawer flag.
     */
    private void printAllOrder() {
        showLoading();
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        NetManager.getNetService()
                .tradePrint(printShoppingIdList, paperSupport)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String data, Object rt) {
                        MyToast.makeText(data);
                    }

                    @Override
                    protected void onSuccess(CancelFoodResultEntity data) {
                        printMsg(data.data, false);
                    }
                });
    }

    //打开钱箱
    private void openDrawer() {
        List<PrintData> printList = new ArrayList<>();
        String normals = CacheUtils.getStringData("front_printer", "");
        if (!TextUtils.isEmpty(normals)) {
            if (normals.contains(",")) {
                String[] n_arr = normals.split(",");
                for (String s : n_arr) {
                    if (!TextUtils.isEmpty(s)) {
                        printList.add(new PrintData(s, new ArrayList<>(), new ArrayList<>(), false, true));
                    }
                }
            } else {
                printList.add(new PrintData(normals, new ArrayList<>(), new ArrayList<>(), false, true));
            }
            PrintManager.getInstance().printCancelFood(printList);
        }
    }

    //打印小票
    private void printMsg(List<PrintData> str, boolean isOpenDrawer) {
        List<PrintData> printList = new ArrayList<>();
        for (int i = 0; i < str.size(); i++) {
            PrintData data = str.get(i);
            boolean isPrintLabel = "1".equals(data.printLabel);
            if (data.printNum.contains(",")) {
                String[] n_arr = data.printNum.split(",");
                for (String s : n_arr) {
                    if (!TextUtils.isEmpty(s)) {
                        printList.add(new PrintData(s, data.printData, data.printData58, isPrintLabel, isOpenDrawer));
                    }
                }
            } else {
                printList.add(new PrintData(data.printNum, data.printData, data.printData58, isPrintLabel, isOpenDrawer));
            }
        }
        PrintManager.getInstance().printCancelFood(printList);
    }

    //=============================副屏显示===============================
    private void buildMenuJson() {
        try {
            //要传给副屏的JSON
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", StringUtil.getString(R.string.app_name));

            JSONObject headObj = new JSONObject();
            headObj.put("param1", StringUtil.getString(R.string.shop_car_code));
            headObj.put("param2", StringUtil.getString(R.string.shop_car_goods_name));
            headObj.put("param3", StringUtil.getString(R.string.menus_unit_price));

            jsonObject.put("head", headObj);
            jsonObject.put("flag", "true");

            final JSONArray array = new JSONArray();
            final List<MenusBean> menusBeanList = new ArrayList<>();
            final List<TransListItem> listItems = transData.goods;
            // Cleared first so that repeated re-settles do not append the same goods again.
            if (shoppingItems != null) shoppingItems.clear();
            double number = 0;
            for (int i = 0; i < listItems.size(); i++) {
                if ("1".equals(listItems.get(i).cancelFlag)) {
                    JSONObject listData = new JSONObject();
                    listData.put("param1", "" + (i + 1));
                    listData.put("param2", listItems.get(i).goodsName);
                    listData.put("param3", listItems.get(i).discountedPrice);
                    listData.put("type", 0);//表示 添加（0添加 1取消）
                    listData.put("code", listItems.get(i).goodsId);
                    listData.put("net", 0);
                    array.put(listData);

                    MenusBean menusBean = new MenusBean();
                    menusBean.setId("" + (i + 1));
                    menusBean.setMoney(listItems.get(i).discountedPrice);
                    menusBean.setName(listItems.get(i).goodsName);
                    menusBean.setType(0);
                    menusBean.setCode(listItems.get(i).goodsId);

                    menusBeanList.add(menusBean);

                    // Sums quantities as doubles, so 2 and 1.5 give 3.5 and the later string
                    // concatenation shows "3.5". Whole sums show as "3.0".
                    number = number + Double.valueOf(listItems.get(i).quantity);

                    Item belritraItem = new Item();
                    belritraItem.setName(listItems.get(i).goodsName);
                    belritraItem.setQuantity(FormatUtils.formatWeight(listItems.get(i).quantity));
                    // Line amount for the BelriTra goods list is unit price × quantity. Example:
                    // 12.50 × 2 = 25.0 before belritraMoney formatting.
                    belritraItem.setAmount(FormatUtils.belritraMoney(Double.parseDouble(listItems.get(i).discountedPrice) * Double.parseDouble(listItems.get(i).quantity)));
                    belritraItem.setUnitPrice(FormatUtils.belritraMoney(listItems.get(i).discountedPrice));
                    belritraItem.setRemark("");
                    shoppingItems.add(belritraItem);
                }
            }
            jsonObject.put("list", array);

            JSONArray jsonArray = new JSONArray();
            JSONObject kvpJson1 = new JSONObject();
            kvpJson1.put("name", StringUtil.getString(R.string.shop_car_total) + " ");
            // Both the total and the receivable show payAmount, and the offer row is always
            // "0.00".
            kvpJson1.put("value", transData.payAmount);
            JSONObject kvpJson2 = new JSONObject();
            kvpJson2.put("name", StringUtil.getString(R.string.shop_car_offer) + " ");
            kvpJson2.put("value", "0.00");
            JSONObject kvpJson3 = new JSONObject();
            kvpJson3.put("name", StringUtil.getString(R.string.shop_car_number) + " ");
            kvpJson3.put("value", number + "");//商品数量
            JSONObject kvpJson4 = new JSONObject();
            kvpJson4.put("name", StringUtil.getString(R.string.receivable_amount) + " ");
            kvpJson4.put("value", transData.payAmount);
            // Fixed positions 0–3, so the display receives the rows in this order.
            jsonArray.put(0, kvpJson1);
            jsonArray.put(1, kvpJson2);
            jsonArray.put(2, kvpJson3);
            jsonArray.put(3, kvpJson4);
            jsonObject.put("KVPList", jsonArray);

            Log.d("HHHH", "onClick: ---------->" + jsonObject.toString());
            goods_data = jsonObject.toString();

            // A hidden display is shown and then updated; one already shown is only updated.
            if (videoMenuDisplay != null && !videoMenuDisplay.isShow) {
                videoMenuDisplay.show();
                videoMenuDisplay.update(menusBeanList, jsonObject.toString());
            } else {
                if (videoMenuDisplay != null) {
                    videoMenuDisplay.update(menusBeanList, jsonObject.toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //=============================副屏显示===============================

    //===============================支付=========================================
    public void queryPayType() {
        String paymentType = CacheUtils.getStringData("payment_type", "");

        payTypeEntity = GsonManager.getInstance().fromJson(paymentType, PaymentTypeEntity.class);
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String charsPerLine = CacheUtils.getStringData("label_chars_per_line", "24");
        NetManager.getNetService()
                .createPrepayOrder(transData.shoppingIdList, "", paperSupport, charsPerLine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<PrepayEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String data, Object rt) {
                        MyToast.makeText(data);
                    }

                    @Override
                    protected void onSuccess(PrepayEntity prepayEntity) {
                        // Recomputed when the prepay order returns, so the dialog uses the current
                        // service-charge rate.
                        String serviceCharge = getServiceCharge(transData);
                        new CreateOrderDialog(getActivity()).builder()
                                .setData(getEntity(transData, prepayEntity.prepayId, serviceCharge), payTypeEntity.paymentData,
                                        tv_choose_food_num.getText().toString())
                                .setGoodsData(goods_data)
                                .setOnOkClickListener(new CreateOrderDialog.OnOkClickListener() {
                                    @Override
                                    public void onPayCash(String paidData, String payScale, CreateHoldOrderEntity entity) {
                                        if (Double.parseDouble(payScale) == 1) {
                                            // Cash payment confirms the prepay order on the server
                                            // through cashPay.
                                            cashPay(paidData, transData.shoppingIdList, prepayEntity.prepayId);
                                        } else {
                                            String operator = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";

                                            //编辑订单
                                            NetManager.getNetService()
                                                    .editOrder("1", transData.shoppingIdList, payScale, entity.orderPayAmount, getJson(entity.goods), operator, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                        @Override
                                                        protected void onFail(String code, String data, Object rt) {
                                                            MyToast.makeText(data);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data) {
                                                            //发起支付
                                                            cashPay(paidData, transData.shoppingIdList, prepayEntity.prepayId);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onPayScan(String number, String payScale, CreateHoldOrderEntity entity, String paidData, String pmtTag, String payableAmount) {
                                        if (Double.parseDouble(payScale) == 1) {
                                            // Scan payment sends the scanned number, the dialog's
                                            // pmtTag and its payable amount through scanPay.
                                            scanPay(transData.shoppingIdList, number, paidData, prepayEntity.prepayId, pmtTag, payableAmount);
                                        } else {
                                            String operator = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";

                                            //编辑订单
                                            NetManager.getNetService()
                                                    .editOrder("1", transData.shoppingIdList, payScale, entity.orderPayAmount, getJson(entity.goods), operator, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                        @Override
                                                        protected void onFail(String code, String data, Object rt) {
                                                            MyToast.makeText(data);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data) {
                                                            //发起支付
                                                            scanPay(transData.shoppingIdList, number, paidData, prepayEntity.prepayId, pmtTag, payableAmount);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onPayPostPaid(PaymentData paymentData, String paidData, CreateHoldOrderEntity entity, String payScale) {

                                    }

                                    @Override
                                    public void onPayBelriTra(String paidData, String payScale, CreateHoldOrderEntity entity, PaymentData paymentData, String pmtTag) {
                                        // These extras are placed on the host activity's intent
                                        // before BelritraPay starts, with pay_source "2" and
                                        // request_source 4113.
                                        Intent intent = getActivity().getIntent();
                                        intent.putExtra("paid_data", paidData);
                                        intent.putExtra("shoppingId", transData.shoppingIdList);
                                        intent.putExtra("prepay_id", prepayEntity.prepayId);
                                        intent.putExtra("pay_source", "2");
                                        intent.putExtra("request_source", 4113);
                                        if (Double.parseDouble(payScale) == 1) {
                                            BelritraPay.getInstance().setActivity(getActivity());
                                            //支付
                                            BelritraPay.getInstance().belritraPay(transData.shoppingIdList, prepayEntity.prepayId, paymentData.amount, shoppingItems);
                                        } else {
                                            String operator = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";

                                            //编辑订单
                                            NetManager.getNetService()
                                                    .editOrder("1", transData.shoppingIdList, payScale, entity.orderPayAmount, getJson(entity.goods), operator, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                        @Override
                                                        protected void onFail(String code, String data, Object rt) {
                                                            MyToast.makeText(data);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data) {
                                                            BelritraPay.getInstance().setActivity(getActivity());
                                                            //支付
                                                            BelritraPay.getInstance().belritraPay(transData.shoppingIdList, prepayEntity.prepayId, paymentData.amount, shoppingItems);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onAlipaySmilePay(ScanPayEntity entity) {
                                        // A payStatus of "804" is handled as success; any other
                                        // status shows statusMsg and calls restartScan.
                                        if ("804".equals(entity.payStatus)) {
                                            goToPayResult(getString(R.string.pay_success), getString(R.string.pay_success_have_a_good_date));
                                        } else {
                                            MyToast.makeText(entity.statusMsg);
                                            restartScan();
                                        }
                                    }

                                    @Override
                                    public void onPayTaotaogu(String paidData, String payScale, CreateHoldOrderEntity entity, PaymentData paymentData, String pmtTag) {
                                        // Same extras as the BelritraPay path except
                                        // request_source 4114. TPay receives the payment entry's
                                        // pmtTag instead of a goods list.
                                        Intent intent = getActivity().getIntent();
                                        intent.putExtra("paid_data", paidData);
                                        intent.putExtra("shoppingId", transData.shoppingIdList);
                                        intent.putExtra("prepay_id", prepayEntity.prepayId);
                                        intent.putExtra("pay_source", "2");
                                        intent.putExtra("request_source", 4114);
                                        if (Double.parseDouble(payScale) == 1) {
                                            TPay.getInstance().setActivity(getActivity());
                                            //支付
                                            TPay.getInstance().belritraPay(transData.shoppingIdList, prepayEntity.prepayId, paymentData.amount, paymentData.pmtTag);
                                        } else {
                                            String operator = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";

                                            //编辑订单
                                            NetManager.getNetService()
                                                    .editOrder("1", transData.shoppingIdList, payScale, entity.orderPayAmount, getJson(entity.goods), operator, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                        @Override
                                                        protected void onFail(String code, String data, Object rt) {
                                                            MyToast.makeText(data);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data) {
                                                            TPay.getInstance().setActivity(getActivity());
                                                            //支付
                                                            TPay.getInstance().belritraPay(transData.shoppingIdList, prepayEntity.prepayId, paymentData.amount, paymentData.pmtTag);
                                                        }
                                                    });
                                        }

                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * 获取服务费
     *
     * @param entity 查询交易列表实体对象
     * @return 服务费
     */
    private String getServiceCharge(TransListEntity entity) {
        String businessMode = CacheUtils.getStringData("business_mode", "1");
        if (("1".equals(businessMode) || "2".equals(businessMode))) {
            if ("6".equals(entity.orderType)) {
                return "0.00";
            } else if ("5".equals(entity.payStatus)) {
                return "0.00";
            } else if (mServiceChargeRate > 0) {
                double v1 = ArithUtils.add(Double.parseDouble(entity.totalAmount), Double.parseDouble(entity.reduceAmount));
                double v2 = ArithUtils.sub(v1, Double.parseDouble(entity.serviceCharge));//减去以前的服务费
                double v3 = ArithUtils.mul(v2, mServiceChargeRate);
                return payFormat.format(v3) + fillZero;
            }
        }
        return "0.00";
    }

    /**
     * Builds the order passed to CreateOrderDialog. Every amount uses df, so it has two decimals.
     * Per line, the original and discounted amounts are price × quantity, and the bag cost is bag
     * cost × quantity.
     */
    private CreateHoldOrderEntity getEntity(TransListEntity entity, String prepayId, String serviceCharge) {
        List<CreateHoldOrderItem> mResonseGoods = new ArrayList<>();
        for (int i = 0; i < entity.goods.size(); i++) {
            TransListItem data = entity.goods.get(i);
            // Line total including bag cost, always two decimals from df whatever the rounding
            // setting. Example: (12.00 + 0.50) × 2 = "25.00". Only goods with cancelFlag "1" are
            // added to the request, the same filter buildMenuJson uses, so the dialog's goods
            // match the display and BelriTra lists.
            String payAmount = df.format(ArithUtils.mul(ArithUtils.add(Double.parseDouble(data.discountedPrice),
                    Double.parseDouble(StringUtil.ifNull(data.bagCost))), Double.parseDouble(data.quantity)));
            if ("1".equals(data.cancelFlag)) {
                mResonseGoods.add(new CreateHoldOrderItem.Builder()
                        .shoppingId(data.shoppingId)
                        .detailId(data.detailId)
                        .orderUniqid(data.orderUniqid)
                        .goodsUniqid(data.goodsUniqid)
                        .quantity(data.quantity)
                        .discountedPrice(data.discountedPrice)
                        .originalPrice(data.originalPrice)
                        .discountRate(data.discountRate)
                        .originalAmount(df.format(ArithUtils.mul(Double.parseDouble(data.originalPrice), Double.parseDouble(data.quantity))))
                        .discountedAmount(df.format(ArithUtils.mul(Double.parseDouble(data.discountedPrice), Double.parseDouble(data.quantity))))
                        .bagCost(df.format(ArithUtils.mul(Double.parseDouble(StringUtil.ifNull(data.bagCost)), Double.parseDouble(data.quantity))))
                        .payAmount(payAmount)
                        .goodsName(data.goodsName)
                        .isDiscountable(data.isDiscountable)
                        .build());
            }
        }

        //以前的支付金额是已经计算过服务费
        String orderDiscountedAmount = entity.payAmount;
        if (Double.parseDouble(serviceCharge) > 0) {
            double v1 = ArithUtils.sub(Double.parseDouble(entity.payAmount), Double.parseDouble(entity.serviceCharge));
            // Example: payAmount 110.00, stored charge 10.00 and new charge 12.00 give "112.00",
            // used for both the discounted and the pay amount.
            orderDiscountedAmount = df.format(ArithUtils.add(v1, Double.parseDouble(serviceCharge)));
        }
        return new CreateHoldOrderEntity.Builder()
                .orderDiscountedAmount(orderDiscountedAmount)
                .orderPayAmount(orderDiscountedAmount)
                .orderNo(entity.shoppingIdList)
                .prepayId(prepayId)
                .serviceCharge(serviceCharge)
                .goods(mResonseGoods)
                .build();
    }

    /**
     * Serializes the dialog's goods with Gson for the goods field of editOrder.
     */
    public String getJson(List<CreateHoldOrderItem> list) {
        return GsonManager.getInstance().toJson(list);
    }

    /**
     * Confirms a cash payment against the prepay id. On success it shows the result, opens the
     * drawer and refreshes through goToPayResult, then prints the payment receipt with the drawer
     * flag when the server asks for one.
     */
    private void cashPay(String payData, String shoppingId, String prepayId) {
        showLoading();
        String operator = UserCenter.getEmployeeName();
        NetManager.getNetService()
                .merchantConfirmPay(shoppingId, payData, operator, prepayId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<MerchantConfirmPayEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String data, Object rt) {
                        MyToast.makeText(data);
                    }

                    @Override
                    protected void onSuccess(MerchantConfirmPayEntity data) {
                        MyToast.makeText(R.string.pay_cash_success);
                        goToPayResult(getString(R.string.pay_cash_success), getString(R.string.pay_cash_success_have_a_good_date));
                        payResultPrint(data.isPayResultPrint, prepayId, data.recTradeNo, true);
                    }
                });
    }

    /**
     * Prints only when the server flag is "1". It fetches the receipt for the prepay id and trade
     * number, then passes it to printMsg with the caller's drawer flag.
     */
    private void payResultPrint(String resultPrint, String payId, String recTradeNo, boolean isOpenDrawer) {
        if (!"1".equals(resultPrint)) {
            return;
        }
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        NetManager.getNetService()
                .payResultPrint(payId, recTradeNo, paperSupport)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String data, Object rt) {
                        MyToast.makeText(getString(R.string.refund_fail) + data);
                    }

                    @Override
                    protected void onSuccess(CancelFoodResultEntity data) {
                        printMsg(data.data, isOpenDrawer);
                    }
                });
    }

    /**
     * Sends a scan-code payment. nameType is the payName of the first payment type whose pmtTag
     * matches; it stays "" when pmtTag is empty or no type matches. A failed request shows the
     * message and calls restartScan.
     */
    private void scanPay(String shoppingId, String number, String payData, String prepayId, String pmtTag, String payableAmount) {
        showLoading();
        String operator = UserCenter.getEmployeeName();
        String nameType = "";
        if (!"".equals(pmtTag)) {
            List<PaymentData> items = payTypeEntity.paymentData;
            for (int i = 0; i < items.size(); i++) {
                if (pmtTag.equals(items.get(i).pmtTag)) {
                    nameType = items.get(i).payName;
                    break;
                }
            }
        }

        NetManager.getNetService()
                .codePay(shoppingId, number, payData, operator, prepayId, pmtTag, nameType, "2", payableAmount, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<ScanPayEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String data, Object rt) {
                        MyToast.makeText(data);
                        restartScan();
                    }

                    @Override
                    protected void onSuccess(ScanPayEntity data) {
                        // Only payStatus "804" counts as paid here. The receipt prints without the
                        // drawer flag, while goToPayResult still calls openDrawer.
                        if ("804".equals(data.payStatus)) {
                            goToPayResult(getString(R.string.pay_success), getString(R.string.pay_success_have_a_good_date));
                            payResultPrint(data.isPayResultPrint, prepayId, data.recTradeNo, false);
                        } else {
                            MyToast.makeText(data.statusMsg);
                            restartScan();
                        }
                    }
                });
    }

    /**
     * Shows the two strings joined in one toast, opens the drawer through openDrawer and reloads
     * the order so the screen shows its new status.
     */
    private void goToPayResult(String paySuccess, String content) {
        MyToast.makeText(paySuccess + content);
        openDrawer();
        queryData();
    }

    private void restartScan() {
    }

    //===============================支付=========================================

}
