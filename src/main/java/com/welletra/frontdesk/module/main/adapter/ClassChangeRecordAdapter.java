/*
 * Binds shift records to rows, and passes a row's position and record to one OnDetailClickListener
 * when its print button is pressed. The time range and working length are derived from the subTime
 * and endTime text. formatTime turns seconds into a date string through TimeUtils, and
 * getWorkingMinutes subtracts the two values and divides by 60. An empty value blanks its part of
 * the row instead of being parsed.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.RecordItemEntity;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.TimeUtils;

import java.util.List;

/**
 * 交接班记录列表：收银员、上下班时间、工作时长，每行一个重打按钮。
 * subTime and endTime are second timestamps, like the shift's openTime on the shift screen.
 */
public class ClassChangeRecordAdapter extends BaseAdapter {

    private Context context;
    private List<RecordItemEntity> mData;
    /**
     * Null until setOnDetailClickListener is called; presses are dropped while it is null.
     */
    private OnDetailClickListener mDetailListener;

    public interface OnDetailClickListener {
        /**
         * position is the adapter position at bind time, which is the same index the record has in
         * the list.
         */
        void onClick(int position, RecordItemEntity recordItem);
    }

    public ClassChangeRecordAdapter(Context context, List<RecordItemEntity> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnDetailClickListener(OnDetailClickListener listener) {
        mDetailListener = listener;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_class_change_record_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_class_change_record, null);
            }
            holder.tv_people = (TextView) convertView.findViewById(R.id.tv_people);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_time_how_long = (TextView) convertView.findViewById(R.id.tv_time_how_long);
            holder.btn_print = (Button) convertView.findViewById(R.id.btn_print);
            convertView.setTag(holder);
        }

        final RecordItemEntity item = mData.get(position);
        holder.tv_people.setText(item.cashierName);
        // With endTime empty the text reads like "<start> - ", because formatTime returns an empty
        // string for it.
        holder.tv_time.setText(formatTime(item.subTime) + " - " + formatTime(item.endTime));
        holder.tv_time_how_long.setText(getWorkingMinutes(item.subTime, item.endTime));
        // Rebound on every bind so a recycled row reprints the record it shows now.
        holder.btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailListener != null) {
                    mDetailListener.onClick(position, item);
                }
            }
        });
        return convertView;
    }

    /**
     * A non-empty value must be whole seconds written in decimal. It is multiplied by 1000 into
     * milliseconds before stampToDate, for example "90" becomes 90000.
     */
    private static String formatTime(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        return TimeUtils.stampToDate(Long.parseLong(seconds) * 1000);
    }

    /**
     * Length of the shift in minutes, e.g. 08:00 to 16:30 gives "510" plus the minutes label;
     * blank while either time is missing.
     */
    static String getWorkingMinutes(String subTime, String endTime) {
        if (TextUtils.isEmpty(subTime) || TextUtils.isEmpty(endTime)) {
            return "";
        }
        // Integer division truncates toward zero. For example, 30659 seconds apart gives 510
        // minutes and the leftover 59 seconds are dropped. An endTime earlier than subTime gives a
        // negative count.
        long minutes = (Long.parseLong(endTime) - Long.parseLong(subTime)) / 60;
        // The number is followed directly by the minutes string resource, with no separator added
        // here.
        return minutes + StringUtil.getString(R.string.minutes);
    }

    public class ViewHolder {
        public TextView tv_people;
        public TextView tv_time;
        public TextView tv_time_how_long;
        public Button btn_print;
    }
}
