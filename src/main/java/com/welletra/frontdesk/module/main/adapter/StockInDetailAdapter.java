/*
 * Backs a list of stock-in detail rows that the user adds to, reduces and edits, and keeps each
 * row's amount and the ids of removed saved rows ready for submission. Rows are matched by goods
 * id, spec id and remark list, so addNewItem and the plus and minus buttons either change an
 * existing row or append one, and every quantity change goes through updateList. Tapping the
 * quantity, price or discount field sets the row's editing mode and calls OnEditListener; the host
 * then calls update with the typed value, which stores it and recomputes amount as cost times
 * quantity times one minus discountRate. A row flagged by setAlarm blocks plus, minus and quantity
 * edits on every other row. Both listeners must be set before the list changes, since updateList
 * calls mOnEditListener and sub and update call mListener without a null check.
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

public class StockInDetailAdapter extends BaseAdapter {

    /**
     * Values for showType; TYPE_WAIT_CALL shows the selection icon on each row and lets setSelect
     * toggle rows.
     */
    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_WAIT_CALL = 1;
    private Context context;
    private OnAddSubClickListener mListener;
    private List<TransListItem> mData;//数据源
    private OnEditListener mOnEditListener;
    /**
     * Comma-separated detailIds of rows removed through clear, removeItem or a zero quantity in
     * updateList; rows whose detailId is the empty string are not recorded. This class only
     * appends to it and never resets it.
     */
    private String mDeletedRows = "";//要删除的明细rows

    private int showType = TYPE_NORMAL;

    /**
     * English symbols keep the decimal separator a dot, which matters because getTotalAmount
     * parses the formatted amounts back with Double.parseDouble; 24 is formatted as "24.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * The list is kept by reference, so the caller's list and getData() share the rows this
     * adapter changes.
     */
    public StockInDetailAdapter(Context context, List<TransListItem> mData) {
        this.context = context;
        this.mData = mData;
        notifyDataSetChanged();
    }

    public List<TransListItem> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an exception.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    /**
     * Serialises every row into an ItemListService list as JSON through GsonManager, mapping
     * costPrice to cost; an empty or null list returns the empty string rather than a JSON array.
     */
    public String getItemJson() {
        String itemJsonList = "";
        if (!CollectionUtil.isEmpty(mData)) {
            List<ItemListService> infoList = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                TransListItem data = mData.get(i);
                ItemListService info = new ItemListService.Builder()
                        .detailId(data.detailId)
                        .goodsUniqid(data.goodsUniqid)
                        .goodsCode(data.goodsCode)
                        .goodsName(data.goodsName)
                        .unitName(data.unitName)
                        .cost(data.costPrice)
                        .quantity(data.quantity)
                        .amount(data.amount)
                        .specUniqid(data.specUniqid)
                        .specTitle(data.specTitle)
                        .remarkList(data.remarkList)
                        .categoryUniqid(data.categoryUniqid)
                        .discountRate(data.discountRate)
                        .build();
                infoList.add(info);
            }
            itemJsonList = GsonManager.getInstance().toJson(infoList);
            Log.i("StockInDetail", "要传递的Item为:" + itemJsonList);
        }

        return itemJsonList;
    }


    public String getDeletedRows() {
        return mDeletedRows;
    }

    /**
     * Records the detailId of each saved row in mDeletedRows, then empties the list in place, so a
     * caller holding the same list object sees it emptied too. A null list is left untouched and
     * no redraw happens.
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
                            mDeletedRows += "," + mData.get(i).detailId;
                        }

                    }
                }
            }
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Merges a picked item into the list. When a row with the same tag exists and the item's
     * inputFlag is "1", the item's quantity is added to the row's, e.g. 2 plus 3 gives 5, and
     * updateList stores it with an amount based on the item's own costPrice and discountRate; any
     * other inputFlag raises the existing row by one. Without a match the item is appended through
     * updateList.
     */
    public void addNewItem(TransListItem data) {
        if (!CollectionUtil.isEmpty(mData)) {
            // The tag joins goodsUniqid and specUniqid with a dash and appends remarkList as text,
            // so the same goods with a different spec or remark list becomes a separate row.
            String tag = data.goodsUniqid + "-" + data.specUniqid + data.remarkList;
            for (int i = 0; i < mData.size(); i++) {
                TransListItem temp = mData.get(i);
                String temp_tag = temp.goodsUniqid + "-" + temp.specUniqid + temp.remarkList;
                if (tag.equals(temp_tag)) {
                    if ("1".equals(data.inputFlag)) {
                        double originQuantity = Double.parseDouble(mData.get(i).quantity);
                        double newQuantity = Double.parseDouble(data.quantity);
                        data.quantity =FormatUtils.formatDouble(originQuantity + newQuantity);
                        updateList(data);
                        return;
                    }
                    addOne(i, 1);
                    return;
                }
            }
            updateList(data);

        } else {
            updateList(data);
        }

    }

    /**
     * Applies a row's new quantity to the row with the same tag, or appends the item when no row
     * matches. A quantity of exactly "0" removes the matched row and records its detailId; any
     * other value is copied and the amount recomputed from the passed item's costPrice, quantity
     * and discountRate. Ends by redrawing and calling onChanged.
     */
    public void updateList(TransListItem data) {
        if (!CollectionUtil.isEmpty(mData)) {
            String tag = data.goodsUniqid + "-" + data.specUniqid + data.remarkList;
            for (int i = 0; i < mData.size(); i++) {
                TransListItem temp = mData.get(i);
                String temp_tag = temp.goodsUniqid + "-" + temp.specUniqid + temp.remarkList;
                if (tag.equals(temp_tag)) {
                    // String comparison, so only the literal "0" removes a row; sub sets exactly
                    // this value when a quantity of one or less is reduced.
                    if ("0".equals(data.quantity)) {
                        if (!"".equals(mData.get(i).detailId)) {
                            if ("".equals(mDeletedRows)) {
                                mDeletedRows = mData.get(i).detailId;
                            } else {
                                mDeletedRows += "," + mData.get(i).detailId;
                            }

                        }
                        mData.remove(i);
                    } else {
                        mData.get(i).quantity = data.quantity;
                        // For costPrice 10, quantity 3 and discountRate 0.2 this gives 10 × 3 ×
                        // 0.8 = 24, stored as "24.00".
                        mData.get(i).amount =df.format( ArithUtils.mul(ArithUtils.mul(Double.parseDouble(data.costPrice), Double.parseDouble(data.quantity)), 1 - Double.parseDouble(data.discountRate)));
                    }
                    break;
                }
                // The append test runs after the match test at each index, so on the last index it
                // adds the item only when no earlier index matched; an empty list takes the else
                // branch instead.
                if (i == mData.size() -1) {
                    mData.add(data);
                    break;
                }
            }

        } else {
            mData.add(data);
        }
        notifyDataSetChanged();
        mOnEditListener.onChanged();
    }

    /**
     * Plus button handler: ignored while another row is an alarm row, otherwise raises the
     * quantity by one.
     */
    private void add(int position) {
        if(checkAlarm(position)){
            return;
        }

        addOne(position, 1);
    }

    /**
     * Adds stepIndex to the row's quantity in place and passes that same row object to updateList,
     * which finds it by its own tag and recomputes its amount. Any exception, such as an
     * unparsable quantity, is logged and the remaining steps are skipped.
     */
    private void addOne(int position, int stepIndex) {
        try {
            double originQuantity = Double.parseDouble(mData.get(position).quantity);
            double newQuantity = originQuantity + stepIndex;
            TransListItem data = mData.get(position);
            data.quantity = FormatUtils.formatDouble(newQuantity);
            updateList(data);
            // Called after updateList, so the listener sees the list already updated.
            mListener.add(position);
        } catch (Exception e) {
            MyLog.iModule("添加失败：" + e.getMessage());
        }
    }

    /**
     * 检查除当前行外是否有警戒行，有则提示
     */
    private boolean checkAlarm(int position){
        for(int i = 0; i < mData.size(); i++){
            if(mData.get(i).isAlarm && i != position){
                MyToast.makeText(R.string.please_treat_alarm_line_quantity);
                return true;
            }
        }
        return false;
    }

    /**
     * Minus button handler. A quantity of one or less is set to "0", which updateList turns into
     * removal of the row; larger quantities are lowered by one. The listener is told before
     * updateList runs, so at that moment the row still exists at position.
     */
    private void sub(int position) {
        if(checkAlarm(position)){
            return;
        }
        if(Double.parseDouble(mData.get(position).quantity) <= 1){
            TransListItem data = mData.get(position);
            data.quantity = "0";
            mListener.sub(position);
            updateList(data);
        }else {
            try {
                TransListItem data = mData.get(position);
                // The quantity is decremented by one and the fractional part is kept. For example
                // 2.5 becomes 1.5.
                double originQuantity = Double.parseDouble(mData.get(position).quantity);
                double newQuantity = originQuantity - 1;
                data.quantity = FormatUtils.formatDouble(newQuantity);
                mListener.sub(position);
                updateList(data);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Commits or cancels an edit started by tapping a field. When isSave is true the value goes to
     * the field named by the row's editing mode: 1 quantity, 2 costPrice, 3 a percentage stored as
     * discountRate, e.g. 80 becomes 0.2. The amount is then recomputed. A parse failure skips the
     * remaining steps inside the try, so editing keeps its mode, yet the redraw and listener call
     * still happen.
     */
    public void update(int position, String quantity, boolean isSave) {
        try {
            if(isSave){
                if(mData.get(position).editing == 1){
                    mData.get(position).quantity = quantity;
                }
                if(mData.get(position).editing == 2){
                    mData.get(position).costPrice = quantity;
                }

                if(mData.get(position).editing == 3){
                    // The typed value is the percentage of the price kept, while discountRate
                    // holds the fraction taken off; getView reverses this for display.
                    mData.get(position).discountRate = String.valueOf(1 - ArithUtils.div(Double.parseDouble(quantity), 100, 5));
                }

                double costPrice = Double.parseDouble( mData.get(position).costPrice);
                mData.get(position).amount =df.format( ArithUtils.mul(ArithUtils.mul(costPrice, Double.parseDouble( mData.get(position).quantity)), 1 - Double.parseDouble(mData.get(position).discountRate)));
            }
            // Reset outside the isSave branch so cancelling also ends the edit highlight.
            mData.get(position).editing = 0;

        } catch (Exception e) {
        }
        notifyDataSetChanged();
        mListener.update(position);
    }

    /**
     * 警戒行状态
     */
    public void setAlarm(int position, boolean isAlarm){
        try {
            mData.get(position).isAlarm = isAlarm;
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    /**
     * Sums quantities as doubles and returns Java's default double text, so quantities "2" and "3"
     * give "5.0"; an empty or null list gives "0".
     */
    public String getTotalNum() {
        if (!CollectionUtil.isEmpty(mData)) {
            double totalQuantity = 0;
            for (int i = 0; i < mData.size(); i++) {
                totalQuantity += Double.parseDouble(mData.get(i).quantity);
            }

            return totalQuantity + "";
        }
        return "0";
    }

    /**
     * Sums every row's amount text and formats the total to two decimals, or returns "0.00" for an
     * empty or null list; each amount must parse as a dot-decimal number, which is what df
     * produces.
     */
    public String getTotalAmount() {
        if (!CollectionUtil.isEmpty(mData)) {
            double totalAmount = 0;
            for (int i = 0; i < mData.size(); i++) {
                totalAmount += Double.parseDouble(mData.get(i).amount);
            }

            return df.format(totalAmount);
        }
        return "0.00";
    }

    /**
     * Caches the row's child views in the row view's tag so recycled rows skip findViewById.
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

    /**
     * Removes one row, first recording its detailId when that is not the empty string; an empty
     * list is left alone, and a position out of range throws.
     */
    public void removeItem(int position) {
        if (!CollectionUtil.isEmpty(mData)) {
            if (!"".equals(mData.get(position).detailId)) {
                if ("".equals(mDeletedRows)) {
                    mDeletedRows = mData.get(position).detailId;
                } else {
                    mDeletedRows += "," + mData.get(position).detailId;
                }

            }
            mData.remove(position);

            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the holder from the tag; new rows inflate the mini layout on small
        // screens as reported by MainScreenManager. The listeners below are set again on each bind
        // because a recycled view still carries the listeners for its previous position.
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_choose_goods_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_choose_goods, null);
            }
            holder.tv_item_my_choose_goods_code = convertView.findViewById(R.id.tv_item_my_choose_goods_code);
            holder.tv_item_my_choose_goods_name = convertView.findViewById(R.id.tv_item_my_choose_goods_name);
            holder.tv_item_my_choose_goods_price = convertView.findViewById(R.id.tv_item_my_choose_goods_price);
            holder.tv_item_my_choose_goods_discount_rate = convertView.findViewById(R.id.tv_item_my_choose_goods_discount_rate);
            holder.tv_item_my_choose_goods_unitName = convertView.findViewById(R.id.tv_item_my_choose_goods_unitName);
            holder.tv_item_my_choose_amount = convertView.findViewById(R.id.tv_item_my_choose_amount);
            holder.iv_reduce = (ImageView) convertView.findViewById(R.id.iv_reduce);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            holder.tv_other_msg = (TextView) convertView.findViewById(R.id.tv_other_msg);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.ll_line = convertView.findViewById(R.id.ll_line);
            convertView.setTag(holder);
        }

        TransListItem data = mData.get(position);
        holder.tv_item_my_choose_goods_code.setText(data.goodsCode);
        if (TextUtils.isEmpty(data.specTitle)) {
            holder.tv_item_my_choose_goods_name.setText(data.goodsName);
        } else {
            holder.tv_item_my_choose_goods_name.setText(data.goodsName + "(" + data.specTitle + ")");
        }
        holder.tv_item_my_choose_goods_unitName.setText(data.unitName);
        holder.tv_item_my_choose_goods_price.setText(StringUtil.getString(R.string.currency_char) + df.format(Double.parseDouble(data.costPrice)));
        
        // discountRate is the fraction taken off, so 0.2 shows as "80%".
        holder.tv_item_my_choose_goods_discount_rate.setText(FormatUtils.formatDouble(100 - Double.parseDouble(mData.get(position).discountRate) * 100) + "%");
        holder.tv_item_my_choose_amount.setText(StringUtil.getString(R.string.currency_char) + data.amount);
        holder.tv_num.setText("" + data.quantity);
        // Plus and minus appear only when cancelFlag is "1"; hidden buttons keep any old listener
        // but cannot be tapped.
        if ("1".equals(data.cancelFlag)) {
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

        // Any other showType leaves the icon's visibility as the recycled view had it.
        switch (showType){
            case TYPE_NORMAL:
                holder.iv_select.setVisibility(View.GONE);
                break;

            case TYPE_WAIT_CALL:
                holder.iv_select.setVisibility(View.VISIBLE);
                break;
        }

        if (mData.get(position).isSelect) {
            holder.iv_select.setImageResource(R.drawable.icon_select);
        } else {
            holder.iv_select.setImageResource(R.drawable.icon_unselected);
        }

        // Copy of holder for the click listeners, which need an effectively final variable.
        ViewHolder finalHolder = holder;
        // Quantity tap: clears the editing mode on every row, then gives this row mode 1 and calls
        // onEditing. If another row is an alarm row it shows a toast and returns, and rows checked
        // before that one have already been reset.
        holder.tv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i = 0; i < mData.size(); i++){
                    //所有变成不可编辑状态
                    mData.get(i).editing = 0;
                    //当前有警戒行，不可编辑
                    if(mData.get(i).isAlarm && i != position){
                        MyToast.makeText(R.string.please_treat_alarm_line_quantity);
                        return;
                    }
                }
                //当前行可编辑
                mData.get(position).editing = 1;
                finalHolder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
                mOnEditListener.onEditing(position);
                notifyDataSetChanged();
            }
        });

        // Price tap sets mode 2 on this row only; it neither clears other rows nor checks for
        // alarm rows, unlike the quantity tap.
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

        // Backgrounds follow the row's editing mode on every bind, so after notifyDataSetChanged a
        // recycled view carries no highlight from its previous row.
        if(data.editing == 1){
            holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
        }else{
            holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white);
        }

        if(data.editing == 2){
            holder.tv_item_my_choose_goods_price.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
        }else{
            holder.tv_item_my_choose_goods_price.setBackgroundResource(R.drawable.bg_shape_et_white);
        }

        if(data.editing == 3){
            holder.tv_item_my_choose_goods_discount_rate.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
        }else{
            holder.tv_item_my_choose_goods_discount_rate.setBackgroundResource(R.drawable.bg_shape_et_white);
        }

        // Alarm rows, set through setAlarm, get a highlighted background.
        if(data.isAlarm){
            holder.ll_line.setBackgroundColor(context.getResources().getColor(R.color.main_fdda62));
        }else {
            holder.ll_line.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        return convertView;
    }

    public void setShowType(int showType){
        this.showType = showType;
        notifyDataSetChanged();
    }

    /**
     * Toggles the row's selection only in TYPE_WAIT_CALL mode; in normal mode the call does
     * nothing.
     */
    public void setSelect(int position){
        if (this.showType == TYPE_WAIT_CALL){
            mData.get(position).isSelect = !mData.get(position).isSelect;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list reference; mDeletedRows is kept, so removals recorded against the old list
     * remain.
     */
    public void setTimeItemData(List<TransListItem> itemList) {
        this.mData = itemList;
        notifyDataSetChanged();
    }

    public void setOnAddSubClickListener(OnAddSubClickListener listener) {
        this.mListener = listener;
    }

    /**
     * add and sub fire after a plus or minus tap changes a row, update after update finishes.
     */
    public interface OnAddSubClickListener {
        void add(int position);
        void sub(int position);
        void update(int position);
    }

    public void setOnEditListener(OnEditListener listener){
        this.mOnEditListener = listener;
    }

    /**
     * onEditing fires when a field tap puts a row into an editing mode, onChanged at the end of
     * every updateList.
     */
    public interface OnEditListener{
        void onEditing(int position);//点击了其中某一个item编辑框
        void onChanged();//数量变化
    }

}
