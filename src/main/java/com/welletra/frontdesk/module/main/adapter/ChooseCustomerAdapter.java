/*
 * Shows customer entries with name, contact, phone and address, and reports the tapped row's entry
 * to an OnItemClickListener. Each row view is inflated once, its views are kept in a ViewHolder
 * stored as the view's tag, and the row is rebound for each position. setData replaces the list
 * and addData appends to it, and both trigger a redraw.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.CustomerListEntity;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class ChooseCustomerAdapter extends BaseAdapter {

	private Context context;

	private OnItemClickListener mItemClickListener;

	public interface OnItemClickListener {
		/**
		 * Receives the tapped customer entry itself, not its position.
		 */
		void onClick(CustomerListEntity.CustomerListData data);
	}

	private List<CustomerListEntity.CustomerListData> mData;

	public ChooseCustomerAdapter(Context context, List<CustomerListEntity.CustomerListData> mData) {
		this.context = context;
		this.mData = mData;
	}

	public List<CustomerListEntity.CustomerListData> getData() {
		return mData;
	}

	public void setData(List<CustomerListEntity.CustomerListData> mData) {
		this.mData = mData;
		notifyDataSetChanged();
	}

	public void addData(List<CustomerListEntity.CustomerListData> data) {
		if (mData == null) {
			// When there is no list yet, the passed list becomes the backing list, and later calls
			// append into it.
			mData = data;
		} else {
			mData.addAll(data);
		}
		notifyDataSetChanged();
	}

	public int getCount() {
		// A null list is shown as zero rows.
		return mData == null ? 0 : mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public void setMyOnItemClickListener(OnItemClickListener itemclicklistener) {
		mItemClickListener = itemclicklistener;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled row carries its ViewHolder as its tag, so the five findViewById lookups run
		// only once per inflated row.
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			viewHolder = new ViewHolder();
			// The layout variant is chosen only at inflation, and recycled rows keep it.
			if (MainScreenManager.getInstance().isMinScreen()) {
				convertView = View.inflate(context, R.layout.lv_item_choose_customer_mini, null);
			} else {
				convertView = View.inflate(context, R.layout.lv_item_choose_customer, null);
			}

			viewHolder.ll_choose_customer = (LinearLayout) convertView.findViewById(R.id.ll_choose_customer);
			viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tv_contact = (TextView) convertView.findViewById(R.id.tv_contact);
			viewHolder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
			viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);

			convertView.setTag(viewHolder);
		}

		final CustomerListEntity.CustomerListData data = mData.get(position);

		// The click listener on the whole row is replaced on every bind, so a recycled row reports
		// the customer it currently shows. Taps do nothing while no listener is set.
		viewHolder.ll_choose_customer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mItemClickListener != null) {
					mItemClickListener.onClick(data);
				}
			}
		});

		viewHolder.tv_name.setText(data.customerName);
		viewHolder.tv_contact.setText(data.contact);
		viewHolder.tv_phone.setText(data.phone);
		viewHolder.tv_address.setText(data.address);


		return convertView;
	}

	public class ViewHolder {

		public LinearLayout ll_choose_customer;
		public TextView tv_name;
		public TextView tv_contact;
		public TextView tv_phone;
		public TextView tv_address;

	}

}
