/*
 * Lists held orders from HoldOrderListItem entries, one row each with a number starting at 1, the
 * order number and the time text. Nothing is formatted or parsed here: the number comes from the
 * row position, and the other two fields are shown as stored. The list is kept by reference, and
 * getItem hands back the entry itself, so a click handler can fetch the chosen order by position.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.HoldOrderListItem;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

/**
 * Held (suspended) orders: row number, order number and the hold time as the server sent it.
 */
public class FetchOrderAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null is allowed and gives an empty list.
     */
    private List<HoldOrderListItem> mData;

    public FetchOrderAdapter(Context context, List<HoldOrderListItem> data) {
        this.context = context;
        this.mData = data;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row brings its holder as its tag, so the three views are looked up only once
        // for each inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_fetch_order_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_fetch_order, null);
            }
            holder.tv_no = (TextView) convertView.findViewById(R.id.tv_no);
            holder.tv_order_no = (TextView) convertView.findViewById(R.id.tv_order_no);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        }
        // The shown number tracks the position, not the order, so rows renumber after a removal
        // and notifyDataSetChanged; index 0 shows 1.
        HoldOrderListItem item = mData.get(position);
        // Numbering starts at 1 for display.
        holder.tv_no.setText(String.valueOf(position + 1));
        holder.tv_order_no.setText(item.orderNo);
        holder.tv_time.setText(item.time);
        return convertView;
    }

    public class ViewHolder {
        public TextView tv_no;
        public TextView tv_order_no;
        public TextView tv_time;
    }
}
