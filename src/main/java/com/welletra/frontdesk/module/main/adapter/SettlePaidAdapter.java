/*
 * Lists the payments already made toward a settlement, one line each with the pay-type name and
 * the amount in parentheses after the currency sign. setData swaps in a new list and refreshes,
 * and removeItem deletes a single entry.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.SettlementItem;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.List;

public class SettlePaidAdapter extends BaseAdapter {
    private List<SettlementItem> mData;//订单列表数据源
    private Context context;//上下文

    public List<SettlementItem> getData() {
        return mData;
    }

    /**
     * 设置数据源并刷新
     */
    public void setData(List<SettlementItem> mData) {
        // Keeps the caller's list object, so later changes made by the caller show on the next
        // refresh.
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void removeItem(int position){
        // A null or empty list is ignored; otherwise position must be in range, or List.remove
        // throws.
        if (!CollectionUtil.isEmpty(mData)){
            mData.remove(position);
            notifyDataSetChanged();
        }

    }

    public SettlePaidAdapter(Context context, List<SettlementItem> data) {
        this.context = context;
        mData = data;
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

            // The mini or full layout is picked only when a row is first inflated.
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_paid_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_paid, null);
            }
            holder.ll_itemView = (LinearLayout) convertView.findViewById(R.id.ll_itemView);
            holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);

            convertView.setTag(holder);
        }
        SettlementItem item = mData.get(position);
        // E.g. payTypeName "Cash" and amount "50" give "Cash(", the currency_char string, then
        // "50)".
        holder.tv_item_name.setText(item.payTypeName + "(" +
                StringUtil.getString(R.string.currency_char) + item.amount + ")");
        return convertView;
    }

    public class ViewHolder {
        public LinearLayout ll_itemView;
        public TextView tv_item_name;
    }
}
