package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.SalesmanData;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

/**
 * Single-choice list of salesmen (or shopping guides) by name. The choice is kept in each item's
 * selected flag, so the list passed in is changed in place.
 */
public class ChooseSalesAdapter extends BaseAdapter {

    private Context context;
    private List<SalesmanData> mData;
    private ListView mListView;

    public ChooseSalesAdapter(Context context, List<SalesmanData> data, ListView listView) {
        this.context = context;
        this.mData = data;
        this.mListView = listView;
        // An item that arrives already selected is scrolled into view.
        SalesmanData selected = getSelected();
        if (selected != null) {
            mListView.setSelection(mData.indexOf(selected));
        }
    }

    /**
     * The tapped row becomes the only selected one. Tapping the selected row again clears the
     * choice, so the list can be left without a pick.
     */
    public void setSelect(int position) {
        boolean select = !mData.get(position).selected;
        for (SalesmanData item : mData) {
            item.selected = false;
        }
        mData.get(position).selected = select;
        notifyDataSetChanged();
    }

    /**
     * The selected item itself (not a copy), or null when nothing is picked.
     */
    public SalesmanData getSelected() {
        if (mData != null) {
            for (SalesmanData item : mData) {
                if (item.selected) {
                    return item;
                }
            }
        }
        return null;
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
                convertView = View.inflate(context, R.layout.lv_item_choose_salesman_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_choose_salesman, null);
            }
            holder.tv_item_salesman = (TextView) convertView.findViewById(R.id.tv_item_salesman);
            convertView.setTag(holder);
        }

        SalesmanData item = mData.get(position);
        holder.tv_item_salesman.setText(item.salesName);
        // Both states are set on every bind because rows are recycled. The selected row is
        // highlighted like the chosen tab of FoodTabAdapter.
        holder.tv_item_salesman.setSelected(item.selected);
        if (item.selected) {
            holder.tv_item_salesman.setBackgroundColor(context.getResources().getColor(R.color.main_6c9dec));
            holder.tv_item_salesman.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_item_salesman.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv_item_salesman.setTextColor(context.getResources().getColor(R.color.main_6e6e6e));
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView tv_item_salesman;
    }
}
