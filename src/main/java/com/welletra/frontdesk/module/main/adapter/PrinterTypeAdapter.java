/*
 * Shows a list of printer types, each with a title, a message and a selected or unselected icon. A
 * single choice is tracked through each entry's choose flag. setChoose clears every flag, sets one
 * and refreshes; getChoose returns the id of the first flagged entry.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.PrinterTypeEntity;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class PrinterTypeAdapter extends BaseAdapter {

    private Context context;
    private List<PrinterTypeEntity> mData;

    public PrinterTypeAdapter(Context context, List<PrinterTypeEntity> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<PrinterTypeEntity> getData() {
        return mData;
    }

    public void setChoose(int position) {
        // A null or empty list is ignored; otherwise with three entries and position 2, entries 0
        // and 1 are cleared and only entry 2 ends up chosen.
        if (!CollectionUtil.isEmpty(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).choose = false;
            }
            // A position outside 0..size-1 throws here, after all flags have already been cleared.
            mData.get(position).choose = true;
            notifyDataSetChanged();
        }
    }

    public String getChoose() {
        // The list must be non-null here, unlike in getCount.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).choose) {
                return mData.get(i).id;
            }
        }
        // Falls back to "1" when no entry is flagged.
        return "1";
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

    /**
     * Replaces the list without refreshing; call notifyDataSetChanged to redraw.
     */
    public void setTimeItemData(List<PrinterTypeEntity> data) {
        mData = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_printer_type_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_printer_type, null);
            }

            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_msg = convertView.findViewById(R.id.tv_msg);
            holder.iv_choose = convertView.findViewById(R.id.iv_choose);

            convertView.setTag(holder);
        }

        PrinterTypeEntity printerTypeModel = mData.get(position);
        holder.tv_title.setText(printerTypeModel.title);
        holder.tv_msg.setText(printerTypeModel.msg);
        // The icon is set on every call so a recycled row does not keep the previous entry's
        // selection mark.
        holder.iv_choose.setImageResource(
                printerTypeModel.choose ? R.drawable.icon_select : R.drawable.icon_unselected);
        return convertView;
    }

    public class ViewHolder {
        public TextView tv_title;
        public TextView tv_msg;
        public ImageView iv_choose;
    }

}
