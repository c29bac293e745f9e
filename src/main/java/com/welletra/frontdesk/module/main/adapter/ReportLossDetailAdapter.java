/*
 * Backs the list of goods lines on a loss-report detail screen and keeps each line's quantity,
 * unit price, discount and amount consistent. Lines are matched by a key made of goodsUniqid, a
 * dash, specUniqid and remarkList. addNewItem, the plus button and the minus button all end in
 * updateList, which replaces a matched line's quantity, recomputes its amount, removes it or
 * appends a new line. update applies a value typed into a row that is in an edit mode. Removed
 * lines that already carry a detailId are recorded in mDeletedRows. When saving, the caller reads
 * that record along with getItemJson, getTotalNum and getTotalAmount. Both listeners are invoked
 * without null checks, so the host must set them before rows are changed.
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

/**
 * 报损商品详情页面listView的数据适配器
 */

public class ReportLossDetailAdapter extends BaseAdapter {
    /**
     * Told after a plus, minus or typed change on a row, with that row's position.
     */
    private OnAddSubClickListener mListener;
    /**
     * Told when a row's quantity, price or discount is tapped for editing, and after every
     * updateList pass.
     */
    private OnEditListener mOnEditListener;

    private List<TransListItem> mData;//订单里面的商品列表

    private Context context;

    private String mDeletedRows = "";//要删除的记录的detailId

    /**
     * English symbols force a dot as the decimal separator whatever the device locale, so the
     * amounts written here can be read back by Double.parseDouble in getTotalAmount. Output always
     * has two decimals, e.g. 24 becomes "24.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public List<TransListItem> getData() {
        return this.mData;
    }

    /**
     * Builds the item array sent with the report: one ItemListService per line, in list order,
     * serialized by Gson. costPrice goes out as cost and originalPrice as price. An empty or null
     * list yields an empty string rather than "[]".
     */
    public String getItemJson() {
        String itemJson = "";

        if (!CollectionUtil.isEmpty(mData)) {//商品列表不为空

            List<ItemListService> list = new ArrayList<>();

            for (int i = 0; i < mData.size(); i++) {//生成订单参数里的item的集合

                TransListItem transListItem = mData.get(i);
                ItemListService item = new ItemListService.Builder()
                        .detailId(transListItem.detailId)
                        .goodsUniqid(transListItem.goodsUniqid)
                        .goodsCode(transListItem.goodsCode)
                        .goodsName(transListItem.goodsName)
                        .unitName(transListItem.unitName)
                        .cost(transListItem.costPrice)
                        .price(transListItem.originalPrice)
                        .quantity(transListItem.quantity + "")
                        .amount(transListItem.amount)
                        .specUniqid(transListItem.specUniqid)
                        .specTitle(transListItem.specTitle)
                        .remarkList(transListItem.remarkList)
                        .categoryUniqid(transListItem.categoryUniqid)
                        .discountRate(transListItem.discountRate)
                        .build();
                list.add(item);
            }


            itemJson = GsonManager.getInstance().toJson(list);
            Log.i("linken", "要传递的Item为:" + itemJson);
        }


        return itemJson;
    }

    public ReportLossDetailAdapter(Context context, List<TransListItem> mData) {
        this.context = context;
        // Keeps the caller's list reference, so additions and removals made here change that same
        // list.
        this.mData = mData;
        notifyDataSetChanged();
    }

    public String getDeletedRows() {
        return this.mDeletedRows;
    }


    public class ViewHolder {
        //清单显示基本要素控件
        public TextView tv_item_my_choose_goods_code;// 编码
        public TextView tv_item_my_choose_goods_name;// 名称
        public TextView tv_item_my_choose_goods_price;// 单价
        public TextView tv_item_my_choose_goods_discount_rate;// 折扣率
        public TextView tv_item_my_choose_goods_unitName;// 计量单位
        public TextView tv_item_my_choose_amount;// 总价

        //清单操作涉及的控件
        public ImageView iv_reduce;//减
        public TextView tv_num;//数量
        public ImageView iv_add;//加

        public TextView tv_other_msg;

        //选择框
        public ImageView iv_select;

        public LinearLayout ll_line;//整行布局,用于变色处理
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty one.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable id; every row reports 0.
        return 0;
    }

    public void clear() {

        // A null list is left alone and nothing is refreshed.
        if (mData != null) {

            //保留未删除的detailId,以点击保存时服务器删除
            int size = mData.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    if (!("".equals(mData.get(i).detailId))) {
                        if ("".equals(mDeletedRows)) {
                            mDeletedRows = mData.get(i).detailId;
                        } else {
                            mDeletedRows += "," + mData.get(i).detailId;
                        }
                    }
                }
            }

            //清空
            mData.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * 添加商品，已存在商品规格备注相同的商品时合并数量
     */
    public void addNewItem(TransListItem item) {
        //新增前判断添加的是否已经存在,已存在则累加数量或数量+1
        if (!CollectionUtil.isEmpty(mData)) {
            // Two lines count as the same only when goods, spec and remark list text are all
            // equal. The same goods with a different spec or different remarks stays a separate
            // line.
            String str = item.goodsUniqid + "-" + item.specUniqid + item.remarkList;
            for (int i = 0; i < mData.size(); i++) {
                TransListItem itemJ = mData.get(i);
                if (str.equals(itemJ.goodsUniqid + "-" + itemJ.specUniqid + itemJ.remarkList)) {
                    // A typed quantity is added to the existing one, e.g. 2 typed onto 3 gives 5
                    // before formatting. A tap on the goods adds exactly 1 through addOne.
                    if ("1".equals(item.inputFlag)) {//直接输入的
                        item.quantity = FormatUtils.formatDouble(Double.parseDouble(mData.get(i).quantity) + Double.parseDouble(item.quantity));//累加数量
                        updateList(item);
                    } else {//点击选择框的
                        addOne(i, 1);
                    }
                    // Returns at the first match, so the item is never appended when a matching
                    // line exists.
                    return;
                }
            }
        }
        updateList(item);
    }

    /**
     * 更新数量或金额或price或折扣率后的处理
     */
    public void updateList(TransListItem item) {
        // Set when any existing line matches the key; the item is appended only if nothing
        // matched.
        boolean added = false;
        if (!CollectionUtil.isEmpty(mData)) {
            String str = item.goodsUniqid + "-" + item.specUniqid + item.remarkList;//商品+规格+备注
            for (int i = 0; i < mData.size(); i++) {//遍历已有订单
                TransListItem itemJ = mData.get(i);
                if (str.equals(itemJ.goodsUniqid + "-" + itemJ.specUniqid + itemJ.remarkList)) {//已存在此商品,则替换数量
                    // The test is on the exact string "0", so a value such as "0.0" takes the
                    // update branch and keeps the line with a zero amount.
                    if ("0".equals(item.quantity)) {//数量改为0
                        if (!("".equals(mData.get(i).detailId))) {//已保存过的记录,记下其detailId以便删除
                            if ("".equals(mDeletedRows)) {
                                mDeletedRows = mData.get(i).detailId;
                            } else {
                                mDeletedRows += "," + mData.get(i).detailId;
                            }
                        }
                        mData.remove(i);//则删除该item
                    } else {
                        mData.get(i).quantity = item.quantity;//改变数量
                        // Uses the incoming item's price and rate. For example, price "10",
                        // quantity "3" and rate "0.2" give 10 × 3 × 0.8 = 24, stored as "24.00".
                        mData.get(i).amount = df.format(ArithUtils.mul(ArithUtils.mul(Double.parseDouble(item.originalPrice), Double.parseDouble(item.quantity)), (1 - Double.parseDouble(item.discountRate))));//单价乘数量乘折扣率
                    }
                    added = true;
                }
            }
            if (!added) {//不存在则将item加入到数组
                mData.add(item);
            }
        } else {//mData为空,则直接加到数组
            mData.add(item);
        }
        notifyDataSetChanged();
        // Fires after every pass, including when the item was only appended.
        mOnEditListener.onChanged();
    }

    /**
     * Plus button handler; it does nothing while another row is alarmed.
     */
    private void add(int position) {
        if (checkAlarm(position)) {
            return;
        }
        addOne(position, 1);
    }

    /**
     * Adds i to the stored quantity, then lets updateList find this same line by its key and
     * recompute the amount. The listener is told only if both steps succeed. A parse failure is
     * only logged.
     */
    private void addOne(int position, int i) {
        try {
            double quantity = Double.parseDouble(mData.get(position).quantity) + i;
            TransListItem item = mData.get(position);
            item.quantity = FormatUtils.formatDouble(quantity);
            updateList(item);
            mListener.add(position);
        } catch (Exception e) {
            MyLog.iModule("添加失败：" + e.getMessage());
        }
    }

    /**
     * Returns true and shows a toast if any row other than position is alarmed. The alarmed row
     * itself stays editable, and with no alarmed rows the method returns false.
     */
    private boolean checkAlarm(int position) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isAlarm) {
                if (i != position) {
                    MyToast.makeText(R.string.please_treat_alarm_line_quantity);
                    return true;
                }
            }
        }
        return false;
    }

    private void sub(int position) {
        if (checkAlarm(position)) return;
        // A quantity of 0.5 also takes this branch, so the line is removed instead of going
        // negative.
        if (Double.parseDouble(mData.get(position).quantity) <= 1) {//数量小于等于1时，点减号直接删除该商品
            TransListItem item = mData.get(position);
            String num = "0";
            item.quantity = num;
            // The listener is called while the line still sits at position; updateList removes it
            // right after.
            mListener.sub(position);
            updateList(item);
        } else {
            try {
                TransListItem item = mData.get(position);
                // The fraction is kept, so 3.7 becomes "2.7" and 2.5 becomes "1.5".
                String num = FormatUtils.formatDouble(Double.parseDouble(mData.get(position).quantity) - 1);
                item.quantity = num;
                mListener.sub(position);
                updateList(item);
            } catch (Exception e) {

            }
        }
    }

    /**
     * The value is read according to the row's editing mode: 1 quantity, 2 unit price, 3 discount
     * percent. Mode 0 only recomputes the amount. A call with isFromEditText false just ends the
     * edit mode. Parse errors are swallowed, but the list is still refreshed and the listener
     * told.
     */
    public void update(int position, String quantity, boolean isFromEditText) {//quantity为输入的数量或单价或折扣率
        //用于edittext输入后处理数量变化
        try {
            if (isFromEditText) {//直接输入的
                if (mData.get(position).editing == 1) {//数量行
                    mData.get(position).quantity = quantity;
                }
                if (mData.get(position).editing == 2) {//单价行
                    mData.get(position).originalPrice = quantity;
                }
                if (mData.get(position).editing == 3) {//折扣行
                    // Input is the percent paid and is stored as the fraction taken off. For
                    // example, "50" becomes 1 - 0.5 = "0.5", which getView shows back as 100 - 50.
                    mData.get(position).discountRate = 1 - ArithUtils.div(Double.parseDouble(quantity), 100, 5) + "";
                }
                double price = Double.parseDouble(mData.get(position).originalPrice);//单价
                mData.get(position).amount = df.format(ArithUtils.mul(ArithUtils.mul(price, Double.parseDouble(mData.get(position).quantity)), (1 - Double.parseDouble(mData.get(position).discountRate))));//单价乘数量乘折扣率
            }
            mData.get(position).editing = 0;//点击了或直接输入完成,暂时去掉正在编辑的状态
        } catch (Exception e) {

        }
        notifyDataSetChanged();
        mListener.update(position);
    }

    /**
     * A position out of range is ignored by the catch, and the list is refreshed either way.
     */
    public void setAlarm(int position, boolean isAlarm) {
        try {
            mData.get(position).isAlarm = isAlarm;
        } catch (Exception e) {

        }

        notifyDataSetChanged();
    }

    //用于获取最终保存到订单里的总数量
    public String getTotalNum() {
        // Sums as doubles and returns Java's default text, so quantities 2 and 2 give "4.0". An
        // empty list gives "0".
        if (!CollectionUtil.isEmpty(mData)) {
            double num = 0;
            for (int i = 0; i < mData.size(); i++) {
                num += Double.parseDouble(mData.get(i).quantity);
            }
            return num + "";
        } else {
            return "0";
        }
    }

    //用于获取最终保存到订单里的总价
    public String getTotalAmount() {
        // Parses each line's amount as written by df. For example, "24.00" and "1.50" give
        // "25.50".
        if (!CollectionUtil.isEmpty(mData)) {
            double payPrice = 0;
            for (int i = 0; i < mData.size(); i++) {
                payPrice += Double.parseDouble(mData.get(i).amount);
            }
            return df.format(payPrice);
        } else {
            return "0.00";
        }
    }

    //移除某个item
    public void removeItem(int position) {
        // Unlike updateList, this calls no listener. On an empty or null list nothing happens.
        if (!CollectionUtil.isEmpty(mData)) {
            if (!("".equals(mData.get(position).detailId))) {//已保存过的记录,记下其detailId以便删除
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

    public static final int TYPE_NORMAL = 0;//正常类型
    public static final int TYPE_WAIT_CALL = 1;//等叫类型


    /**
     * Decides whether rows show the selection box. Only TYPE_WAIT_CALL lets setSelect toggle rows.
     */
    private int showType = TYPE_NORMAL;

    /**
     * 设置显示类型
     */
    public void setShowType(int type) {
        showType = type;
        notifyDataSetChanged();
    }


    /**
     * 设置item被选中
     */
    public void setSelect(int position) {
        if (showType == TYPE_WAIT_CALL) {//等叫类型,可以选中
            mData.get(position).isSelect = !mData.get(position).isSelect;
            notifyDataSetChanged();
        }
    }

    /**
     * 替换数据并刷新
     */
    public void setTimeItemData(List<TransListItem> timeItemList) {
        // Replaces the list reference only; mDeletedRows keeps the ids gathered so far.
        mData = timeItemList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final ViewHolder holder;
        // A recycled row reuses the holder stored in its tag, so only new rows inflate a layout
        // and look up views.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {//首次加载
            holder = new ViewHolder();

            // The mini layout is used on small screens. Both layouts need every id looked up
            // below, since the views are used without null checks.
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

        //获取该行数据
        final TransListItem item = mData.get(position);

        //1.设置清单上要展示的编码
        holder.tv_item_my_choose_goods_code.setText(item.goodsCode);

        //2.设置清单上要展示的名称
        if (TextUtils.isEmpty(item.specTitle)) {
            holder.tv_item_my_choose_goods_name.setText(item.goodsName);
        } else {
            holder.tv_item_my_choose_goods_name.setText(item.goodsName + "(" + item.specTitle + ")");
        }


        //3.设置清单上要展示的计量单位
        holder.tv_item_my_choose_goods_unitName.setText(item.unitName);

        //4.设置清单上要展示的单价
        holder.tv_item_my_choose_goods_price.setText(StringUtil.getString(R.string.currency_char) + df.format(Double.parseDouble(item.originalPrice)));

        //5.设置清单上要展示的折扣率
        holder.tv_item_my_choose_goods_discount_rate.setText(FormatUtils.formatDouble(100 - Double.parseDouble(item.discountRate) * 100) + "%");

        //6.设置清单上要展示的总金额
        holder.tv_item_my_choose_amount.setText(StringUtil.getString(R.string.currency_char) + item.amount);

        //7.设置清单上要展示的数量
        holder.tv_num.setText(item.quantity + "");


        //8、给数量行“减号”设置点击事件
        if ("1".equals(item.cancelFlag)) {
            // Plus and minus appear only when cancelFlag is "1". Their listeners are set again on
            // every bind because a recycled view may now show a different position.
            holder.iv_reduce.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.VISIBLE);

            holder.iv_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sub(position);
                }
            });

            //9、给数量行“加号”设置点击事件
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

        //10.设置选择框的图案状态
        //选择框
        switch (showType) {
            // TYPE_NORMAL hides the box. Any other showType value leaves the visibility as the
            // recycled view had it.
            case TYPE_NORMAL://正常类型
                holder.iv_select.setVisibility(View.GONE);
                break;
            case TYPE_WAIT_CALL://等叫类型
                holder.iv_select.setVisibility(View.VISIBLE);
                break;
        }

        if (item.isSelect) {
            holder.iv_select.setImageResource(R.drawable.icon_select);
        } else {
            holder.iv_select.setImageResource(R.drawable.icon_unselected);
        }


        //11.给清单上要展示的数量、单价、折扣率绑定一个点击事件
        holder.tv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断是否可以正常编辑
                for (int i = 0; i < mData.size(); i++) {
                    // Clears each scanned row's editing flag. The scan stops with a toast at the
                    // first alarmed row other than this one, leaving this row out of edit mode.
                    mData.get(i).editing = 0;
                    if (mData.get(i).isAlarm) {
                        if (i != position) {
                            MyToast.makeText(R.string.please_treat_alarm_line_quantity);
                            return;
                        }
                    }
                }

                //更新对象数据列表中的记录状态为正在编辑中
                mData.get(position).editing = 1;

                //更改背景色为轻触中的颜色
                holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white_selected);

                //给对象个外部提供一个接口
                mOnEditListener.onEditing(position);
                //强制刷新列表
                notifyDataSetChanged();

            }
        });

        // Price and discount taps set their mode without clearing other rows or checking alarms.
        holder.tv_item_my_choose_goods_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //更新对象数据列表中的记录状态为正在编辑中
                mData.get(position).editing = 2;
                //更改背景色为轻触中的颜色
                holder.tv_item_my_choose_goods_price.setBackgroundResource(R.drawable.bg_shape_et_white_selected);

                //给对象个外部提供一个接口
                mOnEditListener.onEditing(position);

                //强制刷新列表
                notifyDataSetChanged();

            }
        });

        holder.tv_item_my_choose_goods_discount_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新对象数据列表中的记录状态为正在编辑中
                mData.get(position).editing = 3;
                //更改背景色为轻触中的颜色
                holder.tv_item_my_choose_goods_discount_rate.setBackgroundResource(R.drawable.bg_shape_et_white_selected);

                //给对象个外部提供一个接口
                mOnEditListener.onEditing(position);

                //强制刷新列表
                notifyDataSetChanged();
            }
        });

        //数量行的编辑状态背景
        if (item.editing == 1) {
            // Applied on every bind so a recycled view never keeps another row's highlight. The
            // click handlers set the background only for feedback before the refresh.
            holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
        } else {
            holder.tv_num.setBackgroundResource(R.drawable.bg_shape_et_white);
        }

        //单价行的编辑状态背景
        if (item.editing == 2) {
            holder.tv_item_my_choose_goods_price.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
        } else {
            holder.tv_item_my_choose_goods_price.setBackgroundResource(R.drawable.bg_shape_et_white);
        }

        //折扣率行的编辑状态背景
        if (item.editing == 3) {
            holder.tv_item_my_choose_goods_discount_rate.setBackgroundResource(R.drawable.bg_shape_et_white_selected);
        } else {
            holder.tv_item_my_choose_goods_discount_rate.setBackgroundResource(R.drawable.bg_shape_et_white);
        }

        //12.设置背景色（高亮）
        if (item.isAlarm) {
            // Alarmed rows get the highlight color across the whole line. Other rows are reset to
            // white for the same recycling reason.
            holder.ll_line.setBackgroundColor(context.getResources().getColor(R.color.main_fdda62));
        } else {
            holder.ll_line.setBackgroundColor(context.getResources().getColor(R.color.white));

        }

        return convertView;
    }


    //接口 监听回调的作用
    public void setOnAddSubClickListener(OnAddSubClickListener listener) {
        this.mListener = listener;
    }

    /**
     * add and sub fire from the plus and minus buttons, and update fires from update().
     */
    public interface OnAddSubClickListener {
        public void add(int position);

        public void sub(int position);

        public void update(int position);
    }

    public void setOnEditListener(OnEditListener listener) {
        this.mOnEditListener = listener;
    }

    /**
     * onEditing tells the host which row entered an edit mode; update() is what ends it. onChanged
     * follows every updateList pass.
     */
    public interface OnEditListener {
        public void onEditing(int position);

        public void onChanged();
    }

}
