/*
 * Shows stock-out records as rows with order number, customer, contact, phone, address, date,
 * totals and employee, and turns the row buttons into calls on three listeners set from outside.
 * Rows with status "3" are read-only: the edit button reads as details and reports mode "0", and
 * deliver and delete are hidden. Other rows report "2" and show all three buttons. The list is
 * held by reference, so setData adopts the caller's list and addData appends into it.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.StockOutListEntity;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.TimeUtils;

import java.util.List;

public class StockOutManageAdapter extends BaseAdapter {
    private Context context;
    private List<StockOutListEntity.StockOutListData> mData;
    private OnClickDeleteListener mDeleteListener;
    private OnClickEditListener mEditListener;
    private OnClickDeliverListener mDeliverListener;

    public StockOutManageAdapter(Context context, List<StockOutListEntity.StockOutListData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<StockOutListEntity.StockOutListData> getData() {
        return mData;
    }

    /**
     * Keeps the given list itself, not a copy, so a later addData appends into the caller's list.
     */
    public void setData(List<StockOutListEntity.StockOutListData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends another batch of records; when no list is held yet, the given one is adopted instead
     * of being copied.
     */
    public void addData(List<StockOutListEntity.StockOutListData> data) {
        if (mData == null) {
            this.mData = data;
            notifyDataSetChanged();
        } else {
            this.mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * A null mData is left as it is.
     */
    public void clear() {
        if (mData != null) {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public void setOnClickDeleteListener(OnClickDeleteListener listener) {
        mDeleteListener = listener;
    }

    public void setOnClickEditListener(OnClickEditListener listener) {
        mEditListener = listener;
    }

    public void setOnClickDeliverListener(OnClickDeliverListener listener) {
        mDeliverListener = listener;
    }

    /**
     * Reuses row views through ViewHolder, and the mini or full layout is chosen only at first
     * inflation. Button listeners are rebound on each bind, so they always act on this position's
     * record.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_stock_out_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_stock_out, null);
            }

            holder.tv_ord_no = (TextView) convertView.findViewById(R.id.tv_ord_no);
            holder.tv_customer = (TextView) convertView.findViewById(R.id.tv_customer);
            holder.tv_contact = (TextView) convertView.findViewById(R.id.tv_contact);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_total_quantity = (TextView) convertView.findViewById(R.id.tv_total_quantity);
            holder.tv_employee = (TextView) convertView.findViewById(R.id.tv_employee);
            holder.tv_total_amount = (TextView) convertView.findViewById(R.id.tv_total_amount);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);

            holder.btn_edit = (Button) convertView.findViewById(R.id.btn_edit);
            holder.btn_delete = (Button) convertView.findViewById(R.id.btn_delete);
            holder.btn_deliver = (Button) convertView.findViewById(R.id.btn_deliver);

            convertView.setTag(holder);
        }

        final StockOutListEntity.StockOutListData item = mData.get(position);

        holder.tv_ord_no.setText(item.ordNo);
        holder.tv_customer.setText(item.customerName);
        holder.tv_contact.setText(item.contact);
        holder.tv_phone.setText(item.phone);
        holder.tv_address.setText(item.address);
        // createTime is in seconds; multiplying by 1000 gives the milliseconds stampToDate
        // expects, shown as year-month-day. A non-numeric value throws NumberFormatException,
        // which ends this bind.
        holder.tv_date.setText(TimeUtils.stampToDate(Long.parseLong(item.createTime) * 1000, "yyyy-MM-dd"));
        holder.tv_total_quantity.setText(FormatUtils.formatDouble(Double.parseDouble(item.totalQuantity)));
        holder.tv_employee.setText(item.employee);
        holder.tv_total_amount.setText(item.totalAmount);

        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete listener must be set before any click; it receives both ids and the
                // order number.
                mDeleteListener.onDelete(item.stockOutId, item.stockOutUniqid, item.ordNo);
            }
        });

        holder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "3" opens the record in mode "0" for viewing; any other status opens it
                // in mode "2".
                if ("3".equals(item.status)) {
                    //看明细
                    mEditListener.onEdit(item, "0");
                } else {
                    mEditListener.onEdit(item, "2");
                }
            }
        });
        // Text and visibility are set in both branches because a recycled view may come from a row
        // in the other state. The deliver listener is rebound only for rows that show the button.
        if ("3".equals(item.status)) {
            holder.btn_edit.setText(R.string.details);
            holder.btn_deliver.setVisibility(View.GONE);
            holder.btn_delete.setVisibility(View.GONE);
        } else {
            holder.btn_edit.setText(R.string.edit);
            holder.btn_deliver.setVisibility(View.VISIBLE);
            holder.btn_delete.setVisibility(View.VISIBLE);
            holder.btn_deliver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDeliverListener.onDeliver(item.stockOutId, item.stockOutUniqid);
                }
            });
        }

        return convertView;
    }

    public class ViewHolder {
        public Button btn_edit;
        public Button btn_delete;
        public Button btn_deliver;

        public TextView tv_ord_no;
        public TextView tv_customer;
        public TextView tv_contact;
        public TextView tv_phone;
        public TextView tv_date;
        public TextView tv_total_quantity;
        public TextView tv_employee;
        public TextView tv_total_amount;
        public TextView tv_address;

    }

    /**
     * Receives the record's two ids and its order number when delete is tapped.
     */
    public interface OnClickDeleteListener {
        void onDelete(String stockOutId, String stockOutUniqid, String ordNo);
    }

    /**
     * status is the mode passed by the edit button: "0" for a status-3 record, "2" otherwise.
     */
    public interface OnClickEditListener {
        void onEdit(StockOutListEntity.StockOutListData bean, String status);
    }

    /**
     * Receives the record's two ids when deliver is tapped; only rows whose status is not "3" show
     * this button.
     */
    public interface OnClickDeliverListener {
        void onDeliver(String stockOutId, String stockOutUniqid);
    }

}
