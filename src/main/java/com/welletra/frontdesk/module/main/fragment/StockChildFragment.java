/*
 * Shows one category's goods in a grid and opens a stock setting dialog for the tapped item.
 * Arguments supply a parcelable goods list and a position that may encode a sub-category. A
 * StockChildUpdateEvent refreshes the grid from the full category tree using that position, and
 * confirming the dialog posts a StockEditEvent with the item's ids and quantity. Event-bus
 * registration lasts from onCreateView to onDestroyView.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.event.StockChildUpdateEvent;
import com.welletra.frontdesk.module.event.StockEditEvent;
import com.welletra.frontdesk.module.main.adapter.FoodGvAdapter;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.module.main.view.StockSettingDialog;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockChildFragment extends Fragment implements AdapterView.OnItemClickListener {
    private FoodGvAdapter adapter;
    private GridView gv_food;
    /**
     * Backing list indexed by onItemClick; replaced with the adapter's data after an update so
     * taps map to the shown items.
     */
    private ArrayList<GoodsListEntity> goodsList;

    /**
     * Category position from the arguments, e.g. 2 for a top-level category or 203 for a
     * sub-category.
     */
    private int mPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_food_child_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_food_child, null);
        }
        EventBus.getDefault().register(this);
        initView(view);
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(StockChildUpdateEvent event) {
        ArrayList<GoodsListEntity> goods;
        // 位置 >= 100 表示子分类：百位为父分类序号(从1开始)，余数为子分类序号
        if (mPosition >= 100) {
            // For mPosition 203, parentPosition is 2, so goods come from list index 1 and its
            // child at index 3.
            int parentPosition = mPosition / 100;
            goods = event.getFoodList().get(parentPosition - 1).children.get(mPosition - parentPosition * 100).goods;
        } else {
            goods = event.getFoodList().get(mPosition).goods;
        }

        // An empty goods list leaves the grid and goodsList unchanged.
        if (goods.size() > 0) {
            adapter.updateItemData(goods);
            goodsList = (ArrayList<GoodsListEntity>) adapter.getData();
        }
    }

    private void initView(View view) {
        gv_food = view.findViewById(R.id.gv_food);
    }

    private void initData() {
        // Requires arguments to be set; a missing "goods_list" gives an empty grid, and a missing
        // position defaults to 0.
        GoodsDataEntity goodsDataEntity = getArguments().getParcelable("goods_list");
        mPosition = getArguments().getInt("position", 0);
        if (goodsDataEntity == null) {
            goodsList = new ArrayList<>();
        } else {
            goodsList = goodsDataEntity.goods;
        }
        // The cached zero-stock-sale setting, "0" when absent, is passed to the adapter with the
        // goods.
        String is_zero_stock_sale = CacheUtils.getStringData("is_zero_stock_sale", "0");
        adapter = new FoodGvAdapter(getActivity(), goodsList, is_zero_stock_sale);
        gv_food.setAdapter(adapter);
        gv_food.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsListEntity entity = goodsList.get(position);
        new StockSettingDialog(getActivity()).builder().setData(entity).setOnOkClickListener(new StockSettingDialog.OnOkClickListener() {
            @Override
            public void onOk(TransListItem data) {
                // The dialog's result is turned into a StockEditEvent for whichever subscriber
                // handles stock edits.
                EventBus.getDefault().post(new StockEditEvent(data.goodsId, data.goodsUniqid, data.specUniqid, data.quantity));
            }
        }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
