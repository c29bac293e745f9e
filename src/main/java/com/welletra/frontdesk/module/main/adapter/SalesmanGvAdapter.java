/*
 * Shows the salesman and shopping-guide entries in a GridView and makes the grid exactly tall
 * enough for all its rows. Each holder registers a global-layout listener that records cell
 * heights in maxRowHeight, one slot per grid row, and stretches shorter cells to the tallest one
 * in the same row. When the last item lays out, the row heights plus the vertical spacing, read by
 * reflection, become the grid's layout height. Delete taps go out through OnDeleteListener with
 * the position of the cell's current item; removeItem and clear shrink the data and collapse the
 * grid when it is empty, and getJson serializes the list with Gson.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.entity.SalesmanData;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;

import java.lang.reflect.Field;
import java.util.List;

public class SalesmanGvAdapter extends BaseAdapter {

    private List<SalesmanData> mData;//订单列表数据源
    private Context context;//上下文
    /**
     * The grid this adapter fills; its column count, child views and layout height are all used
     * for row sizing.
     */
    private GridView gv;

    /**
     * Must be set with setOnDeleteListener before any delete icon is tapped, since the click
     * handler calls it directly.
     */
    private OnDeleteListener mListener;

    public List<SalesmanData> getData() {
        return mData;
    }

    public SalesmanGvAdapter(Context context, List<SalesmanData> data, GridView gv) {
        this.context = context;
        mData = data;
        this.gv = gv;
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
     * Gives "" rather than "[]" when the list is null or empty.
     */
    public String getJson() {
        String result = "";
        if (!CollectionUtil.isEmpty(mData)) {
            result = GsonManager.getInstance().toJson(mData);
        }
        return result;
    }

    public void removeItem(int position) {
        mData.remove(position);
        // Row count by ceiling division, e.g. 5 items in 3 columns give (5 + 2) / 3 = 2 rows; the
        // new array is all zeros, so every row is measured again on the next layout.
        int columns = gv.getNumColumns();
        maxRowHeight = new int[(mData.size() + columns - 1) / columns];
        // With no items left, no last-item layout pass runs to set the height, so the grid is
        // collapsed to 0 here.
        if (mData.isEmpty()) {
            ViewGroup.LayoutParams params = gv.getLayoutParams();
            params.height = 0;
            gv.setLayoutParams(params);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // Does nothing on an empty list; maxRowHeight is left as it was.
        if (!CollectionUtil.isEmpty(mData)) {
            mData.clear();
            ViewGroup.LayoutParams params = gv.getLayoutParams();
            params.height = 0;
            gv.setLayoutParams(params);
            notifyDataSetChanged();
        }
    }

    /**
     * A selected entry hides its delete icon in getView.
     */
    public void setSelected(boolean isSelected) {
        if (!mData.isEmpty()) {
            for (SalesmanData data : mData) {
                data.selected = isSelected;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps the list without refreshing or resizing maxRowHeight.
     */
    public void setData(List<SalesmanData> newData) {
        mData = newData;
    }

    /**
     * Tallest measured cell per grid row, indexed by position divided by the column count; 0 means
     * not measured yet.
     */
    private int[] maxRowHeight;
    private int position = 0;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        boolean isMin = MainScreenManager.getInstance().isMinScreen();
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (isMin) {
                convertView = View.inflate(context, R.layout.gv_item_salesman_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.gv_item_salesman, null);
            }
            holder.ll_itemView = (LinearLayout) convertView.findViewById(R.id.ll_itemView);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_salesman = (TextView) convertView.findViewById(R.id.tv_salesman);
            holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            // A final copy lets the click handler read itemPosition when the tap happens, so a
            // recycled cell reports the item it shows at that moment.
            final ViewHolder clickHolder = holder;
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(clickHolder.itemPosition);
                }
            });

            convertView.setTag(holder);

            // 按列数计算行数，用于记录每行最大高度
            int average = getCount() / gv.getNumColumns();
            // E.g. 7 items in 3 columns give average 2 and remainder 1, so 3 rows; the array is
            // rebuilt whenever a cell is inflated, and measuring starts over from zero.
            int remainder = getCount() % gv.getNumColumns();
            maxRowHeight = new int[remainder != 0 ? average + 1 : average];

            // Registered once per holder, at inflation; the listener then runs on every global
            // layout pass of the tree.
            holder.updateHeight();
        }

        // Set on every bind, because both the height listener and the delete click read it.
        holder.itemPosition = position;
        SalesmanData item = mData.get(position);
        if (item.selected) {
            // INVISIBLE rather than GONE keeps the icon's space, so the cell's size does not
            // change when it is selected.
            holder.iv_delete.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_delete.setVisibility(View.VISIBLE);
        }
        String title;
        // Type "1" gets the salesman label; any other value gets the shopping-guide label.
        if ("1".equals(item.type)) {
            title = StringUtil.getString(R.string.salesman) + StringUtil.getString(R.string.colon);
        } else {
            title = StringUtil.getString(R.string.shopping_guide) + StringUtil.getString(R.string.colon);
        }
        holder.tv_salesman.setText(title + item.salesName);
        return convertView;
    }

    public class ViewHolder {
        public LinearLayout ll_itemView;
        public TextView tv_type;
        public TextView tv_salesman;
        public ImageView iv_delete;
        private int itemPosition;

        private void updateHeight() {
            ViewTreeObserver observer = ll_itemView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int i = itemPosition;
                    if (i < getCount()) {
                        // E.g. itemPosition 4 with 3 columns is in row 1.
                        int row = i / gv.getNumColumns();

                        int itemHeight = ll_itemView.getHeight();
                        // The first cell measured in a row sets its height, a shorter cell is
                        // stretched to it, and a taller one raises it and resizes the earlier
                        // cells of that row. E.g. cells 3 and 4 in row 1 measuring 80 then 100
                        // give a row height of 100, and cell 3 is reset to 100.
                        if (maxRowHeight[row] == 0) {
                            maxRowHeight[row] = itemHeight;
                        } else if (itemHeight < maxRowHeight[row]) {
                            ll_itemView.setLayoutParams(new AbsListView.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, maxRowHeight[row]));
                        } else if (itemHeight > maxRowHeight[row]) {
                            maxRowHeight[row] = itemHeight;
                            for (int j = row * gv.getNumColumns(); j < getCount() && j < i; j++) {
                                View itemView = gv.getChildAt(j);
                                if (itemView != null && itemView.getHeight() != maxRowHeight[row]) {
                                    itemView.setLayoutParams(new AbsListView.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, maxRowHeight[row]));
                                }
                            }
                        }
                        // Only the last item's pass sets the grid's total height, after every row
                        // has a height recorded.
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

        /**
         * E.g. row heights 100 and 120 with a vertical spacing of 10 give 220 + 10 × 1 = 230. A
         * reflection failure is thrown to the catch in onGlobalLayout, which prints it and leaves
         * the height unchanged.
         */
        private void setGridViewHeight() throws Exception {
            int newHeight = 0;
            ViewGroup.LayoutParams params = gv.getLayoutParams();

            for (int i = 0; i < maxRowHeight.length; i++) {
                newHeight += maxRowHeight[i];
            }
            // 通过反射读取 GridView 的间距
            Field field = gv.getClass().getDeclaredField("mVerticalSpacing");
            field.setAccessible(true);
            int height = newHeight + (int) field.get(gv) * (maxRowHeight.length - 1);
            // Set only on a change: setting it again would request another layout, which calls
            // this again, without end.
            if (params.height != height) {
                params.height = height;
                gv.setLayoutParams(params);
            }
        }
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        mListener = listener;
    }

    /**
     * Receives the position of the item whose delete icon was tapped; removing it, for example
     * with removeItem, is up to the listener.
     */
    public interface OnDeleteListener {
        void onClick(int position);
    }
}
