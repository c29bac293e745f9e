/*
 * Backs a ListView of the goods in the current order, one row per TransListItem, and keeps each
 * row's quantity, price and amount up to date as the user taps the add and reduce buttons or edits
 * a cell. Row clicks go to add, sub and the quantity-edit flow, and all of these end in
 * updateList. updateList merges rows whose goods id, spec, remarks and discounted price match,
 * then calls both the OnAddSubClickListener and the OnEditListener, so both must be set before any
 * row action or updateList call. A JSON snapshot of the list is taken at construction, apply and
 * clear, and goBack rebuilds the list from it. getMyFoodJson, getPayable, getTotalNum and
 * getTotalAmount only read the list, to build request payloads and totals.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.entity.GoodsListService;
import com.welletra.frontdesk.module.main.entity.PayableDataEntity;
import com.welletra.frontdesk.module.main.entity.PriceDataEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.utils.ArithUtils;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChooseGoodsAdapter extends BaseAdapter {
    /**
     * Selects how rows are shown: TYPE_NORMAL hides the selection icon, and TYPE_WAIT_CALL shows
     * it and lets setSelect toggle a row's isSelect flag.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_WAIT_CALL = 1;

    private Context context;
    /**
     * Same list object the caller passed in or got from getData, so in-place edits here are
     * visible to the caller until setData, setTimeItemData or goBack replaces the reference.
     */
    private List<TransListItem> mData;
    private OnAddSubClickListener mListener;
    private OnEditListener mOnEditListener;
    private boolean mIsMember = false;
    /**
     * JSON copy of mData as it was at construction, the last apply or the last clear; goBack
     * parses it to undo later edits.
     */
    private String mBackupString = null;
    private int showType = TYPE_NORMAL;

    /**
     * Locale.ENGLISH forces '.' as the decimal separator, so amount strings such as 12.5 ->
     * "12.50" can be read back with Double.parseDouble in getTotalAmount.
     */
    DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public ChooseGoodsAdapter(Context context, List<TransListItem> data, boolean isMember) {
        // The snapshot is taken before any edit, so calling goBack straight after construction
        // restores the initial list.
        this.mBackupString = GsonManager.getInstance().toJson(data);
        this.context = context;
        this.mData = data;
        this.mIsMember = isMember;
        notifyDataSetChanged();
    }


    public List<TransListItem> getData() {
        return mData;
    }

    public void setData(List<TransListItem> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Maps every row to a GoodsListService and serializes the list; returns "" when the list is
     * null or empty. isWaitCall is "1" only when isOnlySelected is true and the row's isSelect is
     * set, otherwise "0".
     */
    public String getMyFoodJson(boolean isOnlySelected) {
        String myFoodJson = "";
        if (!CollectionUtil.isEmpty(mData)) {
            List<GoodsListService> goodsListServices = new ArrayList<>();
            for (int i1 = 0; i1 < mData.size(); i1++) {
                TransListItem transListItem = mData.get(i1);
                String isWaitCall = "0";
                if (isOnlySelected) {
                    if(transListItem.isSelect) {
                        isWaitCall = "1";
                    }
                }
                goodsListServices.add(new GoodsListService.Builder()
                        .goodsId(transListItem.goodsId)
                        .goodsUniqid(transListItem.goodsUniqid) // 商品的唯一标识码
                        .originalPrice(transListItem.originalPrice) // 原价
                        .discountedPrice(transListItem.discountedPrice) // 折后价
                        .payPrice(transListItem.payPrice)
                        .specUniqid(transListItem.specUniqid) // 商品的规格标识
                        .specTitle(transListItem.specTitle)  // 规格名称
                        .remarkList(transListItem.remarkList)  // 备注
                        .quantity("" + transListItem.quantity)  // 销售数量
                        .goodsType(transListItem.goodsType)  // 商品的类型
                        .isWaitCall(isWaitCall)    // 是否是等叫商品
                        .isSetMenu(transListItem.isSetMenu)
                        .isRulingPrice(transListItem.isRulingPrice)
                        .isDiscountable(transListItem.isDiscountable)
                        .discountRate(transListItem.discountRate)
                        .setMenu(transListItem.setMenu)
                        .multiPrice(transListItem.multiPrice)
                        .build());
            }
            myFoodJson = GsonManager.getInstance().toJson(goodsListServices);
            Log.i("ChooseGoods", "要传递的商品为:" + myFoodJson);
        }
        return myFoodJson;
    }

    /**
     * Splits the order cost into money (currency) and stored balance. With payType 0, each row
     * takes the first multiPrice entry of type "2" whose balance times quantity fits in what
     * remains of payableBalance, adding its price times quantity to currency; rows with no fitting
     * entry, or any payType other than 0, cost memberPrice or discountedPrice times quantity.
     * Example: payableBalance 50, row A balance 20 x 2 = 40 fits; row B balance 15 x 1 exceeds the
     * remaining 10, so isEnough turns false and B falls back to its price. Points are always 0.
     */
    public PayableDataEntity getPayable(int payType, double payableBalance, double payableCurrency, boolean isMember, double totalPoint, double totalPayPrice) {
        double currency = 0;
        double balance = 0;
        boolean isEnough = true;
        if (mData != null && mData.size() > 0) {
            for (TransListItem transListItem : mData) {
                boolean isUse = false;
                // With payType 0, multiPrice must be non-null, because its size is read directly.
                List<PriceDataEntity> priceDataEntities = transListItem.multiPrice;
                if (payType == 0) {
                    for (int j = 0; j < priceDataEntities.size(); j++) {
                        PriceDataEntity ped = priceDataEntities.get(j);
                        // type "2": price payable from balance
                        if ("2".equals(ped.type)) {
                            double payment = ArithUtils.mul(Double.parseDouble(ped.balance), Double.parseDouble(transListItem.quantity));
                            // Compares against the balance still left after the rows charged so
                            // far.
                            if (payment <= payableBalance - balance) {
                                balance += payment;
                                currency += ArithUtils.mul(Double.parseDouble(ped.price), Double.parseDouble(transListItem.quantity));
                                isUse = true;
                                break;
                            } else {
                                // Stays false even if a later type "2" entry for the same row fits
                                // and is used.
                                isEnough = false;
                            }
                        }
                    }
                }
                if (!isUse) {
                    if (isMember) {
                        currency += ArithUtils.mul(Double.parseDouble(transListItem.memberPrice), Double.parseDouble(transListItem.quantity));
                    } else {
                        currency += ArithUtils.mul(Double.parseDouble(transListItem.discountedPrice), Double.parseDouble(transListItem.quantity));
                    }
                }
            }
        }
        return new PayableDataEntity.Builder()
                .currency(currency)
                .balance(balance)
                .points(0d)
                .isEnough(isEnough)
                .build();
    }

    /**
     * Makes the current rows the new restore point for goBack.
     */
    public void apply() {
        mBackupString = GsonManager.getInstance().toJson(mData);
    }

    /**
     * Builds a new list from the snapshot. Lists taken earlier from getData() no longer follow
     * the adapter.
     */
    public void goBack() {
        // Discards every quantity, price and removal made since the last snapshot.
        mData = GsonManager.getInstance().fromJson(mBackupString, new TypeToken<List<TransListItem>>() {
        }.getType());
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so callers holding it see it empty, and resets the snapshot so
     * goBack cannot bring the cleared rows back.
     */
    public void clear() {
        mData.clear();
        mBackupString = GsonManager.getInstance().toJson(mData);
        notifyDataSetChanged();
    }

    /**
     * Reprices every row. A row with memberDiscType "1" that is not ruling-priced takes
     * memberPrice; otherwise a discountable row gets originalPrice x (1 - discountRate); any other
     * row keeps its price. The amount is then recomputed for every row. Example: original 20, rate
     * 0.1 -> discountedPrice "18.0"; quantity 3 -> amount "54.00".
     */
    public void setDiscountRate(double discountRate, boolean isMember) {
        this.mIsMember = isMember;
        // An empty list skips the refresh.
        if (mData.size() > 0) {
            for (TransListItem tli : mData) {
                if ("1".equals(tli.memberDiscType) && !"1".equals(tli.isRulingPrice)) {
                    tli.discountedPrice = tli.memberPrice;
                    tli.payPrice = tli.memberPrice;
                } else if ("1".equals(tli.isDiscountable)) {
                    tli.discountedPrice = String.valueOf(ArithUtils.mul(Double.parseDouble(tli.originalPrice), (1 - discountRate)));
                    tli.payPrice = tli.discountedPrice;
                }
                tli.amount = df.format(ArithUtils.mul(Double.parseDouble(tli.discountedPrice), Double.parseDouble(tli.quantity)));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * A row matches when its goodsId-specUniqid+remarkList key and its discountedPrice both equal
     * the new item's. On a match, inputFlag "1" adds the entered quantity to the row; any other
     * flag goes through addOne, which adds one and checks stock. With no match, the item is
     * appended through updateList.
     */
    public void addNewItem(TransListItem item) {
        if (!CollectionUtil.isEmpty(mData)) {
            String id = item.goodsId + "-" + item.specUniqid + item.remarkList;
            for (int k = 0; k < mData.size(); k++) {
                TransListItem shopCost = mData.get(k);
                String costId = shopCost.goodsId + "-" + shopCost.specUniqid + shopCost.remarkList;
                if (id.equals(costId) && item.discountedPrice.equals(shopCost.discountedPrice)) {
                    if ("1".equals(item.inputFlag)) {
                        // The sum is stored on the incoming item and not on the row, for example
                        // "2" + "3" -> "5.0"; updateList then finds the matching row and copies
                        // that quantity into it.
                        item.quantity = "" + (Double.parseDouble(mData.get(k).quantity) + Double.parseDouble(item.quantity));
                        updateList(item);
                    } else {
                        addOne(k, 1);
                    }
                    return;
                }
            }
            updateList(item);
        } else {
            updateList(item);
        }
    }

    /**
     * Finds the row with the same key and discountedPrice. If the item's quantity is exactly the
     * string "0", that row is removed and update(-1) is sent; otherwise the row takes the quantity
     * and an amount of discountedPrice x quantity, and update(index) is sent. With no match, the
     * item is appended and add(last index) is sent. Every path then refreshes the list and calls
     * onChanged.
     */
    public void updateList(TransListItem item) {
        if (!CollectionUtil.isEmpty(mData)) {
            String id = item.goodsId + "-" + item.specUniqid + item.remarkList;
            boolean found = false;
            for (int l = 0; l < mData.size(); l++) {
                TransListItem shopCost = mData.get(l);
                String costId = shopCost.goodsId + "-" + shopCost.specUniqid + shopCost.remarkList;
                if (id.equals(costId) && item.discountedPrice.equals(shopCost.discountedPrice)) {
                    if ("0".equals(item.quantity)) {
                        mData.remove(l);
                        // -1 tells the listener that a row was removed, without an index that is
                        // still valid.
                        mListener.update(-1);
                    } else {
                        mData.get(l).quantity = item.quantity;
                        mData.get(l).amount = df.format(ArithUtils.mul(Double.parseDouble(item.discountedPrice), Double.parseDouble(item.quantity)));
                        mListener.update(l);
                    }
                    found = true;
                    break;
                }
            }
            if (!found) {
                mData.add(item);
                mListener.add(getCount() - 1);
            }
        } else {
            mData.add(item);
            mListener.add(getCount() - 1);
        }
        notifyDataSetChanged();
        mOnEditListener.onChanged();
    }

    /**
     * While another row is flagged as alarmed, the increment is refused with a toast.
     */
    private void add(int position) {
        if (checkAlarm(position)) {
            return;
        }
        addOne(position, 1);
    }

    /**
     * Truncates stock and quantity to ints and adds step. Above stock, the change is refused with
     * a toast unless the cached "is_zero_stock_sale" setting is "1". Example: stock "5.0" and
     * quantity "5" give 6 > 5, which is refused. A parse error ends the call silently with no
     * change.
     */
    private void addOne(int position, int step) {
        try {
            int stock = (int) Double.parseDouble(mData.get(position).stock);
            int currentQuantity = (int) Double.parseDouble(mData.get(position).quantity);
            currentQuantity = currentQuantity + step;
            String zeroStock = CacheUtils.getStringData("is_zero_stock_sale", "0");
            if (currentQuantity > stock && !"1".equals(zeroStock)) {
                MyToast.makeText(R.string.equals_max_quantity_);
                return;
            }
            TransListItem kpBillDetBook = mData.get(position);
            kpBillDetBook.quantity = currentQuantity + "";
            // Passes the row itself, so updateList matches it by its own key and updates it in
            // place.
            updateList(kpBillDetBook);
            // Runs after updateList has already sent update(position), so the listener gets update
            // and then add for one tap.
            mListener.add(position);
        } catch (Exception e) {

        }
    }

    /**
     * Returns true, with a toast, when any row other than position is alarmed; the alarmed row
     * itself can still be changed.
     */
    private boolean checkAlarm(int position) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isAlarm && i != position) {
                MyToast.makeText(R.string.please_treat_alarm_line_quantity);
                return true;
            }
        }
        return false;
    }

    /**
     * At quantity 1 or less, sets "0" so that updateList removes the row. Otherwise it truncates
     * and subtracts one, for example "2.5" -> "1". sub(position) is sent before updateList, while
     * the index still refers to this row.
     */
    private void sub(final int position) {
        if (checkAlarm(position)) {
            return;
        }
        if (Double.parseDouble(mData.get(position).quantity) <= 1) {
            TransListItem kpBillDetBook = mData.get(position);
            kpBillDetBook.quantity = "0";
            mListener.sub(position);
            updateList(kpBillDetBook);
        } else {
            try {
                TransListItem kpBillDetBook = mData.get(position);
                kpBillDetBook.quantity = ((int) Double.parseDouble(mData.get(position).quantity) - 1) + "";
                mListener.sub(position);
                updateList(kpBillDetBook);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Writes the edited value into the field chosen by the row's editing mode: 1 sets quantity, 2
     * sets discountedPrice, and 3 turns a percentage into a fractional discountRate (90 -> 1 - 0.9
     * = 0.1). The amount becomes price x quantity x (1 - discountRate), for example 20 x 2 x 0.9 =
     * "36.00". Notifications are sent even when parsing fails.
     */
    public void update(int position, String data, boolean isEdit) {
        try {
            if (isEdit) {
                if (mData.get(position).editing == 1) {
                    mData.get(position).quantity = data;
                }
                if (mData.get(position).editing == 2) {
                    mData.get(position).discountedPrice = data;
                }
                if (mData.get(position).editing == 3) {
                    mData.get(position).discountRate = String.valueOf(1 - ArithUtils.div(Double.parseDouble(data), 100, 5));
                }
                double price = Double.parseDouble(mData.get(position).discountedPrice);
                double amount = ArithUtils.mul(ArithUtils.mul(price, Double.parseDouble(mData.get(position).quantity)), 1 - Double.parseDouble(mData.get(position).discountRate));
                mData.get(position).amount = df.format(amount);
            }
            // Resetting the mode ends the edit highlight in getView, even when isEdit is false.
            mData.get(position).editing = 0;
        } catch (Exception e) {

        }
        notifyDataSetChanged();
        mListener.update(position);
        mOnEditListener.onChanged();
    }

    /**
     * An invalid position is ignored, but the list still refreshes. An alarmed row is highlighted
     * in getView and blocks add, sub and edits on the other rows.
     */
    public void setAlarm(int position, boolean isAlarm) {
        try {
            mData.get(position).isAlarm = isAlarm;
        } catch (Exception e) {

        }
        notifyDataSetChanged();
    }

    /**
     * Sums the quantities as doubles, so two rows of 1 and 2 give "3.0"; an empty or null list
     * gives "0".
     */
    public String getTotalNum() {
        if (!CollectionUtil.isEmpty(mData)) {
            double totalNum = 0;
            for (int i = 0; i < mData.size(); i++) {
                totalNum = totalNum + Double.parseDouble(mData.get(i).quantity);
            }
            return totalNum + "";
        }
        return "0";
    }


    /**
     * Sums the formatted amount strings, which relies on df always writing '.'; the result uses
     * Double's own format, for example "54.0".
     */
    public String getTotalAmount() {
        if (!CollectionUtil.isEmpty(mData)) {
            double totalAmount = 0;
            for (int i = 0; i < mData.size(); i++) {
                totalAmount = totalAmount + Double.parseDouble(mData.get(i).amount);
            }
            return totalAmount + "";
        }
        return "0";
    }

    /**
     * Removes the row without calling any listener and without touching the snapshot.
     */
    public void removeItem(int position) {
        if (!CollectionUtil.isEmpty(mData)) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setShowType(int showType) {
        this.showType = showType;
        notifyDataSetChanged();
    }

    /**
     * Toggles a row only in TYPE_WAIT_CALL mode; the flags feed getMyFoodJson(true).
     */
    public void setSelect(int position) {
        if (showType == TYPE_WAIT_CALL) {
            mData.get(position).isSelect = !mData.get(position).isSelect;
            notifyDataSetChanged();
        }
    }

    public void setTimeItemData(List<TransListItem> itemKpBillDetBooks) {
        mData = itemKpBillDetBooks;
        notifyDataSetChanged();
    }

    /**
     * add(index) follows an appended or incremented row, sub(index) comes before a decrement, and
     * update(index) follows a quantity change, or gets -1 after a removal.
     */
    public interface OnAddSubClickListener {
        void add(int position);

        void sub(int position);

        void update(int position);
    }

    public void setOnAddSubClickListener(OnAddSubClickListener listener) {
        this.mListener = listener;
    }


    /**
     * onEditing(position) fires when a quantity cell is tapped, and onChanged fires after every
     * updateList and update.
     */
    public interface OnEditListener {
        void onEditing(int position);

        void onChanged();
    }

    public void setOnEditListener(OnEditListener listener) {
        this.mOnEditListener = listener;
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
     * The layout is chosen by screen size only when a row view is first inflated; recycled views
     * keep their ViewHolder in the view's tag.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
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
        TransListItem item = mData.get(position);
        holder.tv_item_my_choose_goods_code.setText(item.goodsCode);
        holder.tv_item_my_choose_goods_name.setText(item.goodsName);
        holder.tv_item_my_choose_goods_unitName.setText(item.unitName);
        // Members see memberPrice and others see originalPrice; the member flag comes from the
        // constructor or setDiscountRate. The discount column shows (1 - discountRate) x 100, so a
        // rate of 0.1 shows as 90%.
        String price = mIsMember ? item.memberPrice : item.originalPrice;
        holder.tv_item_my_choose_goods_price.setText(StringUtil.getString(R.string.currency_char) + price);
        holder.tv_item_my_choose_goods_discount_rate.setText(FormatUtils.formatDouble((1 - Double.parseDouble(item.discountRate)) * 100) + "%");
        holder.tv_item_my_choose_amount.setText(StringUtil.getString(R.string.currency_char) + item.amount);
        holder.tv_num.setText(item.quantity);

        // Rows with cancelFlag "1" show the reduce and add buttons and a narrower quantity cell;
        // other rows hide the buttons and widen the cell. The click listeners are rebound on every
        // bind so that a recycled view acts on its current position.
        if ("1".equals(item.cancelFlag)) {
            holder.iv_reduce.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.tv_num.getLayoutParams();
            if (MainScreenManager.getInstance().isTinyScreen()) {
                layoutParams.width = DimensUtil.dp2px(context, 38);
            } else if (MainScreenManager.getInstance().isMinScreen()) {
                layoutParams.width = DimensUtil.dp2px(context, 48);
            } else {
                layoutParams.width = DimensUtil.dp2px(context, 55);
            }
            holder.tv_num.setLayoutParams(layoutParams);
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
            ViewGroup.LayoutParams layoutParams = holder.tv_num.getLayoutParams();
            if (MainScreenManager.getInstance().isTinyScreen()) {
                layoutParams.width = DimensUtil.dp2px(context, 60);
            } else if (MainScreenManager.getInstance().isMinScreen()) {
                layoutParams.width = DimensUtil.dp2px(context, 75);
            } else {
                layoutParams.width = DimensUtil.dp2px(context, 90);
            }
            holder.tv_num.setLayoutParams(layoutParams);
        }

        switch (showType) {
            case TYPE_NORMAL:
                holder.iv_select.setVisibility(View.GONE);
                break;
            case TYPE_WAIT_CALL:
                holder.iv_select.setVisibility(View.VISIBLE);
                break;
        }

        if(item.isSelect) {
            holder.iv_select.setImageResource(R.drawable.icon_select);
        } else {
            holder.iv_select.setImageResource(R.drawable.icon_unselected);
        }

        // Clears each row's editing flag while it scans. If an alarmed row other than this one is
        // found, it shows a toast and stops, so rows after it keep their flags and no edit starts.
        // Otherwise this row enters quantity-edit mode, and the caller is expected to pass the
        // entered value back through update.
        holder.tv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).editing = 0;
                    if (mData.get(i).isAlarm && i != position) {
                        MyToast.makeText(R.string.please_treat_alarm_line_quantity);
                        return;
                    }
                }
                mData.get(position).editing = 1;
                holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
                mOnEditListener.onEditing(position);
                notifyDataSetChanged();
            }
        });

        // Set on every bind, because a recycled view may still carry the highlight of another row.
        if (item.editing == 1) {
            holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
        } else {
            holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white);
        }

        if (item.isAlarm) {
            holder.ll_line.setBackgroundColor(context.getResources().getColor(R.color.main_fdda62));
        } else {
            holder.ll_line.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    /**
     * Holds a row's views, found once at inflation and reused on every later bind.
     */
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
}
