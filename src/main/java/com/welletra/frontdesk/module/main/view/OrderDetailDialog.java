/*
 * Shows a delivery order's details in a centered dialog and lets the user confirm, accept or
 * reject it. builder() inflates a compact or full layout, nests a detail section inside it and
 * wires the three buttons. setData then fills that section from an OrderDetailEntity and picks
 * which button row to show from order_origin and trans_status, so it must run after builder().
 * show() sizes the window from the screen size. Button taps report to an OnOkClickListener and
 * close the dialog, while cancelling reaches the optional OnMyCancelListener.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.adapter.AttachDataAdapter;
import com.welletra.frontdesk.module.main.adapter.OrderDetailFoodListAdapter;
import com.welletra.frontdesk.module.main.entity.OrderDetailEntity;
import com.welletra.frontdesk.module.main.entity.OrderDetailMenuItem;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.view.GeneralDialogViewModel;
import com.welletra.frontdesk.view.ScrollviewListView;

import java.text.DecimalFormat;
import java.util.List;

public class OrderDetailDialog extends GeneralDialogViewModel<OrderDetailDialog> implements View.OnClickListener {

    private ScrollviewListView slv_attach;
    private Button  btn_accept;
    private Button  btn_ok;
    private Button  btn_reject;

    /**
     * Must be set before any button is tapped, because onClick calls it without a null check.
     */
    private OnOkClickListener mListener;
    /**
     * Optional; the cancel handler registered in setData checks it for null.
     */
    private OnMyCancelListener mOnMyCancelListener;
    private TextView tv_order_num;
    private LinearLayout ll_title;
    private TextView tv_title;

    
    private TextView tv_trans_status;
    private ScrollviewListView lv_my_food_list;
    private TextView tv_total_num;
    private TextView tv_total_amount;
    private TextView tv_print_num;
    private TextView tv_pay_type;
    private TextView tv_time;
    private TextView tv_from;
    private TextView tv_tab_address;
    private TextView tv_user_name;
    private TextView tv_user_phone;
    private LinearLayout ll_manager_food;
    private LinearLayout ll_confirm;
    private LinearLayout ll_ok;
    private TextView tv_caution;
    private LinearLayout ll_caution;


    private OrderDetailFoodListAdapter orderFoodListAdapter;

    /**
     * Formats the total with at least one integer digit and exactly two decimals, so "12.5"
     * becomes 12.50 and "0.456" becomes 0.46.
     */
    DecimalFormat df = new DecimalFormat( "#0.00" );

    /**
     * Passes a name string and R.style.DialogStyle on to the base dialog model.
     */
    public OrderDetailDialog(Context context){
        super(context,"OrderDetailDialog", R.style.DialogStyle);
    }

    @Override
    public OrderDetailDialog builder() {
        if(MainScreenManager.getInstance().isMinScreen()){
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_detail_mini, null);
        }else{
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_detail, null);
        }

        ll_title = (LinearLayout) mContentView.findViewById(R.id.ll_title);
        tv_title = (TextView) mContentView.findViewById(R.id.tv_title);
        ll_manager_food = (LinearLayout) mContentView.findViewById(R.id.ll_manager_food);
        // The detail rows come from a second layout, also with compact and full variants, inflated
        // without a parent and appended to ll_manager_food. The text views below are looked up in
        // that nested view, not in mContentView.
        View view = null;
        if(MainScreenManager.getInstance().isMinScreen()){
            view = View.inflate(mContext, R.layout.layout_include_order_detail_item_mini, null);
        }else{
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
        tv_caution = (TextView) view.findViewById(R.id.tv_caution);
        ll_caution = (LinearLayout) view.findViewById(R.id.ll_caution);

        ll_manager_food.addView(view);

        ll_confirm = (LinearLayout) mContentView.findViewById(R.id.ll_confirm);
        ll_ok = (LinearLayout) mContentView.findViewById(R.id.ll_ok);
        btn_accept = (Button) mContentView.findViewById(R.id.btn_accept);
        btn_accept.setOnClickListener(this);
        btn_ok = (Button) mContentView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        btn_reject = (Button) mContentView.findViewById(R.id.btn_reject);
        btn_reject.setOnClickListener(this);


        // Reads the attributes of the base class's mDialog window, so mDialog must already exist
        // when builder() runs. Only the gravity is changed before they go to initDialog.
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        initDialog(this,true,true,lp);

        return this;
    }

    public OrderDetailDialog setData(OrderDetailEntity orderDetailEntity, String order_origin, String trans_status) {

        // With origin "1", the ll_confirm row shows only for trans_status "2"; with origin "2",
        // only for "10". Any other status shows ll_ok. For other origins neither row is touched,
        // so the layout defaults remain.
        if("1".equals(order_origin)){
            if("2".equals(trans_status)){
                ll_confirm.setVisibility(View.VISIBLE);
                ll_ok.setVisibility(View.GONE);
            }else{
                ll_confirm.setVisibility(View.GONE);
                ll_ok.setVisibility(View.VISIBLE);
            }
        }else if("2".equals(order_origin)){
            if("10".equals(trans_status)){
                ll_confirm.setVisibility(View.VISIBLE);
                ll_ok.setVisibility(View.GONE);
            }else{
                ll_confirm.setVisibility(View.GONE);
                ll_ok.setVisibility(View.VISIBLE);
            }
        }

        // notifyCount must be an integer string, since Integer.parseInt throws on anything else,
        // including null. The title row is only made visible for counts above 1, for example "3"
        // but not "1", and it is never hidden here.
        int notifyCount = Integer.parseInt(orderDetailEntity.notifyCount);
        if(notifyCount > 1) {
            tv_title.setText(StringUtil.getString(R.string.this_is_no)+orderDetailEntity.notifyCount+StringUtil.getString(R.string.times_notify));
            ll_title.setVisibility(View.VISIBLE);
        }
        tv_order_num.setText(StringUtil.getString(R.string.order_no_colon)+orderDetailEntity.orderIdView);
        tv_trans_status.setText(orderDetailEntity.transStatus);
        tv_total_num.setText(StringUtil.getString(R.string.total_colon_sum)+orderDetailEntity.quantity+StringUtil.getString(R.string.pieces));
        // total must parse as a double; the two-decimal result is prefixed with the currency
        // string.
        tv_total_amount.setText(StringUtil.getString(R.string.currency_char)+df.format(Double.parseDouble(orderDetailEntity.total)));
        tv_print_num.setText(StringUtil.getString(R.string.number_colon)+orderDetailEntity.daySeq);
        tv_pay_type.setText(StringUtil.getString(R.string.payment_colon)+orderDetailEntity.payType);

        String deliveryTime = StringUtil.getString(R.string.delivery_immediately);
        // A deliveryTime of zero or less keeps the immediate-delivery text. A positive value is
        // scaled by 1000 before TimeUtils.stampToDate formats it.
        if(orderDetailEntity.deliveryTime > 0){
            deliveryTime = TimeUtils.stampToDate(orderDetailEntity.deliveryTime * 1000);
        }
        tv_time.setText(StringUtil.getString(R.string.delivery_time_colon)+deliveryTime);
        String order_from = "";
        // A switch on a String needs a non-null order_origin. Codes "1" to "4" pick a name
        // resource, and any other value leaves the origin label empty.
        switch (order_origin){
            case "1":
                order_from = StringUtil.getString(R.string.meituan);
                break;
            case "2":
                order_from = StringUtil.getString(R.string.ele);
                break;
            case "3":
                order_from = StringUtil.getString(R.string.baidu);
                break;
            case "4":
                order_from = StringUtil.getString(R.string.gaode);
                break;
        }
        tv_from.setText(StringUtil.getString(R.string.order_origin_colon)+order_from);

        tv_tab_address.setText(StringUtil.getString(R.string.delivery_address_colon)+orderDetailEntity.recipientAddress);
        tv_user_name.setText(StringUtil.getString(R.string.user_name_colon)+orderDetailEntity.recipientName);
        tv_user_phone.setText(StringUtil.getString(R.string.contact_phone_colon)+orderDetailEntity.recipientPhone);

        // The caution row is only shown when caution text exists, and it is never hidden here.
        if(!TextUtils.isEmpty(orderDetailEntity.caution)){
            ll_caution.setVisibility(View.VISIBLE);
            tv_caution.setText(StringUtil.getString(R.string.caution_colon)+orderDetailEntity.caution);
        }



        // detail holds the menu items as JSON. The anonymous TypeToken subclass keeps the
        // List<OrderDetailMenuItem> type that erasure would otherwise drop, so Gson builds typed
        // items.
        List<OrderDetailMenuItem> menuItemList = GsonManager.getInstance().fromJson(orderDetailEntity.detail, new TypeToken<List<OrderDetailMenuItem>>(){}.getType());
        orderFoodListAdapter = new OrderDetailFoodListAdapter(mContext, menuItemList);
        lv_my_food_list.setAdapter(orderFoodListAdapter);
        AttachDataAdapter attachDataAdapter = new AttachDataAdapter(mContext,orderDetailEntity.attach);
        slv_attach.setAdapter(attachDataAdapter);

        // Cancelling the dialog forwards to mOnMyCancelListener only when one has been set.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(mOnMyCancelListener != null){
                    mOnMyCancelListener.onCancel();
                }
            }
        });

        return this;
    }


    public OrderDetailDialog setOnOkClickListener(OnOkClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public OrderDetailDialog setOnMyCancelListener(OnMyCancelListener listener) {
        this.mOnMyCancelListener = listener;
        return this;
    }


    @Override
    public void onClick(View v) {
        // Each button reports to mListener first and dismisses afterwards, so the listener runs
        // while the dialog is still open. Accept always passes "0" as its print argument.
        switch (v.getId()){
            case R.id.btn_ok:
                mListener.onOk();
                dismiss();
                break;
            case R.id.btn_reject:
                mListener.onReject();
                dismiss();
                break;
            case R.id.btn_accept:
                mListener.onAccept("0");
                dismiss();
                break;
        }
    }

    /**
     * Sizing runs after super.show(). Width is always 42% of the screen width. Height is 81% of
     * the screen height, or 90% when screen width divided by density is under 400. Example: 720 px
     * at density 2 gives 360, so a 1280 px tall screen gets height 1152 and width 302.
     */
    @Override
    public void show() {
        super.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        double percent = 0.81d;
        if(DimensUtil.getScreenWidth(mContext) / DimensUtil.getScreenDensity(mContext) < 400d){
            percent = 0.9d;
        }

        lp.width = (int)(DimensUtil.getScreenWidth(mContext) * 0.42);
        lp.height = (int)(DimensUtil.getScreenHeight(mContext) *  percent);

        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Left empty: the layout is inflated in builder() and the size is set in show().
     */
    @Override
    protected void setLayout() {

    }

    @Override
    protected void initHeightAndWidth() {

    }

    public interface OnOkClickListener {
        void onOk();
        void onAccept(String print);
        void onReject();
    }

    public interface OnMyCancelListener {
        void onCancel();
    }





}
