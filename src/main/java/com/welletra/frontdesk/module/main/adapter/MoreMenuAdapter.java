/*
 * Shows a grid or list of menu entries, each as an icon and a name taken from
 * TableDetailMenuEntity. getView inflates a compact or normal item layout depending on
 * MainScreenManager's screen size, and caches the two child views in a ViewHolder tag for recycled
 * views.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.TableDetailMenuEntity;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class MoreMenuAdapter extends BaseAdapter {
	private List<TableDetailMenuEntity> mData;
	private Context context;

	public MoreMenuAdapter(Context context, List<TableDetailMenuEntity> mData) {
		this.context = context;
		this.mData = mData;
	}

	public List<TableDetailMenuEntity> getData() {
		return mData;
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
	 * Replaces the list without notifying the view; callers need notifyDataSetChanged for it to be
	 * shown.
	 */
	public void setTimeItemData(List<TableDetailMenuEntity> mData) {
		this.mData = mData;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled view already carries its holder, so no lookups are repeated.
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			viewHolder = new ViewHolder();
			if (MainScreenManager.getInstance().isMinScreen()) {
				convertView = View.inflate(context, R.layout.item_gv_more_menu_mini, null);
			}else {
				convertView = View.inflate(context, R.layout.item_gv_more_menu, null);
			}
			viewHolder.iv_item_pic = (ImageView)convertView.findViewById(R.id.iv_item_pic);
			viewHolder.tv_item_name = (TextView)convertView.findViewById(R.id.tv_item_name);
			convertView.setTag(viewHolder);
		}
		
		TableDetailMenuEntity entity = mData.get(position);
		// entity.pic is used as a drawable resource id.
		viewHolder.iv_item_pic.setImageResource(entity.pic);
		viewHolder.tv_item_name.setText(entity.name);
		return convertView;
	}

	public class ViewHolder {
		public ImageView iv_item_pic;
		public TextView tv_item_name;
	}
}
