/*
 * Shows delivery orders, one row per DeliveryItemEntity, with source, daily sequence, order
 * number, creation time, status, item count, total, address, delivery time and reminder count.
 * getView reuses recycled rows through their ViewHolder tag and rebinds every field from the
 * entity at that position, turning second-based timestamps into formatted dates with TimeUtils.
 * The list is kept by reference and there are no mutators here, so changes made through getData
 * appear only after notifyDataSetChanged.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.DeliveryItemEntity;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.TimeUtils;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    private List<DeliveryItemEntity> mData;
    private Context context;

    public OrderListAdapter(Context context, List<DeliveryItemEntity> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<DeliveryItemEntity> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no items then.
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
        if (convertView != null) {
            // Recycled rows reuse their tagged ViewHolder; only new rows are inflated and looked
            // up.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            // The compact layout is chosen from MainScreenManager only when a row is first
            // inflated.
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_delivery_order_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_delivery_order, null);
            }
            viewHolder.ll_order_item = (LinearLayout) convertView.findViewById(R.id.ll_order_item);
            viewHolder.tv_src_title = (TextView) convertView.findViewById(R.id.tv_src_title);
            viewHolder.tv_day_seq = (TextView) convertView.findViewById(R.id.tv_day_seq);// 每日序号
            viewHolder.tv_order_id = (TextView) convertView.findViewById(R.id.tv_order_id);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

            viewHolder.tv_trans_status = (TextView) convertView.findViewById(R.id.tv_trans_status);// 状态
            viewHolder.tv_quantity = (TextView) convertView.findViewById(R.id.tv_quantity);
            viewHolder.tv_total_amount = (TextView) convertView.findViewById(R.id.tv_total_amount);
            viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            viewHolder.tv_delivery_time = (TextView) convertView.findViewById(R.id.tv_delivery_time);
            viewHolder.tv_remind_count = (TextView) convertView.findViewById(R.id.tv_remind_count);// 催单信息

            convertView.setTag(viewHolder);
        }
        DeliveryItemEntity entity = mData.get(position);
        // Only the first character of the source title is shown; srcTitle must be non-empty, since
        // substring(0,1) throws on an empty string.
        viewHolder.tv_src_title.setText(entity.srcTitle.substring(0,1));
        viewHolder.tv_day_seq.setText(entity.daySeq);
        viewHolder.tv_order_id.setText("No." + entity.orderId);
        // ctime holds seconds and must parse as a long; multiplying by 1000 gives the milliseconds
        // passed to stampToDate, formatted to the minute.
        viewHolder.tv_time.setText(StringUtil.getString(R.string.order_time_colon) + TimeUtils.stampToDate((Long.parseLong(entity.ctime) * 1000),"yyyy-MM-dd HH:mm"));
        viewHolder.tv_trans_status.setText(entity.transStatus);
        viewHolder.tv_quantity.setText(StringUtil.getString(R.string.total_colon_sum) + entity.quantity + StringUtil.getString(R.string.pieces));
        viewHolder.tv_total_amount.setText(StringUtil.getString(R.string.currency_char) + entity.total);
        viewHolder.tv_address.setText(StringUtil.getString(R.string.address_colon) + entity.recipientAddress);

        // A deliveryTime of "0" keeps the delivery_immediately label; any other value is parsed as
        // seconds the same way as ctime.
        String time = StringUtil.getString(R.string.delivery_immediately);
        if (!"0".equals(entity.deliveryTime)) {
            time = TimeUtils.stampToDate((Long.parseLong(entity.deliveryTime) * 1000),"yyyy-MM-dd HH:mm");
        }
        viewHolder.tv_delivery_time.setText(StringUtil.getString(R.string.delivery_time_colon) + time);

        // The reminder text is shown only for a positive count; otherwise it is cleared and hidden
        // so a recycled row keeps no earlier order's reminder.
        if (entity.remindCount > 0) {
            viewHolder.tv_remind_count.setText(StringUtil.getString(R.string.no) + entity.remindCount + StringUtil.getString(R.string.times_remind));
            viewHolder.tv_remind_count.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_remind_count.setText("");
            viewHolder.tv_remind_count.setVisibility(View.GONE);
        }

        return convertView;
    }

    public class ViewHolder {
        public LinearLayout ll_order_item;
        public TextView tv_src_title;// 来源
        public TextView tv_day_seq;// 每日序号
        public TextView tv_order_id;// 订单号
        public TextView tv_time;// 时间
        public TextView tv_trans_status;// 状态
        public TextView tv_quantity;// 数量 件品
        public TextView tv_total_amount;// 总价
        public TextView tv_address;// 地址
        public TextView tv_delivery_time;// 送达时间
        public TextView tv_remind_count;
    }
}
