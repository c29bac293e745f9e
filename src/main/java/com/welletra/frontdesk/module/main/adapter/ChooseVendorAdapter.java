/*
 * Lists vendor records and reports the record of a tapped row to one listener registered with
 * setMyOnItemClickListener. The rows come from a list the caller owns. setData replaces the
 * reference, while addData appends into the current list, so later pages land in whatever list was
 * handed in first. The row layout follows the screen-size check in MainScreenManager. Each bind
 * fills the four text fields and rewires the row click.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.VendorListEntity;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

/**
 * List of vendors showing name, contact, phone and address. The whole row is the click target.
 * Vendor twin of ChooseCustomerAdapter.
 */
public class ChooseVendorAdapter extends BaseAdapter {

    private Context context;

    /**
     * Null until setMyOnItemClickListener is called; taps before that, or after it is set back to
     * null, are ignored.
     */
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onClick(VendorListEntity.VendorListData data);
    }

    /**
     * May be null; getCount then reports zero rows, so getView is never asked for one.
     */
    private List<VendorListEntity.VendorListData> mData;

    public ChooseVendorAdapter(Context context, List<VendorListEntity.VendorListData> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * Takes the list by reference without copying it; passing null leaves the list view empty.
     */
    public void setData(List<VendorListEntity.VendorListData> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list. If there is none yet, the given list is adopted as is.
     */
    public void addData(List<VendorListEntity.VendorListData> data) {
        if (mData == null) {
            mData = data;
        } else {
            mData.addAll(data);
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
        return 0;
    }

    /**
     * The listener can be set or swapped at any time, because each click reads the field when it
     * fires, not when the row was bound.
     */
    public void setMyOnItemClickListener(OnItemClickListener itemclicklistener) {
        mItemClickListener = itemclicklistener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_choose_vendor_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_choose_vendor, null);
            }

            // ll_choose_vendor is the row container that takes the click. The four TextViews are
            // looked up once and kept in the holder for recycled rows.
            viewHolder.ll_choose_vendor = (LinearLayout) convertView.findViewById(R.id.ll_choose_vendor);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_contact = (TextView) convertView.findViewById(R.id.tv_contact);
            viewHolder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);

            convertView.setTag(viewHolder);
        }

        final VendorListEntity.VendorListData data = mData.get(position);

        // Rebound on every bind so the click hands over the vendor now shown in this recycled row.
        viewHolder.ll_choose_vendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onClick(data);
                }
            }
        });

        // A null field shows as empty text, since TextView.setText treats null as an empty string.
        viewHolder.tv_name.setText(data.vendorName);
        viewHolder.tv_contact.setText(data.contact);
        viewHolder.tv_phone.setText(data.phone);
        viewHolder.tv_address.setText(data.address);

        return convertView;
    }

    public class ViewHolder {
        public LinearLayout ll_choose_vendor;
        public TextView tv_name;
        public TextView tv_contact;
        public TextView tv_phone;
        public TextView tv_address;
    }

}
