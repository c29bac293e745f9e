/*
 * Shows stock entries as rows with a goods name, a formatted quantity and a cancel control.
 * Tapping cancel passes the row's position and entity to an OnItemCancelListener that the owner
 * registers through setOnItemCancelListener. Rows are inflated in a normal or reduced layout
 * chosen by MainScreenManager and keep their child views in a ViewHolder tag for reuse. The data
 * list is held by reference and replaced through setTimeItemData.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.StockItemEntity;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class StockAdapter extends BaseAdapter {
    private Context context;
    private List<StockItemEntity> mData;
    private OnItemCancelListener mListener;

    public StockAdapter(Context context, List<StockItemEntity> sStockitemdata) {
        this.context = context;
        this.mData = sStockitemdata;
    }

    public List<StockItemEntity> getData() {
        return mData;
    }

    /**
     * Only swaps the reference; the list is redrawn once the caller invokes notifyDataSetChanged.
     */
    public void setTimeItemData(List<StockItemEntity> sStockitemdata) {
        this.mData = sStockitemdata;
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
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if(MainScreenManager.getInstance().isMinScreen()){
                convertView = View.inflate(context, R.layout.lv_item_stock_mini, null);
            }else{
                convertView = View.inflate(context, R.layout.lv_item_stock, null);
            }
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_stock_num = convertView.findViewById(R.id.tv_stock_num);
            holder.tv_cancel = convertView.findViewById(R.id.tv_cancel);
            convertView.setTag(holder);
        }
        final StockItemEntity entity = mData.get(position);
        holder.tv_name.setText(entity.goodsName);
        // quantity must be a numeric string: Double.parseDouble throws on null or non-numeric
        // text. It is parsed and then passed to FormatUtils.formatDouble for display.
        holder.tv_stock_num.setText(FormatUtils.formatDouble(Double.parseDouble(entity.quantity)));
        // A new click listener is attached on every bind so that a recycled row reports its
        // current position and entity, not the ones from when it was first built.
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // A listener has to be registered before the first tap, because mListener is used
                 // here with no null check.
                 mListener.onCancel(position,entity);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public TextView tv_name;
        public TextView tv_stock_num;
        public TextView tv_cancel;
    }

    public void setOnItemCancelListener(OnItemCancelListener onItemCancelListener){
        this.mListener = onItemCancelListener;
    }

    /**
     * Callback for the cancel control; it receives the row index and the matching StockItemEntity
     * from mData.
     */
    public interface OnItemCancelListener{
        void onCancel(int position,StockItemEntity entity);
    }
}
