/*
 * Binds sales-report rows to a list, with each SalesReportListItem filling the category, goods
 * name, spec title, quantity and amount text views of one row. The mini row layout is used when
 * MainScreenManager reports a min screen, and setData swaps the whole list and redraws.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.SalesReportListItem;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class FoodReportAdapter extends BaseAdapter {

    private Context context;
    private List<SalesReportListItem> mData;


    public FoodReportAdapter(Context context, List<SalesReportListItem> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<SalesReportListItem> getData() {
        return mData;
    }

    /**
     * Replaces the whole list and redraws at once; passing null shows an empty list, because
     * getCount treats null as zero.
     */
    public void setData(List<SalesReportListItem> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Holds the five text views of an inflated row and is kept as its tag, so recycled rows skip
     * findViewById.
     */
    public class ViewHolder {

        public TextView tv_food_type;

        public TextView tv_food_name;

        public TextView tv_option_name;

        public TextView tv_num;

        public TextView tv_money;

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
        // Every row reports id 0, so rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();
            // The size class is checked only when a row is inflated, so recycled rows keep the
            // layout they were created with.
            if (MainScreenManager.getInstance().isMinScreen()) {
                view = View.inflate(context, R.layout.lv_item_food_report_mini, null);
            } else {
                view = View.inflate(context, R.layout.lv_item_food_report, null);
            }
            viewHolder.tv_food_type = (TextView) view.findViewById(R.id.tv_food_type);
            viewHolder.tv_food_name = (TextView) view.findViewById(R.id.tv_food_name);
            viewHolder.tv_option_name = (TextView) view.findViewById(R.id.tv_option_name);
            viewHolder.tv_num = (TextView) view.findViewById(R.id.tv_num);
            viewHolder.tv_money = (TextView) view.findViewById(R.id.tv_money);

            view.setTag(viewHolder);
        }
        SalesReportListItem mBean = mData.get(pos);

        viewHolder.tv_food_type.setText(mBean.categoryName);
        viewHolder.tv_food_name.setText(mBean.goodsName);
        viewHolder.tv_option_name.setText(mBean.specTitle);
        viewHolder.tv_num.setText(mBean.quantity);
        viewHolder.tv_money.setText(mBean.amount);

        return view;
    }

}
