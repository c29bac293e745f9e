/*
 * Lists the payments already added to a bill, each row showing the payment name and its
 * currency-prefixed amount. The list can be replaced with setData or shortened with removeItem,
 * both of which redraw, and getPaymentJson turns the current entries into a JSON array of
 * PaymentListService objects built field by field. An empty or missing list yields an empty string
 * rather than JSON.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.entity.PaymentData;
import com.welletra.frontdesk.module.main.entity.PaymentListService;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PaidAdapter extends BaseAdapter {
    private List<PaymentData> mData;
    private Context context;

    public PaidAdapter(Context context, List<PaymentData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<PaymentData> getData() {
        return mData;
    }

    public void setData(List<PaymentData> mData) {
        // Keeps the given list by reference, so later edits to it show after a refresh.
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Removes only when CollectionUtil.isEmpty reports entries; position must still be in
        // range, since List.remove throws otherwise.
        if (!CollectionUtil.isEmpty(mData)) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    // 拼接支付方式
    public String getPaymentJson() {
        String json = "";
        if (!CollectionUtil.isEmpty(mData)) {
            List<PaymentListService> listData = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                PaymentData payment = mData.get(i);
                // isExcept is sent as the string "1" for true and "0" for false; the other fields
                // are copied unchanged into the builder.
                PaymentListService paymentListService = new PaymentListService.Builder().payType(payment.payType)
                        .payName(payment.payName).pmtTag(payment.pmtTag).amount(payment.amount).change(payment.change)
                        .buyerUid(payment.buyerUid).isExcept(payment.isExcept ? "1" : "0").build();
                listData.add(paymentListService);
            }
            json = GsonManager.getInstance().toJson(listData);
            // Logs the built JSON before returning it.
            Log.i("linken", "传递支付方式为:" + json);
        }
        return json;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled rows reuse their tagged ViewHolder; only new rows are inflated and looked up.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_paid_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_paid, null);
            }
            viewHolder.ll_itemView = (LinearLayout) convertView.findViewById(R.id.ll_itemView);
            viewHolder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            convertView.setTag(viewHolder);
        }
        PaymentData entity = mData.get(position);
        // The row text is the payment name followed by the currency character and amount in
        // parentheses.
        viewHolder.tv_item_name.setText(entity.payName + "(" + StringUtil.getString(R.string.currency_char) + entity.amount + ")");
        return convertView;
    }

    public class ViewHolder {
        public LinearLayout ll_itemView;
        public TextView tv_item_name;
    }
}
