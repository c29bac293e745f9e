/*
 * Lists goods as name-and-price rows with one highlighted selection, and supports replacing,
 * appending and merging data. showMode, fixed at construction, decides which price is shown: the
 * original price in modes 65537 and 4099, and the cost price to two decimals otherwise. In those
 * same two modes, out-of-stock rows are greyed and their selection highlight is skipped.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsListAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsListEntity> mData;
    private String zeroStockSale;
    /**
     * "#0.00" always gives two decimals and at least one integer digit; for example, cost price
     * "3.5" becomes "3.50" and ".5" becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    private int showMode;

    public GoodsListAdapter(Context context, List<GoodsListEntity> data, String zeroStockSale, int showMode) {
        this.context = context;
        this.mData = data;
        this.zeroStockSale = zeroStockSale;
        this.showMode = showMode;
    }

    public List<GoodsListEntity> getData() {
        return mData;
    }

    /**
     * All rows are cleared before the chosen one is set, so position must be within the list;
     * otherwise the clearing still happens and get throws.
     */
    public void setSelection(int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).selected = "0";
        }

        mData.get(position).selected = "1";

        notifyDataSetChanged();
    }

    /**
     *
     * @param mData 商品列表
     */
    public void setData(List<GoodsListEntity> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * 加载
     */
    public void addData(List<GoodsListEntity> mData) {
        // A null current list adopts the given list itself; otherwise the given items are appended
        // to the existing list, which must accept addAll.
        if (this.mData == null) {
            this.mData = mData;
            notifyDataSetChanged();
        } else {
            this.mData.addAll(mData);
            notifyDataSetChanged();
        }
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


    public class ViewHolder {
        /**
         * 食物名称
         */
        public TextView tv_name;
        /**
         * 食物价格
         */
        public TextView tv_price;

        public LinearLayout ll_choose_item;
    }

    public void setTimeItemData(List<GoodsListEntity> mData) {

        this.mData = mData;

    }

    /**
     * Null or empty updates are ignored; otherwise FormatHelper.updateItemData is given the
     * current list and the view redraws.
     */
    public void updateItemData(List<GoodsListEntity> mData2) {
        if (mData2 != null) {
            if (mData2.isEmpty()) return;

            FormatHelper.updateItemData(mData, mData2);
            notifyDataSetChanged();
        }

    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();

            if (MainScreenManager.getInstance().isMinScreen()) {

                view = View.inflate(context, R.layout.lv_item_choose_item_mini, null);
            } else {

                view = View.inflate(context, R.layout.lv_item_choose_item, null);

            }

            viewHolder.ll_choose_item = (LinearLayout) view.findViewById(R.id.ll_choose_item);

            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);

            view.setTag(viewHolder);
        }

        GoodsListEntity mBean = mData.get(pos);

        viewHolder.tv_name.setText(mBean.goodsName);


        if (showMode == 65537||showMode == 4099) {

            viewHolder.tv_price.setText(StringUtil.getString(R.string.currency_char) + mBean.originalPrice + "/" + mBean.unitName);
        } else {

            // costPrice must be numeric here; unlike the stock check, this parse is outside the
            // try.
            viewHolder.tv_price.setText(StringUtil.getString(R.string.currency_char) + df.format(Double.parseDouble(mBean.costPrice)) + "/" + mBean.unitName);
        }

        try {
            // Stock at or below zero changes the look only when zeroStockSale is not "1" and
            // showMode is 65537 or 4099; in other modes such a row falls through to the normal
            // selection colours.
            if (Double.parseDouble(mBean.stock) <= 0 && !"1".equals(zeroStockSale)) {

                if (showMode == 65537||showMode == 4099) {
                    // out of stock in these modes: grey background, selection not shown
                    viewHolder.ll_choose_item.setBackgroundColor(context.getResources().getColor(R.color.main_aaaaaa));
                    return view;
                }

            }

            // Selected rows use main_f8ab80 and others white; the colour is set on every bind
            // because recycled views keep their previous background.
            if ("1".equals(mBean.selected)) {
                viewHolder.ll_choose_item.setBackgroundColor(context.getResources().getColor(R.color.main_f8ab80));
            } else {
                viewHolder.ll_choose_item.setBackgroundColor(context.getResources().getColor(R.color.white));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }


}
