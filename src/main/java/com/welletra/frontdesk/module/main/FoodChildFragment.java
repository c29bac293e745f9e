/*
 * Shows one category's goods in a grid built from the "goods_list" parcelable argument. Tapping an
 * item either posts a TransListItem on the EventBus or opens FoodDetailDialog, which posts the
 * line it builds the same way. A long press opens GoodsDetailDialog only in one price mode. The
 * fragment is registered with the EventBus from onCreateView until onDestroyView. While
 * registered, each FoodChildUpdateEvent replaces the grid's goods with the list found at this
 * fragment's category position.
 */
package com.welletra.frontdesk.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.event.FoodChildUpdateEvent;
import com.welletra.frontdesk.module.main.adapter.FoodGvAdapter;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.module.main.view.FoodDetailDialog;
import com.welletra.frontdesk.module.main.view.GoodsDetailDialog;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodChildFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private GridView gv_food;
    private FoodGvAdapter adapter;
    /**
     * List the grid is built from. onItemClick indexes into it, so it must hold the same items the
     * adapter shows.
     */
    private ArrayList<GoodsListEntity> goodsList;
    /**
     * Category slot from the "position" argument. It selects which category's goods an update
     * event brings in.
     */
    private int mPosition;
    /**
     * Origin tag from the "fragment_from" argument. It is passed to both dialogs and into every
     * TransListItem built directly.
     */
    private int intFrom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_food_child_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_food_child, null);
        }
        // This registration is paired with the unregister in onDestroyView, so update events reach
        // the fragment only while its view exists.
        EventBus.getDefault().register(this);

        initView(view);
        initData();
        return view;
    }

    /**
     * Runs on the main thread for each FoodChildUpdateEvent and swaps in fresh goods for this
     * category. For example, mPosition 203 gives index 2, so the parent is entry 1 of the event
     * data and the child is entry 3. mPosition 4 reads entry 4 directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(FoodChildUpdateEvent data) {

        MyLog.iModule("FoodChildFragment messageEventBus position index->" + mPosition);
        ArrayList<GoodsListEntity> goods;

        // positions >= 100 encode a child category: parent index * 100 + child index
        int pos = mPosition;
        if (pos >= 100) {
            int index = pos / 100;
            goods = ((GoodsDataEntity) data.getData().get(index - 1)).children.get(pos - index * 100).goods;
        } else {
            goods = ((GoodsDataEntity) data.getData().get(pos)).goods;
        }
        // An empty list leaves the grid unchanged rather than blanking it.
        if (goods.size() > 0) {
            adapter.updateItemData(goods);
            // Re-reads the list from the adapter so later clicks index the same data the grid now
            // shows.
            goodsList = (ArrayList<GoodsListEntity>) adapter.getData();
        }
    }

    private void initView(View view) {

        gv_food = (GridView) view.findViewById(R.id.gv_food);
    }

    /**
     * Reads the fragment arguments and binds the grid. It must run after initView because it uses
     * gv_food.
     */
    private void initData() {
        GoodsDataEntity goodsListEvent = getArguments().getParcelable("goods_list");
        mPosition = getArguments().getInt("position");
        intFrom = getArguments().getInt("fragment_from");

        // A missing parcelable yields an empty grid.
        if (goodsListEvent == null) {
            goodsList = new ArrayList<GoodsListEntity>();
        } else {
            goodsList = goodsListEvent.goods;
        }
        MyLog.iModule("goods count->" + goodsList.size());
        // The zero-stock-sale flag falls back to "0" when nothing is cached, and the adapter
        // receives it.
        String isZeroStockSale = CacheUtils.getStringData("is_zero_stock_sale", "0");
        adapter = new FoodGvAdapter(getActivity(), goodsList, isZeroStockSale);
        gv_food.setAdapter(adapter);
        gv_food.setOnItemClickListener(this);
        gv_food.setOnItemLongClickListener(this);
    }

    public ArrayList<GoodsListEntity> getData() {
        return goodsList;
    }

    /**
     * Turns a tapped item into an order line. Sold-out items are refused with a toast. Items
     * needing a popup, typed input or a ruling price go through FoodDetailDialog. All others are
     * posted at once.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        GoodsListEntity item = goodsList.get(position);
        if (!"1".equals(item.goodsStatus)) {
            MyToast.makeText(R.string.this_item_is_sold_out_choose_others_please_r);
            return;
        }
        if ("1".equals(item.popUpFlag) ||
            "1".equals(item.inputFlag) ||
            "1".equals(item.isRulingPrice) // 时价
            ) {
            FoodDetailDialog dialog = new FoodDetailDialog(getActivity());
            dialog.builder().setData(item, intFrom).setOnOkClickListener(new FoodDetailDialog.OnOkClickListener() {
                @Override
                public void onOk(TransListItem data) {
                    // The dialog's finished line goes out on the EventBus just like a direct add.
                    EventBus.getDefault().post(data);
                }
            }).show();
        } else {
            // A direct add is one unit at the discounted price, which also fills amount and
            // payPrice.
            TransListItem transItem = new TransListItem.Builder().detailId(item.id)
                    .goodsId(item.id)
                    .goodsUniqid(item.uniqid)
                    .goodsName(item.goodsName)
                    .discountedPrice(item.discountedPrice)
                    .memberPrice(item.memberPrice)
                    .inputFlag(item.inputFlag)
                    .quantity("1")
                    .originalPrice(item.originalPrice)
                    .bagCost(item.bagCost)
                    .amount(item.discountedPrice)
                    .cancelFlag("1")
                    .remarkId("")
                    .remarkList("")
                    .specUniqid(item.specUniqid)
                    .specTitle("")
                    .stock(item.stock)
                    .intFrom(intFrom)
                    .goodsCode(item.goodsCode)
                    .unitName(item.unitName)
                    .memberDiscType(item.memberDiscType) // 会员折扣类型
                    .discountRate(item.discountRate) // 折扣力度
                    .isSetMenu(item.isSetMenu)
                    .setMenu(item.setMenu)
                    .multiPrice(item.multiPrice)
                    .isRulingPrice(item.isRulingPrice) // 时价
                    .isDiscountable(item.isDiscountable) // 是否可打折
                    .payPrice(item.discountedPrice) // 商品折现后金额
                    .build();
            EventBus.getDefault().post(transItem);
        }
    }

    /**
     * Shows GoodsDetailDialog only when the cached price mode is "20". The default is "1", so
     * nothing opens unless that mode was stored.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String mode = CacheUtils.getStringData("price_mode", "1");
        if ("20".equals(mode)) {
            GoodsListEntity item = goodsList.get(position);
            MyLog.iModule("FoodChildFragment onItemLongClick");
            GoodsDetailDialog dialog = new GoodsDetailDialog(getActivity());
            dialog.builder().setData(item, intFrom).show();
        }

        // Returning true consumes the long press in every mode, so no click is delivered after it.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
