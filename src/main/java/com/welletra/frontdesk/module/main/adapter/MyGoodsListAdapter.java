/*
 * Feeds a ListView with goods rows, each showing a name and a currency-prefixed discounted price,
 * on either the main or the secondary display. The list given to a constructor is kept by
 * reference, so clear and addNewItem change the caller's list and then redraw. The screen flags
 * are fixed at construction and are read only in getView, when a new row is inflated, to pick the
 * compact or the full row layout.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.present.utils.ScreenManager;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.List;

public class MyGoodsListAdapter extends BaseAdapter {
    private List<GoodsListEntity> mData;
    private Context context;
    /**
     * Decides which manager judges small-screen status: ScreenManager when true, MainScreenManager
     * when false.
     */
    private boolean isViceScreen = false;// 是否为副屏
    /**
     * When true the full row layout is used even on a small screen.
     */
    private boolean isVerScreen = false;// 是否为竖屏

    public MyGoodsListAdapter(Context context, List<GoodsListEntity> mData) {
        this.context = context;
        this.mData = mData;
    }
    public MyGoodsListAdapter(Context context, List<GoodsListEntity> mData,boolean isViceScreen) {
        this.context = context;
        this.mData = mData;
        this.isViceScreen = isViceScreen;
    }
    public MyGoodsListAdapter(Context context, List<GoodsListEntity> mData,boolean isViceScreen,boolean isVerScreen) {
        this.context = context;
        this.mData = mData;
        this.isViceScreen = isViceScreen;
        this.isVerScreen = isVerScreen;
    }

    public List<GoodsListEntity> getData(){
        return mData;
    }

    public void clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    public void addNewItem(GoodsListEntity entity){
        mData.add(entity);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no items in that case.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public GoodsListEntity getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as its tag, so inflation and view lookups
        // below run only for newly created rows.
        if (convertView != null){
            viewHolder = (ViewHolder)convertView.getTag();
        }else {
            viewHolder = new ViewHolder();
            // Compact layout only when the chosen manager reports a small screen and isVerScreen
            // is false; e.g. secondary display, ScreenManager small, isVerScreen false gives
            // lv_item_my_goods_list_mini, but with isVerScreen true it gives
            // lv_item_my_goods_list.
            if(isViceScreen){
                if(ScreenManager.getInstance().isMinScreen()&&!isVerScreen){
                    convertView = View.inflate(context, R.layout.lv_item_my_goods_list_mini, null);
                }else{
                    convertView = View.inflate(context, R.layout.lv_item_my_goods_list, null);
                }
            }else{
                if(MainScreenManager.getInstance().isMinScreen()&&!isVerScreen){
                    convertView = View.inflate(context, R.layout.lv_item_my_goods_list_mini, null);
                }else{
                    convertView = View.inflate(context, R.layout.lv_item_my_goods_list, null);
                }
            }

            viewHolder.tv_item_my_choose_food_name = (TextView) convertView.findViewById(R.id.tv_item_my_choose_food_name);
            viewHolder.tv_item_my_choose_food_price = (TextView) convertView.findViewById(R.id.tv_item_my_choose_food_price);
            convertView.setTag(viewHolder);
        }
        GoodsListEntity entity = mData.get(position);
        viewHolder.tv_item_my_choose_food_name.setText(entity.goodsName);
        // Price text is the currency_char string followed by discountedPrice exactly as the entity
        // holds it.
        viewHolder.tv_item_my_choose_food_price.setText(StringUtil.getString(R.string.currency_char) + entity.discountedPrice);

        return convertView;
    }

    public class ViewHolder {
        public TextView tv_item_my_choose_food_name;
        public TextView tv_item_my_choose_food_price;

    }
}
