/*
 * Lists Reason entries as plain text rows, each showing the entry's reason field. setData swaps
 * the list and refreshes. Rows are recycled through a ViewHolder stored as the view's tag, and are
 * inflated from a smaller layout when MainScreenManager reports a mini screen.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.Reason;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class ReasonAdapter extends BaseAdapter {

    private Context context;
    private List<Reason> mData;

    public ReasonAdapter(Context context, List<Reason> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<Reason> getData() {
        return mData;
    }

    /**
     * Replaces the reference rather than the contents; null is accepted and shows an empty list.
     */
    public void setData(List<Reason> data) {
        this.mData = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Reason getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // The layout is fixed when a row is first inflated; recycled views keep theirs.
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_paid_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_paid, null);
            }

            holder.ll_itemView = convertView.findViewById(R.id.ll_itemView);
            holder.tv_item_name = convertView.findViewById(R.id.tv_item_name);

            convertView.setTag(holder);
        }

        Reason entity = mData.get(position);

        // The text is set on every call, which overwrites whatever a recycled row showed before.
        holder.tv_item_name.setText(entity.reason);

        return convertView;
    }


    public class ViewHolder {
        public LinearLayout ll_itemView;
        public TextView tv_item_name;
    }
}
