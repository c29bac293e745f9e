package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderItem;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.List;

/**
 * Read-only item list of the payment dialog: goods name, the line's pay amount and its quantity.
 */
public class CreateOrderFoodListAdapter extends BaseAdapter {
    private Context context;
    private List<CreateHoldOrderItem> mData;

    public CreateOrderFoodListAdapter(Context context, List<CreateHoldOrderItem> data) {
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
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_create_order_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_create_order, null);
            }
            holder.tv_item_food_name = (TextView) convertView.findViewById(R.id.tv_item_food_name);
            holder.tv_item_price = (TextView) convertView.findViewById(R.id.tv_item_price);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        }
        CreateHoldOrderItem item = mData.get(position);
        holder.tv_item_food_name.setText(item.goodsName);
        // payAmount is the line total (discounted amount plus bag cost, after any whole-bill
        // rate), the one amount every order path fills in.
        holder.tv_item_price.setText(StringUtil.getString(R.string.currency_char) + item.payAmount);
        // Quantities are kept as text; trailing zeros of a weight are dropped, e.g. "2.500" -> "2.5".
        holder.tv_num.setText(FormatUtils.formatWeight(item.quantity));
        return convertView;
    }

    public class ViewHolder {
        public TextView tv_item_food_name;
        public TextView tv_item_price;
        public TextView tv_num;
    }
}
