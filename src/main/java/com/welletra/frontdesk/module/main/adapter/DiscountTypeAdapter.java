/*
 * Fills a grid of discount options from DiscountData entries, one cell per entry with an icon and
 * a name. The compact or regular cell layout is chosen by MainScreenManager's screen-size check
 * when a cell is first inflated. Later binds only swap the image and the text. The list is held by
 * reference with no setter to replace it, so it stays owned by the caller.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.DiscountData;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

/**
 * Grid of discount methods (whole-bill rate, money reduction), each an icon with a name, in the
 * cell style of PayTypeAdapter. The icon is a drawable resource id.
 */
public class DiscountTypeAdapter extends BaseAdapter {
    /**
     * Null is allowed and shows no cells.
     */
    private List<DiscountData> mData;
    private Context context;

    public DiscountTypeAdapter(Context context, List<DiscountData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns the DiscountData entry itself, so a grid click handler can read the chosen option by
     * position.
     */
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
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_discount_type_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_discount_type, null);
            }
            viewHolder.ll_itemView = (LinearLayout) convertView.findViewById(R.id.ll_itemView);
            viewHolder.iv_item_pic = (ImageView) convertView.findViewById(R.id.iv_item_pic);
            viewHolder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            convertView.setTag(viewHolder);
        }
        DiscountData entity = mData.get(position);
        // discountIcon must be a valid drawable resource id. It is set on every bind, so a
        // recycled cell never keeps the icon of another option.
        viewHolder.iv_item_pic.setImageResource(entity.discountIcon);
        viewHolder.tv_item_name.setText(entity.discountName);
        return convertView;
    }

    public class ViewHolder {
        public LinearLayout ll_itemView;
        public ImageView iv_item_pic;
        public TextView tv_item_name;
    }
}
