/*
 * Holds the goods rows of a stock-out document and lets the user add, subtract, retype quantity,
 * price or discount, and remove rows, keeping each row's amount in step. Rows are matched on goods
 * id, spec id and remark list joined together, so addNewItem merges a repeat into the existing row
 * and updateList replaces its quantity or drops the row at zero. Each dropped row that already has
 * a detailId is appended to a comma-separated deleted-rows string, which callers read through
 * getDeletedRows next to the JSON from getItemJson. Typed edits run from a row tap, through the
 * row's editing flag and OnEditListener.onEditing, and then back into update. While any row is
 * alarmed, taps on every other row are refused.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.entity.ItemListService;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.utils.ArithUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StockOutDetailAdapter extends BaseAdapter {
    private Context context;
    private List<TransListItem> mData;
    /**
     * Comma-separated detailIds of rows removed by clear, updateList or removeItem; rows with an
     * empty detailId are not recorded, and nothing in this class resets it, so it keeps growing
     * across clears and setTimeItemData.
     */
    private String mDeletedRows = "";
    private OnAddSubClickListener mListener;
    private OnEditListener mOnEditListener;
    /**
     * Either TYPE_NORMAL or TYPE_WAIT_CALL; only wait-call mode shows the select icon and lets
     * setSelect toggle a row.
     */
    private int showType = 0;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_WAIT_CALL = 1;
    /**
     * English symbols keep the decimal separator a dot, so the amounts written with this format
     * can be read back by Double.parseDouble in getTotalAmount.
     */
    DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public StockOutDetailAdapter(Context context, List<TransListItem> mData) {
        this.context = context;
        this.mData = mData;
        notifyDataSetChanged();
    }

    public List<TransListItem> getData() {
        return mData;
    }

    /**
     * Maps each row to an ItemListService, sending originalPrice as the price and the quantity as
     * text, then serialises the list with the shared Gson instance; a null or empty list gives an
     * empty string, not "[]".
     */
    public String getItemJson() {
        String s = "";
        if (!CollectionUtil.isEmpty(mData)) {
            List<ItemListService> items = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                TransListItem bean = mData.get(i);
                items.add(new ItemListService.Builder()
                        .detailId(bean.detailId)
                        .goodsUniqid(bean.goodsUniqid)
                        .goodsCode(bean.goodsCode)
                        .goodsName(bean.goodsName)
                        .unitName(bean.unitName)
                        .price(bean.originalPrice)
                        .quantity(bean.quantity + "")
                        .amount(bean.amount)
                        .specUniqid(bean.specUniqid)
                        .specTitle(bean.specTitle)
                        .remarkList(bean.remarkList)
                        .categoryUniqid(bean.categoryUniqid)
                        .discountRate(bean.discountRate)
                        .build());
            }
            s = GsonManager.getInstance().toJson(items);
            Log.i("dev_user", "要传递的Item为:" + s);
        }
        return s;
    }

    public String getDeletedRows() {
        return mDeletedRows;
    }

    /**
     * Records each row's non-empty detailId in mDeletedRows before emptying the list, so
     * getDeletedRows reports them. The list object is cleared in place, so a list obtained earlier
     * from getData is emptied as well.
     */
    public void clear() {
        if (mData != null) {
            int size = mData.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    if (!"".equals(mData.get(i).detailId)) {
                        if ("".equals(mDeletedRows)) {
                            mDeletedRows = mData.get(i).detailId;
                        } else {
                            this.mDeletedRows = this.mDeletedRows + "," + mData.get(i).detailId;
                        }
                    }
                }
            }
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The same goods with another spec or remark list becomes a separate row. On a match, typed
     * input (inputFlag "1") adds the two quantities, e.g. 2 stored plus 1.5 typed gives 3.5, and
     * hands the new item to updateList, so its price and discount set the recomputed amount. Other
     * input adds one unit through addOne, which also fires OnAddSubClickListener.add. With no
     * match, or on an empty list, the item is appended.
     */
    public void addNewItem(TransListItem newItem) {
        if (!CollectionUtil.isEmpty(mData)) {
            String id = newItem.goodsUniqid + "-" + newItem.specUniqid + newItem.remarkList;
            boolean alreadyAdded = false;
            for (int i = 0; i < mData.size(); i++) {
                TransListItem bean = mData.get(i);
                if (id.equals(bean.goodsUniqid + "-" + bean.specUniqid + bean.remarkList)) {
                    //同款商品,相加
                    alreadyAdded = true;
                    if ("1".equals(newItem.inputFlag)) {
                        //手输框，则改quantity
                        double oldQuantity = Double.parseDouble(mData.get(i).quantity);
                        double newQuantity = Double.parseDouble(newItem.quantity);
                        newItem.quantity = FormatUtils.formatDouble(oldQuantity + newQuantity);
                        updateList(newItem);
                    } else {
                        addOne(i, 1);
                    }
                    break;
                }
            }
            if (!alreadyAdded) {
                updateList(newItem);
            }

        } else {
            updateList(newItem);
        }
    }

    /**
     * Replaces the quantity of the matching row rather than adding to it. The amount is price ×
     * quantity × (1 − discountRate), taken from the incoming item and rounded to two places: price
     * 12.5, quantity 2, rate 0.1 give 22.5, stored as "22.50". Only the stored row's quantity and
     * amount change, not its price or rate fields. An unmatched item is appended as is.
     * OnEditListener must be set before this runs, because onChanged is called without a null
     * check.
     */
    public void updateList(TransListItem newItem) {
        if (!CollectionUtil.isEmpty(mData)) {
            String id = newItem.goodsUniqid + "-" + newItem.specUniqid + newItem.remarkList;
            boolean alreadyAdded = false;
            for (int i = 0; i < mData.size(); i++) {
                TransListItem bean = mData.get(i);
                if (id.equals(bean.goodsUniqid + "-" + bean.specUniqid + bean.remarkList)) {
                    alreadyAdded = true;
                    //同款商品,替换
                    if ("0".equals(newItem.quantity)) {
                        if (!"".equals(mData.get(i).detailId)) {
                            if ("".equals(mDeletedRows)) {
                                mDeletedRows = mData.get(i).detailId;
                            } else {
                                mDeletedRows = mDeletedRows + "," + mData.get(i).detailId;
                            }
                        }
                        mData.remove(i);
                    } else {
                        mData.get(i).quantity = newItem.quantity;
                        double price = Double.parseDouble(newItem.originalPrice);
                        double quantity = Double.parseDouble(newItem.quantity);
                        mData.get(i).amount = (df.format(ArithUtils.mul(ArithUtils.mul(price, quantity), (1 - Double.parseDouble(newItem.discountRate)))));
                    }

                }
            }
            if (!alreadyAdded) {
                mData.add(newItem);
            }

        } else {
            mData.add(newItem);
        }
        notifyDataSetChanged();
        mOnEditListener.onChanged();
    }

    /**
     * Plus-button path: refused while another row is alarmed, otherwise one unit is added through
     * addOne.
     */
    private void add(int position) {
        //检查是否有报警行，有则只能修改数量
        if (checkAlarm(position)) {
            return;
        }
        addOne(position, 1);
    }

    /**
     * Adds to the row's count and writes it back through updateList so the amount is recomputed,
     * then notifies OnAddSubClickListener.add. Any exception, such as an unparsable quantity or a
     * missing listener, is only logged.
     */
    private void addOne(int position, int quantity) {
        try {
            double tempNumber = Double.parseDouble(mData.get(position).quantity) + quantity;
            TransListItem bean = mData.get(position);
            bean.quantity = FormatUtils.formatDouble(tempNumber);
            updateList(bean);
            mListener.add(position);
        } catch (Exception e) {
            MyLog.iModule("添加失败：" + e.getMessage());
        }
    }

    /**
     * Shows one toast and returns true when a row other than position is alarmed. An alarm on the
     * tapped row itself does not block it, so that row can still be corrected.
     */
    private boolean checkAlarm(int position) {
        //检查是否有报警行，有则只能修改数量
        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isAlarm) {
                if (i != position) {
                    count++;
                    MyToast.makeText(R.string.please_treat_alarm_line_quantity);
                    break;
                }
            }
        }
        if (count > 0) return true;
        return false;
    }

    /**
     * Minus-button path. At 1 or below, the quantity becomes "0" so updateList removes the row,
     * and the listener is told before the list changes, so it still sees the row at position;
     * addOne, by contrast, notifies after the change. Above 1, one unit is taken off.
     */
    private void sub(int position) {
        //检查是否有报警行，有则只能修改数量
        if (checkAlarm(position)) {
            return;
        }

        if (Double.parseDouble(mData.get(position).quantity) <= 1) {
            TransListItem bean = mData.get(position);
            bean.quantity = "0";
            mListener.sub(position);
            updateList(bean);
        } else {
            try {
                TransListItem bean = mData.get(position);
                // The fraction is kept, e.g. "3.7" -> "2.7".
                bean.quantity = FormatUtils.formatDouble(Double.parseDouble(mData.get(position).quantity) - 1);
                mListener.sub(position);
                updateList(bean);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Applies typed content to the field named by the row's editing flag: 1 is quantity, 2 is
     * price, and 3 is the discount entered as the percentage shown in the row. Content "85" stores
     * a discountRate of 1 − 0.85, about 0.15, with the division carried to five places. The amount
     * is then recomputed as in updateList. The flag is cleared even when isUpdate is false. A
     * parse failure skips the remaining steps and leaves the flag set. Either way the list is
     * redrawn and OnAddSubClickListener.update is called.
     */
    public void update(int position, String content, boolean isUpdate) {
        try {
            if (isUpdate) {
                if (mData.get(position).editing == 1) {
                    mData.get(position).quantity = content;
                }
                if (mData.get(position).editing == 2) {
                    mData.get(position).originalPrice = content;
                }
                if (mData.get(position).editing == 3) {
                    mData.get(position).discountRate = String.valueOf(1 - ArithUtils.div(Double.parseDouble(content), 100, 5));
                }
                double price = Double.parseDouble(mData.get(position).originalPrice);
                double quantity = Double.parseDouble(mData.get(position).quantity);
                mData.get(position).amount = (df.format(ArithUtils.mul(ArithUtils.mul(price, quantity), (1 - Double.parseDouble(mData.get(position).discountRate)))));
            }
            mData.get(position).editing = 0;
        } catch (Exception e) {

        }
        notifyDataSetChanged();
        mListener.update(position);
    }

    /**
     * An out-of-range position is ignored, but the list is still redrawn.
     */
    public void setAlarm(int position, boolean isAlarm) {
        try {
            mData.get(position).isAlarm = isAlarm;
        } catch (Exception e) {

        }
        notifyDataSetChanged();
    }

    /**
     * Sums the quantities as doubles and returns Java's default double text, so rows of 1 and 2
     * give "3.0"; an empty list gives "0".
     */
    public String getTotalNum() {
        if (!CollectionUtil.isEmpty(mData)) {
            double num = 0;
            for (int i = 0; i < mData.size(); i++) {
                num = num + Double.parseDouble(mData.get(i).quantity);
            }
            return num + "";
        } else {
            return "0";
        }
    }

    /**
     * Sums the stored amount strings and formats the total to two places, e.g. "22.50" and "7.50"
     * give "30.00"; an empty list gives "0.00".
     */
    public String getTotalAmount() {
        if (!CollectionUtil.isEmpty(mData)) {
            double num = 0;
            for (int i = 0; i < mData.size(); i++) {
                num = num + Double.parseDouble(mData.get(i).amount);
            }
            return df.format(num);
        } else {
            return "0.00";
        }
    }


    /**
     * Does the same deleted-row bookkeeping as clear for one row. A null or empty list makes this
     * a no-op; otherwise position must be in range. Unlike updateList, this does not call
     * OnEditListener.onChanged.
     */
    public void removeItem(int position) {
        if (!CollectionUtil.isEmpty(mData)) {
            if (!"".equals(mData.get(position).detailId)) {
                if ("".equals(mDeletedRows)) {
                    mDeletedRows = mData.get(position).detailId;
                } else {
                    mDeletedRows = mDeletedRows + "," + mData.get(position).detailId;
                }
            }

            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setShowType(int type) {
        showType = type;
        notifyDataSetChanged();
    }

    /**
     * Ignored in normal mode, so selection only changes while the wait-call icons are visible.
     */
    public void setSelect(int position) {
        if (showType == TYPE_WAIT_CALL) {
            mData.get(position).isSelect = !mData.get(position).isSelect;
            notifyDataSetChanged();
        }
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
        // Every row reports id 0, so the list has no stable ids.
        return 0;
    }

    /**
     * Reuses row views through ViewHolder. The mini or full layout is chosen only when a view is
     * first inflated. Click listeners are rebound on every call, so each one captures the current
     * position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_choose_goods_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_choose_goods, null);
            }

            holder.tv_item_my_choose_goods_code = (TextView) convertView.findViewById(R.id.tv_item_my_choose_goods_code);
            holder.tv_item_my_choose_goods_name = (TextView) convertView.findViewById(R.id.tv_item_my_choose_goods_name);
            holder.tv_item_my_choose_goods_price = (TextView) convertView.findViewById(R.id.tv_item_my_choose_goods_price);
            holder.tv_item_my_choose_goods_discount_rate = (TextView) convertView.findViewById(R.id.tv_item_my_choose_goods_discount_rate);
            holder.tv_item_my_choose_goods_unitName = (TextView) convertView.findViewById(R.id.tv_item_my_choose_goods_unitName);
            holder.tv_item_my_choose_amount = (TextView) convertView.findViewById(R.id.tv_item_my_choose_amount);
            holder.iv_reduce = (ImageView) convertView.findViewById(R.id.iv_reduce);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            holder.tv_other_msg = (TextView) convertView.findViewById(R.id.tv_other_msg);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.ll_line = (LinearLayout) convertView.findViewById(R.id.ll_line);
            convertView.setTag(holder);
        }

        TransListItem bean = mData.get(position);
        holder.tv_item_my_choose_goods_code.setText(bean.goodsCode);
        //判断是否显示商品附加标题
        if (!TextUtils.isEmpty(bean.specTitle)) {
            holder.tv_item_my_choose_goods_name.setText(bean.goodsName + "(" + bean.specTitle + ")");
        } else {
            holder.tv_item_my_choose_goods_name.setText(bean.goodsName);
        }
        holder.tv_item_my_choose_goods_unitName.setText(bean.unitName);
        holder.tv_item_my_choose_goods_price.setText(StringUtil.getString(R.string.currency_char) + df.format(Double.parseDouble(bean.originalPrice)));
        // discountRate holds the share taken off, so the label shows the share paid: a rate of
        // 0.15 is shown as 100 − 15, i.e. 85, followed by a percent sign.
        holder.tv_item_my_choose_goods_discount_rate.setText(FormatUtils.formatDouble(100 - Double.parseDouble(bean.discountRate) * 100) + "%");
        holder.tv_item_my_choose_amount.setText(StringUtil.getString(R.string.currency_char) + bean.amount);
        holder.tv_num.setText(bean.quantity + "");


        // Plus and minus buttons appear only when cancelFlag is "1"; other rows change quantity
        // only through a typed edit.
        if ("1".equals(bean.cancelFlag)) {
            holder.iv_reduce.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.VISIBLE);
            holder.iv_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sub(position);
                }
            });
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    add(position);
                }
            });
        } else {
            holder.iv_reduce.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.GONE);
        }

        switch (showType) {
            case TYPE_NORMAL:
                holder.iv_select.setVisibility(View.GONE);
                break;
            case TYPE_WAIT_CALL:
                holder.iv_select.setVisibility(View.VISIBLE);
                break;
        }
        if (bean.isSelect) {
            holder.iv_select.setImageResource(R.drawable.icon_select);
        } else {
            holder.iv_select.setImageResource(R.drawable.icon_unselected);
        }

        ViewHolder finalHolder = holder;
        // Clears each row's editing flag so only one row edits at a time, and stops with a toast
        // when another row is alarmed. Otherwise it marks this row as editing quantity (1) and
        // reports it through onEditing.
        holder.tv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mData.size(); i++) {
                    //只允许一行处于编辑状态
                    mData.get(i).editing = 0;

                    if (mData.get(i).isAlarm) {
                        if (i != position) {
                            MyToast.makeText(R.string.please_treat_alarm_line_quantity);
                            return;
                        }
                    }
                }
                mData.get(position).editing = 1;
                finalHolder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
                mOnEditListener.onEditing(position);
                notifyDataSetChanged();
            }
        });

        // Price (2) and discount (3) taps set the flag without the alarm check and without
        // clearing other rows' flags.
        holder.tv_item_my_choose_goods_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.get(position).editing = 2;
                finalHolder.tv_item_my_choose_goods_price.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
                mOnEditListener.onEditing(position);
                notifyDataSetChanged();
            }
        });

        holder.tv_item_my_choose_goods_discount_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.get(position).editing = 3;
                finalHolder.tv_item_my_choose_goods_discount_rate.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
                mOnEditListener.onEditing(position);
                notifyDataSetChanged();
            }
        });

        // Backgrounds are set from editing on every bind, because a recycled view keeps whatever
        // highlight it last showed.
        if (bean.editing == 1) {
            holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
        } else {
            holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white);
        }

        if (bean.editing == 2) {
            holder.tv_item_my_choose_goods_price.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
        } else {
            holder.tv_item_my_choose_goods_price.setBackgroundResource(R.drawable.bg_shape_et_white);
        }

        if (bean.editing == 3) {
            holder.tv_item_my_choose_goods_discount_rate.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
        } else {
            holder.tv_item_my_choose_goods_discount_rate.setBackgroundResource(R.drawable.bg_shape_et_white);
        }
        // Alarmed rows get the highlight colour on their line container; all others are reset to
        // white.
        if (bean.isAlarm) {
            holder.ll_line.setBackgroundColor(context.getResources().getColor(R.color.main_fdda62));
        } else {
            holder.ll_line.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        return convertView;
    }

    public class ViewHolder {
        public TextView tv_item_my_choose_goods_code;
        public TextView tv_item_my_choose_goods_name;
        public TextView tv_item_my_choose_goods_price;
        public TextView tv_item_my_choose_goods_discount_rate;
        public TextView tv_item_my_choose_goods_unitName;
        public TextView tv_item_my_choose_amount;
        public ImageView iv_reduce;
        public TextView tv_num;
        public ImageView iv_add;
        public TextView tv_other_msg;
        public ImageView iv_select;
        public LinearLayout ll_line;

    }

    public void setOnAddSubClickListener(OnAddSubClickListener listener) {
        mListener = listener;
    }

    /**
     * add is called after an increment, sub before a decrement, and update after each update call.
     */
    public interface OnAddSubClickListener {
        void add(int position);

        void sub(int position);

        void update(int position);
    }

    public void setOnEditListener(OnEditListener listener) {
        mOnEditListener = listener;
    }

    /**
     * onEditing reports a tapped field's row; onChanged follows every updateList.
     */
    public interface OnEditListener {
        void onEditing(int position);

        void onChanged();
    }

    /**
     * Replaces the list reference without touching mDeletedRows; later changes act on the caller's
     * list.
     */
    public void setTimeItemData(List<TransListItem> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
}
