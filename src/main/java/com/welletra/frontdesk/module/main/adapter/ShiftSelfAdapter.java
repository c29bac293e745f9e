/*
 * Presents a shift's payment summary in a list, one row per ShiftBillsCollection showing its pay
 * type name, count, amount, refund amount and total. The row layout is picked by the
 * MainScreenManager singleton's isMinScreen result when a row view is first inflated. Child views
 * are looked up once per inflated row and cached in a ViewHolder stored as the view's tag, so
 * recycled rows skip findViewById.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.ShiftBillsCollection;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class ShiftSelfAdapter extends BaseAdapter {
    private Context context;
    private List<ShiftBillsCollection> mData;

    public ShiftSelfAdapter(Context context, List<ShiftBillsCollection> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<ShiftBillsCollection> getData() {
        return mData;
    }

    /**
     * Replaces the backing list by reference and redraws the list; a null list is allowed and
     * shows zero rows through getCount.
     */
    public void setData(List<ShiftBillsCollection> shiftOutData){
        this.mData = shiftOutData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows instead of failing on
        // size().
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries the ViewHolder set when it was first inflated, so its
        // tag can be cast back directly.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // The screen size is checked only when a new row is inflated, so recycled rows keep
            // whichever layout they were first built with.
            if(MainScreenManager.getInstance().isMinScreen()){
                convertView = View.inflate(context, R.layout.lv_item_shift_self_mini, null);
            }else{
                convertView = View.inflate(context, R.layout.lv_item_shift_self, null);
            }
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            holder.tv_refund_amount = convertView.findViewById(R.id.tv_refund_amount);
            holder.tv_total_amount = convertView.findViewById(R.id.tv_total_amount);
            convertView.setTag(holder);
        }
        // Every field is reset on each call, so a recycled row shows the current entry and keeps
        // none of its earlier text.
        final ShiftBillsCollection entity = mData.get(position);
        holder.tv_type.setText(entity.payTypeName);
        holder.tv_num.setText(entity.num);
        holder.tv_price.setText(entity.amount);
        holder.tv_refund_amount.setText(entity.refundAmount);
        holder.tv_total_amount.setText(entity.total);
        return convertView;
    }

    public class ViewHolder {
        public TextView tv_type;
        public TextView tv_num;
        public TextView tv_price;
        public TextView tv_refund_amount;
        public TextView tv_total_amount;
    }
}
