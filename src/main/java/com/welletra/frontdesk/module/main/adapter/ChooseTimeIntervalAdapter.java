/*
 * Shows a list of strings as single-label rows. The compact layout is inflated when
 * MainScreenManager reports a minimum screen, and the regular one otherwise. The caller's list is
 * kept by reference and is never copied or changed here.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

/**
 * One label per row for the sales-report time intervals (3/6/12/24 h). It uses the same choose
 * layouts as ChooseItemAdapter and ChooseEmployeeAdapter.
 */
public class ChooseTimeIntervalAdapter extends BaseAdapter {
    private Context context;
    /**
     * The labels in row order; null is allowed and gives an empty list.
     */
    private List<String> mData;

    public ChooseTimeIntervalAdapter(Context context, List<String> data) {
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
        // A recycled row already carries its holder as its tag, so the label lookup happens only
        // once for each inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_common_choose_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_common_choose, null);
            }
            holder.tv_label = (TextView) convertView.findViewById(R.id.tv_label);
            convertView.setTag(holder);
        }
        // getItem returns this same string, so a click handler can read the chosen label back by
        // position.
        holder.tv_label.setText(mData.get(position));
        return convertView;
    }

    public class ViewHolder {
        public TextView tv_label;
    }
}
