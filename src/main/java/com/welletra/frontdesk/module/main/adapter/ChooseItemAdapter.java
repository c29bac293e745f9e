/*
 * Shows a list of strings as one text label per row, using a compact row layout on small screens.
 * setData replaces the list and refreshes the view, and getData returns that same list object.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.ArrayList;

public class ChooseItemAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> mData;

    public ChooseItemAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.mData = data;
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public void setData(ArrayList<String> mData) {
        this.mData = mData;
        notifyDataSetChanged();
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

    /**
     * Inflates a row and caches its label in a ViewHolder kept in the view's tag, so recycled rows
     * only need the text set; the layout choice made at inflation stays with the view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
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
        String item = mData.get(position);
        holder.tv_label.setText(item);
        return convertView;
    }

    public class ViewHolder {
        public TextView tv_label;
    }
}
