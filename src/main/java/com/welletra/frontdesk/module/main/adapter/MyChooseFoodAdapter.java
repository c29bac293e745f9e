/*
 * Backs an order list of chosen goods (TransListItem rows) and keeps a JSON snapshot of the rows
 * so that apply can commit them and goBack can roll them back. Quantity changes start at the plus
 * and minus buttons, addNewItem or update. add, sub and addOne write the new quantity and then
 * pass the row to updateList. updateList deletes the row, rewrites its amount or appends it, then
 * tells OnAddSubClickListener and OnEditListener. getView binds each row, builds a sublist with
 * detail and remark dialogs for set menus, and starts quantity editing when the number is tapped.
 * getMyFoodJson turns the rows into the upload payload.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.event.FoodRemarkUpdateEvent;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListService;
import com.welletra.frontdesk.module.main.entity.RemarkDataEntity;
import com.welletra.frontdesk.module.main.entity.RemarkListItem;
import com.welletra.frontdesk.module.main.entity.SetMenuDataEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.module.main.view.FoodDetailDialog;
import com.welletra.frontdesk.module.main.view.RemarkDetailDialog;
import com.welletra.frontdesk.utils.ArithUtils;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.DimensUtil;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Numeric row fields such as quantity, prices, amount and stock are held as strings and are parsed
 * with Double.parseDouble wherever arithmetic happens, so a non-numeric value makes that parse
 * throw NumberFormatException.
 */
public class MyChooseFoodAdapter extends BaseAdapter {


    /**
     * updateList, update, addOne and sub call this listener without a null check, so
     * setOnAddSubClickListener must run before any quantity change.
     */
    private OnAddSubClickListener mListener;
    /**
     * Refreshed by the constructors, apply, setData and clear; goBack rebuilds mData from it. Row
     * edits and setTimeItemData leave it unchanged, so goBack undoes those.
     */
    private String                mBackupString = null;
    private List<TransListItem>   mData         = null;
    /**
     * Catalog entries for set-menu parts: addSetMenuGoodsList skips entries whose id is already
     * present, and getSetMenuGoodsList looks them up by uniqid.
     */
    private List<GoodsListEntity> setMenuGoodsList = new ArrayList<>();
    /**
     * Remark catalog most recently parsed from the cache, read later by the dialog callbacks in
     * getView.
     */
    private ArrayList<RemarkDataEntity> mRemarkDataEntiry;
    /**
     * Reassigned each time getView binds a set-menu row, so it only holds the sublist adapter
     * bound last; the row handlers use their own captured rowAdapter instead.
     */
    private SetMenuListAdapter adapter;
    private Context mContext;
    private int showType = 0;
    /**
     * English symbols keep '.' as the decimal separator, so the strings can be parsed again; for
     * example 12.5 × 2 formats as "25.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * Three decimals for weights; for example 0.25 + 0.5 formats as "0.750".
     */
    DecimalFormat weightFormat = new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * Passed into FoodRemarkUpdateEvent and SetMenuListAdapter so that receivers can tell which
     * list changed.
     */
    private String mTag;
    /**
     * updateList and update call onChanged without a null check, so setOnEditListener must also
     * run before edits.
     */
    private OnEditListener mOnEditListener;

    /**
     * The caller's list object itself becomes mData, so changes made by either side are shared;
     * the snapshot is taken first.
     */
    public MyChooseFoodAdapter(Context context, List<TransListItem> data) {
        mBackupString = GsonManager.getInstance().toJson(data);
        this.mContext = context;
        this.mData = data;
    }

    public MyChooseFoodAdapter(Context context, List<TransListItem> data, String tag) {
        mBackupString = GsonManager.getInstance().toJson(data);
        this.mContext = context;
        this.mData = data;
        this.mTag = tag;
    }

    /**
     * Runs a full scan comparing id, so an entry whose id already exists is not added a second
     * time; the stored entries must have a non-null id.
     */
    public void addSetMenuGoodsList(GoodsListEntity goodsListEntity){
        boolean isOk = false;
        if(setMenuGoodsList != null){
            for(int i =0; i< setMenuGoodsList.size();i++){
                if(setMenuGoodsList.get(i).id.equals(goodsListEntity.id)){
                    isOk = true;
                }
            }
        }

        if (!isOk){
            setMenuGoodsList.add(goodsListEntity);
        }
    }

    /**
     * Returns the last entry whose uniqid equals the part's goodsUniqid, or null when there is
     * none; in getView a null result sends the tap to the remark dialog.
     */
    public GoodsListEntity getSetMenuGoodsList(SetMenuDataEntity setMenuDataEntity){
        GoodsListEntity goodsListEntity = null;

        int size = setMenuGoodsList.size();
        for(int i =0; i<size; i++){
            if(setMenuGoodsList.get(i).uniqid.equals(setMenuDataEntity.goodsUniqid)){
                goodsListEntity = setMenuGoodsList.get(i);
            }
        }
        return goodsListEntity;
    }

    public List<TransListItem> getData() {
        return mData;
    }

    /**
     * Builds one GoodsListService per row, in list order. isWaitCall is "1" only when
     * isUploadWaitCall is true and the row was toggled through setSelect; otherwise it is "0". A
     * null or empty list returns "".
     */
    public String getMyFoodJson(boolean isUploadWaitCall) {
        String result="";
        if (!CollectionUtil.isEmpty(mData)) {
            List<GoodsListService> list = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                TransListItem transListItem = mData.get(i);
                String isWaitCall = "0";
                if (isUploadWaitCall &&
                        transListItem.isSelect) {
                    isWaitCall = "1";
                }

                GoodsListService goodsListService = new GoodsListService.Builder().goodsId(transListItem.goodsId)
                        .goodsUniqid(transListItem.goodsUniqid)
                        .originalPrice(transListItem.originalPrice)
                        .discountedPrice(transListItem.discountedPrice)
                        .memberPrice(transListItem.memberPrice)
                        .payPrice(transListItem.payPrice)
                        .specUniqid(transListItem.specUniqid)
                        .specTitle(transListItem.specTitle)
                        .remarkList(transListItem.remarkList)
                        .quantity(transListItem.quantity)
                        .goodsType(transListItem.goodsType)
                        .isWaitCall(isWaitCall)
                        .isSetMenu(transListItem.isSetMenu)
                        .isRulingPrice(transListItem.isRulingPrice)
                        .discountRate(transListItem.discountRate)
                        .isDiscountable(transListItem.isDiscountable)
                        .setMenu(transListItem.setMenu)
                        .multiPrice(transListItem.multiPrice)
                        .build();
                list.add(goodsListService);
            }
            result = GsonManager.getInstance().toJson(list);
            Log.i("linken","要传递的商品为:" + result);
        }else{
            result = "";
        }
        return result;
    }

    /**
     * Makes the current rows the new rollback point for goBack.
     */
    public void apply() {
        mBackupString = GsonManager.getInstance().toJson(mData);
    }

    /**
     * The rows are rebuilt from the JSON snapshot as new objects, so lists or items taken from
     * getData() earlier no longer match what is shown.
     */
    public void goBack() {
        mData = GsonManager.getInstance().fromJson(mBackupString, new TypeToken<List<TransListItem>>() {
        }.getType());
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows and resets the snapshot, so goBack now returns to this list.
     */
    public void setData(List<TransListItem> dataList) {
        this.mData = dataList;
        mBackupString = GsonManager.getInstance().toJson(mData);

        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so a caller holding the same List object sees it empty as well;
     * mData must not be null.
     */
    public void clear() {
        mData.clear();
        mBackupString = GsonManager.getInstance().toJson(mData);
        notifyDataSetChanged();
    }

    /**
     * discountRate is the fraction taken off the price. Rows with memberDiscType "1" or "3" that
     * are not ruling-price start from memberPrice; other discountable rows start from
     * originalPrice. Example: memberPrice "50", rate 0.1, type "3", discountable gives 45.0; with
     * quantity "2" the amount is "90.00". Rows that match no branch keep their prices, but their
     * amount is still recomputed. An empty list changes nothing and is not refreshed.
     */
    public void setDiscountRate(double discountRate) {
        if (mData.size() > 0) { //券折扣/会员折扣
            for (TransListItem listItem : mData) {
                if (("1".equals(listItem.memberDiscType) ||
                        "3".equals(listItem.memberDiscType)) &&
                        !"1".equals(listItem.isRulingPrice)) {

                    if ("3".equals(listItem.memberDiscType) &&
                            "1".equals(listItem.isDiscountable)) { //标准折扣
                        // String.valueOf gives forms like "45.0" rather than two decimals.
                        // addNewItem compares these strings exactly, so "45.0" and "45.00" count
                        // as different prices.
                        listItem.discountedPrice = String.valueOf(ArithUtils.mul(Double.parseDouble(listItem.memberPrice), 1 - discountRate));
                        listItem.payPrice = listItem.discountedPrice;
                    } else {
                        // The member price is used unchanged as both the discounted price and the
                        // pay price.
                        listItem.discountedPrice = listItem.memberPrice;
                        listItem.payPrice = listItem.memberPrice;
                    }

                }else if ("1".equals(listItem.isDiscountable)) {//不享受会员折扣
                    listItem.discountedPrice = String.valueOf(ArithUtils.mul(Double.parseDouble(listItem.originalPrice), 1 - discountRate));
                    listItem.payPrice = listItem.discountedPrice;
                }
                // Every row's amount is recomputed here, including rows whose prices were left
                // untouched.
                listItem.amount = df.format(ArithUtils.mul(Double.parseDouble(listItem.discountedPrice), Double.parseDouble(listItem.quantity)));
            }
            notifyDataSetChanged();
        }
    }



    /**
     * Matches a row when goodsId, specUniqid and remarkList form the same key and the
     * discountedPrice strings are exactly equal. A match on a weighed item adds the weights; a
     * match on any other item adds one unit; no match appends the item through updateList.
     */
    public void addNewItem(TransListItem newItem) {
        List<GoodsListService> list = new ArrayList<>();

        if (!CollectionUtil.isEmpty(mData)) {
            // There is no separator between specUniqid and remarkList, and null fields become the
            // text "null" in the key.
            String key = "" + newItem.goodsId + "-" + newItem.specUniqid + newItem.remarkList;
            for (int i = 0; i < mData.size(); i++) {
                TransListItem transListItem = mData.get(i);
                String key1 = "" + transListItem.goodsId + "-" + transListItem.specUniqid + transListItem.remarkList;


                if (key.equals(key1)
                        && newItem.discountedPrice.equals(transListItem.discountedPrice)) { //已有同一种商品


                    if ("1".equals(newItem.inputFlag)) { //称重商品
                        TransListItem transListItem1 = mData.get(i);
                        // Example: existing "0.250" plus new "0.5" gives 0.75, which weightFormat
                        // writes as "0.750" before FormatUtils.formatWeight.
                        double quantity = Double.parseDouble(transListItem1.quantity) + Double.parseDouble(newItem.quantity);
                        String quality = weightFormat.format(quantity);
                        newItem.quantity = FormatUtils.formatWeight(Double.parseDouble(quality));
                        // newItem now carries the total, and it still matches the same row by key
                        // and price, so updateList copies the summed quantity onto that row.
                        updateList(newItem);
                    } else { //非称重商品
                        // Adds exactly one unit no matter what newItem.quantity is; addOne applies
                        // the stock check.
                        addOne(i, 1);
                    }
                    return;
                }
            }
            updateList(newItem);

        } else { //更新myChooseFood的列表中的数据
            updateList(newItem);
        }
    }


    /**
     * From the row's comma list, drops every remark whose text equals a title in the list
     * argument, keeps the rest, and then appends the chosen remarkList. Example: row "A,Spicy",
     * titles include "Spicy" and "Mild", chosen "Mild" gives "A,Mild" before StringUtil.ltrim.
     */
    public void updateRemarkList (int position, RemarkListItem remarkListItem, List<RemarkDataEntity> list) {

        String updateRemarkList = "";
        if (!TextUtils.isEmpty(mData.get(position).remarkList)) {
            String[] remark = mData.get(position).remarkList.split(",");
            for (int j = 0; j < remark.length; j++) {
                boolean isUpdate = false; //判断这个是否为要更新的字段
                for (int k = 0; k < list.size(); k++) {
                    if (remark[j].equals(list.get(k).title)) {
                        isUpdate = true;
                        break;
                    }
                }
                if (!isUpdate) {
                    updateRemarkList += remark[j] + ",";
                }
            }
        }



        updateRemarkList =  updateRemarkList + remarkListItem.remarkList;
        mData.get(position).remarkList = StringUtil.ltrim(updateRemarkList,",");
        notifyDataSetChanged();

        // Posts the whole list together with mTag after the refresh.
        EventBus.getDefault().post(new FoodRemarkUpdateEvent(mTag, mData));


    }

    /**
     * Main write path. A row that matches by key and price is removed when the new quantity is
     * "0"; otherwise it gets the new quantity and an amount computed from newItem's
     * discountedPrice. When nothing matches, the item is appended. Every path then refreshes the
     * view and calls onChanged.
     */
    public void updateList(TransListItem newItem) {

        if (!CollectionUtil.isEmpty(mData)) {
            String key = "" + newItem.goodsId + "-" + newItem.specUniqid + newItem.remarkList;
            boolean foundItem = false;
            for (int i = 0; i < mData.size(); i++) {
                TransListItem transListItem = mData.get(i);
                String key1 = "" + transListItem.goodsId + "-" + transListItem.specUniqid + transListItem.remarkList;

                if (key.equals(key1) && newItem.discountedPrice.equals(transListItem.discountedPrice)) { //已有同一种商品
                    // Only the exact string "0" deletes the row; sub writes this value to remove a
                    // row.
                    if ("0".equals(newItem.quantity)) { //删除已有的商品
                        mData.remove(i);
                        // -1 tells the listener that the row is gone, since its index no longer
                        // exists.
                        mListener.update(-1);


                    } else { //修改商品的数量
                        mData.get(i).quantity = newItem.quantity;

                        mData.get(i).amount = df.format(ArithUtils.mul(Double.parseDouble(newItem.discountedPrice), Double.parseDouble(newItem.quantity)));
                        mListener.update(i);


                    }
                    foundItem = true;
                    break;
                }
            }
            if (!foundItem) { //已有列表中不存在当前添加项
                mData.add(newItem);
                // getCount() - 1 is the index of the row just appended.
                mListener.add(getCount() - 1);

            }
        } else {
            mData.add(newItem);
            mListener.add(getCount() - 1);
        }

        notifyDataSetChanged();
        mOnEditListener.onChanged();
    }


    /**
     * The plus button does nothing while some other row is in alarm.
     */
    private void add(int position) {

        if (checkAlarm(position)) {
            return;
        }
        addOne(position, 1);

    }

    /**
     * Returns true and shows a toast if any row other than position is in alarm, which makes the
     * user settle that row first; the alarm row itself can still be changed.
     */
    private boolean checkAlarm(int position) {
        for (int i = 0; i < mData.size(); i++) { //判断是否存在库存预警,且不是当前编辑的item
            if (mData.get(i).isAlarm && i != position) {
                MyToast.makeText(R.string.please_treat_alarm_line_quantity);
                return true;
            }
        }
        return false;
    }

    /**
     * Quantity and stock are cut to int by the cast. Example: stock "3.9" becomes 3 and quantity
     * "2.5" becomes 2; adding 1 gives 3, which is allowed, while 4 would be refused. Going over
     * stock is allowed when the cached "is_zero_stock_sale" is "1". When a value cannot be parsed,
     * the exception is printed and the row is not changed.
     */
    private void addOne(int position, int num) {

        try {
            String zeroStockSale = CacheUtils.getStringData("is_zero_stock_sale", "0");
            int stock = (int) Double.parseDouble(mData.get(position).stock);
            int quantity = (int) Double.parseDouble(mData.get(position).quantity);
            quantity += num;
            if (quantity > stock && !"1".equals(zeroStockSale)) { //不充许超售
                MyToast.makeText(R.string.equals_max_quantity_);
            } else {
                TransListItem item = mData.get(position);
                // The item is the list's own object, so updateList finds this same row by its key
                // and rewrites its amount.
                item.quantity = quantity + "";
                updateList(item);
                // Called after updateList has already reported update(position) for the same row.
                mListener.add(position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A quantity at or below 1, including weights such as "0.5", becomes "0", and updateList then
     * removes the row. Larger values are cut to int and then reduced by one, so "2.7" becomes 1.
     * mListener.sub is called before updateList, while the row is still at position.
     */
    private void sub(int position) {

        if (checkAlarm(position)) {
            return;
        }

        if (Double.parseDouble(mData.get(position).quantity) <= 1) {
            TransListItem item = mData.get(position);
            item.quantity = "0";
            mListener.sub(position);
            updateList(item);
        } else {

            try {
                TransListItem item = mData.get(position);
                int quantity = (int) Double.parseDouble(mData.get(position).quantity);
                quantity--;

                item.quantity = quantity+"";
                mListener.sub(position);
                updateList(item);

            } catch (Exception e) {

            }

        }

    }

    /**
     * Finishes an outside quantity edit. When isChangedData is true, num is written and the amount
     * is recomputed; for example "12.50" × "3" gives "37.50". If a parse throws, quantity has
     * already been set to num, but amount and editing keep their old values. The listeners are
     * called in every case.
     */
    public void update(int position, String num, boolean isChangedData) {

        try {

            if (isChangedData) {
                mData.get(position).quantity = num;
                double discountedPrice = Double.parseDouble(mData.get(position).discountedPrice);
                double quantity = Double.parseDouble(mData.get(position).quantity);
                mData.get(position).amount = df.format(ArithUtils.mul(discountedPrice, quantity));
            }

            mData.get(position).editing = 0;
        } catch (Exception e) {
        }

        notifyDataSetChanged();
        mListener.update(position);

        mOnEditListener.onChanged();
    }


    @Override
    public int getCount() {
        // A null list is shown as zero rows.
        return (mData == null ? 0 : mData.size());
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // 我的选择展示类型 - 普通(减1加)类型
    public static final int TYPE_NORMAL = 0;
    // 我的等叫展示类型 - 选择列表类型
    public static final int TYPE_WAIT_CALL = 1;

    // 设置我订单的显示类型（普通/选择列表）
    public void setShowType(int showType) {
        // Refreshes so that getView shows or hides the selector icon on every row.
        this.showType = showType;
        notifyDataSetChanged();
    }

    // 选中
    public void setSelect(int position) {
        // Taps toggle isSelect only in wait-call mode; getMyFoodJson later reads the flag when it
        // sets isWaitCall.
        if (showType == TYPE_WAIT_CALL) {
            // 取反
            mData.get(position).isSelect = !mData.get(position).isSelect;
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setData, this does not reset the snapshot, so goBack returns to the earlier list.
     */
    public void setTimeItemData(List<TransListItem> timeItems) {
            this.mData = timeItems;
        notifyDataSetChanged();
    }


    /**
     * Adds up the parsed quantities as doubles and returns Double.toString; for example "1" + "1"
     * gives "2.0", and "2" + "0.5" gives "2.5".
     */
    public String getTotalNum() {

        if (!CollectionUtil.isEmpty(mData)) {
            double total = 0;
            for (int i = 0; i < mData.size(); i++) {
                total += Double.parseDouble(mData.get(i).quantity);
            }

            return total + "";
        }
        return "0";
    }

    /**
     * Adds up amounts without rounding; for example "25.00" + "12.50" gives "37.5", and binary
     * doubles can show long fractions.
     */
    public String getTotalAmount() {
        if (!CollectionUtil.isEmpty(mData)) {
            double total = 0;
            for (int i = 0; i < mData.size(); i++) {
                total += Double.parseDouble(mData.get(i).amount);
            }

            return total + "";
        }
        return "0";
    }

    /**
     * Removes the row and refreshes, but calls neither listener and does not touch the snapshot.
     */
    public void removeItem(int i) {
        if (!CollectionUtil.isEmpty(mData)) {
            mData.remove(i);

            notifyDataSetChanged();
        }
    }

    /**
     * Holds the view lookups for one row and is stored as the convertView tag, so recycled rows
     * skip findViewById.
     */
    public class ViewHolder {
        public TextView  tv_item_my_choose_food_name;//商品名称
        public TextView tv_item_my_choose_food_price;//单价
        public ImageView iv_reduce;
        public TextView tv_num;
        public ImageView iv_add;
        public TextView tv_other_msg;
        public ImageView iv_select;
        public ListView lv_set_menu;
        public LinearLayout ll_line;
        /**
         * The quantity view's width from the layout file, restored when the plus and minus buttons
         * come back because the other branch sets a fixed width.
         */
        public int tv_num_width;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A recycled view keeps the mini or full layout chosen when it was inflated, even if the
        // screen mode has changed since.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // 根据是否最小化显示不同的item
            if (MainScreenManager.getInstance().isMinScreen()){
                convertView = View.inflate(mContext, R.layout.lv_item_my_choose_food_mini, null);
            } else {
                convertView = View.inflate(mContext, R.layout.lv_item_my_choose_food, null);
            }

            holder.tv_item_my_choose_food_name = (TextView) convertView.findViewById(R.id.tv_item_my_choose_food_name);
            holder.tv_item_my_choose_food_price = (TextView) convertView.findViewById(R.id.tv_item_my_choose_food_price);
            holder.iv_reduce = (ImageView) convertView.findViewById(R.id.iv_reduce);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            // Read before any branch changes the width, so it records the width from the layout
            // file.
            holder.tv_num_width = holder.tv_num.getLayoutParams().width;
            holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            holder.tv_other_msg = (TextView) convertView.findViewById(R.id.tv_other_msg);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.lv_set_menu = (ListView) convertView.findViewById(R.id.lv_set_menu);
            holder.ll_line = (LinearLayout) convertView.findViewById(R.id.ll_line);
            convertView.setTag(holder);

        }

        final TransListItem detailListItem = mData.get(position);

        //关乎价格的：discountedPrice - 折扣价，memberPrice - 会员价，payPrice - 支付价格
        holder.tv_item_my_choose_food_name.setText(detailListItem.goodsName);
        //其他信息, 规格+备注
        if (TextUtils.isEmpty(detailListItem.specTitle)) {
            holder.tv_other_msg.setText(detailListItem.remarkList);
        }else{
            holder.tv_other_msg.setText("(" + detailListItem.specTitle + ") " + detailListItem.remarkList);
        }

        // Shows the currency sign, the discountedPrice string and the unit name, for example
        // "45.0/kg" after the sign.
        holder.tv_item_my_choose_food_price.setText(StringUtil.getString(R.string.currency_char) + detailListItem.discountedPrice + "/" + detailListItem.unitName);
        holder.tv_num.setText(detailListItem.quantity + "");

        // cancelFlag "1" shows the plus and minus buttons; their listeners capture this binding's
        // position and are replaced whenever the view is bound again.
        if ("1".equals(detailListItem.cancelFlag)) {
            holder.iv_reduce.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams numLayoutParams = holder.tv_num.getLayoutParams();
            numLayoutParams.width = holder.tv_num_width;
            holder.tv_num.setLayoutParams(numLayoutParams);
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
            // Without buttons, the quantity view is widened to 80 dp on the mini screen and 120 dp
            // otherwise.
            holder.iv_reduce.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = holder.tv_num.getLayoutParams();
            if (MainScreenManager.getInstance().isMinScreen()){
                layoutParams.width = DimensUtil.dp2px(mContext, 80);
            }else{
                layoutParams.width = DimensUtil.dp2px(mContext, 120);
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

        if (detailListItem.isSelect) {
            holder.iv_select.setImageResource(R.drawable.icon_select);
        }else {
            holder.iv_select.setImageResource(R.drawable.icon_unselected);
        }


        // The sublist appears only for set menus with a positive quantity; Double.valueOf throws
        // on a non-numeric quantity.
        if ("1".equals(detailListItem.isSetMenu) && Double.valueOf(detailListItem.quantity) > 0) {
            holder.lv_set_menu.setVisibility(View.VISIBLE);
            // A new sublist adapter is created on every bind of this row.
            adapter = new SetMenuListAdapter(mContext, detailListItem.setMenu, holder.lv_set_menu, mTag);
            // Captured so that the handlers below act on this row's sublist even after the adapter
            // field has been reassigned.
            final SetMenuListAdapter rowAdapter = adapter;
            holder.lv_set_menu.setAdapter(adapter);
            holder.lv_set_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    // The sublist position i indexes this row's setMenu list.
                    final SetMenuDataEntity setMenuDataEntity = detailListItem.setMenu.get(i);

                    // When a catalog entry exists, the detail dialog's chosen spec and remark are
                    // copied into the part and pushed to the sublist; otherwise the tap falls back
                    // to the remark dialog.
                    GoodsListEntity goodsListEntity = getSetMenuGoodsList(setMenuDataEntity);
                    if (goodsListEntity != null) {

                        final int index = i;

                        new FoodDetailDialog(mContext).builder().setData(goodsListEntity, 1).setOnOkClickListener(new FoodDetailDialog.OnOkClickListener() {
                            @Override
                            public void onOk(TransListItem newItem) {
                                setMenuDataEntity.specUniqid = newItem.specUniqid;
                                setMenuDataEntity.specTitle = newItem.specTitle;
                                setMenuDataEntity.remarkList = newItem.remarkList;
                                rowAdapter.updateList(index, setMenuDataEntity);

                            }
                        }).show();
                    } else {


                        // The remark catalog is read from the cache key "bill_remark_list"; the
                        // dialog is skipped when that value is empty or "[]".
                        String remarkListString = CacheUtils.getStringData("bill_remark_list", "");
                        if (!TextUtils.isEmpty(remarkListString) && !"[]".equals(remarkListString)) {
                            mRemarkDataEntiry = GsonManager.getInstance().fromJson(remarkListString, new TypeToken<List<RemarkDataEntity>>() {
                            }.getType());

                            if (mRemarkDataEntiry != null) {

                                final int index = i;

                                new RemarkDetailDialog(mContext).builder().setData(mRemarkDataEntiry, 1).setOnOkClickListener(new RemarkDetailDialog.OnOkClickListener() {
                                    @Override
                                    public void onOk(RemarkListItem remarkListItem) {

                                        MyLog.iModule("选择的备注：" + remarkListItem.remarkList);
                                        rowAdapter.updateRemarkList(index, remarkListItem, mRemarkDataEntiry);
                                        // Posts the whole outer list with mTag after the sublist
                                        // has changed.
                                        EventBus.getDefault().post(new FoodRemarkUpdateEvent(mTag, mData));

                                    }
                                }).show();
                            }
                        }
                    }
                }
            });
            // A long press always opens the remark dialog when the catalog is cached, even for
            // parts that have a catalog entry; returning true consumes the press.
            holder.lv_set_menu.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int i, long id) {

                    // Same cache key and the same empty or "[]" check as the tap path.
                    String remarkListString = CacheUtils.getStringData("bill_remark_list", "");
                    if (!TextUtils.isEmpty(remarkListString) && !"[]".equals(remarkListString)) {
                        mRemarkDataEntiry = GsonManager.getInstance().fromJson(remarkListString, new TypeToken<List<RemarkDataEntity>>() {
                        }.getType());

                        final int index = i;
                        new RemarkDetailDialog(mContext).builder().setData(mRemarkDataEntiry, 1).setOnOkClickListener(new RemarkDetailDialog.OnOkClickListener() {
                            @Override
                            public void onOk(RemarkListItem remarkListItem) {

                                MyLog.iModule("选择的备注：" + remarkListItem.remarkList);
                                rowAdapter.updateRemarkList(index, remarkListItem, mRemarkDataEntiry);

                                EventBus.getDefault().post(new FoodRemarkUpdateEvent(mTag, mData));

                            }
                        }).show();
                    }


                    return true;
                }
            });


        } else {

            holder.lv_set_menu.setVisibility(View.GONE);
        }

        // Clears editing on the rows in order, but stops with a toast at the first other row in
        // alarm, leaving the rows before it already cleared. It then marks this row as editing and
        // gives its position to onEditing; the edit is later finished through update.
        holder.tv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //重新把所有的编辑状态都置为0
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).editing = 0;
                    if (mData.get(i).isAlarm && i != position) {
                        MyToast.makeText( R.string.please_treat_alarm_line_quantity);
                        return;
                    }
                }
                mData.get(position).editing = 1;
                // Set right away; the refresh below rebinds and applies the same background from
                // the editing flag.
                holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white_selected);

                mOnEditListener.onEditing(position);

                notifyDataSetChanged();
            }
        });
        // The editing flag sets the background on every bind, so recycled views show the right
        // state.
        if (detailListItem.editing == 1) {
            holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
        } else {
            holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white);
        }
        // Rows in stock alarm are highlighted, matching the rows that checkAlarm blocks on.
        if (detailListItem.isAlarm) {
            holder.ll_line.setBackgroundColor(mContext.getResources().getColor(R.color.main_fdda62));
        } else {
            holder.ll_line.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        return convertView;
    }


    /**
     * Needed before any quantity change, because those paths call the listener without a null
     * check.
     */
    public void setOnAddSubClickListener(OnAddSubClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Needed before updateList or update runs.
     */
    public void setOnEditListener(OnEditListener onEditListener) {
        this.mOnEditListener = onEditListener;
    }

    /**
     * Each call carries a row index; update(-1) reports that a row was removed.
     */
    public interface OnAddSubClickListener {
        void add(int position);
        void sub(int position);
        void update(int position);
    }


    /**
     * onEditing reports which row's quantity is being edited, and onChanged follows every
     * completed change.
     */
    public interface OnEditListener {
        void onEditing(int position);

        void onChanged();
    }
}
