/*
 * Feeds goods tiles to a grid on either the main screen or, when built with the four-argument
 * constructor, a secondary (vice) screen. getView picks one of twenty-four tile layouts using four
 * inputs: two cached display flags, the screen role, and the size class reported by ScreenManager
 * or MainScreenManager. It then fills name, price and stock, plus either a picture with a sold-out
 * badge or a status-coloured background. The list is held by reference: setTimeItemData swaps it
 * silently, while updateItemData merges through FormatHelper and redraws.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.present.utils.ScreenManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.List;

public class FoodGvAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsListEntity> mData;
    private String zeroStockSale;
    /**
     * Picks ScreenManager over MainScreenManager for size checks and changes how the stock line is
     * hidden; it stays false unless the four-argument constructor is used.
     */
    private boolean isViceScreen = false;


    public FoodGvAdapter(Context context, List<GoodsListEntity> data, String zeroStockSale) {
        this.context = context;
        this.mData = data;
        this.zeroStockSale = zeroStockSale;
    }

    public FoodGvAdapter(Context context, List<GoodsListEntity> data, String zeroStockSale, boolean isViceScreen) {
        this.context = context;
        this.mData = data;
        this.zeroStockSale = zeroStockSale;
        this.isViceScreen = isViceScreen;
    }

    public List<GoodsListEntity> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of throwing; getItem and getView still assume a
        // non-null list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every tile reports id 0, so callers must identify tiles by position rather than by id.
        return 0;
    }


    /**
     * Caches the child views of one inflated tile so a recycled view is refilled without repeated
     * findViewById lookups; it is kept as the view's tag.
     */
    public class ViewHolder {
        /**
         * 食物名称
         */
        public TextView tv_item_name;
        /**
         * 食物价格
         */
        public TextView tv_item_amount;
        /**
         * 库存
         */
        public TextView tv_item_remain;

        /**
         * Shows the stock figure; its visibility is changed only when the cached hide-remain flag
         * is "1".
         */
        public TextView tv_item_sold_num;
        /**
         * 货币字符
         */
        public TextView tv_currency_char;
        /**
         * 单位
         */
        public TextView tv_unit_name;

        public LinearLayout ll_food_bg;

        public ImageView iv_item_pic;
        public ImageView iv_item_sold_out;



    }

    /**
     * Replaces the list reference without notifyDataSetChanged, so the grid keeps showing the old
     * tiles until the caller triggers a redraw.
     */
    public void setTimeItemData(List<GoodsListEntity> mData) {

        this.mData = mData;

    }


    /**
     * Only a non-empty update is merged; the list returned by FormatHelper.updateItemData replaces
     * mData before the redraw, and a null or empty argument leaves the grid untouched.
     */
    public void updateItemData(List<GoodsListEntity> mData2) {
        if (mData2 != null && mData2.size() > 0) {
            if (mData2.isEmpty()) return;

            mData = FormatHelper.updateItemData(mData, mData2);

            notifyDataSetChanged();
        }

    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Both flags are read from the cache on every call, with "0" as the default, so a missing
        // value means stock is shown and the picture-less layouts are used.
        String is_hide_remain = CacheUtils.getStringData("is_hide_remain", "0");
        String isPic = CacheUtils.getStringData("is_show_goods_pic", "0");

        // A recycled view keeps the layout chosen when it was inflated, so a change to either flag
        // or to the size class only affects newly inflated tiles.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();
            // Layout choice is a decision tree: picture flag, then vice or main screen, then
            // hide-remain (the "simple" variants), then size class. For example, isPic "1", the
            // main screen, is_hide_remain "0", isTinyScreen false and isMinScreen true give
            // item_gv_pic_goods_mini.
            if ("1".equals(isPic)) {
                // Vice tiles are sized by ScreenManager; main-screen tiles are sized by
                // MainScreenManager in the else branch.
                if (isViceScreen) {
                    if ("1".equals(is_hide_remain)) {
                        // isTinyScreen is tested first, so a screen that reports both tiny and min
                        // gets the tiny layout.
                        if (ScreenManager.getInstance().isTinyScreen()) {
                            //小的
                            view = View.inflate(context, R.layout.item_gv_pic_goods_vice_simple_tiny, null);

                        } else if (ScreenManager.getInstance().isMinScreen()) {
                            //中的
                            view = View.inflate(context, R.layout.item_gv_pic_goods_vice_simple_mini, null);

                        } else {
                            //大的
                            view = View.inflate(context, R.layout.item_gv_pic_goods_vice_simple, null);

                        }
                    } else {
                        if (ScreenManager.getInstance().isTinyScreen()) {
                            //小的
                            view = View.inflate(context, R.layout.item_gv_pic_goods_vice_tiny, null);

                        } else if (ScreenManager.getInstance().isMinScreen()) {
                            //中的
                            view = View.inflate(context, R.layout.item_gv_pic_goods_vice_mini, null);

                        } else {
                            //大的
                            view = View.inflate(context, R.layout.item_gv_pic_goods_vice, null);

                        }
                    }
                } else {
                    if ("1".equals(is_hide_remain)) {
                        if (MainScreenManager.getInstance().isTinyScreen()) {
                            //小的
                            view = View.inflate(context, R.layout.item_gv_pic_goods_simple_tiny, null);

                        } else if (MainScreenManager.getInstance().isMinScreen()) {
                            //中的
                            view = View.inflate(context, R.layout.item_gv_pic_goods_simple_mini, null);

                        } else {
                            //大的
                            view = View.inflate(context, R.layout.item_gv_pic_goods_simple, null);

                        }
                    } else {
                        if (MainScreenManager.getInstance().isTinyScreen()) {
                            //小的
                            view = View.inflate(context, R.layout.item_gv_pic_goods_tiny, null);

                        } else if (MainScreenManager.getInstance().isMinScreen()) {
                            //中的
                            view = View.inflate(context, R.layout.item_gv_pic_goods_mini, null);

                        } else {
                            //大的
                            view = View.inflate(context, R.layout.item_gv_pic_goods, null);

                        }
                    }
                }
            } else {
                // Without pictures, the same tree is walked over the item_gv_food layouts.
                if (isViceScreen) {
                    if ("1".equals(is_hide_remain)) {
                        if (ScreenManager.getInstance().isTinyScreen()) {
                            //小的
                            view = View.inflate(context, R.layout.item_gv_food_vice_simple_tiny, null);

                        } else if (ScreenManager.getInstance().isMinScreen()) {
                            //中的
                            view = View.inflate(context, R.layout.item_gv_food_vice_simple_mini, null);

                        } else {
                            //大的
                            view = View.inflate(context, R.layout.item_gv_food_vice_simple, null);

                        }
                    } else {
                        if (ScreenManager.getInstance().isTinyScreen()) {
                            //小的
                            view = View.inflate(context, R.layout.item_gv_food_vice_tiny, null);

                        } else if (ScreenManager.getInstance().isMinScreen()) {
                            //中的
                            view = View.inflate(context, R.layout.item_gv_food_vice_mini, null);

                        } else {
                            //大的
                            view = View.inflate(context, R.layout.item_gv_food_vice, null);

                        }
                    }
                } else {
                    if ("1".equals(is_hide_remain)) {
                        if (MainScreenManager.getInstance().isTinyScreen()) {
                            //小的
                            view = View.inflate(context, R.layout.item_gv_food_simple_tiny, null);

                        } else if (MainScreenManager.getInstance().isMinScreen()) {
                            //中的
                            view = View.inflate(context, R.layout.item_gv_food_simple_mini, null);

                        } else {
                            //大的
                            view = View.inflate(context, R.layout.item_gv_food_simple, null);

                        }
                    } else {
                        if (MainScreenManager.getInstance().isTinyScreen()) {
                            //小的
                            view = View.inflate(context, R.layout.item_gv_food_tiny, null);

                        } else if (MainScreenManager.getInstance().isMinScreen()) {
                            //中的
                            view = View.inflate(context, R.layout.item_gv_food_mini, null);

                        } else {
                            //大的
                            view = View.inflate(context, R.layout.item_gv_food, null);

                        }
                    }
                }
            }
            // All ids are looked up whatever layout was inflated. A view absent from a layout
            // stays null, which only works if the branches below never touch it; for example,
            // iv_item_pic is used only when isPic is "1".
            viewHolder.ll_food_bg = (LinearLayout) view.findViewById(R.id.ll_food_bg);
            viewHolder.tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
            viewHolder.tv_item_amount = (TextView) view.findViewById(R.id.tv_item_amount);
            viewHolder.tv_item_remain = (TextView) view.findViewById(R.id.tv_item_remain);
            viewHolder.tv_item_sold_num = (TextView) view.findViewById(R.id.tv_item_sold_num);
            viewHolder.tv_currency_char = (TextView) view.findViewById(R.id.tv_currency_char);
            viewHolder.tv_unit_name = (TextView) view.findViewById(R.id.tv_unit_name);
            viewHolder.iv_item_pic = (ImageView) view.findViewById(R.id.iv_item_pic);
            viewHolder.iv_item_sold_out = (ImageView) view.findViewById(R.id.iv_item_sold_out);
            view.setTag(viewHolder);
        }

        GoodsListEntity mBean = mData.get(pos);

        viewHolder.tv_item_name.setText(mBean.goodsName);
        // When isRulingPrice is "1", the amount shows the ruling_price text and currency and unit
        // are blanked. Otherwise, for example, discountedPrice "12.00" with unitName "kg" shows
        // the currency char, "12.00" and "/kg".
        if("1".equals(mBean.isRulingPrice)){
            viewHolder.tv_currency_char.setText("");
            viewHolder.tv_item_amount.setText(R.string.ruling_price);
            viewHolder.tv_unit_name.setText("");
        }else{
            viewHolder.tv_currency_char.setText(StringUtil.getString(R.string.currency_char));
            viewHolder.tv_item_amount.setText(mBean.discountedPrice);
            viewHolder.tv_unit_name.setText("/"+mBean.unitName);
        }

        // With stock hidden, the stock line is either collapsed or made invisible: INVISIBLE keeps
        // its space in the tile, while GONE frees it.
        if ("1".equals(is_hide_remain)) {
            viewHolder.tv_item_remain.setVisibility(View.GONE);
            if (isViceScreen) {
                // The condition reduces to "not a min screen and pictures on". For example, a vice
                // tile with isPic "1" on a non-min screen gets INVISIBLE, while a min screen or
                // isPic "0" gets GONE.
                if (!ScreenManager.getInstance().isMinScreen()&&("1".equals(isPic)||ScreenManager.getInstance().isMinScreen())) {
                    viewHolder.tv_item_sold_num.setVisibility(View.INVISIBLE);

                } else {
                    viewHolder.tv_item_sold_num.setVisibility(View.GONE);
                }
            } else {

                // On the main screen only the size class matters: min screens collapse the line,
                // and all others keep its space.
                if (MainScreenManager.getInstance().isMinScreen()) {
                    viewHolder.tv_item_sold_num.setVisibility(View.GONE);

                } else {
                    viewHolder.tv_item_sold_num.setVisibility(View.INVISIBLE);

                }
            }
        } else {
            // stock must parse as a number here, because this parse is outside any try block;
            // FormatUtils.formatDouble turns it into the shown text.
            viewHolder.tv_item_sold_num.setText(FormatUtils.formatDouble(Double.parseDouble(mBean.stock)));
        }
        if ("1".equals(isPic)) {
            // Glide loads goodsPic asynchronously and shows pic_default until it arrives;
            // dontAnimate disables the transition when a recycled tile is rebound.
            Glide.with(context).load(mBean.goodsPic).placeholder(R.drawable.pic_default).dontAnimate().into(viewHolder.iv_item_pic);

            // Any goodsStatus other than "1", including null, is treated as not for sale and shows
            // the sold-out badge; the same test drives the grey background below.
            if ("1".equals(mBean.goodsStatus)) {
                viewHolder.iv_item_sold_out.setVisibility(View.GONE);

            } else {
                viewHolder.iv_item_sold_out.setVisibility(View.VISIBLE);

            }
        } else {
            // Without pictures, sale status is shown through the background colour instead of a
            // badge; any exception while colouring is printed and the tile is still returned.
            try {
                if (!"1".equals(mBean.goodsStatus)) {
                    //禁售
                    viewHolder.ll_food_bg.setBackgroundColor(context.getResources().getColor(R.color.main_aaaaaa));
                } else {
                    viewHolder.ll_food_bg.setBackgroundColor(context.getResources().getColor(R.color.main_e4eeff));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return view;
    }


}
