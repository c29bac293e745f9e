/*
 * Backs the list of loss reports on the report management screen, showing one report per row and
 * routing its three buttons to host callbacks. The host supplies rows through the constructor,
 * setData or addData. It registers one listener per button. The listeners are invoked without null
 * checks, so each must be set before its button can be pressed. A report whose status is "3" is
 * shown read-only: its edit button reads as details, and its delete and destroy buttons are
 * hidden.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.ReportLossListEntity;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.TimeUtils;

import java.util.List;

/**
 * 报损管理-报损单据页面listView的数据适配器
 */

public class ReportLossManageAdapter extends BaseAdapter {

    /**
     * May be null until data arrives; getCount then reports 0.
     */
    private List<ReportLossListEntity.ReportLossListData> mData;

    private OnClickDeleteListener mDeleteListener;
    private OnClickEditListener mEditListener;
    private OnClickDeliverListener mDeliverListener;

    public interface OnClickDeleteListener {
        public void onDelete(String reportLossId, String reportLossUniqid, String ordNo);
    }

    public interface OnClickEditListener {
        /**
         * uploadFlag is "0" for status "3" reports and "2" for all others, as chosen in getView.
         */
        public void onEdit(ReportLossListEntity.ReportLossListData rowData, String uploadFlag);
    }

    public interface OnClickDeliverListener {
        public void onDeliver(String reportLossId, String reportLossUniqid);
    }

    private Context context;

    public ReportLossManageAdapter(Context context, List<ReportLossListEntity.ReportLossListData> data) {
        this.context = context;
        // Keeps the given list reference, so addData and clear later change that same list.
        this.mData = data;
    }

    public List<ReportLossListEntity.ReportLossListData> getData() {
        return mData;
    }

    public void setData(List<ReportLossListEntity.ReportLossListData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place, or adopts the given list when none is set, then
     * refreshes.
     */
    public void addData(List<ReportLossListEntity.ReportLossListData> data) {
        if (mData == null) {
            this.mData = data;
            notifyDataSetChanged();
        } else {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list is left as it is.
     */
    public void clear() {
        if (mData != null) {
            mData.clear();
        }
        notifyDataSetChanged();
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
        // Every row reports id 0.
        return 0;
    }

    public void setOnClickDeleteListener(OnClickDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    public void setOnClickEditListener(OnClickEditListener listener) {
        this.mEditListener = listener;
    }

    public void setOnClickDeliverListener(OnClickDeliverListener listener) {
        this.mDeliverListener = listener;
    }

    public class ViewHolder {
        public TextView tv_ord_no;
        public TextView tv_date;
        public TextView tv_total_quantity;
        public TextView tv_employee;
        public TextView tv_total_amount;
        public TextView tv_detail;
        public Button btn_edit;
        public Button btn_delete;
        public Button btn_destroy;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // A recycled row reuses the holder from its tag; only new rows inflate a layout and look
        // up views.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {//首次加载
            holder = new ViewHolder();

            // The mini layout is used on small screens. Both layouts need every id looked up
            // below.
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_report_loss_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_report_loss, null);
            }

            holder.tv_ord_no = (TextView) convertView.findViewById(R.id.tv_ord_no);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_total_quantity = (TextView) convertView.findViewById(R.id.tv_total_quantity);
            holder.tv_employee = (TextView) convertView.findViewById(R.id.tv_employee);
            holder.tv_total_amount = (TextView) convertView.findViewById(R.id.tv_total_amount);
            holder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
            holder.btn_edit = (Button) convertView.findViewById(R.id.btn_edit);
            holder.btn_delete = (Button) convertView.findViewById(R.id.btn_delete);
            holder.btn_destroy = (Button) convertView.findViewById(R.id.btn_destroy);
            convertView.setTag(holder);
        }


        final ReportLossListEntity.ReportLossListData item = mData.get(position);

        holder.tv_ord_no.setText(item.ordNo);
        holder.tv_detail.setText(item.detail);
        // createTime is in seconds and is converted to milliseconds before formatting as
        // yyyy-MM-dd.
        holder.tv_date.setText(TimeUtils.stampToDate(Long.parseLong(item.createTime) * 1000, "yyyy-MM-dd"));
        // totalQuantity must parse as a number and is reformatted, while totalAmount is shown as
        // received.
        holder.tv_total_quantity.setText(FormatUtils.formatDouble(Double.parseDouble(item.totalQuantity)));
        holder.tv_employee.setText(item.employee);
        holder.tv_total_amount.setText(item.totalAmount);

        //给"删除"按钮设置点击事件
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the id, uniqid and order number of the report bound at this moment; the
                // listener is replaced on every bind.
                mDeleteListener.onDelete(item.reportLossId, item.reportLossUniqid, item.ordNo);
            }
        });

        // One button serves both edit and details. The flag tells the host which: "0" for status
        // "3", "2" otherwise.
        holder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("3".equals(item.status)) {//“已销毁”的报损单点击查看详情
                    mEditListener.onEdit(item, "0");
                } else {
                    mEditListener.onEdit(item, "2");
                }
            }
        });

        //判断"编辑/查看"按钮文字显示
        if ("3".equals(item.status)) {//“已销毁”的报损单点击查看详情
            holder.btn_edit.setText(R.string.details);
            holder.btn_destroy.setVisibility(View.GONE);
            holder.btn_delete.setVisibility(View.GONE);
        } else {
            holder.btn_edit.setText(R.string.edit);
            holder.btn_destroy.setVisibility(View.VISIBLE);
            holder.btn_delete.setVisibility(View.VISIBLE);
            // Attached only for editable reports. When a recycled view later shows a status "3"
            // report, the button is hidden, so its earlier listener cannot be pressed.
            holder.btn_destroy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDeliverListener.onDeliver(item.reportLossId, item.reportLossUniqid);
                }
            });
        }

        return convertView;
    }
}
