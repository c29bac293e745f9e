/*
 * Shows one dining table's current order and runs the actions on it. The table comes parceled in
 * the "table_detail" argument; queryData fetches its transaction list, and bindData stores it in
 * transData and fills the goods list and labels. A grid of thirteen actions and a per-row popup
 * start these actions as RxJava requests through NetManager, observed on the main thread and
 * disposed on DESTROY. The actions cover ordering, settlement, table change, cancellations,
 * refunds, printing, salesman and member setup and reloads, and many end by calling queryData.
 * Fields such as transData, mShoppingId, supervisorPhone, shoppingItems and goods_data carry state
 * between steps, so the step that writes one must run before the step that reads it.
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
import android.widget.RelativeLayout;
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
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.event.TableUpdatedEvent;
import com.welletra.frontdesk.module.main.Helper.FragmentJumpHelper;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.adapter.RetireAdapter;
import com.welletra.frontdesk.module.main.adapter.TableDetailMenuAdapter;
import com.welletra.frontdesk.module.main.entity.AuthEntity;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.CancelFoodResultEntity;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderEntity;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderItem;
import com.welletra.frontdesk.module.main.entity.InfoEntity;
import com.welletra.frontdesk.module.main.entity.JumpFoodChooseEntity;
import com.welletra.frontdesk.module.main.entity.MemLevelEntity;
import com.welletra.frontdesk.module.main.entity.MemberLevelItem;
import com.welletra.frontdesk.module.main.entity.MerchantConfirmPayEntity;
import com.welletra.frontdesk.module.main.entity.PaymentData;
import com.welletra.frontdesk.module.main.entity.PaymentTypeEntity;
import com.welletra.frontdesk.module.main.entity.PrepayEntity;
import com.welletra.frontdesk.module.main.entity.SalesmanData;
import com.welletra.frontdesk.module.main.entity.SalesmanEntity;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.main.entity.SettlementData;
import com.welletra.frontdesk.module.main.entity.SettlementEntity;
import com.welletra.frontdesk.module.main.entity.SettlementItem;
import com.welletra.frontdesk.module.main.entity.TableDetailMenuEntity;
import com.welletra.frontdesk.module.main.entity.TableListItem;
import com.welletra.frontdesk.module.main.entity.TableStatusEntity;
import com.welletra.frontdesk.module.main.entity.TransListEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.module.main.view.ChooseSalesmanDialog;
import com.welletra.frontdesk.module.main.view.ChooseSettlementDialog;
import com.welletra.frontdesk.module.main.view.CommonInputDialog;
import com.welletra.frontdesk.module.main.view.CreateOrderDialog;
import com.welletra.frontdesk.module.main.view.EditPeopleNumDialog;
import com.welletra.frontdesk.module.present.bean.MenusBean;
import com.welletra.frontdesk.module.present.present.VideoDisplay;
import com.welletra.frontdesk.module.present.present.VideoMenuDisplay;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.entity.PrintContentEntity;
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
import com.welletra.frontdesk.utils.PhoneUtil;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment for the detail page of the table in mParam1. Views are looked up once in initView;
 * later reloads only replace transData and the goods adapter in bindData and rewrite label texts
 * and visibility.
 */
public class TableDetailFragment extends BaseFragment {

    public static final int MODE_CHANGE_TABLE = 1;
    public static final int MODE_KITCHEN_BILL = 2;
    /**
     * Passed to confirmRefund. After the refund is authorised, REFUND_TYPE_PARTIAL leads to
     * partialRefund with the chosen paid goods, and any other value leads to cancelOrder for the
     * records in mShoppingId.
     */
    private static final int REFUND_TYPE_ALL = 0;
    private static final int REFUND_TYPE_PARTIAL = 1;

    private TextView tv_choose_food_order_num;
    private ListView lv_choose_food_list;
    private TextView tv_choose_food_input_remark;
    private TextView tv_choose_food_num;
    private TextView tv_choose_food_amount;
    private Button btn_retire_ok;
    private Button btn_retire_cancel;
    private LinearLayout ll_retire;
    private RetireAdapter retireAdapter;
    private Button btn_call_up;
    private RelativeLayout ll_menu_list;
    /**
     * Position of the goods row last tapped, or -1 when none is chosen. The list click sets it.
     * The call-up, hurry-up and move buttons read it, and they and the close button reset it to
     * -1, so a button tapped with no row chosen only closes the popup.
     */
    private int chooseIndex = -1;
    private EditText et_remark;
    private TextView tv_input_num;
    private TextView tv_table_name;
    private TextView tv_order_num;
    private TextView tv_open_time;
    private TextView tv_people_num;
    private TextView tv_status;
    private TextView tv_should_pay;
    private TextView tv_shop_discount;
    private TextView tv_player;
    private TextView tv_pay_amount;
    private TextView tv_service_charge;
    private TextView tv_pay_service_charge;
    private TextView tv_reduce_amount;
    private TextView tv_flow_number;
    private TextView tv_order_time;
    private TextView tv_from;
    private TextView tv_pay_type;
    private TextView tv_real_pay;
    private TextView tv_salesman;
    private TextView tv_pay_time;
    private TextView tv_member_name;
    private TextView tv_member_level;

    /**
     * Formatter for shown amounts, picked in onCreateView from the cached "round_precision". Every
     * use here appends fillZero so the text ends with two decimals: precision "0" turns 12.7 into
     * "13" + ".00", and precision "1" turns 12.74 into "12.7" + "0". Any other precision formats
     * to two decimals and appends nothing.
     */
    DecimalFormat payFormat;

    /**
     * Table from the "table_detail" argument. initData reads it, and the settle and
     * print-statement actions read it again from the arguments before their reload. Change table,
     * move item, member and head-count requests use its tableId and tableNum.
     */
    private TableListItem mParam1;
    /**
     * Written when settlement records are chosen in querySettlement and read only by cancelOrder,
     * which may run after an authorisation step. Nothing else writes it in between.
     */
    private String mShoppingId;
    /**
     * Last transaction list bound by bindData. It stays null until the first successful queryData,
     * which is why the grid click checks it before any action. Its shopping id lists, payAmount
     * and goods feed the settle, cancel, print and refund requests.
     */
    private TransListEntity transData;
    /**
     * Copy of the print shopping id list from the last bindData, used by hurryUp. The grid's
     * call-up action reads the same value from transData instead.
     */
    private String printShoppingIdList;
    /**
     * Table order number from the last bindData. querySettlement sends it to look up the
     * settlement records offered for refund.
     */
    private String mTableOrder;
    /**
     * Member levels parsed from the cached "member_level" JSON. When the cache is empty or "[]" it
     * stays null; getMemberLevel then returns "" and updateDiscount finds no level.
     */
    private List<MemberLevelItem> mMemberLevelList;
    /**
     * Payment types parsed from the cached "payment_type" JSON in queryPayType. scanPay looks up
     * the payment name in it, so scanPay must run after queryPayType.
     */
    private PaymentTypeEntity payTypeEntity;
    private String mMemberName;
    /**
     * Booking id of the table's current opening. bindData sets it from the transaction list, and
     * the open-table step sets it from the setTableStatus reply. It is sent to updateTableMember
     * and to FoodFragment through goToChooseFood.
     */
    private String mBookUniqid;
    private String mMemberBalance;
    private String mLevelName;
    /**
     * True from onCreateView until onDestroyView. The EventBus handlers reload only while it is
     * true, so events that arrive after the view is gone do nothing.
     */
    private boolean isFragmentCreate;
    /**
     * User name typed in the first step of the type "2" authorisation dialog (onNext). onOk of the
     * same dialog sends it with the encrypted password.
     */
    private String mUsername;
    /**
     * JSON text for the customer display, built by buildMenuJson and handed to CreateOrderDialog
     * through setGoodsData. It changes only when buildMenuJson runs during the settle action.
     */
    private String goods_data; // 视频展示

    /**
     * Goods of the order for the BelriTra payment, refilled by buildMenuJson before each settlement.
     */
    private List<Item> shoppingItems = new ArrayList<>(); // 联机TLinx支付

    private VideoDisplay videoDisplay = null;
    private VideoMenuDisplay videoMenuDisplay = null;
    /**
     * Member discount rate passed to FoodFragment through goToChooseFood. bindData sets it for
     * member orders. updateDiscount sets it from the matched level, or to 0 when the level is not
     * in mMemberLevelList.
     */
    private double mDiscountRate = 0;
    private boolean mIsMember = false;
    /**
     * Suffix appended after payFormat output so shown amounts keep two decimals: ".00" for
     * precision "0", "0" for precision "1", and empty otherwise.
     */
    private String fillZero = "";
    /**
     * Rate read from the cached "service_charge_rate". A value above 0 makes bindData and
     * getPayServiceCharge recompute the service charge from the current amounts.
     */
    private double mServiceChargeRate = 0;
    /**
     * Supervisor phone received in confirmRefund before the SMS code is sent. partialRefund and
     * cancelOrder send it with the refund, and it is null until that step has run once.
     */
    private String supervisorPhone;
    MainActivity activity = null;
    /**
     * Two-decimal formatter for the amounts that getEntity puts into the hold-order entity. It
     * does not depend on the round_precision setting.
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * Picks the layout by screen size (tiny, mini, or default), marks the detail page as present
     * in the cache, registers for EventBus and loads the amount settings. initView must come
     * before initData, because initData's reload ends in bindData, which writes to the views that
     * initView finds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        if (MainScreenManager.getInstance().isTinyScreen()) {
            view = inflater.inflate(R.layout.fragment_table_detail_tiny, null);
        } else if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_table_detail_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_table_detail, null);
        }
        isFragmentCreate = true;
        // Stays true while this view exists; onDestroyView writes false.
        CacheUtils.cacheBooleanData("table_exist_detail_page", true);
        // Matched by the unregister in onDestroyView, so the two handlers below receive events
        // only between the two calls.
        EventBus.getDefault().register(this);
        // The cached rate is a string. The default "0" parses to 0, which switches off service
        // charge recomputation.
        mServiceChargeRate = Double.parseDouble(CacheUtils.getStringData("service_charge_rate", "0"));
        switch (CacheUtils.getStringData("round_precision", "0")) {
            case "0":
                payFormat = new DecimalFormat("#0");
                fillZero = ".00";
                break;
            case "1":
                payFormat = new DecimalFormat("#0.0");
                fillZero = "0";
                break;
            default:
                payFormat = new DecimalFormat("#0.00");
                break;
        }

        MyLog.iModule("TableDetailFragment onCreateView");

        initView(view);
        initData();

        return view;
    }

    /**
     * Back-navigation event. Only the TABLE type pops this fragment's child back stack and reloads
     * the order; other types are logged and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event){
        if(isFragmentCreate){
            MyLog.iModule("Table Detail EventBus Type->"+event.getType());
            if(event.getType() == BackLastType.TABLE){
                getChildFragmentManager().popBackStack();
                if(isFragmentCreate){
                    queryData();
                }
            }
        }
    }

    /**
     * 桌台更新事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(TableUpdatedEvent event) {
        // Reloads only when the event's table number equals mParam1.tableNum, so updates for other
        // tables leave this page unchanged.
        if(isFragmentCreate){
            MyLog.iModule("Table Detail EventBus TableNum->"+event.getTableNum());
            if (event.getTableNum().equals(mParam1.tableNum)) {
                if(isFragmentCreate) {
                    queryData();
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        CacheUtils.cacheBooleanData("table_exist_detail_page", false);
        isFragmentCreate = false;
        MyLog.iModule("TableDetailFragment onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.iModule("TableDetailFragment onDestroy");
    }

    /**
     * Loads member levels from the cache first so bindData can turn a level id into a name. It
     * then takes the display objects from the host, which must be a MainActivity for the cast to
     * succeed. Without arguments no reload starts. The refresh action and kitchen printing also
     * call it to reload everything.
     */
    private void initData() {
        queryMemberLevel();
        activity = (MainActivity) getActivity();
        videoDisplay = activity.videoDisplay;
        videoMenuDisplay = activity.videoMenuDisplay;
        if (getArguments() != null) {
            mParam1 = getArguments().getParcelable("table_detail");

            queryData();
        }
    }

    /**
     * Fetches the table's transaction list and binds it without printing. On failure it toasts
     * only the server message, and the previous data stays on screen.
     */
    private void queryData() {
        NetManager.getNetService().tableTransList(mParam1.tableId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TransListEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<TransListEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(TransListEntity data) {
                        bindData(data, false);
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                       MyToast.makeText(msg);
                    }
                });
    }

    /**
     * Stores the list as transData and rebuilds the screen from it: a new RetireAdapter for the
     * goods, member labels, totals, times, charges and optional rows. With printAll true it then
     * prints the statement, so the print action prints only after the new data is bound.
     */
    private void bindData(TransListEntity data, boolean printAll) {
        this.transData = data;
        printShoppingIdList = data.printShoppingIdList;

        retireAdapter = new RetireAdapter(getActivity(), data.goods);
        lv_choose_food_list.setAdapter(retireAdapter);
        // Every tap records the row as chooseIndex and marks it selected. The popup menu opens
        // only in show type 0, because in show type 1 taps pick goods to cancel.
        lv_choose_food_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyLog.iModule("Click->" + position);
                retireAdapter.setSelect(position);
                chooseIndex = position;

                if (retireAdapter.getShowType() == 0) {
                    // The call-up button appears only for rows whose isWaitCall is "1".
                    if ("1".equals(((TransListItem) retireAdapter.getItem(chooseIndex)).isWaitCall)) {
                        btn_call_up.setVisibility(View.VISIBLE);
                    } else {
                        btn_call_up.setVisibility(View.GONE);
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_menu_list.getLayoutParams();
                    MyLog.iModule("view TOP->" + view.getTop());
                    // Places the popup just below the tapped row: its top margin is the row's top
                    // plus 86 pixels, so a row at top 120 puts the popup at 206.
                    layoutParams.setMargins(0,view.getTop()+86,0,0);
                    ll_menu_list.setLayoutParams(layoutParams);
                    ll_menu_list.setVisibility(View.VISIBLE);
                }
            }
        });
        mTableOrder = data.tableOrder;
        mBookUniqid = data.bookUniqid;
        // Member data is applied only when memberId is non-empty and not "0". For other orders the
        // member fields and labels keep whatever they held before.
        if (!TextUtils.isEmpty(data.memberId) && !"0".equals(data.memberId)) {
            mDiscountRate = Double.parseDouble(data.discountRate);
            mIsMember = true;
            mMemberName = data.memberName;
            mMemberBalance = data.memberBalance;
            // Depends on mMemberLevelList loaded in initData; an unknown level id gives an empty
            // name.
            mLevelName = getMemberLevel(data.memberLevel);
            tv_member_name.setText(StringUtil.getString(R.string.member_colon) + data.memberName);
            tv_member_level.setText(StringUtil.getString(R.string.member_level_colon) + mLevelName);
            tv_member_name.setVisibility(View.VISIBLE);
            tv_member_level.setVisibility(View.VISIBLE);
        }

        tv_choose_food_order_num.setText(getString(R.string.no_colon) + data.daycode);
        tv_choose_food_input_remark.setText(data.remark);
        tv_choose_food_num.setText(FormatUtils.formatWeight(data.totalQuantity));
        // The item total under the goods list is the discounted amount plus the reduction. For
        // example, 88.4 + 10 = 98.4 is shown as "98.00" with precision "0".
        tv_choose_food_amount.setText(payFormat.format(ArithUtils.add(Double.parseDouble(data.totalDiscountedAmount),Double.parseDouble(data.reduceAmount))) + fillZero);

        tv_table_name.setText(mParam1.tableNum);
        tv_order_num.setText(getString(R.string.trade_no_colon) + data.tableOrder);
        String openTime = "";
        if (!TextUtils.isEmpty(data.openTime)) {
            // Server times are epoch seconds, multiplied by 1000 for TimeUtils. An empty value
            // leaves the label without a time.
            openTime = TimeUtils.stampToDate(Long.parseLong(data.openTime) * 1000);
        }

        tv_open_time.setText(getString(R.string.open_table_time_colon) + openTime);
        String businessMode = CacheUtils.getStringData("business_mode", "1");
        // The head count is shown only in business modes "1" and "2", the same modes in which
        // getPayServiceCharge computes a charge.
        if ("1".equals(businessMode) || "2".equals(businessMode)) {
            tv_people_num.setText(getString(R.string.number_of_persons_colon) + data.consumersNum);
        } else {
            tv_people_num.setVisibility(View.GONE);
        }
        tv_status.setText(getString(R.string.current_status_colon) + data.payStatusDesc);
        tv_should_pay.setText(getString(R.string.order_original_amount_colon) + data.totalOriginalAmount);
        tv_player.setText(getString(R.string.cashier_colon) + data.cashier);

        String payServiceCharge = getPayServiceCharge(data);
        String payAmount = "";
        String realPay = "";
        // With a positive service charge rate and a payStatus other than "3", the server's charge
        // is replaced by the recomputed one: shown amount = amount − payServiceCharge + new
        // charge. For example, payAmount 110, payServiceCharge 10 and a new charge of 12 give 112.
        // Otherwise the server amounts are only formatted.
        if (mServiceChargeRate > 0 && !"3".equals(data.payStatus)) {
            payAmount = payFormat.format(ArithUtils.add(ArithUtils.sub(Double.parseDouble(data.payAmount),Double.parseDouble(data.payServiceCharge)),Double.parseDouble(payServiceCharge))) + fillZero;
            realPay = payFormat.format(ArithUtils.add(ArithUtils.sub(Double.parseDouble(data.totalAmount),Double.parseDouble(data.payServiceCharge)),Double.parseDouble(payServiceCharge))) + fillZero;
            if (Double.parseDouble(payServiceCharge) > 0) {
                tv_pay_service_charge.setText(getString(R.string.pay_service_charge_colon) + payServiceCharge);
                tv_pay_service_charge.setVisibility(View.VISIBLE);
            } else {
                tv_pay_service_charge.setVisibility(View.GONE);
            }
        } else {
            payAmount = payFormat.format(Double.parseDouble(data.payAmount)) + fillZero;
            realPay = payFormat.format(Double.parseDouble(data.totalAmount)) + fillZero;
            tv_pay_service_charge.setVisibility(View.GONE);
        }
        tv_pay_amount.setText(getString(R.string.wait_pay_amount_colon) + payAmount);
        tv_flow_number.setText( getString(R.string.no_colon_4ch) + data.daycode);
        String orderTime = "";
        if (!TextUtils.isEmpty(data.orderTime)) {
            orderTime = TimeUtils.stampToDate(Long.parseLong(data.orderTime) * 1000);
        }
        tv_order_time.setText(getString(R.string.order_time_colon) + orderTime);
        tv_from.setText(getString(R.string.order_origin_colon) + data.source);
        tv_pay_type.setText(getString(R.string.payment_colon) + data.payTypeDesc);
        tv_real_pay.setText(getString(R.string.paid_amount_colon2) + realPay);
        String serviceCharge = "";
        // The service charge row appears when either the server's charge or the recomputed charge
        // is positive. It shows serviceCharge − payServiceCharge + recomputed charge, for example
        // 10 − 10 + 12 = 12.
        if (Double.parseDouble(data.serviceCharge) > 0 || Double.parseDouble(payServiceCharge) > 0) {
            serviceCharge = payFormat.format(ArithUtils.add(ArithUtils.sub(Double.parseDouble(data.serviceCharge),Double.parseDouble(data.payServiceCharge)),Double.parseDouble(payServiceCharge))) + fillZero;
            tv_service_charge.setText(getString(R.string.service_charge_colon) + serviceCharge);
            tv_service_charge.setVisibility(View.VISIBLE);
        } else {
            tv_service_charge.setVisibility(View.GONE);
        }

        if (Double.parseDouble(data.shopDiscount) > 0) {
            tv_shop_discount.setText(getString(R.string.shop_discount_colon) + data.shopDiscount);
            tv_shop_discount.setVisibility(View.VISIBLE);
        } else {
            tv_shop_discount.setVisibility(View.GONE);
        }

        if (Double.parseDouble(data.reduceAmount) > 0) {
            tv_reduce_amount.setText(getString(R.string.reduce_amount_colon) + data.reduceAmount);
            tv_reduce_amount.setVisibility(View.VISIBLE);
        } else {
            tv_reduce_amount.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(data.salesman)) {
            tv_salesman.setText(data.salesman);
            tv_salesman.setVisibility(View.VISIBLE);
        } else {
            tv_salesman.setVisibility(View.GONE);
        }

        String payTime = "";
        // payTime is a comma list. Numeric parts are read as epoch seconds and formatted, other
        // parts are kept as written, and the comma added after the last part is cut off. An empty
        // string leaves payTime empty.
        if (!"".equals(data.payTime)) {
            StringBuilder payTimeBuilder = new StringBuilder();
            for (String time : data.payTime.split(",")) {
                if(NumericUtil.isNumeric(time)){
                    payTimeBuilder.append(TimeUtils.stampToDate(Long.parseLong(time) * 1000) + ",");
                }else{
                    payTimeBuilder.append(time + ",");
                }
            }
            String s = payTimeBuilder.toString();
             payTime = s.substring(0, s.length() - 1);
        }
        // Lists longer than 180 characters are cut to 180 and marked with "......".
        if(payTime.length() > 180) {
            tv_pay_time.setText(getString(R.string.paid_time_colon) +  payTime.substring(0,180) + "......");
        }else{
            tv_pay_time.setText(getString(R.string.paid_time_colon) +  payTime);
        }
        // Only the print-statement action passes true here.
        if (printAll) {
            printAllOrder();
        }
    }

    /**
     * Searches mMemberLevelList linearly for the level id. Returns "" when the list is null or
     * empty or when nothing matches.
     */
    private String getMemberLevel(String levelId) {
        if (mMemberLevelList != null && mMemberLevelList.size() > 0) {
            for (MemberLevelItem item : mMemberLevelList) {
                if (levelId.equals(item.levelId)) {
                    return item.levelName;
                }
            }
        }
        return "";
    }

    /**
     * Looks up every view once and wires the listeners. The row popup buttons act on chooseIndex
     * and then hide the popup. The grid click goes to the open-table dialog or to switchMenu. The
     * cancel bar's buttons run cancelFood or leave cancel mode.
     */
    private void initView(View contentView) {
        tv_choose_food_order_num = contentView.findViewById(R.id.tv_choose_food_order_num);
        lv_choose_food_list = contentView.findViewById(R.id.lv_choose_food_list);
        tv_choose_food_input_remark = contentView.findViewById(R.id.tv_choose_food_input_remark);
        tv_choose_food_num = contentView.findViewById(R.id.tv_choose_food_num);
        tv_choose_food_amount = contentView.findViewById(R.id.tv_choose_food_amount);
        et_remark = contentView.findViewById(R.id.et_remark);
        tv_input_num = contentView.findViewById(R.id.tv_input_num);
        tv_table_name = contentView.findViewById(R.id.tv_table_name);
        tv_order_num = contentView.findViewById(R.id.tv_order_num);
        tv_open_time = contentView.findViewById(R.id.tv_open_time);
        tv_people_num = contentView.findViewById(R.id.tv_people_num);
        tv_status = contentView.findViewById(R.id.tv_status);
        tv_should_pay = contentView.findViewById(R.id.tv_should_pay);
        tv_shop_discount = contentView.findViewById(R.id.tv_shop_discount);
        tv_player = contentView.findViewById(R.id.tv_player);
        tv_pay_amount = contentView.findViewById(R.id.tv_pay_amount);
        tv_service_charge = contentView.findViewById(R.id.tv_service_charge);
        tv_pay_service_charge = contentView.findViewById(R.id.tv_pay_service_charge);
        tv_reduce_amount = contentView.findViewById(R.id.tv_reduce_amount);
        tv_flow_number = contentView.findViewById(R.id.tv_flow_number);
        tv_order_time = contentView.findViewById(R.id.tv_order_time);
        tv_from = contentView.findViewById(R.id.tv_from);
        tv_pay_type = contentView.findViewById(R.id.tv_pay_type);
        tv_real_pay = contentView.findViewById(R.id.tv_real_pay);
        tv_salesman = contentView.findViewById(R.id.tv_salesman);
        tv_pay_time = contentView.findViewById(R.id.tv_pay_time);
        tv_member_name = contentView.findViewById(R.id.tv_member_name);
        tv_member_level = contentView.findViewById(R.id.tv_member_level);

        GridView gv_menu = contentView.findViewById(R.id.gv_menu);
        ll_menu_list = contentView.findViewById(R.id.ll_menu_list);
        ll_retire = contentView.findViewById(R.id.ll_retire);
        btn_retire_ok = contentView.findViewById(R.id.btn_retire_ok);
        btn_retire_cancel = contentView.findViewById(R.id.btn_retire_cancel);
        btn_call_up = contentView.findViewById(R.id.btn_call_up);
        btn_call_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseIndex != -1) {
                    TransListItem transListItem = (TransListItem) retireAdapter.getItem(chooseIndex);
                    // Sends the chosen row's shoppingId and detailId with printType "1". The
                    // hurry-up button sends "3" for the same row, while the grid's call-up action
                    // sends "2" for the whole printShoppingIdList with detailId "0".
                    printKitchenBill(transListItem.shoppingId, transListItem.detailId, "1");
                }
                ll_menu_list.setVisibility(View.GONE);
                chooseIndex = -1;
            }
        });
        contentView.findViewById(R.id.btn_hurry_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseIndex != -1) {
                    TransListItem transListItem = (TransListItem) retireAdapter.getItem(chooseIndex);
                    printKitchenBill(transListItem.shoppingId, transListItem.detailId, "3");
                }
                ll_menu_list.setVisibility(View.GONE);
                chooseIndex = -1;
            }
        });
        contentView.findViewById(R.id.btn_move_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseIndex != -1) {
                    // moveOrderItem reads the row through chooseIndex at once and keeps it for its
                    // dialog, so resetting chooseIndex next does not affect the move.
                    moveOrderItem();
                }
                ll_menu_list.setVisibility(View.GONE);
                chooseIndex = -1;
            }
        });

        contentView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_menu_list.setVisibility(View.GONE);
                chooseIndex = -1;
            }
        });

        // The order of these thirteen entries gives the positions that switchMenu switches on.
        // Inserting or removing an entry shifts every later case.
        List<TableDetailMenuEntity> menuList = new ArrayList<>();
        menuList.add(new TableDetailMenuEntity(getString(R.string.order), R.drawable.icon_food));
        menuList.add(new TableDetailMenuEntity(getString(R.string.settle), R.drawable.icon_check));
        menuList.add(new TableDetailMenuEntity(getString(R.string.change_table), R.drawable.icon_changetable));
        menuList.add(new TableDetailMenuEntity(getString(R.string.cancel_goods), R.drawable.icon_retire));
        menuList.add(new TableDetailMenuEntity(getString(R.string.edit_number_of_persons), R.drawable.icon_modify));
        menuList.add(new TableDetailMenuEntity(getString(R.string.print_statement), R.drawable.icon_printer));
        menuList.add(new TableDetailMenuEntity(getString(R.string.hurry_up), R.drawable.icon_urge));
        menuList.add(new TableDetailMenuEntity(getString(R.string.clear_table), R.drawable.icon_clean));
        menuList.add(new TableDetailMenuEntity(getString(R.string.call_up), R.drawable.icon_food));
        menuList.add(new TableDetailMenuEntity(getString(R.string.refund), R.drawable.icon_refund));
        menuList.add(new TableDetailMenuEntity(getString(R.string.salesman), R.drawable.icon_modify));
        menuList.add(new TableDetailMenuEntity(getString(R.string.set_member), R.drawable.icon_modify));
        menuList.add(new TableDetailMenuEntity(getString(R.string.refresh), R.drawable.icon_shuaxin));

        gv_menu.setAdapter(new TableDetailMenuAdapter(getActivity(), menuList));
        gv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No action runs until a transaction list with a payStatus has been bound.
                if (transData != null && transData.payStatus != null) {
                    // With payStatus "1" only the first entry (order) works. It asks for the head
                    // count, opens the table with status "1", saves the count, reloads and goes to
                    // ordering. Every other entry shows a not-opened message.
                    if ("1".equals(transData.payStatus)) {
                        if (position == 0) {
                            new EditPeopleNumDialog(getActivity()).builder().setTitle(getString(R.string.input_opening_number_of_persons)).setEtHint(getString(R.string.input_number_of_persons)).setOnBtnClick(new EditPeopleNumDialog.OnBtnClickListener() {
                                @Override
                                public void onSave(String num) {
                                    // Set locally before the requests so goToChooseFood passes the
                                    // new count, even though the reload started just before it has
                                    // not finished.
                                    transData.consumersNum = num;
                                    showLoading();
                                    NetManager.getNetService().setTableStatus(mParam1.tableId, "1", "")
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .compose(TableDetailFragment.this.<TableStatusEntity>bindUntilEvent(FragmentEvent.DESTROY))
                                            .subscribe(new EasyPaySubscriber<TableStatusEntity>(getLoadingDialog()) {
                                                @Override
                                                protected void onSuccess(TableStatusEntity data) {
                                                    // The reply's booking id replaces mBookUniqid so
                                                    // goToChooseFood sends the id of the new opening.
                                                    mBookUniqid = data.bookUniqid;

                                                    showLoading();
                                                    // Unlike editPeopleNum, this call sends no cover
                                                    // charge goods id.
                                                    NetManager.getNetService().updateConsumersNum(mParam1.tableId, num, "")
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .compose(TableDetailFragment.this.<BaseResponseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                                                            .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                                @Override
                                                                protected void onSuccess(BaseResponseEntity data) {
                                                                    queryData();
                                                                    goToChooseFood();
                                                                }

                                                                @Override
                                                                protected void onFail(String code, String msg, Object data) {
                                                                    MyToast.makeText(msg);
                                                                }
                                                            });
                                                }

                                                @Override
                                                protected void onFail(String code, String msg, Object data) {
                                                    MyToast.makeText(msg);
                                                }
                                            });
                                }
                            }).show();
                        } else {
                            MyToast.makeText(getString(R.string.not_opening_table));
                        }
                    } else {
                        switchMenu(position);
                    }
                } else {
                    MyToast.makeText(R.string.table_trans_data_is_null);
                }
            }
        });

        btn_retire_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFood();
            }
        });

        btn_retire_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves cancel mode without sending anything: the adapter returns to show type 0
                // and the bar is hidden.
                retireAdapter.setShowType(0);
                ll_retire.setVisibility(View.GONE);
            }
        });

        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter for the remark length; a 12-character remark shows "12/100".
                tv_input_num.setText(et_remark.getText().toString().length() + "/100");
            }
        });
    }

    /**
     * 点击"移菜"弹出对话框
     */
    private void moveOrderItem() {
        // Collects, through the adapter, the names of all rows that share the chosen row's
        // shoppingId and asks for confirmation. OK opens ChooseTableFragment with jump type 3,
        // that shoppingId and the table's id and name.
        TransListItem transListItem = (TransListItem) retireAdapter.getItem(chooseIndex);
        List<String> menuList = retireAdapter.getMenuList(transListItem.shoppingId);
        DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.move_item_list) + menuList.size() + getString(R.string.items) + "\n" + listToString(menuList), getString(R.string.ignore_1), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("jump_table_type",3);
                bundle.putString("tableId",mParam1.tableId);
                bundle.putString("tableName",mParam1.tableNum);
                bundle.putString("shoppingId",transListItem.shoppingId);
                FragmentJumpHelper.jump2Fragment(TableDetailFragment.this,new ChooseTableFragment(),bundle);
            }
        });
    }

    /**
     * Joins the names one per line, each followed by a newline. An empty list gives "".
     */
    private String listToString(List<String> list) {
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            s = s + list.get(i) + "\n";
        }
        return s;
    }

    private void cancelFood() {
        // The adapter splits the selected goods into unpaid ("1") and paid ("2") ids and counts.
        // Both paths can run from the same tap: unpaid goods are cancelled at once, and paid goods
        // are refunded after confirmation or authorisation.
        String noPayGoodsIds = retireAdapter.getCancelFood("1");
        String paidGoodsIds = retireAdapter.getCancelFood("2");
        double noPayNum = retireAdapter.getCancelFoodNum("1");
        double paidNum = retireAdapter.getCancelFoodNum("2");

        if (noPayNum > 0) {
            showLoading();
            String paper_support = CacheUtils.getStringData("paper_support", "0");
            String employeeName = UserCenter.getEmployeeName();

            String remark = et_remark.getText().toString().trim();
            MyLog.iModule("要取消的未付款菜品为" + noPayGoodsIds);
            NetManager.getNetService().cancelGoods(transData.shoppingIdList, noPayGoodsIds, "", paper_support, employeeName, remark)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<CancelFoodResultEntity>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
                        @Override
                        protected void onSuccess(CancelFoodResultEntity data) {
                            // Keeps the remark when paid goods are also being refunded, because
                            // partialRefund reads et_remark later and sends the same remark.
                            if (paidNum == 0) {
                                et_remark.setText("");
                            }
                            ll_retire.setVisibility(View.GONE);
                            MyToast.makeText(getString(R.string.cancel_success));
                            queryData();
                            // The server returns print data for the cancellation, which is printed
                            // without opening the drawer.
                            printMsg(data.data, false);
                        }

                        @Override
                        protected void onFail(String code, String msg, Object data) {
                            MyLog.iModule("statusCode->" + code + "  msg->" + msg);
                            MyToast.makeText(msg);
                        }

                        @Override
                        protected void onNetError(String mesage, String ex) {
                            super.onNetError(mesage, ex);

                        }
                    });
        }

        if (paidNum > 0) {
            // Refund auth type "0" needs only a confirmation and sends "NOT_NEED_TO_AUTHORIZE".
            // Any other type goes through confirmRefund as a partial refund.
            String auth_type = CacheUtils.getStringData("refund_auth_code_type", "0");
            if ("0".equals(auth_type)) {
                DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.are_you_sure_you_want_to_refund), getString(R.string.cancel), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        partialRefund("NOT_NEED_TO_AUTHORIZE", paidGoodsIds);
                    }
                });
            }else{
                confirmRefund(REFUND_TYPE_PARTIAL, paidGoodsIds, auth_type);
            }
        }
    }

    /**
     * 退款
     *
     * @param noedAuthorize
     * @param paidGoodsIds
     */
    private void partialRefund(String noedAuthorize, String paidGoodsIds) {
        // Variant without an authorising nickname, for paths with no user login.
        partialRefund(noedAuthorize, paidGoodsIds, "");
    }

    private void partialRefund(String noedAuthorize, String paidGoodsIds, String nickname) {
        // Sends refundShoppingIdList rather than shoppingIdList, together with the paid goods ids,
        // the remark, supervisorPhone, the code or "NOT_NEED_TO_AUTHORIZE" in noedAuthorize, and
        // the nickname. Success hides the cancel bar, reloads and prints the returned data without
        // opening the drawer.
        showLoading();
        String paper_support = CacheUtils.getStringData("paper_support", "0");
        String employeeName = UserCenter.getEmployeeName();
        String remark = et_remark.getText().toString().trim();
        MyLog.iModule("要取消的已经付款菜品为" + paidGoodsIds);
        NetManager.getNetService().partialRefund(transData.refundShoppingIdList, paidGoodsIds, "", paper_support, employeeName, remark, supervisorPhone, noedAuthorize,nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CancelFoodResultEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(CancelFoodResultEntity data) {
                        ll_retire.setVisibility(View.GONE);
                        MyToast.makeText(getString(R.string.cancel_success));
                        queryData();
                        printMsg(data.data, false);
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyLog.iModule("statusCode->" + code + "  msg->" + msg);
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onNetError(String message, String ex) {
                        super.onNetError(message, ex);
                    }
                });
    }

    /**
     * 支付成功后，需要打印支付结果时获取打印内容并打印
     *
     * @param isPayResultPrint
     * @param prepayId
     * @param recTradeNo
     */
    private void payResultPrint(String isPayResultPrint, String prepayId, String recTradeNo,boolean isOpenDrawer) {
        // Runs only when the pay reply's isPayResultPrint is "1". It fetches the receipt for the
        // prepay id and trade number and prints it with the given drawer flag. A failure toasts
        // the refund_fail text followed by the message.
        if (!"1".equals(isPayResultPrint)) return;

        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        NetManager.getNetService().payResultPrint(prepayId, recTradeNo, paperSupport)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CancelFoodResultEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(CancelFoodResultEntity data) {
                        printMsg(data.data,isOpenDrawer);
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(getString(R.string.refund_fail) + msg);
                    }
                });
    }

    private void printMsg(List<PrintData> data, boolean isOpenDrawer) {
        // Expands each entry into one PrintData per printer number: printNum "3,5" gives two
        // entries with the same content, and empty parts such as the one after a trailing comma
        // are skipped. Each entry carries its own label flag (printLabel "1") and the shared
        // drawer flag.
        List<PrintData> printInfo = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            PrintData infoItem = data.get(i);
            boolean isPrintLabel = "1".equals(infoItem.printLabel);
            if (infoItem.printNum.contains(",")) {
                String[] printList = infoItem.printNum.split(",");
                for (String string : printList) {
                    if (!TextUtils.isEmpty(string)) {
                        printInfo.add(new PrintData(string, infoItem.printData, infoItem.printData58,isPrintLabel,isOpenDrawer));
                    }
                }
            } else {
                printInfo.add(new PrintData(infoItem.printNum, infoItem.printData, infoItem.printData58,isPrintLabel,isOpenDrawer));
            }
        }
        PrintManager.getInstance().printCancelFood(printInfo);
    }

    /**
     * 打开钱箱
     */
    private void openDrawer(){
        // Sends content-free entries flagged to open the drawer to each printer in the cached
        // "front_printer" list, split the same way as in printMsg. With no front printer
        // configured, nothing is sent.
        List<PrintData> printInfo = new ArrayList<>();
        String frontPrinter = CacheUtils.getStringData("front_printer", "");
        if (!TextUtils.isEmpty(frontPrinter)) {
            if (frontPrinter.contains(",")) {
                String[] printList = frontPrinter.split(",");
                for (String string : printList) {
                    if (!TextUtils.isEmpty(string)) {
                        printInfo.add(new PrintData(string, new ArrayList<>(), new ArrayList<>(),false,true));
                    }
                }
            } else {
                printInfo.add(new PrintData(frontPrinter,new ArrayList<>(),new ArrayList<>(),false,true));
            }

            PrintManager.getInstance().printCancelFood(printInfo);
        }
    }

    /**
     * 转换菜单
     *
     * @param position 桌台菜单选择的位置
     */
    private void switchMenu(int position) {
        // The cases follow the menu list built in initView.
        switch (position) {
            case 0:
                //点单
                goToChooseFood();
                break;
            case 1:
                //结账
                if (getArguments() != null) {
                    // Settling reloads the list first so the payable amount is current. The reply
                    // is rebound only when its payAmount differs from the pay-amount label text,
                    // and the checks below use transData.
                    mParam1 = getArguments().getParcelable("table_detail");
                    NetManager.getNetService().tableTransList(mParam1.tableId, "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(TableDetailFragment.this.<TransListEntity>bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe(new EasyPaySubscriber<TransListEntity>(getLoadingDialog()) {
                                @Override
                                protected void onSuccess(TransListEntity data) {
                                    if(!data.payAmount.equals(tv_pay_amount.getText().toString())) {
                                        bindData(data, false);
                                    }

                                    // An order with no shopping ids has nothing to settle, so only
                                    // a message is shown.
                                    if (TextUtils.isEmpty(transData.shoppingIdList)) {
                                        MyToast.makeText(getString(R.string.bills_settle_able_not_exist));
                                    } else {
                                        // Must run before queryPayType: it fills shoppingItems for
                                        // BelritraPay and goods_data for the payment dialog, and
                                        // updates the customer display.
                                        buildMenuJson();
                                        // A payable amount of 0 skips the payment dialog and,
                                        // after confirmation, settles through zeroPay.
                                        if (Double.parseDouble(transData.payAmount) == 0) {
                                            DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.are_you_sure_zero_pay), getString(R.string.ignore), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                                                @Override
                                                public void onLeftClick() {

                                                }

                                                @Override
                                                public void onRightClick() {
                                                    zeroPay(transData.shoppingIdList);
                                                }
                                            });
                                        } else {
                                            queryPayType();
                                        }
                                    }
                                }

                                @Override
                                protected void onFail(String code, String msg, Object data) {
                                    MyToast.makeText(msg);
                                }
                            });
                }

                break;
            case 2:
                //转台
                Bundle bundle = new Bundle();
                // Change table opens ChooseTableFragment with jump type 2 for this table.
                bundle.putInt("jump_table_type",2);
                bundle.putString("tableId",mParam1.tableId);
                bundle.putString("tableName",mParam1.tableNum);
                FragmentJumpHelper.jump2Fragment(this,new ChooseTableFragment(),bundle);
                break;
            case 3:
                //退菜
                retireAdapter.setShowType(1);
                // Cancel goods switches the adapter to show type 1 so taps pick goods, and shows
                // the bar whose OK button runs cancelFood.
                ll_retire.setVisibility(View.VISIBLE);
                break;
            case 4:
                //编辑就餐人数
                editPeopleNum();
                break;
            case 5:
                //打印结账单
                if (getArguments() != null) {
                    // The statement is printed once in either branch: after rebinding when
                    // totalOriginalAmount differs from the original-amount label text, or at once
                    // otherwise.
                    mParam1 = getArguments().getParcelable("table_detail");
                    NetManager.getNetService().tableTransList(mParam1.tableId, "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(TableDetailFragment.this.<TransListEntity>bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe(new EasyPaySubscriber<TransListEntity>(getLoadingDialog()) {
                                @Override
                                protected void onSuccess(TransListEntity data) {
                                    // 判断数据是否有更新
                                    if (!data.totalOriginalAmount.equals(tv_should_pay.getText().toString())) {
                                        bindData(data, true);
                                    } else {
                                        printAllOrder();
                                    }

                                }

                                @Override
                                protected void onFail(String code, String msg, Object data) {
                                    MyToast.makeText(msg);
                                }

                            });
                }

                break;
            case 6:
                hurryUp();
                break;
            case 7:
                // Clear table sets status "2" without going to ordering; on success
                // editTableStatus also posts a BackLastTableEvent.
                editTableStatus("2", false);
                break;
            case 8:
                //叫起
                if (transData.printShoppingIdList.equals("")) {
                    MyToast.makeText(getString(R.string.shopping_list_is_null));
                } else {
                    printKitchenBill(transData.printShoppingIdList, "0", "2");
                }
                break;
            case 9:
                // Refund starts by listing this order's settlement records.
                querySettlement();
                break;
            case 10:
                querySalesman();
                break;
            case 11:
                // Set member asks for a code in input mode 5 and looks it up in addChooseByCode;
                // onNext does nothing here.
                new CommonInputDialog(getActivity()).builder()
                        .setMode(5,"")
                        .setOnOkClickListener(new CommonInputDialog.OnOkClickListener() {
                            @Override
                            public void onOk(String inputText) {
                                addChooseByCode(inputText);
                            }

                            @Override
                            public void onNext(String inputText) {

                            }
                        }).show();
                break;
            case 12:
                // 刷新
                initData();
                break;
        }
    }

    private void addChooseByCode(String code) {
        // Codes whose type cannot be determined are ignored without a message. Otherwise the type
        // number is sent as a string, the code goes into the slot for that type and the other two
        // slots stay empty. A reply with a level makes this a member order through updateDiscount;
        // an empty level shows a not-found message.
        int type = getCodeType(code);
        if (type > 0) {
            String phone = "";
            String mNumber = "";
            String memberCard = "";
            switch (type) {
                case 1:
                    mNumber = code;
                    break;
                case 2:
                    phone = code;
                    break;
                case 3:
                    memberCard = code;
                    break;
            }
            NetManager.getNetService().queryLevel(String.valueOf(type), mNumber, phone, memberCard)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<MemLevelEntity>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<MemLevelEntity>(getLoadingDialog()) {
                        @Override
                        protected void onSuccess(MemLevelEntity data) {
                            if (!TextUtils.isEmpty(data.level)) {
                                mIsMember = true;
                                mMemberName = data.memberName;
                                mMemberBalance = data.balance;
                                updateDiscount(data);
                            } else {
                                MyToast.makeText(R.string.member_not_found);
                            }
                        }

                        @Override
                        protected void onFail(String code, String msg, Object data) {
                            MyToast.makeText(msg);
                        }
                    });
        }

    }

    private void updateDiscount(MemLevelEntity data) {
        // Shows the member's name and looks up the level's discount rate and name in
        // mMemberLevelList to set mDiscountRate. An unknown level gives rate 0, an empty level
        // label and an alert naming the level id. The member, level and rate are then saved for
        // the table with the booking id, and success reloads.
        boolean isFind = false;
        double discount = 0;
        tv_member_name.setText(StringUtil.getString(R.string.member_colon) + data.memberName);
        tv_member_name.setVisibility(View.VISIBLE);
        tv_member_level.setVisibility(View.VISIBLE);
        if (mMemberLevelList != null && mMemberLevelList.size() > 0) {
            for (MemberLevelItem item : mMemberLevelList) {
                if (data.level.equals(item.levelId)) {
                    discount = Double.parseDouble(item.discountRate);
                    mLevelName = item.levelName;
                    tv_member_level.setText(StringUtil.getString(R.string.member_level_colon) + item.levelName);

                    isFind = true;
                    break;
                }
            }
        }
        mDiscountRate = discount;

        if (!isFind) {
            tv_member_level.setText(StringUtil.getString(R.string.member_level_colon));
            showAlert(StringUtil.getString(R.string.member_level_not_found)+data.level);
        }

        MyLog.iModule("折扣率->" + mDiscountRate);

        String employeeName = UserCenter.getEmployeeName();
        // The rate is sent in its String.valueOf form: 0.85 becomes "0.85" and 0 becomes "0.0".
        NetManager.getNetService().updateTableMember(mParam1.tableId, mBookUniqid, data.memberId, data.memberName, data.level, String.valueOf(discount), employeeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResponseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        queryData();
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

    /**
     * 得到类型1表示电子会员码，2表示手机号，3表示会员卡号
     *
     * @param code
     * @return
     */
    private int getCodeType(String code) {
        // The classification order matters. An 18-character code starting with "31" is type 1
        // before the phone check runs, then a phone number is type 2, then 8 to 20 characters
        // starting with "33" are type 3, and anything else is 0. The length tests run before
        // substring, so shorter codes never reach it. For example, "33" followed by ten digits is
        // type 3 unless PhoneUtil accepts it as a phone.
        int type = 0;
        if (code.length() == 18 && "31".equals(code.substring(0, 2))) {
            type = 1;
        } else if (PhoneUtil.isPhoneNumber(code)) {
            type = 2;
        } else if (code.length() >= 8 && code.length() <= 20 && "33".equals(code.substring(0, 2))) {
            type = 3;
        }

        return type;
    }

    /**
     * 查询会员等级
     */
    private void queryMemberLevel() {
        // An empty cache or "[]" leaves mMemberLevelList unchanged, which is null on first load.
        String memberLevel = CacheUtils.getStringData("member_level", "");
        if (!TextUtils.isEmpty(memberLevel) && !"[]".equals(memberLevel)) {
            mMemberLevelList = GsonManager.getInstance().fromJson(memberLevel, new TypeToken<List<MemberLevelItem>>() {
            }.getType());
        }
    }

    private void showAlert(int msgId) {
        showAlert(StringUtil.getString(msgId));
    }

    /**
     * Shows a message dialog with only an OK button, whose handler does nothing.
     */
    private void showAlert(String msg) {
        new CommonDialog(getContext()).builder()
                .setMsg(msg)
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
                }).show();
    }

    /**
     * 查询流水号
     */
    private void querySettlement() {
        // Fetches settlement records for the table order with type "1". An empty result toasts.
        // Otherwise a dialog lets the user choose records, and getChooseShoppingId both starts
        // BelritraPay refunds and returns the remaining ids, which cancelOrder refunds after the
        // check set by "refund_auth_code_type".
        NetManager.getNetService().querySettlement("1", mTableOrder, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(TableDetailFragment.this.<SettlementEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<SettlementEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(SettlementEntity data) {
                        // 成功后打开选择流水号对话框
                       List<SettlementData> list = data.data;
                       if(list.size() < 1){
                           MyToast.makeText(R.string.not_find_settlement_record);
                       }else{
                           new ChooseSettlementDialog(getActivity()).builder()
                                   .setData(list)
                                   .setOnOkClickListener(new ChooseSettlementDialog.OnOkClickListener() {
                                       @Override
                                       public void onOk(List<SettlementData> settlementData) {
                                           // mShoppingId is the list cancelOrder refunds. It is
                                           // empty when every chosen record went through the BelriTra
                                           // refund above, and then nothing else is sent.
                                           mShoppingId = getChooseShoppingId(settlementData);
                                           MyLog.iModule("shoppingId->"+mShoppingId);
                                           if(!mShoppingId.isEmpty()) {
                                               // 根据refund_auth_code不同，弹出不同的输入框
                                               String refundAuthCodeType = CacheUtils.getStringData("refund_auth_code_type", "0");
                                               if ("0".equals(refundAuthCodeType)) {
                                                   DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.are_you_sure_you_want_to_refund), getString(R.string.cancel), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                                                       @Override
                                                       public void onLeftClick() {

                                                       }

                                                       @Override
                                                       public void onRightClick() {
                                                           cancelOrder("NOT_NEED_TO_AUTHORIZE");
                                                       }
                                                   });
                                               } else {
                                                   // A full refund has no goods ids, so partialIds is
                                                   // "".
                                                   confirmRefund(REFUND_TYPE_ALL, "", refundAuthCodeType);
                                               }
                                           }
                                       }
                                   })
                                   .show();
                       }
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(getString(R.string.refund_fail) + msg);
                    }
                });
    }

    private void querySalesman() {
        // Lists salesmen. An empty list toasts; otherwise the chosen salesmen go to setSalesman.
        NetManager.getNetService().salesmanList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(TableDetailFragment.this.<SalesmanEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<SalesmanEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(SalesmanEntity data) {
                        // 成功后打开选择业务员对话框
                        List<SalesmanData> list = data.data;
                        if (list.isEmpty()) {
                            MyToast.makeText(R.string.not_found_salesman_record);
                        } else {
                            new ChooseSalesmanDialog(getActivity()).builder()
                                    .setData(list)
                                    .setOnOkClickListener(new ChooseSalesmanDialog.OnOkClickListener() {
                                        @Override
                                        public void onOk(List<SalesmanData> settlementData) {
                                            setSalesman(settlementData);
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

    private void setSalesman(List<SalesmanData> dataList) {
        // Requires at least one chosen salesman and a table order. The choices are serialised to
        // JSON with Gson and sent with the order number, and success reloads so the salesman row
        // updates.
        if(dataList.size() > 0){
            String tableOrder = transData.tableOrder;
            if(TextUtils.isEmpty(tableOrder)){
                MyToast.makeText(getString(R.string.order_is_empty_please_order_first));
            }else {
                String salesman = GsonManager.getInstance().toJson(dataList);
                NetManager.getNetService().orderSalesmanOp(tableOrder, salesman)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(TableDetailFragment.this.<BaseResponseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                            @Override
                            protected void onSuccess(BaseResponseEntity data) {
                                MyToast.makeText(getString(R.string.set_salesman_success));
                                queryData();
                            }

                            @Override
                            protected void onFail(String code, String msg, Object data) {
                                MyToast.makeText(getString(R.string.set_salesman_fail) + msg);
                            }
                        });
            }
        }else{
            MyToast.makeText(getString(R.string.select_salesman_please));
        }
    }

    /**
     * Splits the chosen settlement records into two groups. Records with any item of payType "51"
     * are refunded here through BelritraPay, one refund per such item. All other records are joined
     * into a comma list for cancelOrder. Example: records A (cash), B (payType "51") and C (cash)
     * return "A,C" and start one BelriTra refund for B. The trailing comma is cut off before
     * returning.
     */
    public String getChooseShoppingId(List<SettlementData> data) {
        String shoppingId = "";
        for (int i = 0; i < data.size(); i++) {
            boolean isMoreShopping = false;
            List<SettlementItem> itemList = data.get(i).settlementItemList;
            for (int j = 0; j < itemList.size(); j++) {
                if ("51".equals(itemList.get(j).payType)) {
                    // Each BelriTra refund gets a fresh 20-digit random trade number. Its extras are
                    // written onto the host activity's intent before the refund starts. With
                    // several matching items, each one overwrites the previous extras, so the
                    // intent keeps only the last one's values.
                    String mTradeNo = StringUtil.getNumRandom(20);
                    getActivity().getIntent().putExtra("trade_no", mTradeNo);
                    getActivity().getIntent().putExtra("refund_ord_no", data.get(i).recTradeNo);
                    getActivity().getIntent().putExtra("shoppingId", data.get(i).shoppingId);
                    getActivity().getIntent().putExtra("pay_source","4");
                    // BelritraPay gets the current activity before each refund call.
                    BelritraPay.getInstance().setActivity(getActivity());
                    MyLog.iModule("trade_no->"+mTradeNo);
                    MyLog.iModule("refund_ord_no->"+data.get(i).recTradeNo);
                    // Each matching item is refunded separately for its own amount against the
                    // record's recTradeNo, so a record with two such items starts two refunds.
                    BelritraPay.getInstance().belritraRefund(mTradeNo, data.get(i).recTradeNo, itemList.get(j).amount);
                    isMoreShopping = true;
                }
            }

            if (!isMoreShopping) {
                shoppingId = shoppingId + data.get(i).shoppingId + ",";
            }
        }
        // Removes the comma that follows each kept id. An empty result is returned unchanged, and
        // the caller then does not reach cancelOrder.
        if (shoppingId.length() > 1) {
            shoppingId = shoppingId.substring(0, shoppingId.length() - 1);
        }

        return shoppingId;
    }
    /**
     * 确定退款，输入验证码退款
     *
     * @param type
     * @param partialIds
     */
    private void confirmRefund(int type, String partialIds, String authType) {
        // Type "2" asks for a user name and password. Any other type (both callers pass only types
        // other than "0") sends an SMS code to the supervisor phone. After a successful check
        // either path continues into partialRefund for REFUND_TYPE_PARTIAL, or into cancelOrder
        // otherwise.
        if ("2".equals(authType)) {
            new CommonInputDialog(getActivity()).builder()
                    .setMode(4,"")
                    .setOnOkClickListener(new CommonInputDialog.OnOkClickListener() {
                        @Override
                        public void onNext(String inputText) {
                            // The dialog reports the user name through onNext before the password
                            // through onOk, and onOk relies on mUsername being set here.
                            mUsername = inputText;
                        }

                        @Override
                        public void onOk(String inputText) {
                            // The password is encrypted with AESUtil's default key unless an app
                            // key is stored. In that case the key is the app key decrypted with
                            // the temp key.
                            String tempKey = UserCenter.getTempKey();
                            String appKey = UserCenter.getAppKey();
                            String keyTemp = AESUtil.getDefaultKey();
                            if(!TextUtils.isEmpty(appKey)){
                                keyTemp = AESUtil.decrypt(appKey, tempKey);
                            }
                            String pwd = AESUtil.encrypt(inputText, keyTemp);
                            NetManager.getNetService().auth(mUsername, pwd)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(TableDetailFragment.this.<AuthEntity>bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new EasyPaySubscriber<AuthEntity>(null) {
                                        @Override
                                        protected void onSuccess(AuthEntity data) {
                                            if (type == REFUND_TYPE_PARTIAL) {
                                                // The authorised user's nickname is sent with the
                                                // refund, and "NOT_NEED_TO_AUTHORIZE" stands in
                                                // place of an SMS code.
                                                partialRefund("NOT_NEED_TO_AUTHORIZE", partialIds, data.nickname);
                                            } else {
                                                cancelOrder("NOT_NEED_TO_AUTHORIZE", data.nickname);
                                            }
                                        }

                                        @Override
                                        protected void onFail(String code, String msg, Object data) {
                                            MyToast.makeText(msg);
                                        }
                                    });
                        }
                    }).show();
        } else {
            NetManager.getNetService().queryInfo("supervisor_phone")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(TableDetailFragment.this.<InfoEntity>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<InfoEntity>(null) {
                        @Override
                        protected void onSuccess(InfoEntity data) {
                            // The phone must be longer than four characters. An empty or shorter
                            // number ends the flow without any message; failures of both
                            // requests show the server's message. The number is stored so that partialRefund
                            // and cancelOrder can send it along with the refund.
                            if (!data.supervisorPhone.isEmpty() && data.supervisorPhone.length() > 4) {
                                supervisorPhone = data.supervisorPhone;
                                // Asks the server to send a code (type "3") to the supervisor
                                // phone, then shows input mode 2 with the phone's last four
                                // characters; for an 11-digit phone these are its final four
                                // digits. The code entered becomes the refund's auth code.
                                NetManager.getNetService().sendCode("3", data.supervisorPhone)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .compose(TableDetailFragment.this.<BaseResponseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                                        .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                                            @Override
                                            protected void onSuccess(BaseResponseEntity data) {
                                                new CommonInputDialog(getActivity()).builder()
                                                        .setMode(2, supervisorPhone.substring(supervisorPhone.length() - 4))
                                                        .setOnOkClickListener(new CommonInputDialog.OnOkClickListener() {
                                                            @Override
                                                            public void onOk(String inputText) {
                                                                if (type == REFUND_TYPE_PARTIAL) {
                                                                    // The entered SMS code is sent as the auth code;
                                                                    // this path sends no nickname.
                                                                    partialRefund(inputText, partialIds);
                                                                } else {
                                                                    cancelOrder(inputText);
                                                                }
                                                            }

                                                            @Override
                                                            public void onNext(String inputText) {

                                                            }
                                                        }).show();
                                            }

                                            @Override
                                            protected void onFail(String code, String msg, Object data) {
                                                MyToast.makeText(msg);
                                            }
                                        });
                            }
                        }

                        @Override
                        protected void onFail(String code, String msg, Object data) {
                            MyToast.makeText(msg);
                        }
                    });


        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String authCode) {
        // Full refund without an authorising nickname.
        cancelOrder(authCode,"");
    }

    /**
     * 取消订单
     * @param authCode
     * @param nickname
     */
    private void cancelOrder(String authCode,String nickname) {
        // An empty auth code only logs and returns, without a message to the user.
        if(TextUtils.isEmpty(authCode)){
            MyLog.iModule("验证码为空");
            return;
        }
        showLoading();
        String employeeName = UserCenter.getEmployeeName();
        String paper_support = CacheUtils.getStringData("paper_support", "0");
        // Refunds the records in mShoppingId with supervisorPhone, the code and the nickname.
        // Success toasts, prints the returned receipt with the drawer flag set, and reloads.
        NetManager.getNetService().cancelOrder(mShoppingId,employeeName,supervisorPhone,authCode,paper_support,nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(TableDetailFragment.this.<CancelFoodResultEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(CancelFoodResultEntity data) {
                        MyToast.makeText(R.string.toast_refund_success);
                        printMsg(data.data, true);

                        queryData();
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(getString(R.string.refund_fail) + msg);
                    }
                });
    }


    private void goToChooseFood() {
        // Passes "2" as the first argument, then the head count, the table, the booking id and the
        // member details. It reads transData, so a list must already be bound.
        Bundle bundle = new Bundle();
        bundle.putParcelable("jump_food_data", new JumpFoodChooseEntity("2", transData.consumersNum, mParam1.tableId, mParam1.tableNum, mBookUniqid, mMemberName, mMemberBalance, mLevelName, mDiscountRate, mIsMember));
        FragmentJumpHelper.jump2Fragment(this, new FoodFragment(), bundle);
    }

    private void printAllOrder() {
        // Prints the statement for printShoppingIdList. Reply entries with a comma-separated
        // printNum are split per printer; other entries are passed on as received.
        showLoading();
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        NetManager.getNetService().tradePrint(transData.printShoppingIdList, paperSupport)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CancelFoodResultEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(CancelFoodResultEntity data) {
                        List<PrintData> printInfo = new ArrayList<>();
                        for (int i = 0; i < data.data.size(); i++) {
                            PrintData infoItem = data.data.get(i);
                            if (infoItem.printNum.contains(",")) {
                                String[] printList = infoItem.printNum.split(",");
                                for (String string : printList) {
                                    if (!TextUtils.isEmpty(string)) {
                                        printInfo.add(new PrintData(string, infoItem.printData, infoItem.printData58));
                                    }
                                }
                            } else {
                                printInfo.add(infoItem);
                            }
                        }

                        PrintManager.getInstance().printCancelFood(printInfo);
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

    public void queryPayType() {
        // Settlement entry point, run after buildMenuJson. It reads the cached payment types,
        // creates a prepay order for the shopping ids and, on success, opens CreateOrderDialog
        // with the entity from getEntity, the payment types, the quantity label text and
        // goods_data. Each payment callback either pays at once or first sends editOrder with the
        // dialog's goods and then pays with the same prepay id.
        String payType = CacheUtils.getStringData("payment_type", "");
        payTypeEntity = GsonManager.getInstance().fromJson(payType, PaymentTypeEntity.class);
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String labelCharsPerLine = CacheUtils.getStringData("label_chars_per_line", "24");
        NetManager.getNetService().createPrepayOrder(transData.shoppingIdList, "", paperSupport, labelCharsPerLine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<PrepayEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(PrepayEntity prepayEntity) {
                        // Computed here, not taken from the labels, so the entity gets the charge
                        // as a plain numeric string.
                        String payServiceCharge = getPayServiceCharge(transData);
                        CreateOrderDialog dialog = new CreateOrderDialog(getActivity()).builder();
                        // 支持联机支付
                        dialog.setData(getEntity(transData, prepayEntity.prepayId, payServiceCharge), payTypeEntity.paymentData, tv_choose_food_num.getText().toString())
                                .setGoodsData(goods_data)
                                .setOnOkClickListener(new CreateOrderDialog.OnOkClickListener() {
                                    @Override
                                    public void onPayCash(String paidData, String change, CreateHoldOrderEntity holdOrderEntity) {
                                        // The change argument is compared as a number with 1 to
                                        // choose immediate payment; any other value first sends
                                        // editOrder.
                                        if(Double.parseDouble(change) == 1){ // 直接支付
                                            cashPay(paidData, transData.shoppingIdList, prepayEntity.prepayId);
                                        }else{
                                            // 先加菜，再支付
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            // editOrder gets "1", the shopping ids, change, the
                                            // new order amount, the dialog goods as JSON, the
                                            // employee and "1" or "0" for member. Payment starts
                                            // only after it succeeds.
                                            NetManager.getNetService().editOrder("1", transData.shoppingIdList, change, holdOrderEntity.orderPayAmount, getJson(holdOrderEntity.goods), employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()){
                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data) {
                                                            cashPay(paidData, transData.shoppingIdList, prepayEntity.prepayId);
                                                        }

                                                        @Override
                                                        protected void onFail(String code, String msg, Object data) {
                                                            MyToast.makeText(msg);
                                                        }
                                                    });
                                        }

                                    }

                                    @Override
                                    public void onPayScan(String authCode, String change, CreateHoldOrderEntity holdOrderEntity, String orderPrice, String payType, String payableAmount) {
                                        if(Double.parseDouble(change) == 1){ // 直接支付
                                            scanPay(transData.shoppingIdList,authCode, orderPrice, prepayEntity.prepayId, payType, payableAmount);
                                        }else{
                                            // 先加菜，再支付
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService().editOrder("1", transData.shoppingIdList, change, holdOrderEntity.orderPayAmount, getJson(holdOrderEntity.goods), employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()){
                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data) {
                                                            scanPay(transData.shoppingIdList,authCode, orderPrice, prepayEntity.prepayId, payType, payableAmount);
                                                        }

                                                        @Override
                                                        protected void onFail(String code, String msg, Object data) {
                                                            MyToast.makeText(msg);
                                                        }
                                                    });
                                        }

                                    }

                                    @Override
                                    public void onPayPostPaid(PaymentData paymentData, String change, CreateHoldOrderEntity holdOrderEntity, String tag) {
                                    }

                                    @Override
                                    public void onPayBelriTra(String paidData, String change, CreateHoldOrderEntity holdOrderEntity, PaymentData paymentData, String amount) {
                                        // The payment context is put on the host activity's intent
                                        // before the BelriTra payment starts. request_source tells
                                        // the two online payment paths apart. shoppingItems must
                                        // already have been filled by buildMenuJson.
                                        Intent intent = getActivity().getIntent();
                                        intent.putExtra("paid_data",paidData);
                                        intent.putExtra("shoppingId", transData.shoppingIdList);
                                        intent.putExtra("prepay_id",prepayEntity.prepayId);
                                        intent.putExtra("pay_source", "2");
                                        intent.putExtra("request_source", 4113);
                                        if(Double.parseDouble(change) == 1){ // 直接支付
                                            BelritraPay.getInstance().setActivity(getActivity());
                                            // BelritraPay receives the shopping ids, the prepay
                                            // id, paymentData.amount and the shoppingItems built
                                            // for this order.
                                            BelritraPay.getInstance().belritraPay(transData.shoppingIdList,prepayEntity.prepayId,paymentData.amount,shoppingItems);
                                        }else{
                                            // 先加菜，再支付
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService().editOrder("1", transData.shoppingIdList, change, holdOrderEntity.orderPayAmount, getJson(holdOrderEntity.goods), employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()){
                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data) {
                                                            BelritraPay.getInstance().setActivity(getActivity());
                                                            BelritraPay.getInstance().belritraPay(transData.shoppingIdList,prepayEntity.prepayId,paymentData.amount,shoppingItems);
                                                        }

                                                        @Override
                                                        protected void onFail(String code, String msg, Object data) {
                                                            MyToast.makeText(msg);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onPayTaotaogu(String paidData, String change, CreateHoldOrderEntity holdOrderEntity, PaymentData paymentData, String amount) {
                                        // Same flow as onPayBelriTra but through TPay, with
                                        // request_source 4114 and the payment's pmtTag in place of
                                        // the item list.
                                        Intent intent = getActivity().getIntent();
                                        intent.putExtra("paid_data",paidData);
                                        intent.putExtra("shoppingId", transData.shoppingIdList);
                                        intent.putExtra("prepay_id",prepayEntity.prepayId);
                                        intent.putExtra("pay_source", "2");
                                        intent.putExtra("request_source", 4114);
                                        if(Double.parseDouble(change) == 1){ // 直接支付

                                            TPay.getInstance().setActivity(getActivity());
                                            TPay.getInstance().belritraPay(transData.shoppingIdList,prepayEntity.prepayId,paymentData.amount,paymentData.pmtTag);
                                        }else{
                                            // 先加菜，再支付
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService().editOrder("1", transData.shoppingIdList, change, holdOrderEntity.orderPayAmount, getJson(holdOrderEntity.goods), employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()){
                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data) {

                                                            TPay.getInstance().setActivity(getActivity());
                                                            TPay.getInstance().belritraPay(transData.shoppingIdList,prepayEntity.prepayId,paymentData.amount,paymentData.pmtTag);
                                                        }

                                                        @Override
                                                        protected void onFail(String code, String msg, Object data) {
                                                            MyToast.makeText(msg);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onAlipaySmilePay(ScanPayEntity alipayEntity) {
                                        // A payStatus of "804" is treated as paid and ends in
                                        // goToPayResult. Any other value shows the status message
                                        // and calls restartScan.
                                        if("804".equals(alipayEntity.payStatus)){
                                            goToPayResult(getString(R.string.pay_success),getString(R.string.pay_success_have_a_good_date));
                                        }else{
                                            MyToast.makeText(alipayEntity.statusMsg);
                                            restartScan();
                                        }
                                    }
                                }).show();
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

    private String getPayServiceCharge(TransListEntity transData){
        // Recomputed charge = (payAmount + payReduceAmount − payServiceCharge) × rate. It applies
        // only in business modes "1" and "2", for orderType other than "6", payStatus other than
        // "5" and a positive rate; otherwise the result is "0.00". For example, 110 + 0 − 10 = 100
        // at rate 0.1 gives 10, shown as "10.00" with precision "0".
        String businessMode = CacheUtils.getStringData("business_mode", "1");
        if ("1".equals(businessMode) || "2".equals(businessMode)) {
            if (!"6".equals(transData.orderType) && !"5".equals(transData.payStatus)) {
                if(mServiceChargeRate > 0) {
                    //按照服务费率计算新服务费
                    return payFormat.format(ArithUtils.mul(ArithUtils.sub(ArithUtils.add(Double.parseDouble(transData.payAmount), Double.parseDouble(transData.payReduceAmount)), Double.parseDouble(transData.payServiceCharge)), mServiceChargeRate)) + fillZero;
                }else{
                    return "0.00";
                }
            }else{
                return "0.00";
            }
        }else {
            return "0.00";
        }
    }

    private void buildMenuJson() {
        // 组装副屏菜单展示数据
        try {
            // Builds the customer display payload: title, three column headings, flag, one row per
            // included item and four name/value totals. JSON exceptions are only printed, so
            // goods_data and the display are not updated in that case.
            JSONObject outType = new JSONObject();
            outType.put("title", StringUtil.getString(R.string.app_name));
            JSONObject headMenu = new JSONObject();
            headMenu.put("param1", StringUtil.getString(R.string.shop_car_code));
            headMenu.put("param2", StringUtil.getString(R.string.shop_car_goods_name));
            headMenu.put("param3", StringUtil.getString(R.string.menus_unit_price));
            outType.put("head", headMenu);
            outType.put("flag", "true");
            JSONArray datas = new JSONArray();
            MenusBean dataMenu;
            List<MenusBean> listData = new ArrayList<>(); // 视频推送接口

            // Only rows whose cancelFlag is "1" go to the customer display and to the BelriTra items.
            // param1 keeps the row's position in the full list plus 1, so skipped rows leave gaps.
            // Example: if only rows 1 and 3 qualify, they are numbered "1" and "3".
            List<TransListItem> items = transData.goods;
            // Quantity sum of the included rows, shown in the count pair.
            double quantity = 0;
            // Clearing first means repeated settle taps do not add the same goods twice.
            if(shoppingItems != null){
                shoppingItems.clear();
            }
            for (int i = 0; i < items.size(); i++) {
                dataMenu = new MenusBean();
                JSONObject data = new JSONObject();
                if ("1".equals(items.get(i).cancelFlag)) {
                    data.put("param1", "" + (i + 1));
                    dataMenu.setId("" + (i + 1));
                    data.put("param2", items.get(i).goodsName);
                    dataMenu.setName(items.get(i).goodsName);
                    data.put("param3", items.get(i).discountedPrice);
                    dataMenu.setMoney(items.get(i).discountedPrice);
                    data.put("type", 0);
                    dataMenu.setType(0);
                    data.put("code", items.get(i).goodsId);
                    dataMenu.setCode(items.get(i).goodsId);
                    data.put("net", 0);
                    datas.put(data);
                    listData.add(dataMenu);

                    quantity += Double.valueOf(items.get(i).quantity);

                    // 组装联机TLinx支付数据
                    Item item = new Item();
                    // The BelritraPay item amount is discounted price × quantity, for example 12.5
                    // × 2 = 25.0, converted with FormatUtils.belritraMoney like the unit price.
                    item.setName(items.get(i).goodsName); // 商品名称
                    item.setQuantity(FormatUtils.formatWeight(items.get(i).quantity)); // 商品数量
                    item.setAmount(FormatUtils.belritraMoney(Double.parseDouble(items.get(i).discountedPrice) * Double.parseDouble(items.get(i).quantity)));
                    item.setUnitPrice(FormatUtils.belritraMoney(items.get(i).discountedPrice));
                    item.setRemark("");
                    shoppingItems.add(item);
                }
            }
            outType.put("list", datas);
            //添加交易金额数据等信息
            JSONArray KVPList = new JSONArray();
            JSONObject KVP_1 = new JSONObject();
            //合计
            KVP_1.put("name", StringUtil.getString(R.string.shop_car_total) + " ");
            // Total and receivable both show payAmount, and the discount pair is fixed at "0.00".
            KVP_1.put("value", transData.payAmount);

            JSONObject KVP_2 = new JSONObject();
            //优惠
            KVP_2.put("name", StringUtil.getString(R.string.shop_car_offer) + " ");
            KVP_2.put("value", "0.00");

            JSONObject KVP_3 = new JSONObject();
            //数量
            KVP_3.put("name", StringUtil.getString(R.string.shop_car_number) + " ");
            KVP_3.put("value", quantity + "");

            JSONObject KVP_4 = new JSONObject();
            //金额
            KVP_4.put("name", StringUtil.getString(R.string.receivable_amount) + " ");
            KVP_4.put("value", transData.payAmount);

            // The pairs go at fixed indexes 0 to 3, so they are read in this order.
            KVPList.put(0, KVP_1);
            KVPList.put(1, KVP_2);
            KVPList.put(2, KVP_3);
            KVPList.put(3, KVP_4);
            outType.put("KVPList", KVPList);
            Log.d("HHHH", "onClick: ---------->" + outType.toString());

            goods_data = outType.toString();

            // Shows the menu display first if it is not showing, then updates it; a null display
            // is skipped.
            if (videoMenuDisplay != null && !videoMenuDisplay.isShow) {
                videoMenuDisplay.show();
                videoMenuDisplay.update(listData, outType.toString());
            } else {
                if (videoMenuDisplay != null) {
                    videoMenuDisplay.update(listData, outType.toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private CreateHoldOrderEntity getEntity(TransListEntity transData, String prepayId, String serviceCharge) {
        // Builds the hold-order entity for the payment dialog from the rows whose cancelFlag is
        // "1", formatting amounts with df. Example row: discounted price 12, bag cost 1 and
        // quantity 2 give payAmount "26.00", discountedAmount "24.00" and bagCost "2.00". The bag
        // cost passes through StringUtil.ifNull before it is parsed.
        CreateHoldOrderEntity entity = null;
        List<CreateHoldOrderItem> items = new ArrayList<>();
        String dfOrderPayAmount;
        for (int i = 0; i < transData.goods.size(); i++) {
            TransListItem trance = transData.goods.get(i);
            String dfAmount = df.format(ArithUtils.mul(ArithUtils.add(Double.parseDouble(trance.discountedPrice),Double.parseDouble(StringUtil.ifNull(trance.bagCost))),Double.parseDouble(trance.quantity)));
            if ("1".equals(trance.cancelFlag)) {
                CreateHoldOrderItem item = new CreateHoldOrderItem.Builder()
                        .shoppingId(trance.shoppingId)
                        .detailId(trance.detailId)
                        .orderUniqid(trance.orderUniqid)
                        .goodsUniqid(trance.goodsUniqid)
                        .quantity(trance.quantity)
                        .discountedPrice(trance.discountedPrice)
                        .discountRate(trance.discountRate)
                        .originalPrice(trance.originalPrice)
                        .originalAmount(df.format(ArithUtils.mul(Double.parseDouble(trance.originalPrice), Double.parseDouble(trance.quantity))))
                        .discountedAmount(df.format(ArithUtils.mul(Double.parseDouble(trance.discountedPrice), Double.parseDouble(trance.quantity))))
                        .bagCost(df.format(ArithUtils.mul(Double.parseDouble(StringUtil.ifNull(trance.bagCost)), Double.parseDouble(trance.quantity))))
                        .payAmount(dfAmount)
                        .goodsName(trance.goodsName)
                        .isDiscountable(trance.isDiscountable)
                        .build();
                items.add(item);
            }
        }
        // The order amount is the server payAmount unless the recomputed charge is positive; then
        // it is payAmount − payServiceCharge + charge, for example 110 − 10 + 12 = "112.00". Both
        // order amounts get this value.
        dfOrderPayAmount = transData.payAmount;
        if(Double.parseDouble(serviceCharge) > 0){
            //有服务费
            dfOrderPayAmount = df.format(ArithUtils.add(ArithUtils.sub(Double.parseDouble(transData.payAmount),Double.parseDouble(transData.payServiceCharge)),Double.parseDouble(serviceCharge)));
        }

        entity = new CreateHoldOrderEntity.Builder()
                .orderDiscountedAmount(dfOrderPayAmount)
                .orderPayAmount(dfOrderPayAmount)
                .orderNo(transData.shoppingIdList)
                .prepayId(prepayId)
                .serviceCharge(serviceCharge)
                .goods(items)
                .build();
        return entity;
    }

    public String getJson(List<CreateHoldOrderItem> data) {
        // Serialises the dialog's goods with Gson for editOrder.
        return GsonManager.getInstance().toJson(data);
    }

    /**
     * 现金支付
     *
     * @param paidData
     * @param shoppingId
     * @param prepayId
     */
    private void cashPay(String paidData, String shoppingId, String prepayId) {
        // Confirms a cash payment with the paid data, operator and prepay id. Success shows the
        // result, which opens the drawer and reloads, and then prints the receipt with the drawer
        // flag set.
        showLoading();
        String operator = UserCenter.getEmployeeName();
        //进行商家现金支付
        NetManager.getNetService().merchantConfirmPay(shoppingId, paidData, operator, prepayId, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<MerchantConfirmPayEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(MerchantConfirmPayEntity data) {
                        goToPayResult(getString(R.string.pay_success), getString(R.string.pay_success_have_a_good_date));
                        payResultPrint(data.isPayResultPrint, prepayId, data.recTradeNo, true);
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

    private void zeroPay(String shoppingId) {
        // Creates a fresh prepay order, then confirms a zero payment with its id. The receipt, if
        // requested, prints without the drawer flag, but goToPayResult still opens the drawer
        // through openDrawer.
        showLoading();


        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String labelCharsPerLine = CacheUtils.getStringData("label_chars_per_line", "24");
        NetManager.getNetService().createPrepayOrder(transData.shoppingIdList, "", paperSupport, labelCharsPerLine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<PrepayEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(PrepayEntity prepayEntity) {
                        //进行0元支付
                        NetManager.getNetService().merchantConfirmZeroPay(shoppingId, prepayEntity.prepayId, "", "").subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe(new EasyPaySubscriber<MerchantConfirmPayEntity>(getLoadingDialog()) {
                                    @Override
                                    protected void onSuccess(MerchantConfirmPayEntity data) {
                                        goToPayResult(getString(R.string.pay_success), getString(R.string.pay_success_have_a_good_date));
                                        payResultPrint(data.isPayResultPrint, prepayEntity.prepayId, data.recTradeNo, false);
                                    }

                                    @Override
                                    protected void onFail(String code, String msg, Object data) {
                                        MyToast.makeText(msg);
                                    }
                                });

                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

    /**
     * 扫码枪支付
     *
     * @param shoppingId
     * @param scancode
     * @param amount
     * @param prepayId
     * @param payType
     * @param payableAmount
     */
    private void scanPay(String shoppingId, String scancode, String amount, String prepayId, String payType, String payableAmount) {
        // Finds the payment whose pmtTag equals payType in payTypeEntity, so queryPayType must
        // have filled it; an empty payType or no match sends an empty name. Success with payStatus
        // "804" shows the result and prints. Other statuses and failures toast and call
        // restartScan.
        showLoading();
        String operator = UserCenter.getEmployeeName();
        String payname = "";
        if (!"".equals(payType)) {
            List<PaymentData> data = payTypeEntity.paymentData;
            for (int i = 0; i < data.size(); i++) {
                if (payType.equals(data.get(i).pmtTag)) {
                    payname = data.get(i).payName;
                    break;
                }
            }
        }

        NetManager.getNetService().codePay(shoppingId, scancode, amount, operator, prepayId, payType, payname, "2", payableAmount, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<ScanPayEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(ScanPayEntity data) {
                        if ("804".equals(data.payStatus)) {
                            goToPayResult(getString(R.string.pay_success), getString(R.string.pay_success_have_a_good_date));
                            payResultPrint(data.isPayResultPrint, prepayId, data.recTradeNo, false);
                        } else {
                            MyToast.makeText(data.statusMsg);
                            restartScan();
                        }

                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                        restartScan();
                    }
                });
    }

    private void restartScan(){
    }

    private void goToPayResult(String success, String msg) {
        // Shows both texts joined in one toast, opens the cash drawer and reloads the order.
        MyToast.makeText(success + msg);
        openDrawer();
        queryData();

    }

    /**
     * 催单
     */
    private void hurryUp() {
        // Sends printShoppingIdList from the last bindData and prints each returned entry once per
        // printer number in its printNum list.
        NetManager.getNetService().hurryUp(printShoppingIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(CancelFoodResultEntity data) {
                        List<PrintData> printInfo = new ArrayList<>();
                        for (int i = 0; i < data.data.size(); i++) {
                            PrintData infoItem = data.data.get(i);
                            if (infoItem.printNum.contains(",")) {
                                String[] printList = infoItem.printNum.split(",");
                                for (String string : printList) {
                                    if (!TextUtils.isEmpty(string)) {
                                        printInfo.add(new PrintData(string, infoItem.printData, infoItem.printData58));
                                    }
                                }
                            } else {
                                // Single-printer entries are rebuilt with the three-argument
                                // PrintData, unlike printMsg, which also sets the label and drawer
                                // flags.
                                printInfo.add(new PrintData(infoItem.printNum, infoItem.printData, infoItem.printData58));
                            }
                        }

                        PrintManager.getInstance().printCancelFood(printInfo);
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

    /**
     * 编辑就餐人数的对话框
     */
    private void editPeopleNum() {
        // When cover charge is on ("is_cover_charge" is "1"), the cached cover charge goods id
        // goes with the new head count; otherwise an empty id is sent. Success reloads.
        new EditPeopleNumDialog(getActivity()).builder().setTitle(getString(R.string.edit_number_of_persons_for_meal)).setEtHint(getString(R.string.input_number_of_persons)).setOnBtnClick(new EditPeopleNumDialog.OnBtnClickListener() {
            @Override
            public void onSave(String num) {
                String is_cover_charge = CacheUtils.getStringData("is_cover_charge", "0");
                String goodsUniqid = "";
                if("1".equals(is_cover_charge)) {
                    //是否开启了开台收费
                    goodsUniqid = CacheUtils.getStringData("cover_charge_goods_uniqid", "");
                }
                NetManager.getNetService().updateConsumersNum(mParam1.tableId, num, goodsUniqid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(TableDetailFragment.this.<BaseResponseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                            @Override
                            protected void onSuccess(BaseResponseEntity data) {
                                MyToast.makeText(getString(R.string.edit_success));
                                queryData();
                            }

                            @Override
                            protected void onFail(String code, String msg, Object data) {
                                MyToast.makeText(msg);
                            }
                        });
            }
        }).show();
    }

    /**
     * 改变桌位状态
     *
     * @param tableStatus
     */
    private void editTableStatus(final String tableStatus, final boolean goToChooseFood) {
        // Sets the table status, reloads, optionally goes to ordering and, for status "2", posts
        // BackLastTableEvent(1).
        showLoading();
        NetManager.getNetService().setTableStatus(mParam1.tableId, tableStatus, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(TableDetailFragment.this.<BaseResponseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        MyToast.makeText(getString(R.string.edit_success));
                        queryData();

                        if (goToChooseFood) {
                            goToChooseFood();
                        }

                        if ("2".equals(tableStatus)) {
                            EventBus.getDefault().post(new BackLastTableEvent(1));
                        }
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

    /**
     * 打印厨房小票
     *
     * @param shoppingId
     * @param detailId
     * @param printType
     */
    private void printKitchenBill(String shoppingId, String detailId, String printType) {
        // Requests kitchen print data for the ids and print type, with the operator, paper support
        // and label width ("label_chars_per_line", default 24). If both the cook list and the
        // label list are empty, it toasts that nothing was found. Otherwise PrintManager prints
        // the data with 2 and listeners that do nothing.
        showLoading();
        String operator = UserCenter.getEmployeeName();

        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String labelCharsPerLine = CacheUtils.getStringData("label_chars_per_line", "24");
        NetManager.getNetService().printKitchenBill(shoppingId, detailId, printType, operator, paperSupport,labelCharsPerLine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(TableDetailFragment.this.<PrintContentEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<PrintContentEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(PrintContentEntity data) {
                        if (data.cookPrintData.size() == 0 && data.labelPrintData.size() == 0) {
                            MyToast.makeText(R.string.not_found_print_item);
                        } else {
                            MyToast.makeText(R.string.has_notified_cook);
                            PrintManager.getInstance().printServiceHandler(data, 2, new PrintManager.OnCookPrintListener() {
                                @Override
                                public void onCookFailed(String msg) {

                                }

                                @Override
                                public void onCookSuccess() {
                                }
                            });
                        }

                        // Reloads through initData whether or not anything was printed.
                        initData();
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

}
