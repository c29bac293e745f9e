/*
 * Shows pages of vendor rows, each with a name, contact, phone and address plus an edit and a
 * delete button. setData replaces the list and addData extends it, and each calls
 * notifyDataSetChanged. getView binds the row at a position and attaches click handlers that pass
 * that row's data to the listeners registered through setOnClickDeleteListener and
 * setOnClickEditListener. A click made before its listener is set does nothing.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.VendorListEntity;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

/**
 * 供应商管理列表：名称、联系人、电话、地址，每行带编辑和删除按钮。
 * Paging works as in StockInManageAdapter: setData replaces the rows, addData appends a page.
 */
public class VendorManageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared with the caller: the constructor and setData keep the given list object itself, and
     * addData may append into it.
     */
    private List<VendorListEntity.VendorListData> mData;

    private OnClickDeleteListener mDeleteListener;
    private OnClickEditListener mEditListener;

    public VendorManageAdapter(Context context, List<VendorListEntity.VendorListData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setData(List<VendorListEntity.VendorListData> mData) {
        // A null list is allowed and shows no rows.
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * When there is no list yet, the given list is adopted by reference. Otherwise its rows are
     * appended to the current list.
     */
    public void addData(List<VendorListEntity.VendorListData> mData) {
        if (this.mData == null) {
            this.mData = mData;
        } else {
            // Appends into whichever list object the adapter holds, which is the caller's own list
            // if it came from the constructor, setData or the first addData. A null argument makes
            // addAll throw NullPointerException.
            this.mData.addAll(mData);
        }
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
        // Every row reports id 0, so listeners get the row's own ids instead.
        return 0;
    }

    public void setOnClickDeleteListener(OnClickDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    public void setOnClickEditListener(OnClickEditListener listener) {
        this.mEditListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_vendor_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_vendor, null);
            }
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_contact = (TextView) convertView.findViewById(R.id.tv_contact);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.btn_edit = (Button) convertView.findViewById(R.id.btn_edit);
            holder.btn_delete = (Button) convertView.findViewById(R.id.btn_delete);
            convertView.setTag(holder);
        }

        // Declared final so the click handlers below capture this row object for their onDelete
        // and onEdit calls.
        final VendorListEntity.VendorListData data = mData.get(position);
        holder.tv_name.setText(data.vendorName);
        holder.tv_contact.setText(data.contact);
        holder.tv_phone.setText(data.phone);
        holder.tv_address.setText(data.address);

        // Re-attached on every bind so that they act on the row shown now.
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null) {
                    // Delete receives only the record id, vendorId and name, while edit receives
                    // the whole row.
                    mDeleteListener.onDelete(data.id, data.vendorId, data.vendorName);
                }
            }
        });
        holder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditListener != null) {
                    mEditListener.onEdit(data);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public TextView tv_name;
        public TextView tv_contact;
        public TextView tv_phone;
        public TextView tv_address;
        public Button btn_edit;
        public Button btn_delete;
    }

    /**
     * Called from a row's delete button click, on the main thread, with that row's id, vendorId
     * and vendorName.
     */
    public interface OnClickDeleteListener {
        void onDelete(String id, String vendorId, String name);
    }

    /**
     * Receives the same row instance held in the adapter's list, so changing its fields changes
     * what the list shows after the next refresh.
     */
    public interface OnClickEditListener {
        void onEdit(VendorListEntity.VendorListData data);
    }
}
