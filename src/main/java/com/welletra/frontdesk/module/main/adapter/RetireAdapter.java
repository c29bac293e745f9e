/*
 * Shows an order's dishes in a list, either as a read-only view or as a picker for returning
 * dishes, depending on showType. The constructor seeds each item's editable count (editNum) from
 * its quantity string. In pick mode, setSelect and setAllCancel toggle each item's isCancel flag,
 * and the add and reduce buttons step editNum, kept within 1 and the ordered quantity by turning
 * their clickability on or off. getCancelFood and getCancelFoodNum then read the selected items of
 * one cancelFlag, giving either a JSON list of detail ids with counts or the summed count. All of
 * this state sits on the TransListItem objects of the list passed in, so the caller sees every
 * change.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.entity.CancelFoodEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RetireAdapter extends BaseAdapter {

    /**
     * Same list object the caller passed in; editNum and isCancel are changed on its items in
     * place.
     */
    private List<TransListItem> mData;//订单列表数据源
    private Context context;//上下文

    /**
     * Given to setShowType: TYPE_NORMAL hides the select, add and reduce icons and shows the
     * ordered quantity, while TYPE_CANCEL_FOOD shows them and shows editNum instead.
     */
    public static final int TYPE_NORMAL = 0; //查看退菜
    public static final int TYPE_CANCEL_FOOD = 1; //申请退菜
    /**
     * Passed as cancelType to getCancelFood and getCancelFoodNum and compared with each item's
     * cancelFlag.
     */
    public static final String CANCEL_PAID = "2"; //已支付 退菜
    public static final String CANCEL_UNPAID = "1"; //未支付 退菜
    private int showType = TYPE_NORMAL;

    /**
     * Replaced in getView each time a set-menu row is bound, so it refers to the adapter built
     * last.
     */
    private SetMenuListAdapter adapter; //套餐子菜单的适配器

    public List<TransListItem> getData() {
        return mData;
    }

    /**
     * Swaps in the list without refreshing and without seeding editNum, so each item keeps
     * whatever editNum it already has.
     */
    public void setTimeItemData(List<TransListItem> mData) {
        this.mData = mData;
    }

    /**
     * data must not be null, since its size is read at once; each count starts at the full
     * quantity, e.g. quantity "3" gives editNum 3.0.
     */
    public RetireAdapter(Context context, List<TransListItem> data) {
        this.context = context;
        for (int i = 0; i < data.size(); i++) {
            try {
                data.get(i).editNum = Double.parseDouble(data.get(i).quantity);
            } catch (Exception e) {
                e.printStackTrace();
                data.get(i).editNum = Double.parseDouble(data.get(i).quantity);
            }
        }
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows rather than throwing.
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
     * Collects the selected items whose cancelFlag matches cancelType into CancelFoodEntity
     * objects of detailId and editNum as text (2.0 becomes "2.0"), and Gson turns them into a JSON
     * array; with nothing selected the result is "[]".
     */
    public String getCancelFood(String cancelType) {
        List<CancelFoodEntity> cancelList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            TransListItem data = mData.get(i);
            if (data.isCancel) {
                // cancelFlag is read only on selected items, and there it must not be null.
                if (data.cancelFlag.equals(cancelType)) {
                    cancelList.add(new CancelFoodEntity(data.detailId, data.editNum + ""));
                }
            }
        }
        return GsonManager.getInstance().toJson(cancelList);
    }

    /**
     * Matches on shoppingId alone, whether or not the item is selected, keeping list order and
     * repeated names.
     */
    public List<String> getMenuList(String shoppingId) { //获取整单退菜 时 退掉的菜品名
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            TransListItem data = mData.get(i);
            if (data.shoppingId.equals(shoppingId)) {
                nameList.add(data.goodsName);
            }
        }
        return nameList;
    }

    /**
     * Sums the chosen counts, fractions included, so a weighed dish of 0.5 counts.
     */
    public double getCancelFoodNum(String cancelType) {
        // E.g. selected items with editNum 2.0 and 1.0 under flag "1", plus a selected 4.0 under
        // "2": asking for "1" returns 3.0.
        double result = 0;
        for (int i = 0; i < mData.size(); i++) {
            TransListItem data = mData.get(i);
            if (data.isCancel) {
                if (data.cancelFlag.equals(cancelType)) {
                    result += data.editNum;
                }
            }
        }
        return result;
    }

    public void setShowType(int type) {
        // Refresh so every visible row re-binds its icons and count for the new mode.
        this.showType = type;
        notifyDataSetChanged();
    }

    public int getShowType() {
        return showType;
    }

    public void setSelect(int position) { //申请退菜的选择  操作
        // Taps are ignored outside pick mode, and items whose refundStatus is 815 or 814 cannot be
        // toggled.
        if (showType == TYPE_CANCEL_FOOD) {
            if (!mData.get(position).refundStatus.equals("815")
                    && !mData.get(position).refundStatus.equals("814")) {
                mData.get(position).isCancel = !mData.get(position).isCancel;
                notifyDataSetChanged();
            }

        }
    }

    /**
     * Like setSelect, rows with refundStatus 815 or 814 are left as they are.
     */
    public void setAllCancel(boolean isAll) {
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).refundStatus.equals("815") && !mData.get(i).refundStatus.equals("814")) {
                mData.get(i).isCancel = isAll;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled view brings its ViewHolder in its tag, so findViewById runs only when a row
        // view is first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // The mini or full layout is picked only at inflation; a recycled view keeps the
            // layout it was built with.
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_my_detail_goods_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_my_detail_goods, null);
            }
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.tv_item_my_choose_food_name = (TextView) convertView.findViewById(
                    R.id.tv_item_my_choose_food_name);
            holder.tv_item_my_choose_food_price = (TextView) convertView.findViewById(
                    R.id.tv_item_my_choose_food_price);
            holder.iv_reduce = (ImageView) convertView.findViewById(R.id.iv_reduce);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            holder.tv_other_msg = (TextView) convertView.findViewById(R.id.tv_other_msg);
            holder.lv_set_menu = (ListView) convertView.findViewById(R.id.lv_set_menu);

            convertView.setTag(holder);
        }
        TransListItem listItem = mData.get(position);
        holder.tv_item_my_choose_food_name.setText(listItem.goodsName);
        String packagePrice = "";
        // The empty check comes before parseDouble so an empty bagCost is skipped instead of
        // parsed; e.g. bagCost "1.5" gives "(+1.5)", while "" or "0" adds nothing.
        if (!"".equals(listItem.bagCost) && Double.parseDouble(listItem.bagCost) > 0.0d) {
            packagePrice = "(+" + listItem.bagCost + ")";
        }
        // Price line: currency sign, discounted price, optional bag-cost suffix, then "/" and the
        // unit, e.g. price 28, bag cost 1.5 and unit "kg" give the sign followed by "28(+1.5)/kg".
        holder.tv_item_my_choose_food_price.setText(StringUtil.getString(R.string.currency_char)
                + listItem.discountedPrice + packagePrice + "/" + listItem.unitName);

        switch (showType) {
            case TYPE_NORMAL:
                holder.iv_select.setVisibility(View.GONE);
                holder.iv_reduce.setVisibility(View.GONE);
                holder.iv_add.setVisibility(View.GONE);
                holder.tv_num.setText(FormatUtils.formatWeight(listItem.quantity));
                break;
            case TYPE_CANCEL_FOOD:
                holder.iv_select.setVisibility(View.VISIBLE);
                holder.iv_reduce.setVisibility(View.VISIBLE);
                holder.iv_add.setVisibility(View.VISIBLE);
                holder.tv_num.setText(FormatUtils.formatWeight(listItem.editNum));
                break;
        }
        // Listeners are set again on every bind so that a recycled view changes the item at its
        // current position.
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.get(position).editNum++;
                notifyDataSetChanged();
            }
        });

        holder.iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.get(position).editNum--;
                notifyDataSetChanged();
            }
        });
        // The ordered quantity is the upper limit for editNum.
        double tempNum = 0;
        tempNum = Double.parseDouble(listItem.quantity);

        // These setClickable calls run after setOnClickListener, which makes a view clickable, so
        // the limits set here hold: reduce turns off at editNum 1 or less, add at editNum equal to
        // the quantity or more. E.g. quantity 3 and editNum 3 turns add off and leaves reduce on.
        if (listItem.editNum <= 1) {
            holder.iv_reduce.setImageResource(R.drawable.icon_stealth);
            holder.iv_reduce.setClickable(false);
        } else {
            holder.iv_reduce.setImageResource(R.drawable.icon_stealth);
            holder.iv_reduce.setClickable(true);
        }
        if (listItem.editNum >= tempNum) {
            holder.iv_add.setImageResource(R.drawable.icon_addition);
            holder.iv_add.setClickable(false);
        } else {
            holder.iv_add.setImageResource(R.drawable.icon_addition);
            holder.iv_add.setClickable(true);
        }

        // Items with refundStatus 815 or 814 show the close icon whatever their isCancel value.
        if (listItem.refundStatus.equals("815") || listItem.refundStatus.equals("814")) {
            holder.iv_select.setImageResource(R.drawable.icon_close_mini);
        } else {
            if (listItem.isCancel) {
                holder.iv_select.setImageResource(R.drawable.icon_select);
            } else {
                holder.iv_select.setImageResource(R.drawable.icon_unselected);
            }
        }

        // The nested list shows only for set-menu items (isSetMenu "1") with a quantity above
        // zero, and each bind gives it a new SetMenuListAdapter over that item's setMenu.
        if ("1".equals(listItem.isSetMenu) && Double.valueOf(listItem.quantity) > 0) {
            holder.lv_set_menu.setVisibility(View.VISIBLE);
            adapter = new SetMenuListAdapter(context, listItem.setMenu, holder.lv_set_menu);
            holder.lv_set_menu.setAdapter(adapter);
        } else {
            holder.lv_set_menu.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's child views, found once at inflation and kept in the row view's tag.
     */
    public class ViewHolder {
        public ImageView iv_select;
        public TextView tv_item_my_choose_food_name;
        public TextView tv_item_my_choose_food_price;

        public ImageView iv_reduce;
        public TextView tv_num;
        public ImageView iv_add;

        public TextView tv_other_msg;
        public ListView lv_set_menu; //套餐内子菜单
    }
}
