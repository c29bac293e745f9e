/*
 * Feeds goods tiles (code, name, price per unit and remaining stock) to a grid on the main screen
 * and tracks one selected tile. setSelection writes the selected flag into the entities
 * themselves, and getView reads it back to pick the tile frame. Stock together with the
 * zeroStockSale flag decides whether a tile is greyed out as unavailable.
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
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.List;

public class GoodsGvAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsListEntity> mData;
    /**
     * "1" lets goods with zero or negative stock keep the normal background; any other value greys
     * them out.
     */
    private String zeroStockSale;

    public GoodsGvAdapter(Context context, List<GoodsListEntity> data, String zeroStockSale) {
        this.context = context;
        this.mData = data;
        this.zeroStockSale = zeroStockSale;
    }

    public List<GoodsListEntity> getData() {
        return mData;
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
        public TextView tv_item_name;
        /**
         * 食物价格
         */
        public TextView tv_item_amount;

        public TextView tv_item_sold_num;

        public LinearLayout ll_food_bg;

        public TextView tv_item_code;

        public View vw_bg;
    }

    public void setTimeItemData(List<GoodsListEntity> mData) {

        this.mData = mData;

    }


    public void updateItemData(List<GoodsListEntity> mData2) {
        // Null or empty updates are ignored; otherwise FormatHelper.updateItemData is called with
        // the current list and the grid redraws.
        if (mData2 != null) {
            if (mData2.isEmpty()) return;

            FormatHelper.updateItemData(mData, mData2);
            notifyDataSetChanged();
        }

    }

    /**
     * Writes "1" on the entity at position and "0" on all others, so at most one tile is selected;
     * a position outside the list clears every selection.
     */
    public void setSelection(int position) {
        for (int i = 0; i < mData.size(); i++) {
            if (i == position) {
                mData.get(i).selected = "1";
            } else {
                mData.get(i).selected = "0";
            }
        }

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
                view = View.inflate(context, R.layout.item_gv_goods_mini, null);

            } else {
                view = View.inflate(context, R.layout.item_gv_goods, null);
            }

            viewHolder.ll_food_bg = (LinearLayout) view.findViewById(R.id.ll_food_bg);
            viewHolder.tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
            viewHolder.tv_item_amount = (TextView) view.findViewById(R.id.tv_item_amount);

            viewHolder.tv_item_sold_num = (TextView) view.findViewById(R.id.tv_item_sold_num);

            viewHolder.vw_bg = view.findViewById(R.id.vw_bg);

            viewHolder.tv_item_code = (TextView) view.findViewById(R.id.tv_item_code);

            view.setTag(viewHolder);
        }

        GoodsListEntity mBean = mData.get(pos);

        viewHolder.tv_item_code.setText(mBean.goodsCode);
        viewHolder.tv_item_name.setText(mBean.goodsName);
        // Price reads as currency char, discountedPrice, "/" and unitName; for example,
        // discountedPrice "8.50" with unitName "pcs" gives the currency char followed by
        // "8.50/pcs".
        viewHolder.tv_item_amount.setText(StringUtil.getString(R.string.currency_char) + mBean.discountedPrice + "/" + mBean.unitName);
        // stock must be numeric here, because this parse sits outside the try below.
        viewHolder.tv_item_sold_num.setText(StringUtil.getString(R.string.remain_colon) + FormatUtils.formatDouble(Double.parseDouble(mBean.stock)));

        try {
            // For example, stock "0" with zeroStockSale "0" greys the tile, while stock "0" with
            // zeroStockSale "1", or stock "3" with either value, keeps main_e4eeff.
            if (Double.parseDouble(mBean.stock) <= 0 && !"1".equals(zeroStockSale)) {
                //库存为0，下次允许销售为否，缺货
                viewHolder.ll_food_bg.setBackgroundColor(context.getResources().getColor(R.color.main_aaaaaa));
            } else {
                viewHolder.ll_food_bg.setBackgroundColor(context.getResources().getColor(R.color.main_e4eeff));
            }

            // The selection frame is drawn on vw_bg, separate from the stock colour on ll_food_bg,
            // so a greyed tile can still show as selected.
            if ("1".equals(mBean.selected)) {
                //选中状态
                viewHolder.vw_bg.setBackgroundResource(R.drawable.bg_food_item_selected);
            } else {
                viewHolder.vw_bg.setBackgroundResource(R.drawable.bg_food_item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }


}
