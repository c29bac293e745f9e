/*
 * Shows CategoryItem entries as single-label rows, using the common choose layout or its mini
 * variant. Each row is inflated once, its label is kept in a ViewHolder stored as the view's tag,
 * and the row is rebound to the category name at each position. setData replaces the list and
 * redraws.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.CategoryItem;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class ChooseCategoryAdapter extends BaseAdapter {

	private Context context;

	private OnDetailClickListener mDetailListener;

	public interface OnDetailClickListener {
		void onClick(int position, CategoryItem data);
	}

	private List<CategoryItem> mData;

	public ChooseCategoryAdapter(Context context, List<CategoryItem> mData) {
		this.context = context;
		this.mData = mData;
	}

	public List<CategoryItem> getData() {
		return mData;
	}

	public void setData(List<CategoryItem> mData) {
		this.mData = mData;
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

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A reused row carries its ViewHolder as its tag, so the label lookup is skipped.
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			viewHolder = new ViewHolder();
			// The mini or regular layout is fixed when the row is inflated and stays with that row
			// when it is recycled.
			if (MainScreenManager.getInstance().isMinScreen()) {
				convertView = View.inflate(context, R.layout.lv_item_common_choose_mini, null);
			} else {
				convertView = View.inflate(context, R.layout.lv_item_common_choose, null);
			}

			viewHolder.tv_label = (TextView) convertView.findViewById(R.id.tv_label);

			convertView.setTag(viewHolder);
		}

		final CategoryItem data = mData.get(position);


		viewHolder.tv_label.setText(data.categoryName);

		return convertView;
	}

	public class ViewHolder {

		public TextView tv_label;
	}

	public void setOnDetailClickListener(OnDetailClickListener listener) {
		mDetailListener = listener;
	}

}
