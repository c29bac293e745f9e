/*
 * Feeds a list of AttachDataEntity pairs to an AdapterView and shows each entry's left and right
 * text side by side in one row. getView inflates a row only when no recycled view is passed in,
 * keeps the row's two text views in a ViewHolder stored as the view's tag, and then fills them
 * from the entry at that position. setData swaps in the whole list and triggers a redraw.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.AttachDataEntity;
import com.welletra.frontdesk.module.main.entity.HoldOrderListItem;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class AttachDataAdapter extends BaseAdapter {

	private Context context;

	private OnDetailClickListener mDetailListener;

	public interface OnDetailClickListener {
		void onClick(int position, HoldOrderListItem data);
	}

	private List<AttachDataEntity> mData;

	public AttachDataAdapter(Context context, List<AttachDataEntity> mData) {
		this.context = context;
		this.mData = mData;
	}

	public List<AttachDataEntity> getData() {
		return mData;
	}

	public void setData(List<AttachDataEntity> mData) {
		this.mData = mData;
		notifyDataSetChanged();
	}

	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		return mData == null ? 0 : mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
		// below run only once per inflated row.
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			viewHolder = new ViewHolder();
			// The layout is chosen only when a row is inflated, so recycled rows keep whichever
			// variant they were built with.
			if (MainScreenManager.getInstance().isMinScreen()) {
				convertView = View.inflate(context, R.layout.lv_item_attach_data_mini, null);
			} else {
				convertView = View.inflate(context, R.layout.lv_item_attach_data, null);
			}

			viewHolder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
			viewHolder.tv_right = (TextView) convertView.findViewById(R.id.tv_right);

			convertView.setTag(viewHolder);
		}

		final AttachDataEntity data = mData.get(position);

		viewHolder.tv_left.setText(data.left);
		viewHolder.tv_right.setText(data.right);


		return convertView;
	}

	public class ViewHolder {

		public TextView tv_left;
		public TextView tv_right;

	}

	public void setOnDetailClickListener(OnDetailClickListener listener) {
		mDetailListener = listener;
	}

}
