/*
 * Binds TableListItem rows to table cells in a grid. getView inflates a mini or normal cell
 * depending on MainScreenManager, keeps the child views in a ViewHolder tag, and writes the table
 * number and status text. It then switches the background and the free or in-use panel on
 * tableStatus. An in-use table also shows its people count, the minutes since opening from
 * getOpenMinutes, and the total with a currency prefix; the count and total pass through
 * StringUtil.ifNull.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.TableListItem;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.List;

/**
 * 餐台网格：台号和状态描述；空闲台（状态 "1"）只显示"空闲"，在用的台显示人数、开台时长和金额。
 * The list may be null (a TableChildFragment without arguments), which shows an empty grid.
 */
public class TableGvAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null, in which case getCount reports 0 and no cells are requested.
     */
    private List<TableListItem> mData;

    public TableGvAdapter(Context context, List<TableListItem> data) {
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
        // Every row reports id 0, so rows are identified by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.item_gv_table_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.item_gv_table, null);
            }
            holder.rl_table_bg = (RelativeLayout) convertView.findViewById(R.id.rl_table_bg);
            holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.tv_item_msg = (TextView) convertView.findViewById(R.id.tv_item_msg);
            holder.tv_free = (TextView) convertView.findViewById(R.id.tv_free);
            holder.ll_no_free = (LinearLayout) convertView.findViewById(R.id.ll_no_free);
            holder.tv_people_num = (TextView) convertView.findViewById(R.id.tv_people_num);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_item_amount = (TextView) convertView.findViewById(R.id.tv_item_amount);
            convertView.setTag(holder);
        }

        // The row is read at bind time, so a change to the list shows only when the cell is bound
        // again.
        TableListItem item = mData.get(position);
        holder.tv_item_name.setText(item.tableNum);
        holder.tv_item_msg.setText(item.tableStatusDesc);
        // Status "1" is a free table, the same test TableChildFragment uses before opening one.
        // Every field is set in both branches because cells are recycled.
        if ("1".equals(item.tableStatus)) {
            holder.rl_table_bg.setBackgroundResource(R.drawable.bg_shape_table_free);
            holder.tv_free.setVisibility(View.VISIBLE);
            holder.ll_no_free.setVisibility(View.GONE);
        } else {
            holder.rl_table_bg.setBackgroundResource(R.drawable.bg_shape_table_open);
            holder.tv_free.setVisibility(View.GONE);
            holder.ll_no_free.setVisibility(View.VISIBLE);
            holder.tv_people_num.setText(StringUtil.ifNull(item.consumersNum) + StringUtil.getString(R.string.persons));
            // The clock is read when the cell is bound, so the minutes shown only advance when the
            // grid rebinds this cell.
            holder.tv_time.setText(getOpenMinutes(item.openTime, System.currentTimeMillis()));
            holder.tv_item_amount.setText(StringUtil.getString(R.string.currency_char) + StringUtil.ifNull(item.totalAmount));
        }
        return convertView;
    }

    /**
     * Minutes since the table was opened, e.g. "35" plus the minutes label. openTime is in seconds,
     * as on the table detail screen; an empty one shows nothing.
     */
    static String getOpenMinutes(String openTime, long nowMillis) {
        // nowMillis is a parameter rather than read here, so the result depends only on the two
        // arguments.
        if (TextUtils.isEmpty(openTime)) {
            return "";
        }
        // For example, openTime "1000" and nowMillis 3100000 give (3100000 - 1000000) / 60000 =
        // 35. Integer division drops the remainder, so 59 seconds count as 0. An openTime later
        // than now gives a negative count, and non-numeric text makes Long.parseLong throw
        // NumberFormatException, which is not caught here.
        long minutes = (nowMillis - Long.parseLong(openTime) * 1000) / 60000;
        return minutes + StringUtil.getString(R.string.minutes);
    }

    public class ViewHolder {
        public RelativeLayout rl_table_bg;
        public TextView tv_item_name;
        public TextView tv_item_msg;
        public TextView tv_free;
        public LinearLayout ll_no_free;
        public TextView tv_people_num;
        public TextView tv_time;
        public TextView tv_item_amount;
    }
}
