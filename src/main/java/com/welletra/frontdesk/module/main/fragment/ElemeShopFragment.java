/*
 * Shows a picker of shops fetched from the server and binds the chosen one. onCreateView picks a
 * compact or full layout by screen size, raises the "more_page_exist" cache flag and starts a shop
 * query with an empty keyword. When that query succeeds, a ShopListAdapter fills the grid and grid
 * taps record the selected position in it. The confirm button reads that position and sends the
 * shop's id to mappingShop. On success a toast is shown and a BackLastTableEvent of type MORE is
 * posted. Both requests run on the io scheduler, deliver on the main thread and are dropped once
 * the fragment reaches DESTROY.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.main.adapter.ShopListAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.ShopData;
import com.welletra.frontdesk.module.main.entity.ShopListEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多页面--绑定饿了么店铺列表
 */

public class ElemeShopFragment extends BaseFragment implements View.OnClickListener {

    private GridView gv_shop;
    /**
     * Stays null until the first shop query succeeds, so onClick must treat a null adapter the
     * same as no selection.
     */
    private ShopListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // The compact layout is used on small screens; both layouts must define ll_bg, gv_shop and
        // btn_ok, since initView looks up all three.
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_eleme_shop_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_eleme_shop, null);
        }
        // Set true while this view exists and set back to false in onDestroyView, so other code
        // reading the flag sees whether the page is showing.
        CacheUtils.cacheBooleanData("more_page_exist", true);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        //解决点击背景后点击穿透问题
        LinearLayout ll_bg = view.findViewById(R.id.ll_bg);
        // Registering any listener makes the background clickable, so this empty handler is enough
        // to swallow taps.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        gv_shop = view.findViewById(R.id.gv_shop);

        Button btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                //绑定饿了么店铺
                int selectedPosition = adapter == null ? -1 : adapter.getSelectedPosition();
                // -1 covers both "list not loaded yet" and "nothing tapped", and in either case
                // the user is asked to pick a shop instead of sending a request.
                if (selectedPosition == -1) {
                    MyToast.makeText(R.string.choose_bind_shop);
                } else {
                    // The position comes from the same adapter, so it indexes the list the user
                    // saw.
                    ShopData shopData = adapter.getItem(selectedPosition);
                    mappingShop(shopData);
                }
                break;
        }
    }

    private void mappingShop(final ShopData shopData) {
        NetManager.getNetService().mappingShop(shopData.shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        MyToast.makeText(R.string.submit_success);
                        // The MORE type tells the listener of this event which screen to go back
                        // to after a successful binding.
                        EventBus.getDefault().post(new BackLastTableEvent(BackLastType.MORE));
                    }

                    // A failed binding shows nothing here and leaves the grid and selection as
                    // they were, so the user can press confirm again.
                    @Override
                    protected void onFail(String errorCode, String errorMsg, Object data) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        // An empty keyword is passed, so the first load is not filtered by name.
        queryShopList("");
    }

    /**
     * 查询饿了么店铺
     */
    private void queryShopList(String keyword) {
        NetManager.getNetService().queryShopList(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<ShopListEntity>(null) {
                    @Override
                    protected void onSuccess(ShopListEntity data) {
                        // A new adapter is built on each success, which also resets any earlier
                        // selection.
                        adapter = new ShopListAdapter(getContext(), data.data);
                        gv_shop.setAdapter(adapter);

                        // The listener is attached only after the adapter exists, so the tap
                        // handler never sees a null adapter.
                        gv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                adapter.setSelectedPosition(position);
                            }
                        });
                    }

                    @Override
                    protected void onFail(String errorCode, String errorMsg, Object data) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the flag raised in onCreateView.
        CacheUtils.cacheBooleanData("more_page_exist", false);
    }

}
