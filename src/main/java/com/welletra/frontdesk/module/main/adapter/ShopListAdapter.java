/*
 * Lists shops by name and highlights at most one of them as the selected entry. The selected index
 * lives in mPosition, which starts at -1 so that no row matches before setSelectedPosition is
 * called. Each selection change redraws the list, and getView compares each row's position with
 * the stored index to pick the selected or unselected background. Row views are inflated in a
 * normal or reduced layout depending on MainScreenManager and reuse a cached ViewHolder.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.ShopData;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class ShopListAdapter extends BaseAdapter {
    private Context context;
    private List<ShopData> mData;
    /**
     * Index of the highlighted row; -1 means nothing is selected, because no row position is
     * negative.
     */
    private int mPosition = -1;

    public ShopListAdapter(Context context, List<ShopData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<ShopData> getData() {
        return mData;
    }

    /**
     * The selected index is not cleared here, so after a list swap the same position stays
     * highlighted even if a different shop now sits there.
     */
    public void setData(List<ShopData> shopData) {
        mData = shopData;
        notifyDataSetChanged();
    }

    /**
     * Storing the index and redrawing the whole list is enough: each visible row re-evaluates its
     * background in getView. For example, selecting 2 after 0 repaints row 0 as unselected and row
     * 2 as selected.
     */
    public void setSelectedPosition(int position){
        mPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mPosition;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public ShopData getItem(int position) {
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
            if(MainScreenManager.getInstance().isMinScreen()){
                convertView = View.inflate(context, R.layout.lv_item_option_mini, null);
            }else{
                convertView = View.inflate(context, R.layout.lv_item_option, null);
            }
            holder.ll_itemView = convertView.findViewById(R.id.ll_itemView);
            holder.tv_item_name = convertView.findViewById(R.id.tv_item_name);
            convertView.setTag(holder);
        }

        ShopData data = mData.get(position);
        holder.tv_item_name.setText(data.shopName);
        // Both branches set a background so that a recycled view that was highlighted loses the
        // highlight when it is reused for another row.
        if (position == mPosition){
            holder.tv_item_name.setBackground(context.getDrawable(R.drawable.bg_shape_option_select));
        }else{
            holder.tv_item_name.setBackground(context.getDrawable(R.drawable.bg_shape_option_unselect));
        }
        return convertView;
    }


    public class ViewHolder {
        public LinearLayout ll_itemView;
        public TextView tv_item_name;
    }
}
