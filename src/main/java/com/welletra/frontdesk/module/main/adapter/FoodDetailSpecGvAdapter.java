/*
 * Backs a single-choice grid of food specs whose chosen position starts at 0. setChooseIndex moves
 * the choice and redraws, and the getters read fields of the chosen spec, returning "" when the
 * list is null or empty. getView colours the chosen cell and, unless zero-stock sale is enabled in
 * the cache, draws specs with no stock as disabled. Each freshly inflated cell registers a layout
 * listener that evens out heights within its row in maxRowHeight and then resizes the grid to fit.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.SpecDataEntity;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class FoodDetailSpecGvAdapter extends BaseAdapter {
    private Context context;
    private List<SpecDataEntity> mData;//数据源
    /**
     * Index into mData of the chosen spec; it is not range-checked, so it must stay below the list
     * size for the getters to work.
     */
    private int mChooseIndex = 0;

    public FoodDetailSpecGvAdapter(Context context, List<SpecDataEntity> list, GridView gv) {
        this.context = context;
        this.mData = list;
        this.gv = gv;
    }

    public List<SpecDataEntity> getData() {
        return mData;
    }

    /**
     * Takes any int; an index past the list end makes the getters and getView's selected check
     * fail or match nothing.
     */
    public void setChooseIndex(int position) {
        mChooseIndex = position;
        notifyDataSetChanged();
    }

    public int getChooseIndex() {
        return mChooseIndex;
    }

    /**
     * Unlike the string getters, this throws on an empty or null list.
     */
    public SpecDataEntity getChooseSpec() {
        return mData.get(mChooseIndex);
    }

    /**
     * Line breaks in the title become spaces.
     */
    public String getSpecTitle() {
        return CollectionUtil.isEmpty(mData)?"":mData.get(mChooseIndex).title.replace("\n", " ");
    }

    public String getSpecUniqid() {
        return CollectionUtil.isEmpty(mData)?"":mData.get(mChooseIndex).uniqid;
    }

    /**
     * Returns the same discountedPrice field as getDiscountedPrice.
     */
    public String getPayPrice() {
        return CollectionUtil.isEmpty(mData)?"":mData.get(mChooseIndex).discountedPrice;
    }

    public String getGoodsUniqid() {
        return CollectionUtil.isEmpty(mData)?"":mData.get(mChooseIndex).goodsUniqid;
    }

    public String getStock() {
        return CollectionUtil.isEmpty(mData)?"":mData.get(mChooseIndex).stock;
    }

    public String getOriginalPrice() {
        return CollectionUtil.isEmpty(mData)?"":mData.get(mChooseIndex).originalPrice;
    }

    public String getBagcost() {
        return CollectionUtil.isEmpty(mData)?"":mData.get(mChooseIndex).bagCost;
    }

    public String getDiscountedPrice() {
        return CollectionUtil.isEmpty(mData)?"":mData.get(mChooseIndex).discountedPrice;
    }

    public String getMemberPrice() {
        return CollectionUtil.isEmpty(mData)?"":mData.get(mChooseIndex).memberPrice;
    }

    @Override
    public int getCount() {
        //如果mData为空，则mData.size()无法调用。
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
     * Replaces the list without notifying and keeps mChooseIndex, so the choice now points into
     * the new list.
     */
    public void setTimeItemData(List<SpecDataEntity> list) {
        mData = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        boolean isMiniScreen = MainScreenManager.getInstance().isMinScreen();
        if (convertView != null) {
            view = (ViewHolder) convertView.getTag();
        } else {
            view = new ViewHolder();
            if (isMiniScreen) {
                convertView = View.inflate(context, R.layout.gv_item_food_detail_spec_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.gv_item_food_detail_spec, null);
            }
            view.tv_spec = (TextView) convertView.findViewById(R.id.tv_spec);
            view.ll_itemView = (LinearLayout) convertView.findViewById(R.id.ll_itemView);
            convertView.setTag(view);
            final int row;
            // Row count is the ceiling of items over columns: 5 items in 2 columns give 2 + 1 = 3
            // rows.
            if (getCount() % gv.getNumColumns() == 0) {
                row = getCount() / gv.getNumColumns();
            } else {
                row = getCount() / gv.getNumColumns() + 1;
            }
            // Each fresh inflate resets the array to zeros, so every row height is measured again.
            maxRowHeight = new int[row];
            view.updateHeight();
        }
        // Text is set on every bind, before styling, since reused cells still hold the previous
        // title.
        SpecDataEntity entity = mData.get(position);
        view.tv_spec.setText(entity.title);
        // Only the one chosen position gets the accent colour and selected drawable; every other
        // cell is reset to the unselected look.
        if (position == mChooseIndex) {
            view.tv_spec.setTextColor(context.getResources().getColor(R.color.main_fc8d50));
            if (isMiniScreen) {
                view.tv_spec.setBackgroundResource(R.drawable.bg_shape_spec_select_mini);
            } else {
                view.tv_spec.setBackgroundResource(R.drawable.bg_shape_spec_select);
            }
        } else {
            view.tv_spec.setTextColor(context.getResources().getColor(R.color.black));
            if (isMiniScreen) {
                view.tv_spec.setBackgroundResource(R.drawable.bg_shape_spec_unselect_mini);
            } else {
                view.tv_spec.setBackgroundResource(R.drawable.bg_shape_spec_unselect);
            }
        }

        // stock must parse as a number, or this throws NumberFormatException; "0" and "-1" count
        // as out of stock, "0.5" does not.
        double stock = Double.parseDouble(entity.stock);
        // The cached setting defaults to "0", so out-of-stock specs are greyed unless it is
        // exactly "1".
        if (!"1".equals(CacheUtils.getStringData("is_zero_stock_sale", "0"))) {
            // The disabled drawable replaces the selected or unselected one, while the text colour
            // stays, so a chosen out-of-stock spec keeps accent text on a disabled background.
            if (stock<=0) {
                if (isMiniScreen) {
                    view.tv_spec.setBackgroundResource(R.drawable.bg_shape_spec_disable_mini);
                } else {
                    view.tv_spec.setBackgroundResource(R.drawable.bg_shape_spec_disable);
                }
            }
        }
        return convertView;
    }

    /**
     * Caches the cell views and sizes its own cell against the other cells in the same row.
     */
    public class ViewHolder {
        public TextView tv_spec;
        public LinearLayout ll_itemView;

        /**
         * Registered once per inflated cell and fires on every global layout of it.
         */
        private void updateHeight() {
            ll_itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    for (int i = 0; i < getCount(); i++) {
                        int row = i / gv.getNumColumns();
                        int mHeight = ll_itemView.getHeight();
                        // getPositionForView gives INVALID_POSITION (-1) for a cell not in the
                        // grid, so then no index matches and only the grid height is refreshed.
                        if (i != gv.getPositionForView(ll_itemView)) {
                            // only this item's own row is matched here
                        } else if (maxRowHeight[row] == 0) {
                            // First height seen for this row becomes its maximum.
                            maxRowHeight[row] = mHeight;
                        } else {
                            if (mHeight < maxRowHeight[row]) {
                                // A shorter cell is stretched to the row's maximum height.
                                ll_itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, maxRowHeight[row]));
                            } else if (mHeight > maxRowHeight[row]) {
                                // A taller cell raises the maximum and earlier cells in the row
                                // are resized to it; getChildAt takes a child index, so this lines
                                // up with positions while the grid shows from position 0.
                                maxRowHeight[row] = mHeight;
                                for (int c = gv.getNumColumns() * row; c < getCount() && c < i; c++) {
                                    View view = gv.getChildAt(c);
                                    if (view != null && view.getHeight() != maxRowHeight[row]) {
                                        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, maxRowHeight[row]));
                                    }
                                }
                            }
                        }
                        // Runs at the end of each pass, so the grid height uses the row maxima as
                        // they stand then.
                        if (i == getCount() - 1) {
                            try {
                                setGridViewHeight();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }

        //重新设置GridView高度
        private void setGridViewHeight() throws Exception {
            ViewGroup.LayoutParams params = gv.getLayoutParams();
            int count = 0;
            for (int i = 0; i < maxRowHeight.length; i++) {
                count += maxRowHeight[i];
            }
            // Uses GridView's public spacing getter.
            int mRequestedVerticalSpacing = gv.getVerticalSpacing();
            // Adds 20 px below the rows: rows 40 and 50 with spacing 10 give 90 + 10 + 20 = 120.
            int height = count + mRequestedVerticalSpacing * (maxRowHeight.length - 1) + 20;
            // Set only on a change: setting it again would request another layout, which calls
            // this again, without end.
            if (params.height != height) {
                params.height = height;
                gv.setLayoutParams(params);
            }
        }
    }

    /**
     * Read by every holder's listener for the column count, child views and layout params.
     */
    private GridView gv;
    /**
     * Largest measured cell height per row, shared by all holders.
     */
    private int[] maxRowHeight;


}
