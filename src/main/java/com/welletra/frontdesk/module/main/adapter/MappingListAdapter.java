/*
 * Adapts a list of MapGoodsData rows for a ListView that sits inside a parent item. Each row shows
 * either an unlinked state with a link action, or a linked goods name with delete and relink
 * actions. Each bind picks a compact or normal layout from MainScreenManager, fills the
 * ViewHolder, and wires clicks that pass the parent position, row position and item to the
 * OnMyClickItemListener. After binding, the holder waits for the row's next layout. On the first
 * such layout for the adapter, it sets the host ListView's height from the row count.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.MapGoodsData;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class MappingListAdapter extends BaseAdapter {
	private List<MapGoodsData> mData;
	/**
	 * Index of the parent item, passed unchanged as the first argument of every listener callback.
	 */
	private int mPosition;
	private Context context;
	/**
	 * The ListView this adapter fills; setViewHeight rewrites its layout height so it matches all
	 * rows.
	 */
	private ListView lv;
	/**
	 * Height in pixels of the most recently laid-out row, used as the height of every row when
	 * sizing lv.
	 */
	private int viewHeight;
	/**
	 * Stays true until the first setViewHeight call; nothing shown sets it back, so lv is resized
	 * at most once per adapter.
	 */
	private boolean isFirst = true;
	/**
	 * 
	 * @param context
	 * @param mData
	 * @param lv
	 * @param parentPosition 父item的position
	 */
	public MappingListAdapter(Context context, List<MapGoodsData> mData,ListView lv,
			int parentPosition) {
		this.context = context;
		this.mData = mData;
		this.lv = lv;
		this.mPosition =parentPosition; 
	}

	public List<MapGoodsData> getData() {
		return mData;
	}

	/**
	 * Replaces the list only; the ListView picks it up after notifyDataSetChanged, and the
	 * one-time resize is not repeated.
	 */
	public void setData(List<MapGoodsData> mData) {
		this.mData = mData;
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
		// Every row reports id 0.
		return 0;
	}

	/**
	 * Used by the row click handlers and must be set before any action view is clicked.
	 */
	private OnMyClickItemListener mListener;
	public void setOnMyClickItemListener(OnMyClickItemListener listener) {
		mListener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// For a new row, choose the layout by screen size, look up child views once, and keep them
		// in the tag for reuse.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			if (MainScreenManager.getInstance().isMinScreen()) {
				convertView = View.inflate(context,
						R.layout.lv_item_mapping_list_mini, null);
			}else {
				convertView = View.inflate(context,
						R.layout.lv_item_mapping_list, null);
			}

			viewHolder.ll_itemView = (LinearLayout)convertView.findViewById(R.id.ll_itemView);
			viewHolder.tv_dish_name_with_spec = (TextView)convertView.findViewById(R.id.tv_dish_name_with_spec);
			viewHolder.tv_link_remark = (TextView)convertView.findViewById(R.id.tv_link_remark);
			viewHolder.tv_goods_name = (TextView)convertView.findViewById(R.id.tv_goods_name);
			viewHolder.tv_choose_link_goods = (TextView)convertView.findViewById(R.id.tv_choose_link_goods);
			viewHolder.tv_delete_link = (TextView)convertView.findViewById(R.id.tv_delete_link);
			viewHolder.tv_relink = (TextView)convertView.findViewById(R.id.tv_relink);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Recycled rows keep their previous visibility, so both branches below set each toggled
		// view explicitly.
		final MapGoodsData item = mData.get(position);
		viewHolder.tv_dish_name_with_spec.setText(item.dishNameWithSpec);
		// A null, empty or "0" eDishCode counts as unlinked.
		if (TextUtils.isEmpty(item.eDishCode) ||"0".equals(item.eDishCode) ) {//未关联
			viewHolder.tv_delete_link.setVisibility(View.GONE);
			viewHolder.tv_relink.setVisibility(View.GONE);
			viewHolder.tv_goods_name.setVisibility(View.GONE);
			viewHolder.tv_link_remark.setVisibility(View.VISIBLE);
			viewHolder.tv_link_remark.setText(R.string.non_link);
			viewHolder.tv_choose_link_goods.setVisibility(View.VISIBLE);
			// Listeners are set again on every bind so they capture this row's position and item,
			// not those of the row the recycled view showed before.
			viewHolder.tv_choose_link_goods.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.onLink(mPosition,position,item);
				}
			});
		}else {
			viewHolder.tv_delete_link.setVisibility(View.VISIBLE);
			viewHolder.tv_relink.setVisibility(View.VISIBLE);
			viewHolder.tv_choose_link_goods.setVisibility(View.GONE);
			viewHolder.tv_goods_name.setVisibility(View.VISIBLE);
			viewHolder.tv_goods_name.setText(item.goodsNameWithSpec);
			viewHolder.tv_link_remark.setVisibility(View.GONE);
			// Delete and relink report the same positions; they differ only in which callback is
			// called.
			viewHolder.tv_delete_link.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.onDelete(mPosition,position,item);
				}
			});
			viewHolder.tv_relink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.onEdit(mPosition,position,item);
				}
			});
		}
		viewHolder.tv_choose_link_goods.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		viewHolder.tv_delete_link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		viewHolder.tv_relink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		// Registers a layout listener for this bind; it removes itself after one call.
		viewHolder.updateHeight();
		return convertView;
	}

	public class ViewHolder {
		public LinearLayout ll_itemView;
		public TextView tv_dish_name_with_spec;
		public TextView tv_link_remark;
		public TextView tv_goods_name;
		public TextView tv_choose_link_goods;
		public TextView tv_delete_link;
		public TextView tv_relink;

		private void updateHeight(){
			ll_itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// Read once on the first layout pass after each bind; only resizes the ListView while isFirst is set.
					ll_itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					viewHeight = ll_itemView.getHeight();
					if (isFirst) {
						// Any exception from resizing is printed and does not stop the layout
						// pass.
						try {
							setViewHeight();	
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});	
		}
		private void setViewHeight() throws Exception{
			// Cleared before setLayoutParams, whose own layout pass fires the pending row listeners
			// and would otherwise resize the list a second time.
			isFirst = false;
			ViewGroup.LayoutParams linearLayoutParams = lv.getLayoutParams(); 
			// Assumes every row is as tall as the measured one and adds one pixel per gap between
			// rows; for example, 3 rows of 40 px give 3*40 + (3-1) = 122 px.
			linearLayoutParams.height = mData.size()*viewHeight + (mData.size()-1);
			lv.setLayoutParams(linearLayoutParams);
		}
	}

	/**
	 * 父组件的一些监听器
	 */
	public interface OnMyClickItemListener {
		/**
		 * 关联
		 * @param parentPosition-父item的位置
		 * @param position -子item的位置
		 * @param item -对象
		 */
		public void onLink(int parentPosition, int position, MapGoodsData item);
		/**
		 * 删除
		 * @param parentPosition-父item的位置
		 * @param position -子item的位置
		 * @param item -对象
		 */
		public void onDelete(int parentPosition, int position, MapGoodsData item);
		/**
		 * 重新关联
		 * @param parentPosition-父item的位置
		 * @param position -子item的位置
		 * @param item -对象
		 */
		public void onEdit(int parentPosition, int position, MapGoodsData item);
	}
}
