/*
 * Lists the dishes inside a set menu in a nested ListView, each with its name plus spec and remark
 * suffixes, its quantity and its unit, and sizes the ListView to fit every row. Each row's
 * global-layout listener writes its height into viewHeight at the index held by the shared counter
 * mPosition, then advances the counter. When the counter reaches the last index it wraps to zero
 * and the list's height is set to the sum of the heights plus the row count minus one.
 * updateRemarkList and updateList change one entry's spec or remarks in place and refresh.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.RemarkDataEntity;
import com.welletra.frontdesk.module.main.entity.RemarkListItem;
import com.welletra.frontdesk.module.main.entity.SetMenuDataEntity;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.List;

public class SetMenuListAdapter extends BaseAdapter {

    private List<SetMenuDataEntity> mData;//子菜单列表数据源
    private Context context;//上下文
    private ListView lv;
    private String mTag;

    public  SetMenuListAdapter(Context context, List<SetMenuDataEntity> data, ListView lv) {
        this.context = context;
        mData = data;
        this.lv = lv;
    }

    public SetMenuListAdapter(Context context, List<SetMenuDataEntity> data, ListView lv, String tag) {
        this.context = context;
        mData = data;
        this.lv = lv;
        mTag = tag;
        // Posts a refresh to lv's message queue, so the rows bind again on a later pass of the UI
        // thread after construction.
        lv.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Keeps every existing remark that is not among the selected titles, then adds the new
     * remarks. E.g. "a,b,c" with title "b" selected and new remarks "d" gives "a,c," and then
     * "a,c,d"; with no new remarks, the trailing comma is cut, giving "a,c".
     */
    public void updateRemarkList(int position ,RemarkListItem remarkListItem, List<RemarkDataEntity> remarkSelectItemList) {
        String tmpStr = "";
        if (!TextUtils.isEmpty(mData.get(position).remarkList)) {
            String[] strings = mData.get(position).remarkList.split(",");
            for (int i = 0; i < strings.length; i++) {
                boolean flag = true;
                for (int j = 0; j < remarkSelectItemList.size(); j++) {
                    // Exact, case-sensitive comparison of each comma-separated piece with each
                    // title.
                    if (strings[i].equals(remarkSelectItemList.get(j).title)) {
                        flag = false;
                        break;
                    }
                }
                if (flag){
                    tmpStr = tmpStr + strings[i] + ",";
                }
            }
        }
        mData.get(position).remarkList = StringUtil.ltrim(TextUtils.isEmpty(remarkListItem.remarkList) && tmpStr.endsWith(",")
                ? tmpStr.substring(0, tmpStr.length() - 1) : tmpStr + remarkListItem.remarkList, ",");
        notifyDataSetChanged();
    }

    public void updateList(int position, SetMenuDataEntity newEntity) {
        // Only spec id, spec title and remarks are copied; name, quantity and unit stay as they
        // were.
        mData.get(position).specUniqid = newEntity.specUniqid;
        mData.get(position).specTitle = newEntity.specTitle;
        mData.get(position).remarkList = newEntity.remarkList;
        notifyDataSetChanged();
    }

    public List<SetMenuDataEntity> getData() {
        return mData;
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
     * mPosition counts layout callbacks rather than naming a row, and wraps to 0 after the last
     * index; viewHeight holds one height per row.
     */
    private int mPosition = 0;
    private int[] viewHeight;

    /**
     * Swaps the list without refreshing.
     */
    public void setTimeItemData(List<SetMenuDataEntity> mData) {
        this.mData = mData;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View v;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                v = View.inflate(context, R.layout.lv_item_set_menu_item_mini, null);
            } else {
                v = View.inflate(context, R.layout.lv_item_set_menu_item, null);
            }
            holder.ll_itemView = (LinearLayout) v.findViewById(R.id.ll_itemView);
            holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
            holder.tv_quantity = (TextView) v.findViewById(R.id.tv_quantity);
            holder.tv_unit_name = (TextView) v.findViewById(R.id.tv_unit_name);

            v.setTag(holder);
        }

        // E.g. "Rice" with spec "Large" and remark "less salt" shows as "Rice(Large)(less salt)".
        SetMenuDataEntity setMenuItem = mData.get(position);
        String name = setMenuItem.goodsName;
        if (!TextUtils.isEmpty(setMenuItem.specTitle)){
            name += "(" + setMenuItem.specTitle + ")";
        }
        if (!TextUtils.isEmpty(setMenuItem.remarkList)){
            name += "(" + setMenuItem.remarkList + ")";
        }
        holder.tv_name.setText(name);
        holder.tv_quantity.setText(setMenuItem.quantity);
        holder.tv_unit_name.setText(setMenuItem.unitName);
        // Rebuilt on every bind to match the current row count, so heights recorded before this
        // bind are dropped.
        viewHeight = new int[mData.size()];
        holder.updateHeight();

        return v;
    }

    public class ViewHolder {
        public LinearLayout ll_itemView;
        public TextView tv_name;
        public TextView tv_quantity;
        public TextView tv_unit_name;

        private void updateHeight() {
            ViewTreeObserver observer = ll_itemView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int itemHeight = ll_itemView.getHeight();
                    viewHeight[mPosition] = itemHeight;
                    // E.g. with 3 rows, callbacks write indexes 0, 1 and 2, and the third one
                    // resets the counter and sizes the list.
                    if (mPosition >= getCount() - 1) {
                        mPosition = 0;
                        try {
                            setViewHeight();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        mPosition = mPosition + 1;
                    }
                }
            });
        }

        /**
         * E.g. three rows of 40 give 120 + 3 − 1 = 122.
         */
        private void setViewHeight() throws Exception {
            ViewGroup.LayoutParams params = lv.getLayoutParams();
            int newHeight = 0;
            for (int i = 0; i < viewHeight.length; i++) {
                newHeight += viewHeight[i];
            }
            params.height = newHeight + mData.size() - 1;
            lv.setLayoutParams(params);
        }
    }
}
