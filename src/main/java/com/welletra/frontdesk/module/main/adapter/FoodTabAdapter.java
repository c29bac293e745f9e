/*
 * Drives a list of tabs in which one position, choosedIndex, is drawn highlighted. setClickIndex
 * moves the highlight and redraws. getView colours each row by comparing its position with that
 * index, then binds the tab's name and icon resource.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.MainTab;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class FoodTabAdapter extends BaseAdapter {

    private Context context;
    private List<MainTab> mData;
    /**
     * Position of the highlighted tab, 0 by default; it is not clamped, so an index outside the
     * list highlights no row.
     */
    private int choosedIndex = 0;


    public FoodTabAdapter(Context context, List<MainTab> data) {
        this.context = context;
        this.mData = data;
    }

    public List<MainTab> getData() {
        return mData;
    }

    /**
     * Swaps the list without notifyDataSetChanged, so the old tabs stay on screen until a later
     * redraw.
     */
    public void setTimeItemData(List<MainTab> mData){

        this.mData=mData;
    }

    /**
     * 更新数据
     */
    public void setItem(int index, MainTab mainTab) {
        // index must lie within the current list, or List.set throws before the redraw happens.
        mData.set(index, mainTab);
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public RelativeLayout rl_bg;

        public ImageView iv_item_food_tab;

        public TextView tv_item_food_tab;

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

    public void setClickIndex(int index) {
        choosedIndex = index;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                view = View.inflate(context, R.layout.lv_item_food_tab_mini, null);
            } else {
                view = View.inflate(context, R.layout.lv_item_food_tab, null);
            }
            viewHolder.rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            viewHolder.iv_item_food_tab = (ImageView) view.findViewById(R.id.iv_item_food_tab);
            viewHolder.tv_item_food_tab = (TextView) view.findViewById(R.id.tv_item_food_tab);

            view.setTag(viewHolder);
        }
        MainTab mBean = mData.get(pos);

        // The highlighted row gets a main_6c9dec background with white text, and every other row a
        // white background with main_6e6e6e text. setSelected lets a selector drawable on the icon
        // follow the same choice.
        if (choosedIndex == pos) {
            viewHolder.rl_bg.setBackgroundColor(context.getResources().getColor(R.color.main_6c9dec));
            viewHolder.tv_item_food_tab.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.iv_item_food_tab.setSelected(true);
        } else {
            viewHolder.rl_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.tv_item_food_tab.setTextColor(context.getResources().getColor(R.color.main_6e6e6e));
            viewHolder.iv_item_food_tab.setSelected(false);
        }

        viewHolder.tv_item_food_tab.setText(mBean.name);
        // icon is used as a drawable resource id.
        viewHolder.iv_item_food_tab.setImageResource(mBean.icon);

        return view;
    }

}
