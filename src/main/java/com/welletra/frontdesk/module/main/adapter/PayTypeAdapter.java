/*
 * Shows the payment methods as tiles with a remote icon and a name, and highlights the one whose
 * position equals mChooseIndex. setChooseIndex stores the choice and redraws; getChooseIndex reads
 * it back, with -1 meaning nothing chosen since no row has that position. Icons load through Glide
 * only while the hosting Activity is alive, as checked by isDestroy.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.PaymentData;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class PayTypeAdapter extends BaseAdapter {
    private List<PaymentData> mData;
    private Context context;
    private int mChooseIndex = -1;// 选中的支付方式 索引

    public PayTypeAdapter(Context context, List<PaymentData> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * The index is not checked against the list size; a value outside the rows just leaves every
     * tile unselected.
     */
    public void setChooseIndex(int index) {
        this.mChooseIndex = index;
        notifyDataSetChanged();
    }

    public int getChooseIndex() {
        return this.mChooseIndex;
    }

    public List<PaymentData> getData() {
        return mData;
    }

    /**
     * Replaces the list without notifying, so tiles change only on the next refresh.
     */
    public void setTimeItemData(List<PaymentData> mData) {
        this.mData = mData;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_pay_type_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_pay_type, null);
            }

            viewHolder.ll_itemView = (LinearLayout) convertView.findViewById(R.id.ll_itemView);
            viewHolder.iv_item_pic = (ImageView) convertView.findViewById(R.id.iv_item_pic);
            viewHolder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            convertView.setTag(viewHolder);
        }
        PaymentData entity = mData.get(position);

        // context must be an Activity, as it is cast here; once that Activity is finishing or
        // destroyed the icon load is skipped and the row keeps whatever image it already has.
        if (!isDestroy((Activity) context)) {
            Glide.with(context).load(entity.payIcon).placeholder(R.drawable.pic_default).into(viewHolder.iv_item_pic);
        }
        viewHolder.tv_item_name.setText(entity.payName);

        // Both branches set a background so a recycled tile never keeps an earlier selection, and
        // both size the icon to 40 by 40 pixels.
        if (position == mChooseIndex) {
            viewHolder.ll_itemView.setBackgroundResource(R.drawable.bg_shape_payment_select);
            ViewGroup.LayoutParams params = viewHolder.iv_item_pic.getLayoutParams();
            params.width = 40;
            params.height = 40;
            viewHolder.iv_item_pic.setLayoutParams(params);
        } else {
            viewHolder.ll_itemView.setBackgroundResource(R.drawable.bg_shape_payment_unselect);

            ViewGroup.LayoutParams params = viewHolder.iv_item_pic.getLayoutParams();
            params.width = 40;
            params.height = 40;
            viewHolder.iv_item_pic.setLayoutParams(params);
        }
        return convertView;
    }

    /**
     * Returns true for a null, finishing or destroyed Activity, so the caller skips loading into
     * its views.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    public class ViewHolder {
        public LinearLayout ll_itemView;
        public ImageView iv_item_pic;
        public TextView tv_item_name;
    }
}
