/*
 * Shows one row per MemberLevelItem, labelled with its levelName, using a compact row layout on
 * small screens. setData replaces the list and refreshes the view, and getData returns that same
 * list object. A click listener can be set through setOnDetailClickListener.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.CategoryItem;
import com.welletra.frontdesk.module.main.entity.MemberLevelItem;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class ChooseMemberLevelAdapter extends BaseAdapter {
    private Context context;
    private List<MemberLevelItem> mData;
    private OnDetailClickListener mDetailListener;

    public ChooseMemberLevelAdapter(Context context, List<MemberLevelItem> data) {
        this.context = context;
        this.mData = data;
    }

    public List<MemberLevelItem> getData() {
        return mData;
    }

    public void setData(List<MemberLevelItem> mData) {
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
     * Inflates a row only when there is no view to recycle, and caches its label in a ViewHolder
     * kept in the view's tag. A reused view keeps the layout chosen when it was inflated, and each
     * bind only sets the level name for the current position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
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
        MemberLevelItem item = mData.get(position);
        holder.tv_label.setText(item.levelName);
        return convertView;
    }

    /**
     * Callback for a click on a row, taking the row position and a CategoryItem.
     */
    public interface OnDetailClickListener {
        void onClick(int position, CategoryItem tli);
    }

    public void setOnDetailClickListener(OnDetailClickListener listener) {
        this.mDetailListener = listener;
    }

    public class ViewHolder {
        public TextView tv_label;
    }
}
