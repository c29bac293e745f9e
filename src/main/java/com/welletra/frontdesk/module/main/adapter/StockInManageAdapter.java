/*
 * Lists stock-in orders with vendor, contact, date, totals and employee, and passes button taps to
 * three listener interfaces. Orders with status "3" show only a Details button and give the edit
 * listener "0"; other orders show Edit, Entry and Delete and give it "2". The list is held by
 * reference and changed in place by addData and clear, so a caller holding the same list sees
 * those changes. Listeners must be set before buttons are tapped, since the click handlers call
 * them without a null check.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.StockInListEntity;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.TimeUtils;

import java.util.List;

public class StockInManageAdapter extends BaseAdapter {
    private Context context;
    private List<StockInListEntity.StockInListData> mData;//数据源

    private OnClickDeleteListener mDeleteListener;
    private OnClickEntryListener mEntryListener;
    private OnClickEditListener mEditListener;

    public StockInManageAdapter(Context context, List<StockInListEntity.StockInListData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<StockInListEntity.StockInListData> getData() {
        return mData;
    }

    public void setData(List<StockInListEntity.StockInListData> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of orders, or, when no list is held yet, adopts the passed list itself, so
     * later appends change that list too.
     */
    public void addData(List<StockInListEntity.StockInListData> mData){
        if (this.mData == null){
            this.mData = mData;
            notifyDataSetChanged();
        }else {
            this.mData.addAll(mData);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the held list in place, which also empties a caller list that is the same object;
     * with no list only a redraw happens.
     */
    public void clear(){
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
        // Every order reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    /**
     * Caches child views in the row view's tag so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public TextView tv_ord_no;
        public TextView tv_vendor;
        public TextView tv_contact;
        public TextView tv_phone;
        public TextView tv_date;
        public TextView tv_total_quantity;
        public TextView tv_employee;
        public TextView tv_total_amount;
        public TextView tv_address;
        public Button btn_edit;
        public Button btn_entry;
        public Button btn_delete;
    }

    public void setOnClickDeleteListener(OnClickDeleteListener listener){
        this.mDeleteListener = listener;
    }

    public void setOnClickEditListener(OnClickEditListener listener){
        this.mEditListener = listener;
    }

    public void setOnClickEntryListener(OnClickEntryListener listener){
        this.mEntryListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // New rows use the mini layout on small screens as reported by MainScreenManager.
            if (MainScreenManager.getInstance().isMinScreen()){
                convertView = View.inflate(context, R.layout.lv_item_stock_in_mini, null);
            }else {
                convertView = View.inflate(context, R.layout.lv_item_stock_in, null);
            }
            holder.tv_ord_no = (TextView) convertView.findViewById(R.id.tv_ord_no);
            holder.tv_vendor = (TextView) convertView.findViewById(R.id.tv_vendor);
            holder.tv_contact = (TextView) convertView.findViewById(R.id.tv_contact);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_total_quantity = (TextView) convertView.findViewById(R.id.tv_total_quantity);
            holder.tv_employee = (TextView) convertView.findViewById(R.id.tv_employee);
            holder.tv_total_amount = (TextView) convertView.findViewById(R.id.tv_total_amount);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.btn_edit = (Button) convertView.findViewById(R.id.btn_edit);
            holder.btn_delete = (Button) convertView.findViewById(R.id.btn_delete);
            holder.btn_entry = (Button) convertView.findViewById(R.id.btn_entry);
            convertView.setTag(holder);
        }

        StockInListEntity.StockInListData data = mData.get(position);
        holder.tv_ord_no.setText(data.ordNo);
        holder.tv_vendor.setText(data.vendorName);
        holder.tv_contact.setText(data.contact);
        holder.tv_phone.setText(data.phone);
        holder.tv_address.setText(data.address);
        // createTime is multiplied by 1000 before being formatted, so it is read as seconds and
        // handed on as milliseconds.
        holder.tv_date.setText(TimeUtils.stampToDate(Long.parseLong(data.createTime) * 1000, "yyyy-MM-dd"));
        // totalQuantity is parsed and reformatted through FormatUtils, while totalAmount is shown
        // as received.
        holder.tv_total_quantity.setText(FormatUtils.formatDouble(Double.parseDouble(data.totalQuantity)));
        holder.tv_employee.setText(data.employee);
        holder.tv_total_amount.setText(data.totalAmount);

        // The listeners capture this position's order and are set on every bind, so a recycled
        // view acts on the order it now shows.
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                mDeleteListener.onDelete(data.stockInId, data.stockInUniqid, data.ordNo);
            }
        });

        // Status "3" orders pass "0" to the edit listener and all others pass "2".
        holder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑 或详情
                if ("3".equals(data.status)){
                    mEditListener.onEdit(data,"0");
                }else {
                    mEditListener.onEdit(data,"2");
                }
            }
        });

        // Entry and delete are shown again for other statuses because a recycled view may have
        // hidden them; the entry listener is attached only when the button is visible.
        if ("3".equals(data.status)){
            holder.btn_edit.setText(R.string.details);
            holder.btn_entry.setVisibility(View.GONE);
            holder.btn_delete.setVisibility(View.GONE);
        }else {
            holder.btn_edit.setText(R.string.edit);
            holder.btn_entry.setVisibility(View.VISIBLE);
            holder.btn_delete.setVisibility(View.VISIBLE);
            holder.btn_entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //入库
                    mEntryListener.onEntry(data.stockInId,data.stockInUniqid);
                }
            });
        }


        return convertView;
    }

    /**
     * ordNo is passed along with both ids.
     */
    public interface OnClickDeleteListener {
        void onDelete(String stockInId, String stockInUniqid, String ordNo);
    }


    public interface OnClickEntryListener {
        void onEntry(String stockInId, String stockInUniqid);
    }

    /**
     * status is "0" for orders with status "3" and "2" for all others.
     */
    public interface OnClickEditListener {
        void onEdit(StockInListEntity.StockInListData stockInListData,String status);
    }
}
