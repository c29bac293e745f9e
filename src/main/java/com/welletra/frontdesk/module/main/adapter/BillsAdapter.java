/*
 * Lists bill records in rows and gives each row a detail button that forwards the row's position
 * and data to an OnDetailClickListener. setData replaces the rows, addData appends to them, clear
 * empties them and updateOrderStatus rewrites one bill's status text; each of these calls
 * notifyDataSetChanged. Whether the table column is hidden, and whether the invoice or member card
 * column is shown, is decided once per inflated row from values read through CacheUtils.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.BillsItemEntity;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.TimeUtils;

import java.util.List;

public class BillsAdapter extends BaseAdapter {

	private Context context;

	private OnDetailClickListener mDetailListener;

	public interface OnDetailClickListener {
		void onClick(int position, BillsItemEntity data);
	}

	private List<BillsItemEntity> mData;

	public BillsAdapter(Context context, List<BillsItemEntity> mData) {
		this.context = context;
		this.mData = mData;
	}

	public List<BillsItemEntity> getData() {
		return mData;
	}

	public void setData(List<BillsItemEntity> mData) {
		this.mData = mData;
		notifyDataSetChanged();
	}

	public void addData(List<BillsItemEntity> data) {
		if (mData == null) {
			// When there is no list yet, the passed list itself becomes the backing list, so later
			// appends go into it.
			mData = data;
		} else {
			mData.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void clear() {
		mData.clear();
		notifyDataSetChanged();
	}

	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Finds the first bill whose id matches, keeps the first comma-separated part of its current
	 * status and replaces the rest: an old "Paid,Refunding" with a new "Refunded" becomes
	 * "Paid,Refunded". The loop stops after the first match, and when nothing matches the list is
	 * left unchanged and not redrawn.
	 */
	public void updateOrderStatus(String id, String transResult) {
		for (int i = 0; i < mData.size(); i++) {
			MyLog.iModule("id->" + id);
			if (id.equals(mData.get(i).id)) {
				String[] transResults = mData.get(i).transResult.split(",");
				// split returns at least one element for a non-null string, so an empty old status
				// yields ",Refunded".
				if (transResults.length >= 1) {
					transResult = transResults[0] + "," + transResult;
				}
				mData.get(i).transResult = transResult;
				notifyDataSetChanged();
				break;
			}
		}
	}


	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			viewHolder = new ViewHolder();
			if (MainScreenManager.getInstance().isMinScreen()) {
				convertView = View.inflate(context, R.layout.lv_item_bills_mini, null);
			} else {
				convertView = View.inflate(context, R.layout.lv_item_bills, null);
			}

			viewHolder.ll_bills_bg = (LinearLayout) convertView.findViewById(R.id.ll_bills_bg);
			viewHolder.tv_order_num = (TextView) convertView.findViewById(R.id.tv_order_num);
			viewHolder.tv_table_num = (TextView) convertView.findViewById(R.id.tv_table_num);
			viewHolder.tv_paytime = (TextView) convertView.findViewById(R.id.tv_paytime);
			viewHolder.tv_show_price = (TextView) convertView.findViewById(R.id.tv_show_price);
			viewHolder.tv_pay_price = (TextView) convertView.findViewById(R.id.tv_pay_price);
			viewHolder.tv_employee_name = (TextView) convertView.findViewById(R.id.tv_employee_name);
			viewHolder.tv_pay_type = (TextView) convertView.findViewById(R.id.tv_pay_type);
			viewHolder.tv_from = (TextView) convertView.findViewById(R.id.tv_from);
			viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
			viewHolder.tv_trade_num = (TextView) convertView.findViewById(R.id.tv_trade_num);
			viewHolder.tv_invoice_num = (TextView) convertView.findViewById(R.id.tv_invoice_num);
			viewHolder.tv_mem_card_no = (TextView) convertView.findViewById(R.id.tv_mem_card_no);
			viewHolder.btn_detail = (Button) convertView.findViewById(R.id.btn_detail);

			// When business_mode (default "1") is "3", the table column is hidden. Recycled rows
			// keep this choice, so a change in the setting affects only rows inflated afterwards.
			if ("3".equals(CacheUtils.getStringData("business_mode", "1"))) {
				viewHolder.tv_table_num.setVisibility(View.GONE);
			}

			// 会员卡号和发票号只显示其中一个
			if ("1".equals(CacheUtils.getStringData("is_show_mem_card", "0"))) {
				// When is_show_mem_card is "1", the member card column shows; any other value,
				// including the default "0", shows the invoice number instead.
				viewHolder.tv_invoice_num.setVisibility(View.GONE);
			} else {
				viewHolder.tv_mem_card_no.setVisibility(View.GONE);
			}
			

			convertView.setTag(viewHolder);
		}

		final BillsItemEntity data = mData.get(position);

		// Even positions get one background color and odd positions the other, so the stripes
		// follow the row position rather than the recycled view.
		if (position % 2 == 0) {
			viewHolder.ll_bills_bg.setBackgroundColor(context.getResources().getColor(R.color.main_fbfbfb));
		}else {
			viewHolder.ll_bills_bg.setBackgroundColor(context.getResources().getColor(R.color.main_F4F7FF));
		}
		
		viewHolder.tv_order_num.setText(data.tradeNo);
		viewHolder.tv_table_num.setText(data.tableNum);
		String paytime = "";
		// payTime is treated as seconds and multiplied by 1000 into milliseconds for
		// TimeUtils.stampToDate; an empty value or "0" leaves the column blank.
		if (!TextUtils.isEmpty(data.payTime) && !"0".equals(data.payTime)) {
			 paytime = TimeUtils.stampToDate(Long.parseLong(data.payTime) * 1000);
		}
		viewHolder.tv_paytime.setText(paytime);
		viewHolder.tv_show_price.setText(data.payOrigAmount);
		viewHolder.tv_pay_price.setText(data.totalAmount);
		viewHolder.tv_employee_name.setText(data.cashier);
		viewHolder.tv_pay_type.setText(data.payTypeName);
		viewHolder.tv_from.setText(data.appFromDet);
		viewHolder.tv_status.setText(data.transResult);
		viewHolder.tv_trade_num.setText(data.recTradeNo);
		viewHolder.tv_invoice_num.setText(data.invNum);
		viewHolder.tv_mem_card_no.setText(data.memCardNo);

		// A new listener is set on every bind, so a recycled button reports the row it now shows
		// rather than the row it was inflated for. Taps do nothing while no listener is
		// registered.
		viewHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mDetailListener != null) {
					mDetailListener.onClick(position, data);
				}
			}
		});


		return convertView;
	}

	public class ViewHolder {

		public LinearLayout ll_bills_bg;
		public TextView tv_order_num;
		public TextView tv_table_num;
		public TextView tv_paytime;
		public TextView tv_show_price;
		public TextView tv_pay_price;
		public TextView tv_employee_name;
		public TextView tv_pay_type;

		public TextView tv_from;
		public TextView tv_status;

		public TextView tv_trade_num;
		public TextView tv_invoice_num;
		public TextView tv_mem_card_no;
		
		public Button btn_detail;
	}

	public void setOnDetailClickListener(OnDetailClickListener listener) {
		mDetailListener = listener;
	}

}
