package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welletra.frontdesk.R;

import java.util.HashMap;
import java.util.List;

/**
 * A SimpleAdapter for text cells that can also swap its rows and mark one cell as selected (the
 * chosen tab of a tab grid). Each row is a map; the value under from[i] goes into the TextView
 * to[i] of the cell layout.
 */
public class ViewSimpleAdapter extends BaseAdapter {
    private Context context;
    private List<HashMap<String, String>> mData;
    private int mResource;
    private String[] mFrom;
    private int[] mTo;
    /**
     * -1 matches no position, so no cell is highlighted.
     */
    private int mSelected = -1;

    public ViewSimpleAdapter(Context context, List<HashMap<String, String>> data, int resource, String[] from, int[] to) {
        this.context = context;
        this.mData = data;
        this.mResource = resource;
        this.mFrom = from;
        this.mTo = to;
    }

    /**
     * Replaces the rows and refreshes. The selection index is kept.
     */
    public void setData(List<HashMap<String, String>> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        this.mSelected = position;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, mResource, null);
        }
        HashMap<String, String> row = mData.get(position);
        for (int i = 0; i < mFrom.length; i++) {
            TextView textView = (TextView) convertView.findViewById(mTo[i]);
            textView.setText(row.get(mFrom[i]));
        }
        // Both states are set on every bind because cells are recycled. setSelected reaches the
        // cell's children too, for text colour selectors.
        convertView.setSelected(position == mSelected);
        convertView.setBackgroundResource(position == mSelected ? R.drawable.bg_tab_select : R.drawable.bg_tab_unselect);
        return convertView;
    }
}
