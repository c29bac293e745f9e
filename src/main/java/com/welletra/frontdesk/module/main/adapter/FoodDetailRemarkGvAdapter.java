/*
 * Backs a grid of remark options for a food item and keeps the picked positions in the order they
 * were picked. The constructor reads the must-choose and multi-choose flags from the first remark.
 * It takes the limit flag and cap from the shop remark whose remarkId matches that remark's
 * parentUniqid, then preselects position 0 when a choice is required. setClickIndex toggles one
 * position under those rules and redraws, and getRemarkNameList and getRemarkIdList turn the picks
 * into comma-joined strings. Each freshly inflated cell registers a layout listener that evens out
 * heights within its row in the shared maxRowHeight array, then resizes the grid to fit every row.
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
import com.welletra.frontdesk.module.main.entity.RemarkDataEntity;
import com.welletra.frontdesk.module.main.entity.ShopRemarkEntity;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FoodDetailRemarkGvAdapter extends BaseAdapter {
    private Context context;
    private List<RemarkDataEntity> mData;//数据源
    private List<ShopRemarkEntity> mShopRemarkEntity;//数据源
    /**
     * Holds adapter positions with no duplicates, in pick order; the joined name and id strings
     * follow this order, not grid order.
     */
    private final List<Integer> choosedIndex;//list，用来保存所有选中的位置，用来做多选动作。

    /**
     * "1" means a choice is required: initData picks position 0, and setClickIndex will not drop
     * the only remaining pick.
     */
    private String mMustSelectFlag;
    private String mIs_multi_choose;

    /**
     * With "1", setClickIndex refuses a new pick once choosedIndex already holds mMax_number
     * entries; the lookups give "0" and 0 when no shop remark matches.
     */
    private String mIs_limited;
    private int mMax_number;

    public FoodDetailRemarkGvAdapter(Context context, List<RemarkDataEntity> list, GridView gv, List<ShopRemarkEntity> mShopRemarkEntity) {
        this.context = context;
        this.mData = list;
        this.gv = gv;
        this.mShopRemarkEntity =  mShopRemarkEntity;
        choosedIndex = new ArrayList<>();
        // A null or empty list leaves every flag null and nothing preselected; otherwise the first
        // entry's flags stand for the whole list.
        if (!CollectionUtil.isEmpty(list)) {
            mMustSelectFlag = list.get(0).isMustChoose;
            mIs_multi_choose = list.get(0).isMultiChoose;
            // Both lookups iterate mShopRemarkEntity, so it must be non-null whenever the list has
            // entries.
            mIs_limited = getRemarkIsLimited(list.get(0).parentUniqid);
            mMax_number = getRemarkMaxNumber(list.get(0).parentUniqid);
            initData();
        }
    }

    public List<RemarkDataEntity> getData() {
        return mData;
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
        // Ids are not distinct: every position reports 0.
        return 0;
    }

    //是否必选，必选的话，默认选中第一项
    private void initData() {
        if ("1".equals(mMustSelectFlag)) {
            setClickIndex(0);
        }
    }

    /**
     * Keeps choosedIndex as it is, so stored picks are read as positions in the new list; the
     * caller has to notify the grid itself.
     */
    public void setData(List<RemarkDataEntity> list){
        mData = list;
    }

    /**
     * Toggles position: an existing pick is removed, a new one is added. Single-choice replaces
     * the old pick, and a limited group rejects additions at the cap with a toast. Every call
     * redraws the grid, including a refused pick.
     */
    public void setClickIndex(int position) {
        // A first pick on an empty selection is added at once, with no single-choice or limit
        // check.
        if (choosedIndex.size() > 0) {
            for (int i = 0; i < choosedIndex.size(); i++) {
                if (position == choosedIndex.get(i)) {
                    // Example: must-choose with picks [0], clicking 0 keeps [0]; with picks [0,
                    // 3], clicking 0 leaves [3].
                    if (choosedIndex.size() == 1 && "1".equals(mMustSelectFlag)) {//说明，只选中了一项，且列表是必选的。就不取消
                        break;
                    }
                    choosedIndex.remove(i);
                    break;
                }
                // Reached only after every stored pick differs from position, i.e. the click is a
                // new pick.
                if (i == choosedIndex.size() - 1) {
                    // After the clear the size is 0, so with a cap of 1 the check below passes and
                    // picks [2] plus a click on 5 become [5].
                    if ("0".equals(mIs_multi_choose)) {//是否多选，0：否，1：是
                        choosedIndex.clear();
                    }
                    // Example: limited to 2 with picks [0, 3], clicking 5 finds size 2 >= 2, shows
                    // the toast and leaves [0, 3].
                    if ("1".equals(mIs_limited) && choosedIndex.size()>=mMax_number) {//限制可选数量，达到上限则提示
                        MyToast.makeText(R.string.max_count_of_choosing_in_this_option);
                        break;
                    }
                    choosedIndex.add(position);
                    break;
                }
            }
        } else {
            choosedIndex.add(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns isLimited of the last shop remark whose remarkId equals remarkId, or "0" when none
     * matches.
     */
    private String getRemarkIsLimited(String remarkId) {
        String isLimited = "0";
        for (int i=0; i<mShopRemarkEntity.size();i++) {
            if (remarkId.equals(mShopRemarkEntity.get(i).remarkId)) {
                isLimited = mShopRemarkEntity.get(i).isLimited;
            }
        }
        return isLimited;

    }

    /**
     * Returns the parsed maxNumber of the last matching shop remark, or 0; a non-numeric maxNumber
     * throws NumberFormatException out of the constructor.
     */
    private int getRemarkMaxNumber(String remarkId) {
        int maxValue = 0;
        for (int i=0; i<mShopRemarkEntity.size();i++) {
            if (remarkId.equals(mShopRemarkEntity.get(i).remarkId)) {
                maxValue = Integer.parseInt(mShopRemarkEntity.get(i).maxNumber);
            }
        }
        return maxValue;
    }

    /**
     * Example: picks [2, 0] with titles "No ice" and "Less\nsugar" give "No ice,Less sugar"; no
     * picks give "".
     */
    public String getRemarkNameList() {
        String remarkName = "";
        if (choosedIndex.size() > 0) {
            for (int i = 0; i < choosedIndex.size(); i++) {
                // Line breaks in a title become spaces so the joined text stays on one line.
                remarkName = remarkName + mData.get(choosedIndex.get(i)).title.replace("\n", " ") + ",";
            }
        }
        // Drops the single trailing comma added after the last entry.
        if (remarkName.endsWith(",")) {
            remarkName = remarkName.substring(0, remarkName.length() - 1);
        }
        return remarkName;
    }

    public String getRemarkIdList() {
        String remarkId = "";
        if (choosedIndex.size() > 0) {
            for (int i = 0; i < choosedIndex.size(); i++) {
                remarkId = remarkId + mData.get(choosedIndex.get(i)).uniqid + ",";
            }
        }
        if (remarkId.endsWith(",")) {
            remarkId = remarkId.substring(0, remarkId.length() - 1);
        }
        return remarkId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder view;
        // The mini-screen flag picks both the cell layout here and the selected and unselected
        // drawables below.
        boolean isMiniScreen = MainScreenManager.getInstance().isMinScreen();
        if (convertView != null) {
            view = (ViewHolder) convertView.getTag();
        } else {
            view = new ViewHolder();
            if (isMiniScreen) {
                convertView = View.inflate(context, R.layout.gv_item_food_detail_remark_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.gv_item_food_detail_remark, null);
            }
            view.ll_itemView = (LinearLayout) convertView.findViewById(R.id.ll_itemView);
            view.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
            convertView.setTag(view);
            // Row count is the ceiling of items over columns: 7 items in 3 columns give 2 + 1 = 3
            // rows.
            final int row;
            if (getCount() % gv.getNumColumns() == 0) {
                row = getCount() / gv.getNumColumns();
            } else {
                row = getCount() / gv.getNumColumns() + 1;
            }
            // Each fresh inflate replaces the array with zeros, so every row height is measured
            // again from the next layout.
            maxRowHeight = new int[row];
            // The listener is registered once per inflated view; reused views keep the one they
            // already have.
            view.updateHeight();
        }
        final RemarkDataEntity entity = mData.get(position);
        // The listener compares against itemPosition, so it must follow the position this reused
        // cell now shows.
        view.itemPosition = position;
        // A picked cell gets the accent colour and selected drawable, then returns early so the
        // unselected styling below is skipped.
        if (choosedIndex.size() > 0) {
            for (int d = 0; d < choosedIndex.size(); d++) {
                if (position == choosedIndex.get(d)) {
                    view.tv_remark.setTextColor(context.getResources().getColor(R.color.main_fc8d50));
                    if (isMiniScreen) {
                        view.tv_remark.setBackgroundResource(R.drawable.bg_shape_spec_select_mini);
                        view.tv_remark.setText(entity.title);
                        return convertView;
                    } else {
                        view.tv_remark.setBackgroundResource(R.drawable.bg_shape_spec_select);
                        view.tv_remark.setText(entity.title);
                        return convertView;
                    }
                }
            }
        }
        view.tv_remark.setTextColor(context.getResources().getColor(R.color.black));
        if (isMiniScreen) {
            view.tv_remark.setBackgroundResource(R.drawable.bg_shape_spec_unselect_mini);
        } else {
            view.tv_remark.setBackgroundResource(R.drawable.bg_shape_spec_unselect);
        }
        view.tv_remark.setText(entity.title);
        return convertView;
    }

    /**
     * Caches the cell views and sizes its own cell against the other cells in the same row.
     */
    public class ViewHolder {
        public TextView tv_remark;
        public LinearLayout ll_itemView;
        /**
         * Adapter position last bound to this cell, set in getView.
         */
        private int itemPosition;

        /**
         * The listener fires on every global layout of the cell, so heights are re-evened each
         * time the cell is laid out.
         */
        private void updateHeight() {
            ll_itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    for (int i = 0; i < getCount(); i++) {
                        int row = i / gv.getNumColumns();
                        int mHeight = ll_itemView.getHeight();
                        if (i != itemPosition) {
                            // Only the row of this item's own position is updated.
                        } else if (maxRowHeight[row] == 0) {
                            // First height seen for this row becomes its maximum.
                            maxRowHeight[row] = mHeight;
                        } else {
                            if (mHeight < maxRowHeight[row]) {
                                // A shorter cell is stretched to the row's maximum height.
                                ll_itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, maxRowHeight[row]));
                            } else if (mHeight > maxRowHeight[row]) {
                                // A taller cell raises the maximum; earlier cells in the row are
                                // then resized to it. Example: 3 columns, item 4 in row 1, max 60,
                                // height 80: max becomes 80 and child 3 is set to 80.
                                maxRowHeight[row] = mHeight;
                                for (int c = gv.getNumColumns() * row; c < getCount() && c < i; c++) {
                                    // getChildAt takes a child index, so c lines up with an
                                    // adapter position while the grid shows from position 0.
                                    View view = gv.getChildAt(c);
                                    if (view != null && view.getHeight() != maxRowHeight[row]) {
                                        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, maxRowHeight[row]));
                                    }
                                }
                            }
                        }
                        // Runs at the end of each pass, so the grid height uses the row maxima as
                        // they stand at that moment.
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
            // Sizes the grid to all rows plus the gaps between them.
            ViewGroup.LayoutParams params = gv.getLayoutParams();
            int count = 0;
            for (int i = 0; i < maxRowHeight.length; i++) {
                count += maxRowHeight[i];
            }
            // Reads GridView's private spacing field by reflection; a failure here throws to the
            // caller, which logs it and leaves the height unchanged.
            Field field = gv.getClass().getDeclaredField("mVerticalSpacing");
            field.setAccessible(true);
            int mVerticalSpacing = (Integer) field.get(gv);
            // Example: rows 40, 50 and 60 with spacing 10 give 150 + 10 × 2 = 170.
            int height = count + mVerticalSpacing * (maxRowHeight.length - 1);
            // Set only on a change: setting it again would request another layout, which calls
            // this again, without end.
            if (params.height != height) {
                params.height = height;
                gv.setLayoutParams(params);
            }
        }

    }

    /**
     * Read by every holder's listener for the column count and child views.
     */
    private GridView gv;
    /**
     * Largest measured cell height per row, shared by all holders.
     */
    private int[] maxRowHeight;
    private int position = 0;

}
