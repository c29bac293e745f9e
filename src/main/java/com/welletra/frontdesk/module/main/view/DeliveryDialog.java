/*
 * Lists delivery orders grouped by source tab for one chosen day, shows the detail of a tapped
 * order, and turns its action buttons into ResultEntity requests that the registered
 * OnButtonClickListener carries out. builder() must run first, because it inflates the layouts and
 * finds the views that setData, bindData and setOrderDetail write to. setData fills the tab grid
 * and the order list. Tapping an order loads its detail over the network for source "1" or "2",
 * and setOrderDetail keeps it in mData and mStatus, which every action button reads later.
 * Dispatch, dispatch confirmation and tip updates call the order services from here directly
 * instead of going through the listener.
 */
package com.welletra.frontdesk.module.main.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.adapter.AttachDataAdapter;
import com.welletra.frontdesk.module.main.adapter.OrderDetailFoodListAdapter;
import com.welletra.frontdesk.module.main.adapter.OrderListAdapter;
import com.welletra.frontdesk.module.main.adapter.ViewSimpleAdapter;
import com.welletra.frontdesk.module.main.entity.DeliveryItemEntity;
import com.welletra.frontdesk.module.main.entity.DeliveryOrderDataEntity;
import com.welletra.frontdesk.module.main.entity.DeliveryOrderEntity;
import com.welletra.frontdesk.module.main.entity.OrderDetailEntity;
import com.welletra.frontdesk.module.main.entity.OrderDetailMenuItem;
import com.welletra.frontdesk.module.main.entity.OrderRemindEntity;
import com.welletra.frontdesk.module.main.entity.ResultEntity;
import com.welletra.frontdesk.module.main.entity.SalesmanEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.NumericUtil;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.view.GeneralDialogViewModel;
import com.welletra.frontdesk.view.ScrollviewListView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dialog is its own item-click listener for the order list (onItemClick) and its own click
 * listener for the action buttons (onClick, which branches on the view id).
 */
public class DeliveryDialog extends GeneralDialogViewModel<DeliveryDialog> implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final int TYPE_CANCEL_FOOD = 1;
    public static final int TYPE_NORMAL = 0;
    private Button btn_accept;
    private Button btn_reject;
    private LinearLayout ll_hide;
    private LinearLayout ll_detail;
    private Button btn_dispatch_ship;
    private Button btn_delivered;
    private GridView gv_title;
    private ListView lv_order;
    private Button btn_search;
    private Button btn_more;
    private LinearLayout ll_more_btn;
    private LinearLayout ll_part_refund;
    private Button btn_print;
    /**
     * Holds the selected tab's source as a string. It is also parsed to an int and used both as
     * the index into mOrderList and as the grid's selected position, so source "0" means the first
     * group.
     */
    private String mSource = "0";
    /**
     * Holds the source of the order whose detail is open, set from the tapped item in onItemClick.
     * Each request the action buttons build sends this value. It starts as "1" until an order is
     * tapped.
     */
    private String mDataSource = "1";
    private LinearLayout ll_manager_food;
    private ScrollviewListView lv_my_food_list;
    private ScrollviewListView slv_attach;
    private TextView tv_order_num, tv_trans_status;
    private TextView tv_total_num;
    private TextView tv_total_amount;
    private TextView tv_print_num;
    private TextView tv_pay_type;
    private TextView tv_time;
    private TextView tv_from;
    private TextView tv_tab_address;
    private TextView tv_user_name;
    private TextView tv_user_phone;
    private TextView tv_title;
    private TextView tv_date;
    private LinearLayout ll_title;
    /**
     * Holds one group per source tab, each with a title, a source code and its own order list. It
     * is replaced on every setData call.
     */
    private List<DeliveryOrderDataEntity> mOrderList;
    /**
     * mData and mStatus are written only by setOrderDetail. The action buttons read the order id,
     * recipient, totals and status from them.
     */
    private OrderDetailEntity mData;
    private String mStatus;
    /**
     * Formats amounts with exactly two decimals, so a total of "12.5" is shown as "12.50" and "3"
     * as "3.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    private ViewSimpleAdapter simpAdapter;
    private OnButtonClickListener mListener;
    /**
     * Holds the date the picker opens on, with the month zero-based as in Calendar. setData(...,
     * true) fills it with today, and onDateSet replaces it.
     */
    private int mYear, mMonth, mDay;
    private LinearLayout ll_caution;
    private TextView tv_caution;
    InputMethodManager inputMethodManager = null;
    OrderListAdapter adapter;
    private OrderDetailFoodListAdapter orderFoodListAdapter;
    /**
     * Passes a fixed tag and dialog style to the base class. Views exist only after builder() has
     * been called.
     */
    public DeliveryDialog(Context context){
        super(context, "DeliveryDialog", R.style.DialogStyle);
    }

    /**
     * Receives each action as a ResultEntity whose type names the operation (for example "1"
     * accept, "3" reject, "6" print). The caller performs the actual request.
     */
    public interface OnButtonClickListener {
        public void onClick(ResultEntity resultEntity);
    }

    /**
     * Returns this so the call can be chained after builder(). The listener must be set before any
     * button that calls mListener.onClick is pressed.
     */
    public DeliveryDialog setOnButtonClickListener(OnButtonClickListener mListener){
        this.mListener = mListener;
        return this;
    }

    /**
     * Inflates the compact or the full layout depending on screen size, finds the views and wires
     * every click handler, then passes a full-width window layout to initDialog. setData and the
     * detail methods rely on the fields assigned here.
     */
    @Override
    public DeliveryDialog builder(){
        //如果当前是小屏幕
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delivery_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delivery, null);
        }
        // The view ids are looked up the same way in both layouts, so each layout has to define
        // every one of them.
        gv_title = (GridView) mContentView.findViewById(R.id.gv_title);
        lv_order = (ListView) mContentView.findViewById(R.id.lv_order);
        tv_date = (TextView) mContentView.findViewById(R.id.tv_date);
        ll_hide = (LinearLayout) mContentView.findViewById(R.id.ll_hide);
        ll_detail = (LinearLayout) mContentView.findViewById(R.id.ll_detail);
        // Hides both the detail panel and its overlay. onItemClick shows them again on the next
        // order tap.
        ll_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_detail.setVisibility(View.GONE);
                ll_hide.setVisibility(View.GONE);
            }
        });
        btn_search = (Button) mContentView.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the current tab for the date now shown in tv_date. Choosing a date alone
                // does not reload the list.
                queryOrderList(mSource);
            }
        });
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        ll_title = (LinearLayout) mContentView.findViewById(R.id.ll_title);
        tv_title = (TextView) mContentView.findViewById(R.id.tv_title);
        ll_manager_food = (LinearLayout) mContentView.findViewById(R.id.ll_manager_food);

        // The order-detail block is inflated separately, and its fields are looked up on this view
        // rather than on mContentView. It is then added into ll_manager_food.
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = View.inflate(mContext, R.layout.layout_include_order_detail_item_mini, null);
        } else {
            view = View.inflate(mContext, R.layout.layout_include_order_detail_item, null);
        }
        tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
        tv_trans_status = (TextView) view.findViewById(R.id.tv_trans_status);
        lv_my_food_list = (ScrollviewListView) view.findViewById(R.id.lv_my_food_list);
        slv_attach = (ScrollviewListView) view.findViewById(R.id.slv_attach);
        tv_total_num = (TextView) view.findViewById(R.id.tv_total_num);
        tv_total_amount = (TextView) view.findViewById(R.id.tv_total_amount);
        tv_print_num = (TextView) view.findViewById(R.id.tv_print_num);
        tv_pay_type = (TextView) view.findViewById(R.id.tv_pay_type);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_from = (TextView) view.findViewById(R.id.tv_from);
        tv_tab_address = (TextView) view.findViewById(R.id.tv_tab_address);
        tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
        tv_user_phone = (TextView) view.findViewById(R.id.tv_user_phone);
        tv_caution = view.findViewById(R.id.tv_caution);
        ll_caution = view.findViewById(R.id.ll_caution);

        ll_manager_food.addView(view);
        ll_more_btn = (LinearLayout) mContentView.findViewById(R.id.ll_more_btn);
        ll_part_refund = (LinearLayout) mContentView.findViewById(R.id.ll_part_refund);
        btn_accept = (Button) mContentView.findViewById(R.id.btn_accept);
        btn_accept.setOnClickListener(this);
        btn_print = (Button) mContentView.findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_reject = (Button) mContentView.findViewById(R.id.btn_reject);
        btn_reject.setOnClickListener(this);
        btn_more = (Button) mContentView.findViewById(R.id.btn_more);
        btn_more.setOnClickListener(this);
        btn_print = (Button) mContentView.findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        // Buttons without a field are only given the dialog as their listener. onClick tells them
        // apart by id.
        mContentView.findViewById(R.id.btn_prt_delivery).setOnClickListener(this);
        btn_dispatch_ship = (Button) mContentView.findViewById(R.id.btn_dispatch_ship);
        btn_dispatch_ship.setOnClickListener(this);
        mContentView.findViewById(R.id.btn_dispatch_zb_ship).setOnClickListener(this);
        mContentView.findViewById(R.id.btn_update_zb_dispatch_tip).setOnClickListener(this);
        mContentView.findViewById(R.id.btn_preparation_complete).setOnClickListener(this);
        mContentView.findViewById(R.id.btn_delivering).setOnClickListener(this);
        btn_delivered = (Button) mContentView.findViewById(R.id.btn_delivered);
        btn_delivered.setOnClickListener(this);
        mContentView.findViewById(R.id.btn_remind_reply).setOnClickListener(this);
        mContentView.findViewById(R.id.btn_cancel_dispatch).setOnClickListener(this);
        mContentView.findViewById(R.id.btn_agree_refund).setOnClickListener(this);
        mContentView.findViewById(R.id.btn_reject_refund).setOnClickListener(this);
        mContentView.findViewById(R.id.btn_apply_part_refund).setOnClickListener(this);
        mContentView.findViewById(R.id.btn_cancel_order).setOnClickListener(this);
        mContentView.findViewById(R.id.btn_retire_cancel).setOnClickListener(this);
        mContentView.findViewById(R.id.btn_retire_ok).setOnClickListener(this);
        // The gravity is set on the window attributes before initDialog receives them, so the
        // dialog fills the width of the screen.
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.FILL_HORIZONTAL;
        initDialog(this, true, true, lp);
        return this;
    }

    /**
     * Opens on the stored year, month and day, and caps the choosable date at the current time so
     * no future day can be picked. Only the label and the stored date change; the list stays as it
     * was until the search button is pressed.
     */
    private void showDateDialog() {
        DatePickerDialog dpd = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                // Adds 1 because the picker's month is zero-based. monthOfYear 2 with day 5
                // produces ".03.05" after the year, which matches the "yyyy.MM.dd" pattern that
                // queryOrderList parses.
                tv_date.setText(year + "." + getNum(monthOfYear + 1) + "." + getNum(dayOfMonth));
            }
        }, mYear, mMonth, mDay);
        dpd.getDatePicker().setMaxDate(new Date().getTime());
        dpd.show();
    }


    /**
     * Converts the date label into a start and an end timestamp covering the whole day, 00:00:00
     * to 23:59:59. It requests the orders of the given source for that range, regroups the
     * response with FormatHelper, and hands it to setData with showDate false so the chosen date
     * stays. A failure only shows the server message.
     */
    private void queryOrderList(final String str) {
        String start = TimeUtils.dateToStamp(tv_date.getText().toString() + " 00:00:00", "yyyy.MM.dd HH:mm:ss");
        String end = TimeUtils.dateToStamp(tv_date.getText().toString() + " 23:59:59", "yyyy.MM.dd HH:mm:ss");
        NetManager.getNetService().deliveryOrder(str, start, end).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                                                                                                                 .mainThread()).subscribe(new EasyPaySubscriber<DeliveryOrderEntity>(null) {
            @Override
            protected void onFail(String errCode, String errMsg, Object o) {
                MyToast.makeText(errMsg);
            }

            @Override
            protected void onSuccess(DeliveryOrderEntity data) {
                // This local list hides the field of the same name; setData is what stores it into
                // mOrderList.
                List<DeliveryOrderDataEntity> mOrderList = FormatHelper.formatDeliveryOrder(str, data.data);
                setData(mOrderList, str, false);
            }
        });
    }

    /**
     * Pads to two digits, so 7 gives "07" and 12 gives "12".
     */
    private String getNum(int num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return num + "";
        }
    }

    /**
     * Stores the groups, resets the date label to today when showDate is true, and rebuilds the
     * tab entries from each group's srcTitle. It then selects the tab that matches source and
     * binds that group's orders. Returns this for chaining.
     */
    public DeliveryDialog setData(List<DeliveryOrderDataEntity> orderList, String source, boolean showDate) {
        mOrderList = orderList;
        if (showDate) {
            Calendar ca = Calendar.getInstance();
            mYear = ca.get(Calendar.YEAR);
            mMonth = ca.get(Calendar.MONTH);
            mDay = ca.get(Calendar.DAY_OF_MONTH);//获取当前日
            tv_date.setText(mYear + "." + getNum(mMonth + 1) + "." + getNum(mDay));
        }
        List<HashMap<String, String>> gridList = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("txt", orderList.get(i).srcTitle);
            gridList.add(map);
        }
        // The grid adapter is created once, with the layout chosen by screen size. Later calls
        // only swap its data.
        if (simpAdapter == null) {
            //如果当前是小屏幕
            if (MainScreenManager.getInstance().isMinScreen()) {
                simpAdapter = new ViewSimpleAdapter(mContext, gridList, R.layout.grid_delivery_title_mini, new String[]{"txt"}, new int[]{R.id.txt_item});
            } else {
                simpAdapter = new ViewSimpleAdapter(mContext, gridList, R.layout.grid_delivery_title, new String[]{"txt"}, new int[]{R.id.txt_item});
            }
        } else {
            simpAdapter.setData(gridList);
        }
        gv_title.setAdapter(simpAdapter);
        // The listener is set again on every call. Tapping the tab that is already selected does
        // nothing. Any other tab updates mSource, marks the tab, and starts a query whose response
        // calls setData again with that same source.
        gv_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!mSource.equals(mOrderList.get(position).source)) {
                    mSource = mOrderList.get(position).source;
                    queryOrderList(mSource);
                    simpAdapter.setSelected(position);
                }
            }
        });
        // source must be a numeric string whose value equals a valid tab position. "1", for
        // example, selects and binds the second group.
        mSource = source;
        simpAdapter.setSelected(Integer.parseInt(mSource));
        bindData();
        return this;
    }

    /**
     * Builds a new list adapter from the group at index mSource, so the list always shows the
     * selected tab. Taps on it go to this dialog's onItemClick.
     */
    private void bindData(){
        adapter = new OrderListAdapter(mContext, mOrderList.get(Integer.parseInt(mSource)).orderList);
        lv_order.setAdapter(adapter);
        lv_order.setOnItemClickListener(this);
    }


    //订单详情
    private void meituanOrderDetail(String orderId, final String status) {
        // Loads the detail (type "4") for a source "1" order. A failure shows its message and
        // closes the detail panel. mDataSource is read when the response arrives, not when the
        // request is made.
        MyLog.iModule("美团外卖订单详情");
        // The status is captured when the order is tapped and passed along unchanged. Only the
        // source is read later, from the field.
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("orderId", orderId);
        // On success the whole detail is rendered by setOrderDetail.
        NetManager.getNetService().meituanOrderService(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new EasyPaySubscriber<OrderDetailEntity>(null) {
            @Override
            protected void onSuccess(OrderDetailEntity data) {
                MyLog.iModule("mDataSource->" + mDataSource);
                setOrderDetail(data, mDataSource, status);
            }

            @Override
            protected void onFail(String errCode, String errMsg, Object o) {
                MyToast.makeText(errMsg);
                ll_detail.setVisibility(View.GONE);
                ll_hide.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Gives the dispatch and delivered buttons their source "2" labels before the request. Apart
     * from that it mirrors the source "1" detail load: type "4" with the order id, and on failure
     * a toast plus closing the detail panel.
     */
    private void elemeOrderDetail(String orderId, final String status) {
        MyLog.iModule("饿了么外卖订单详情");
        btn_dispatch_ship.setText(R.string.dispatch_delivery);
        btn_delivered.setText(R.string.no_more_delivery);
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("orderId", orderId);
        NetManager.getNetService().elemeOrderService(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new EasyPaySubscriber<OrderDetailEntity>(null) {
            @Override
            protected void onSuccess(OrderDetailEntity data) {
                setOrderDetail(data, mDataSource, status);
            }

            @Override
            protected void onFail(String errCode, String errMsg, Object o) {
                MyToast.makeText(errMsg);
                ll_detail.setVisibility(View.GONE);
                ll_hide.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stores the detail and status for the action buttons, then fills every field of the detail
     * block. Accept and reject are shown only for status "2" from source "1" or status "10" from
     * source "2". Any other source leaves their visibility unchanged.
     */
    public void setOrderDetail(OrderDetailEntity data, String source, String status) {
        mData = data;
        mStatus = status;
        //根据订单的状态隐藏或显示btn
        if ("1".equals(source)) {
            if ("2".equals(status)) {//未确认的订单才可以显示接受和拒单按钮
                btn_reject.setVisibility(View.VISIBLE);
                btn_accept.setVisibility(View.VISIBLE);
            } else {
                btn_reject.setVisibility(View.GONE);
                btn_accept.setVisibility(View.GONE);
            }
        } else if ("2".equals(source)) {
            if ("10".equals(status)) {
                btn_reject.setVisibility(View.VISIBLE);
                btn_accept.setVisibility(View.VISIBLE);
            } else {
                btn_reject.setVisibility(View.GONE);
                btn_accept.setVisibility(View.GONE);
            }
        }
        // The reminder banner appears only when notifyCount is above 1. A count of "3" shows the
        // prefix, 3 and the suffix, while "1" or "0" hide the banner. notifyCount must be an
        // integer string.
        int notifyCount = Integer.parseInt(data.notifyCount);
        if (notifyCount > 1) {
            tv_title.setText(StringUtil.getString(R.string.this_is_no) + data.notifyCount + StringUtil.getString(R.string.times_notify));//第***次提醒
            ll_title.setVisibility(View.VISIBLE);
        } else {
            ll_title.setVisibility(View.GONE);
        }
        tv_order_num.setText(StringUtil.getString(R.string.order_no_colon) + data.orderIdView);//订单号
        tv_trans_status.setText(data.transStatus);
        tv_total_num.setText(StringUtil.getString(R.string.total_colon_sum) + data.quantity + StringUtil.getString(R.string.pieces));//共,件
        // total is parsed as a double and shown with two decimals after the currency sign.
        tv_total_amount.setText(StringUtil.getString(R.string.currency_char) + df.format(Double.parseDouble(data.total)));
        tv_print_num.setText(StringUtil.getString(R.string.number_colon) + data.daySeq);
        tv_pay_type.setText(StringUtil.getString(R.string.payment_colon) + data.payType);
        String deliveryTimeStr = StringUtil.getString(R.string.delivery_immediately);
        // deliveryTime is in seconds. Zero or less keeps the "deliver immediately" text.
        // Multiplying by 1000L turns it into milliseconds using long arithmetic.
        if (data.deliveryTime > 0)
            deliveryTimeStr = TimeUtils.stampToDate(data.deliveryTime * 1000L);
        tv_time.setText(StringUtil.getString(R.string.delivery_time_colon) + deliveryTimeStr);//配送时间：,立即配送
        String fromStr = "";
        // Maps the source code to a platform label. A code outside "1" to "4" leaves the label
        // empty.
        switch (source) {
            case "1"://美团外卖
                fromStr = StringUtil.getString(R.string.meituan);//美团
                break;
            case "2"://饿了么配送
                fromStr = StringUtil.getString(R.string.ele);//饿了么
                break;
            case "3"://百度外卖
                fromStr = StringUtil.getString(R.string.baidu);//百度
                break;
            case "4"://高德外卖
                fromStr = StringUtil.getString(R.string.gaode);//高德
                break;
        }
        tv_from.setText(StringUtil.getString(R.string.order_origin_colon) + fromStr);
        tv_tab_address.setText(StringUtil.getString(R.string.delivery_address_colon) + data.recipientAddress);
        tv_user_name.setText(StringUtil.getString(R.string.user_name_colon) + data.recipientName);
        tv_user_phone.setText(StringUtil.getString(R.string.contact_phone_colon) + data.recipientPhone);
        //存在备注信息则显示出来
        if (!TextUtils.isEmpty(data.caution)) {
            ll_caution.setVisibility(View.VISIBLE);
            tv_caution.setText(StringUtil.getString(R.string.caution_colon) + data.caution);
        } else {
            ll_caution.setVisibility(View.GONE);
        }
        // detail holds a JSON array of menu items. A new food adapter is created for each loaded
        // order, and it replaces the one that the partial-refund buttons read.
        List<OrderDetailMenuItem> orderMenuList = GsonManager.getInstance().fromJson(data.detail, new TypeToken<List<OrderDetailMenuItem>>() {
        }.getType());
        //点餐料理列表
        orderFoodListAdapter = new OrderDetailFoodListAdapter(mContext, orderMenuList);
        lv_my_food_list.setAdapter(orderFoodListAdapter);
        // A tap on a dish row passes its position to the adapter's setSelect.
        lv_my_food_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderFoodListAdapter.setSelect(position);
            }
        });


        // The attach list is rebound from the loaded detail each time.
        AttachDataAdapter attachAdapter = new AttachDataAdapter(mContext, data.attach);
        slv_attach.setAdapter(attachAdapter);
    }

    /**
     * Shows the detail panel and overlay, then takes the tapped order from the selected tab's
     * group. The order's source is recorded in mDataSource before the asynchronous detail request,
     * so the response and the later buttons use it. Orders from any source other than "1" or "2"
     * load no detail, and the panel keeps whatever it showed before.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ll_hide.getVisibility() != View.VISIBLE) {
            ll_hide.setVisibility(View.VISIBLE);
            ll_detail.setVisibility(View.VISIBLE);
        }
        DeliveryItemEntity data = mOrderList.get(Integer.parseInt(mSource)).orderList.get(position);
        mDataSource = data.source;
        if ("1".equals(data.source)) {
            meituanOrderDetail(data.orderId, data.status);
        } else if ("2".equals(data.source)) {
            elemeOrderDetail(data.orderId, data.status);
        }
    }

    @Override
    protected void setLayout() {

    }

    @Override
    protected void initHeightAndWidth() {

    }

    /**
     * Each action reads mData and mDataSource from the last loaded detail. Most actions only build
     * a ResultEntity for mListener. Types "8" and "10" are sent straight to the order service.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_accept:
                // Accept is sent as type "1" with isSelfDelivery "0".
                ResultEntity entity = new ResultEntity.Builder().type("1").orderId(mData.orderId)
                        .source(mDataSource).isSelfDelivery("0")
                        .build();
                mListener.onClick(entity);
                break;
            case R.id.btn_reject:
                // Opens the reason picker for the current source. The chosen code and text are
                // sent as type "3".
                new CancelReasonDialog(mContext).builder().setData(mDataSource).setOnMyItemClickListener(new CancelReasonDialog.OnMyItemClickListener() {
                    @Override
                    public void onItemClick(String code, String item) {
                        ResultEntity entity = new ResultEntity.Builder().type("3")
                                .orderId(mData.orderId)
                                .source(mDataSource).reasonCode(code)
                                .reason(item)
                                .build();
                        mListener.onClick(entity);
                    }
                }).show();

                break;
            case R.id.btn_dispatch_ship:
                entity = new ResultEntity.Builder().type("7").orderId(mData.orderId)
                        .source(mDataSource)
                        .build();
                mListener.onClick(entity);
                break;
            case R.id.btn_print:
            case R.id.btn_prt_delivery:
                // Both print buttons send type "6". isPrtDeliveryOnly is "0" for btn_print and "1"
                // for btn_prt_delivery.
                ResultEntity prtEntity = new ResultEntity.Builder().type("6").orderId(mData.orderId)
                        .source(mDataSource)
                        .isSelfDelivery("0")
                        .isPrtDeliveryOnly(v.getId() == R.id.btn_print ? "0" : "1")
                        .build();
                mListener.onClick(prtEntity);
                break;
            case R.id.btn_more:
                // Toggles the extra button row and swaps the button label between its close and
                // more texts.
                if (ll_more_btn.getVisibility() == View.GONE) {
                    ll_more_btn.setVisibility(View.VISIBLE);
                    btn_more.setText(StringUtil.getString(R.string.close_font));
                } else {
                    ll_more_btn.setVisibility(View.GONE);
                    btn_more.setText(StringUtil.getString(R.string.more_font));
                }
                break;
            case R.id.btn_dispatch_zb_ship://外卖调度，启动职能调度
                // The id key depends on the source: "orderIds" for source "1" and "orderId" for
                // source "2". The matching service method reads the same key back when it confirms
                // the dispatch as type "9".
                Map<String, String> map = new HashMap<>();
                map.put("type", "8");
                if ("1".equals(mDataSource)) {
                    map.put("orderIds", mData.orderId);
                } else if ("2".equals(mDataSource)) {
                    map.put("orderId", mData.orderId);
                }
                orderService(map, "8", mDataSource);
                break;
            case R.id.btn_update_zb_dispatch_tip://更新职能外卖调度小费
                // Opens the confirm dialog in mode 2 with empty text. The first value entered is
                // the tip. A numeric tip is sent as type "10" through orderService. Anything else
                // shows a toast and sends nothing.
                ConfirmDispatchDialog confirmDispatchDialog = new ConfirmDispatchDialog(mContext).builder().setData("", 2).setOnOkClickListener(new ConfirmDispatchDialog.OnOkClickListener() {
                    @Override
                    public void onOk(String str1, String str2) {
                        if (NumericUtil.isNumeric(str1)) {
                            Map<String, String> uMap = new HashMap<>();
                            uMap.put("type", "10");
                            uMap.put("orderId", mData.orderId);
                            uMap.put("tipAmount", str1);
                            orderService(uMap, "10", mDataSource);
                        } else {
                            MyToast.makeText(R.string.please_input_numeric);
                        }
                    }
                });
                confirmDispatchDialog.show();
                break;
            case R.id.btn_preparation_complete:
                entity = new ResultEntity.Builder().type("11").orderId(mData.orderId)
                        .source(mDataSource)
                        .build();
                mListener.onClick(entity);
                break;
            case R.id.btn_delivering:
                // For source "1", the courier list is fetched first and the picked name and phone
                // are sent as type "12". A failed fetch does nothing at all. Source "2" sends type
                // "12" at once with empty courier fields, and other sources send nothing.
                if ("1".equals(mDataSource)) {
                    NetManager.getNetService().salesmanList("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            new EasyPaySubscriber<SalesmanEntity>(null) {
                                @Override
                                protected void onFail(String errCode, String errMsg, Object o) {
                                }

                                @Override
                                protected void onSuccess(SalesmanEntity data) {
                                    new InputCourierDialog(mContext).builder()
                                            .setData(data)
                                            .setOnOkClickListener(new InputCourierDialog.OnOkClickListener() {
                                                @Override
                                                public void onOk(String name, String phone) {
                                                    ResultEntity resultEntity = new ResultEntity.Builder().type(
                                                            "12")
                                                            .orderId(mData.orderId)
                                                            .source(mDataSource)
                                                            .courierName(name)
                                                            .courierPhone(phone)
                                                            .build();
                                                    mListener.onClick(resultEntity);
                                                }
                                            })
                                            .show();
                                }

                            });
                } else if ("2".equals(mDataSource)) {
                    ResultEntity sy_entity = new ResultEntity.Builder().type("12")
                            .orderId(mData.orderId)
                            .source(mDataSource).courierName("").courierPhone("").build();
                    mListener.onClick(sy_entity);
                }
                break;
            case R.id.btn_delivered:
                entity = new ResultEntity.Builder().type("13").orderId(mData.orderId)
                        .source(mDataSource)
                        .build();
                mListener.onClick(entity);
                break;



            case R.id.btn_cancel_dispatch://取消配送
                entity = new ResultEntity.Builder().type("15").orderId(mData.orderId)
                        .source(mDataSource)
                        .build();
                mListener.onClick(entity);
                break;
            case R.id.btn_agree_refund://同意退款
                // Agreeing to a refund needs a pending request: status "10" or "11" for source
                // "1", "20" for source "2". Otherwise a toast is shown and the method returns.
                // Other sources skip this check.
                if ("1".equals(mDataSource)) {
                    if (!"10".equals(mStatus) && !"11".equals(mStatus)) {
                        MyToast.makeText(R.string.has_not_refund_apply);
                        return;
                    }
                } else if ("2".equals(mDataSource)) {
                    if (!"20".equals(mStatus)) {
                        MyToast.makeText(R.string.has_not_refund_apply);
                        return;
                    }
                }
                // Source "1" asks for a reason, in dialog mode 1 with the order total, before
                // sending type "16". Every other source sends type "16" at once with an empty
                // reason.
                if ("1".equals(mDataSource)) {
                    new RefundReasonDialog(mContext).builder().setData(mData.recipientName, mData.total, mData.daySeq, 1)
                            .setOnOkClickListener(new RefundReasonDialog.OnOkClickListener() {
                                @Override
                                public void onOk(String refundReason, String refundReasonDetail) {
                                    ResultEntity entity = new ResultEntity.Builder().type("16")
                                            .orderId(mData.orderId)
                                            .source(mDataSource).reason(refundReason)
                                            .build();
                                    mListener.onClick(entity);
                                }
                            }).show();
                } else {
                    ResultEntity buildEntity = new ResultEntity.Builder().type("16").orderId(mData.orderId)
                            .source(mDataSource).reason("").build();
                    mListener.onClick(buildEntity);
                }
                break;
            case R.id.btn_reject_refund://拒绝退款
                // Rejecting a refund uses the same gate for source "1". Every other source must
                // have status "20". The reason dialog opens in mode 2, and the reason is sent as
                // type "17".
                if ("1".equals(mDataSource)) {
                    if (!"10".equals(mStatus) && !"11".equals(mStatus)) {
                        MyToast.makeText(R.string.has_not_refund_apply);
                        return;
                    }
                } else if (!"20".equals(mStatus)) {
                    MyToast.makeText(R.string.has_not_refund_apply);
                    return;
                }
                new RefundReasonDialog(mContext).builder().setData(mData.recipientName, mData.total, mData.daySeq, 2)
                        .setOnOkClickListener(new RefundReasonDialog.OnOkClickListener() {
                            @Override
                            public void onOk(String refundReason, String refundReasonDetail) {
                                ResultEntity entity = new ResultEntity.Builder().type("17")
                                        .orderId(mData.orderId)
                                        .source(mDataSource).reason(refundReason)
                                        .build();
                                mListener.onClick(entity);
                            }
                        }).show();
                break;
            case R.id.btn_apply_part_refund://申请商家部分退菜/退款
                // Show type 1 switches the food list into dish-picking mode and reveals the
                // confirm and cancel bar. btn_retire_cancel switches it back to 0.
                orderFoodListAdapter.setShowType(1);
                ll_part_refund.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_cancel_order://申请取消订单
                // Cancelling is refused for source "1" orders with status "1" or "2", and for
                // other sources with status "10". Otherwise the chosen reason code and text are
                // sent as type "19".
                if ("1".equals(mDataSource)) {
                    if ("1".equals(mStatus) || "2".equals(mStatus)) {
                        MyToast.makeText(R.string.invalid_order_can_not_apply_cancel);
                        return;
                    }
                } else if ("10".equals(mStatus)) {
                    MyToast.makeText(R.string.invalid_order_can_not_apply_cancel);
                    return;
                }
                new CancelReasonDialog(mContext).builder().setData(mDataSource)
                        .setOnMyItemClickListener(new CancelReasonDialog.OnMyItemClickListener() {
                            @Override
                            public void onItemClick(String code, String item) {
                                ResultEntity entity = new ResultEntity.Builder().type("19")
                                        .orderId(mData.orderId)
                                        .source(mDataSource)
                                        .reasonCode(code)
                                        .reason(item)
                                        .build();
                                mListener.onClick(entity);
                            }
                        }).
                        show();
                break;
            case R.id.btn_remind_reply://收到催单，回复
                // The reply flow runs only when the order has a reminder time. With none it
                // returns silently.
                if (TextUtils.isEmpty(mData.remindTime)) {
                    return;
                }
                queryOrderRemind(mDataSource);
                break;
            case R.id.btn_retire_cancel://退菜/退款：取消
                orderFoodListAdapter.setShowType(0);
                ll_part_refund.setVisibility(View.GONE);
                break;
            case R.id.btn_retire_ok://退菜/退款：确定
                // The chosen dishes are serialized by getCancelFood for source "1" and by
                // getRefundGoods otherwise. They and the amount are read before setShowType(0)
                // leaves picking mode.
                String foodData;
                if ("1".equals(mDataSource)) {
                    foodData = orderFoodListAdapter.getCancelFood();
                } else {
                    foodData = orderFoodListAdapter.getRefundGoods();
                }
                String amount = orderFoodListAdapter.getCancelAmount();
                orderFoodListAdapter.setShowType(0);
                ll_part_refund.setVisibility(View.GONE);
                if ("1".equals(mDataSource)) {
                    // The refund dialog shows the amount of the picked dishes instead of the order
                    // total. The chosen reason is sent with the dishes as type "18".
                    new RefundReasonDialog(mContext).builder().setData(mData.recipientName, amount, mData.daySeq, 1)
                            .setOnOkClickListener(new RefundReasonDialog.OnOkClickListener() {
                                @Override
                                public void onOk(String refundReason, String refundReasonDetail) {
                                    ResultEntity entity = new ResultEntity.Builder().type("18")
                                            .orderId(mData.orderId)
                                            .source(mDataSource).reason(refundReason)
                                            .foodData(foodData)
                                            .build();
                                    mListener.onClick(entity);
                                }
                            }).show();

                } else {

                    // Other sources send type "18" directly with an empty reason.
                    entity = new ResultEntity.Builder().type("18").orderId(mData.orderId)
                            .source(mDataSource).reason("").foodData(foodData).build();
                    mListener.onClick(entity);
                }

                break;

        }
    }


    //查询订单催单内容
    private void queryOrderRemind(String source) {
        // Routes the reminder lookup by source. Any other source does nothing.
        if ("1".equals(source)) {
            meituanQueryOrderRemind();
        } else if ("2".equals(source)) {
            elemeQueryOrderRemind();
        }
    }

    private void meituanQueryOrderRemind() {
        // Fetches the reminders of the open order and shows them in a reply dialog. The chosen
        // reminder id, reply id and text are sent as type "14". A failed fetch is ignored without
        // a message.
        NetManager.getNetService().meituanQueryOrderRemind(mData.orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new EasyPaySubscriber<OrderRemindEntity>(null) {
            @Override
            protected void onSuccess(OrderRemindEntity data) {
                new RemindReplyDialog(mContext).builder().setData(data.data, mDataSource).setOnOkClickListener(new
                                                                                                                       RemindReplyDialog.OnOkClickListener() {
                    @Override
                    public void onOk(String remindId, String replyId, String replyText) {
                        ResultEntity entity = new ResultEntity.Builder().type("14")
                                .orderId(mData.orderId)
                                .source(mDataSource)
                                .remindId(remindId)
                                .replyId(replyId)
                                .replyContent(replyText)
                                .build();
                        mListener.onClick(entity);
                    }
                }).show();
            }

            @Override
            protected void onFail(String errCode, String errMsg, Object o) {

            }
        });
    }

    private void elemeQueryOrderRemind() {
        // Same flow as the source "1" lookup, using the source "2" endpoint. Replies are sent as
        // type "14", and failures are ignored silently.
        NetManager.getNetService().elemeQueryOrderRemind(mData.orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new EasyPaySubscriber<OrderRemindEntity>(null) {
                    @Override
                    protected void onSuccess(OrderRemindEntity data) {
                        new RemindReplyDialog(mContext).builder().setData(data.data, mDataSource).setOnOkClickListener
                                (new RemindReplyDialog.OnOkClickListener() {
                            @Override
                            public void onOk(String remindId, String replyId, String replyText) {
                                ResultEntity entity = new ResultEntity.Builder().type("14")
                                        .orderId(mData.orderId)
                                        .source(mDataSource)
                                        .remindId(remindId)
                                        .replyId(replyId)
                                        .replyContent(replyText)
                                        .build();
                                mListener.onClick(entity);
                            }
                        }).show();
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object o) {

                    }
                });
    }


    /**
     * Sends the params to the service matching the source. Any other source drops the request.
     */
    private void orderService(Map<String, String> map, String type, String source) {
        if ("1".equals(source)) {
            meituanService(map, type);
        } else if ("2".equals(source)) {
            elemeService(map, type);
        }
    }

    /**
     * method：美团外卖订单相关操作接口
     */
    private void meituanService(Map<String, String> params, String type) {
        // Every failure shows the server message. On success only type "8" does anything: it shows
        // the tip text, then the shipping fee, in a confirm dialog. Confirming resends as type "9"
        // with the order id from the "orderIds" key, the returned fee, and the tip amount and
        // coupon id from the dialog. A type "9" or "10" success shows nothing.
        NetManager.getNetService().meituanOrderService(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<OrderDetailEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }

                    @Override
                    protected void onSuccess(final OrderDetailEntity data) {
                        if ("8".equals(type)) {
                            // With a shippingTip of "T" and a shippingFee of "5", the dialog text
                            // becomes "T," followed by the total-fee label and "5". Without a tip,
                            // only the label and the fee are shown.
                            String tip = StringUtil.getString(R.string.total_fee_colon) + data.shippingFee;
                            if (!TextUtils.isEmpty(data.shippingTip)) {
                                tip = data.shippingTip + "," + tip;
                            }
                            new ConfirmDispatchDialog(mContext).builder()
                                    .setData(tip, 1)
                                    .setOnOkClickListener(new ConfirmDispatchDialog.OnOkClickListener() {
                                        @Override
                                        public void onOk(String str1, String str2) {
                                            Map<String, String> uMap = new HashMap<>();
                                            uMap.put("type", "9");
                                            uMap.put("orderId", params.get("orderIds"));
                                            uMap.put("shippingFee", data.shippingFee);
                                            uMap.put("tipAmount", str1);
                                            uMap.put("couponViewId", str2);
                                            meituanService(uMap, "9");
                                        }
                                    }).show();
                        }
                    }
                });
    }

    /**
     * method：饿了么外卖订单相关操作接口
     */
    private void elemeService(Map<String, String> params, String type) {
        // Same flow as the source "1" service, but the confirmation takes the order id from the
        // "orderId" key that the source "2" dispatch puts in the map.
        NetManager.getNetService().elemeOrderService(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<OrderDetailEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }

                    @Override
                    protected void onSuccess(final OrderDetailEntity data) {
                        if ("8".equals(type)) {
                            String tip = StringUtil.getString(R.string.total_fee_colon) + data.shippingFee;
                            if (!TextUtils.isEmpty(data.shippingTip)) {
                                tip = data.shippingTip + "," + tip;
                            }
                            new ConfirmDispatchDialog(mContext).builder()
                                    .setData(tip, 1)
                                    .setOnOkClickListener(new ConfirmDispatchDialog.OnOkClickListener() {
                                        @Override
                                        public void onOk(String str1, String str2) {
                                            Map<String, String> uMap = new HashMap<>();
                                            uMap.put("type", "9");
                                            uMap.put("orderId", params.get("orderId"));
                                            uMap.put("shippingFee", data.shippingFee);
                                            uMap.put("tipAmount", str1);
                                            uMap.put("couponViewId", str2);
                                            elemeService(uMap, "9");
                                        }
                                    }).show();
                        }
                    }
                });
    }

    /**
     * Only delegates to the base class. builder() must have run before this so the content view
     * exists.
     */
    @Override
    public void show() {
        super.show();
    }

}
