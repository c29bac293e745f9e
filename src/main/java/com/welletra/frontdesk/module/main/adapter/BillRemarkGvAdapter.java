/*
 * Shows remark strings in a GridView, keeps every grid row as tall as its tallest cell, and then
 * fixes the grid's own height to the sum of those rows. getView (when it inflates a cell) and
 * removeItem resize maxRowHeight to the current row count and call updateHeight on the holder.
 * updateHeight swaps in one shared global layout listener, which measures each child after layout,
 * stretches shorter cells, records taller ones, and calls setGridViewHeight at the last item.
 * Stretching cells and setting the grid height both request new layouts, so the listener keeps
 * running until the heights stop changing. Emptying the list through clear or removeItem resets
 * the grid to WRAP_CONTENT.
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
import com.welletra.frontdesk.utils.MainScreenManager;

import java.lang.reflect.Field;
import java.util.List;

public class BillRemarkGvAdapter extends BaseAdapter {

    /**
     * Holds the holder of the most recently inflated cell; removeItem uses it to register the
     * layout listener again.
     */
    private ViewHolder holder;
    /**
     * Stores the tallest measured cell height for each grid row, indexed by item position divided
     * by column count; an entry of 0 means that row has not been measured yet.
     */
    private int[] maxRowHeight;
    private Context context;
    private List<String> mData;

    private GridView gv;

    /**
     * The single active layout listener, kept so that the next updateHeight can unregister it
     * before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public BillRemarkGvAdapter(Context context, List<String> mData, GridView gv) {

        this.context = context;
        this.mData = mData;
        this.gv = gv;
        initData();
    }

    public List<String> getData() {
        return mData;
    }

    public void clear() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();

            // Without this reset, the fixed height set by setGridViewHeight would remain after the
            // list is emptied.
            ViewGroup.LayoutParams params = gv.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            gv.setLayoutParams(params);
        }
    }

    private void initData() {

    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();

        // The row count is the ceiling of items over columns: 7 items in 3 columns give 2 full
        // rows plus a remainder of 1, so the array gets 3 entries.
        int rowsNum = getCount() / gv.getNumColumns();
        int arrayLen;

        if (getCount() % gv.getNumColumns() != 0) {
            arrayLen = rowsNum + 1;
        } else {
            arrayLen = rowsNum;
        }

        // A fresh zeroed array makes the listener measure every row again, so heights from before
        // the removal do not linger.
        maxRowHeight = new int[arrayLen];

        //重新计算每行的最大高度
        holder.updateHeight();

        if (getCount() == 0) {
            ViewGroup.LayoutParams params = gv.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            gv.setLayoutParams(params);
        }
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.remark_item_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.remark_item, null);
            }

            holder.ll_itemView = (LinearLayout) convertView.findViewById(R.id.ll_itemView);
            holder.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);

            convertView.setTag(holder);

            // The array is rebuilt only when a new cell is inflated, not when a recycled cell is
            // rebound.
            int rowsNum = getCount() / gv.getNumColumns();
            int arrayLen;

            if (getCount() % gv.getNumColumns() != 0) {
                arrayLen = rowsNum + 1;
            } else {
                arrayLen = rowsNum;
            }

            maxRowHeight = new int[arrayLen];

            //重新计算每行的最大高度
            holder.updateHeight();
        }

        holder.tv_remark.setText(mData.get(position));

        return convertView;
    }

    public class ViewHolder {

        public TextView tv_remark;
        public LinearLayout ll_itemView;

        /**
         * Registers a global layout listener in place of the previously registered one; it runs
         * again on every later layout pass.
         */
        private void updateHeight() {
            if (layoutListener != null) {
                gv.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
            layoutListener =
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        public void onGlobalLayout() {
                            // Once this adapter has been replaced on the grid, the listener
                            // removes itself so it no longer resizes the grid.
                            if (gv.getAdapter() != BillRemarkGvAdapter.this) {
                                gv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                return;
                            }
                            for (int i = 0; i < getCount(); i++) {
                                int rowNum = i / gv.getNumColumns();
                                View child = gv.getChildAt(i);
                                // A missing child falls back to the stored row maximum; when that
                                // maximum is non-zero, the value matches neither branch below, so
                                // nothing is stretched for that child.
                                int height = child == null ? maxRowHeight[rowNum] : child.getHeight();

                                // Example with 3 columns and cells of height 40, 60 and 50: cell 0
                                // records 40, cell 1 raises the row maximum to 60 and stretches
                                // cell 0, and cell 2 is stretched from 50 to 60.
                                if (maxRowHeight[rowNum] == 0) {
                                    maxRowHeight[rowNum] = height;
                                } else {
                                    //高度更新了
                                    if (height < maxRowHeight[rowNum]) {
                                        //把当前项拉高到本行最大高度
                                        child.setLayoutParams(
                                                new AbsListView.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                                        maxRowHeight[rowNum]));
                                    } else if (height > maxRowHeight[rowNum]) {
                                        //放大同行的其他项
                                        maxRowHeight[rowNum] = height;
                                        // Only the cells before i in the same row are revisited;
                                        // later cells are compared against the new maximum when
                                        // the outer loop reaches them.
                                        for (int j = gv.getNumColumns() * rowNum; j < getCount() && j < i; j++) {
                                            View view = gv.getChildAt(j);

                                            if (view.getHeight() != maxRowHeight[rowNum]) {
                                                view.setLayoutParams(
                                                        new AbsListView.LayoutParams(
                                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                                maxRowHeight[rowNum]));
                                            }
                                        }
                                    }

                                }

                                // The grid height is set once per pass, after every row maximum in
                                // the pass has been settled.
                                if (i == getCount() - 1) {
                                    // Reflection failures are caught and printed, which leaves the
                                    // grid height unchanged for this pass.
                                    try {
                                        setGridViewHeight();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                            }
                        }
                    };
            gv.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        private void setGridViewHeight() throws Exception {
            ViewGroup.LayoutParams params = gv.getLayoutParams();

            int h = 0;

            // Adds up the row maxima, so rows of 60 and 45 give 105 before spacing.
            for (int i = 0; i < maxRowHeight.length; i++) {
                h += maxRowHeight[i];
            }

            //加上行与行之间的间距
            Field field =
                    GridView.class.getDeclaredField("mVerticalSpacing");
            field.setAccessible(true);
            // GridView keeps its vertical spacing in the private field mVerticalSpacing, which is
            // read here by reflection. There is one gap between each pair of rows, so with a
            // spacing of 10 and two rows the height becomes 105 + 10 = 115.
            h += ((Integer) field.get(gv)) * (maxRowHeight.length - 1);

            // Set only on a change: setting it again would request another layout, which calls
            // this again, without end.
            if (params.height != h) {
                params.height = h;
                gv.setLayoutParams(params);
            }
        }
    }

    /**
     * Joins the remarks into one comma-separated string and turns line breaks inside a remark into
     * spaces: ["a\nb", "c"] gives "a b,c", and an empty list gives "".
     */
    public String getRemarkNameList() {
        String str = "";
        String remarkNameList = "";
        if (mData.size() > 0) {
            for (int index = 0; index < mData.size(); ++index) {
                str =  mData.get(index);
                str = str.replace("\n", " ");
                remarkNameList += str + ",";
            }
        }

        // Every remark is followed by a comma, so only that final trailing comma is cut off.
        if (remarkNameList.endsWith(",")) {
            remarkNameList = remarkNameList.substring(0, remarkNameList.length() - 1);
        }

        return remarkNameList;
    }

}
