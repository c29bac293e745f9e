/*
 * Presents a list of text options with at most one highlighted. The choice is kept as an index in
 * mPosition rather than in the data. setSelectedPosition stores the index and refreshes, and
 * getView gives the matching row the selected background and every other row the unselected one.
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

public class RemindOptionAdapter extends BaseAdapter {

    private Context context;
    private List<String> mData;
    /**
     * -1 means nothing is selected, since no row position equals it.
     */
    private int mPosition = -1;

    public RemindOptionAdapter(Context context, List<String> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<String> getData() {
        return mData;
    }

    public void setData(List<String> mData) {
        // The selected index survives setData, so it then marks whatever string sits at that
        // index, or nothing if the new list is shorter.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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

    public void setSelectedPosition(int pos) {
        // No range check: for example, pos 5 on a three-row list leaves every row unselected.
        mPosition = pos;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_option_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_option, null);
            }
            holder.tv_item_name = convertView.findViewById(R.id.tv_item_name);

            convertView.setTag(holder);
        }

        String entity = mData.get(position);

        holder.tv_item_name.setText(entity);

        // Both branches set a background so a recycled row never keeps a stale highlight.
        if (position == mPosition) {
            holder.tv_item_name.setBackground(context.getDrawable(R.drawable.bg_shape_option_select));
        } else {
            holder.tv_item_name.setBackground(context.getDrawable(R.drawable.bg_shape_option_unselect));
        }

        return convertView;
    }


    public class ViewHolder {
        public TextView tv_item_name;
    }
}
