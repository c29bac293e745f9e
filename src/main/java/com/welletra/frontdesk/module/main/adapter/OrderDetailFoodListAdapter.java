/*
 * Lists the dishes of an order and, in cancel mode, lets the user tick dishes and choose a count
 * per dish to cancel or refund. Each item's editable count editNum is seeded from its quantity in
 * the constructor, changed by the add and reduce buttons in getView, and kept between 1 and the
 * ordered quantity by enabling or disabling those buttons. setShowType switches between the plain
 * view and cancel mode; setSelect and setAllCancel mark items, and getCancelFood, getRefundGoods
 * and getCancelAmount then read the marked items and their editNum to build request JSON or a
 * total.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.entity.OrderDetailMenuItem;
import com.welletra.frontdesk.module.main.entity.PartRefundEntity;
import com.welletra.frontdesk.module.main.entity.RefundGoodsInfoEntity;
import com.welletra.frontdesk.utils.ArithUtils;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailFoodListAdapter extends BaseAdapter {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_CANCEL_FOOD = 1;
    private List<OrderDetailMenuItem> mData;
    private Context context;
    /**
     * Either TYPE_NORMAL or TYPE_CANCEL_FOOD; getView hides the selection and count controls
     * unless it is TYPE_CANCEL_FOOD.
     */
    private int showType = TYPE_NORMAL;
    /**
     * Two fixed decimals with at least one integer digit, so 0.5 formats as "0.50" and 25 as
     * "25.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    public OrderDetailFoodListAdapter(Context context, List<OrderDetailMenuItem> mData) {
        this.context = context;
        // Runs before any null check, so the list must not be null. Each quantity string is parsed
        // so editing starts at the full ordered count; a quantity that fails to parse is logged
        // and leaves that item's editNum unchanged.
        for (int i = 0; i < mData.size(); i++) {
            try {
                mData.get(i).editNum = Double.parseDouble(mData.get(i).quantity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.mData = mData;
    }

    public List<OrderDetailMenuItem> getData() {
        return mData;
    }

    /**
     * Swaps in a list without seeding editNum and without notifying, so rows change only on the
     * next refresh.
     */
    public void setTimeItemData(List<OrderDetailMenuItem> data) {
        this.mData = data;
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

    public String getCancelFood() {
        List<PartRefundEntity> cancelData = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            OrderDetailMenuItem item = mData.get(i);
            if (item.isCancel) {
                // A spec id of "0" is sent as an empty sku id; any other value passes through
                // unchanged.
                String skuUniqid = "0".equals(item.specUniqid) ? "" : item.specUniqid;
                // The count is editNum passed through FormatUtils.formatWeight, the same text
                // cancel mode shows in tv_num.
                PartRefundEntity entity = new PartRefundEntity(item.goodsUniqid, skuUniqid, FormatUtils.formatWeight(item.editNum));
                cancelData.add(entity);
            }
        }
        String json = GsonManager.getInstance().toJson(cancelData);
        return json;
    }

    // 第三方部分退菜
    public String getRefundGoods() {
        List<RefundGoodsInfoEntity> cancelData = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            OrderDetailMenuItem item = mData.get(i);
            if (item.isCancel) {
                // The third-party refund keys on eleUniqueId and eleSkuId, and the int cast drops
                // any fraction, so an editNum of 2.5 is sent as 2.
                RefundGoodsInfoEntity entity = new RefundGoodsInfoEntity(item.eleUniqueId, item.eleSkuId, (int) item.editNum);
                cancelData.add(entity);
            }
        }
        String json = GsonManager.getInstance().toJson(cancelData);
        return json;
    }

    public String getCancelAmount() {
        double amount = 0;
        for (int i = 0; i < mData.size(); i++) {
            OrderDetailMenuItem item = mData.get(i);
            if (item.isCancel) {
                // actualPrice must parse as a number; e.g. editNum 2 with actualPrice "12.5" adds
                // ArithUtils.mul(2, 12.5) to the sum, which df then formats to two decimals.
                amount += ArithUtils.mul(item.editNum, Double.parseDouble(item.actualPrice));
            }
        }
        return df.format(amount);
    }

    public void setShowType(int showType) {
        this.showType = showType;
        notifyDataSetChanged();
    }

    public void setSelect(int index) {
        // Toggling takes effect only in cancel mode; in normal mode the tap changes nothing.
        if (showType == TYPE_CANCEL_FOOD) {
            boolean isCancel = mData.get(index).isCancel;
            mData.get(index).isCancel = !isCancel;
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setSelect, this marks or clears every item whatever the show type.
     */
    public void setAllCancel(boolean isCancel) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isCancel = isCancel;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as its tag, so inflation and view lookups
        // run only for new rows.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            // The compact layout is chosen from MainScreenManager only when a row is first
            // inflated.
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_order_detail_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_order_detail, null);
            }
            viewHolder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            viewHolder.tv_seq = (TextView) convertView.findViewById(R.id.tv_seq);
            viewHolder.tv_item_food_name = (TextView) convertView.findViewById(R.id.tv_item_food_name);
            viewHolder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            viewHolder.tv_item_price = (TextView) convertView.findViewById(R.id.tv_item_price);
            viewHolder.iv_reduce = (ImageView) convertView.findViewById(R.id.iv_reduce);
            viewHolder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            viewHolder.tv_item_remark = (TextView) convertView.findViewById(R.id.tv_item_remark);
            viewHolder.tv_other_msg = (TextView) convertView.findViewById(R.id.tv_other_msg);
            convertView.setTag(viewHolder);
        }
        OrderDetailMenuItem item = mData.get(position);
        viewHolder.tv_seq.setText(String.valueOf(position + 1));
        viewHolder.tv_item_food_name.setText(item.goodsName);
        viewHolder.tv_item_price.setText(context.getString(R.string.currency_char) + item.actualPrice);

        if (TextUtils.isEmpty(item.remarkList)) {
            viewHolder.tv_item_remark.setVisibility(View.GONE);
        } else {
            // Line breaks in the remark become spaces so it stays on one line inside the
            // parentheses.
            viewHolder.tv_item_remark.setText("(" + item.remarkList.replace("\n", " ") + ")");
            viewHolder.tv_item_remark.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.specTitle)) {
            viewHolder.tv_other_msg.setVisibility(View.GONE);
        } else {
            // (XL) (冬季新款)
            viewHolder.tv_other_msg.setText("(" + item.specTitle.replace("\n", " ") + ")");
            viewHolder.tv_other_msg.setVisibility(View.VISIBLE);
        }

        switch (showType) {
            case TYPE_NORMAL:
                viewHolder.iv_select.setVisibility(View.GONE);
                viewHolder.iv_reduce.setVisibility(View.GONE);
                viewHolder.iv_add.setVisibility(View.GONE);
                // Normal mode shows the ordered quantity string as received; cancel mode shows the
                // edited count instead.
                viewHolder.tv_num.setText(item.quantity);
                break;
            case TYPE_CANCEL_FOOD:
                viewHolder.iv_select.setVisibility(View.VISIBLE);
                viewHolder.iv_reduce.setVisibility(View.VISIBLE);
                viewHolder.iv_add.setVisibility(View.VISIBLE);
                viewHolder.tv_num.setText(FormatUtils.formatWeight(item.editNum));
                break;
        }

        // Listeners are reattached on every bind so a recycled row acts on its current position
        // rather than the one it was first built for.
        viewHolder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.get(position).editNum = mData.get(position).editNum + 1;
                notifyDataSetChanged();
            }
        });
        viewHolder.iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.get(position).editNum = mData.get(position).editNum - 1;
                notifyDataSetChanged();
            }
        });
        // The ordered quantity is the upper bound for editNum and must parse as a number.
        double max = Double.parseDouble(item.quantity);
        // setClickable runs after setOnClickListener because attaching a listener makes a view
        // clickable again. E.g. with quantity "3", editNum 1 disables reduce, editNum 3 disables
        // add, and at 2 both stay enabled.
        if (item.editNum <= 1) {
            viewHolder.iv_reduce.setImageResource(R.drawable.icon_subtract);
            viewHolder.iv_reduce.setClickable(false);
        } else {
            viewHolder.iv_reduce.setImageResource(R.drawable.icon_subtract_n);
            viewHolder.iv_reduce.setClickable(true);
        }


        if (item.editNum >= max) {
            viewHolder.iv_add.setImageResource(R.drawable.icon_add_n);
            viewHolder.iv_add.setClickable(false);
        } else {
            viewHolder.iv_add.setImageResource(R.drawable.icon_add);
            viewHolder.iv_add.setClickable(true);
        }


        // icon_xz marks an item picked for cancelling, icon_wx one that is not.
        if (item.isCancel) {
            viewHolder.iv_select.setImageResource(R.drawable.icon_xz);
        } else {
            viewHolder.iv_select.setImageResource(R.drawable.icon_wx);
        }

        return convertView;
    }

    public class ViewHolder {
        public ImageView iv_food_icon;
        public TextView tv_item_food_name;
        public TextView tv_seq;
        public TextView tv_num;// 商品数量，退菜展示的内容
        public TextView tv_item_price;
        public ImageView iv_add;
        public ImageView iv_reduce;
        public ImageView iv_select;
        public TextView tv_item_remark;// 商品备注
        public TextView tv_other_msg;
    }
}
