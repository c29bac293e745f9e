/*
 * Shows one category's goods as a searchable, paged list filtered locally from the "goods_list"
 * argument. Typing, the search button and both pull gestures all call queryList. queryList pages
 * the list through FormatHelper fifty items at a time and tracks the next offset and an
 * end-of-data flag. A tap either posts a TransListItem on the EventBus or opens FoodDetailDialog,
 * with pricing and sold-out rules depending on showMode. The fragment listens for
 * FoodChildUpdateEvent from onCreateView until onDestroyView, which also drops the adapter.
 */
package com.welletra.frontdesk.module.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.event.FoodChildUpdateEvent;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.adapter.GoodsListAdapter;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.module.main.view.FoodDetailDialog;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsChildFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ListView lv_goods;
    private PullToRefreshListView lv;
    /**
     * Stays null until the first queryList creates it. onDestroyView sets it back to null.
     */
    GoodsListAdapter adapter;
    private ArrayList<GoodsListEntity> goodsList;
    private int position;
    private int intFrom;
    private EditText et_input;
    /**
     * Current trimmed keyword. Pull-down and pull-up queries reuse it.
     */
    private String mSearchContent = "";
    /**
     * Set once a page comes back short or empty. After that, pull-up stops querying until a new
     * search or a pull-down clears it.
     */
    private boolean isFinishLoadAll;
    /**
     * Page size: each query asks FormatHelper for at most 50 items.
     */
    private static final int mLimit = 50;
    /**
     * Start offset for the next pull-up page, always the last start plus mLimit.
     */
    private int mLimitStart = 0;
    private String mZeroStockSale;
    /**
     * Display mode, overwritten from the "show_mode" argument in initData, where a missing
     * argument gives 0. Modes 65537 and 4099 block sold-out items and sell at the discounted
     * price. Other modes use the cost price and open the dialog for items with specs.
     */
    private int showMode = 65537;
    InputMethodManager inputMethodManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_goods_child_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_goods_child, null);
        }
        EventBus.getDefault().register(this);

        // Fetched before initView so the search and key listeners can hide the keyboard.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);

        initView(view);
        initData();
        return view;
    }

    /**
     * Main-thread handler for FoodChildUpdateEvent that decodes position the same way as the grid
     * fragment. For example, 112 gives parent entry 0 and child entry 12. It updates the adapter
     * and also calls FormatHelper.updateItemData on goodsList, the list queryList searches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(FoodChildUpdateEvent data) {

            ArrayList<GoodsListEntity> goods;

            // positions >= 100 encode a child category: parent index * 100 + child index
            if (position >= 100) {
                int i = position / 100;
                goods = ((GoodsDataEntity) data.getData().get(i - 1)).children.get(position - i * 100).goods;
            } else {
                goods = ((GoodsDataEntity) data.getData().get(position)).goods;
            }
            // Empty results leave the list as it is.
            if (goods.size() > 0) {
                adapter.updateItemData(goods);
                FormatHelper.updateItemData(goodsList, goods);
            }
    }

    private void initView(View view) {
        et_input = view.findViewById(R.id.et_input);
        Button btn_search = view.findViewById(R.id.btn_search);

        // 搜索
        btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Search hides the keyboard and restarts from offset 0 with refresh mode 0,
                    // replacing the shown list.
                    inputMethodManager.hideSoftInputFromWindow(
                            et_input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String singleOrderNo = et_input.getText().toString();
                    mSearchContent = et_input.getText().toString().trim();
                    isFinishLoadAll = false;
                    queryList(0 , 0);
                }
            });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit re-runs the search from the first page, so results follow typing without
            // pressing search.
            @Override
            public void afterTextChanged(Editable s) {
                    mSearchContent = et_input.getText().toString().trim();
                    isFinishLoadAll = false;
                    queryList(0 , 0);
            }
        });
        et_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only hides the keyboard. Returning true consumes the key, so the field
                // never receives it.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });

        lv = (PullToRefreshListView) view.findViewById(R.id.lv_goods);
        // BOTH enables pull-down to reload and pull-up to load more.
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv_goods = lv.getRefreshableView();
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down clears the done flag and reloads the first page in mode 1, which
                // replaces the list.
                isFinishLoadAll = false;
                queryList(0 , 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With everything loaded, only the refresh indicator is closed after 800 ms, so
                // the pull-up gesture still ends.
                if (isFinishLoadAll) {
                    lv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lv.onRefreshComplete();
                        }
                    }, 800);
                } else {
                    // Otherwise the next page is fetched from mLimitStart and appended.
                    queryList(mLimitStart, 2);
                }
            }
        });
    }

    /**
     * 关键字和显示策略查询商品
     */
    private void queryList(int start, int refreshMode) {
        // Pages goodsList through FormatHelper with the current keyword. refreshMode 2 appends,
        // and any other value replaces. For example, start 50 returning 30 items sets mLimitStart
        // to 100 and marks loading done because 30 is less than 50.
        List<GoodsListEntity> results = FormatHelper.searchGoodsList(goodsList, mSearchContent, start, mLimit);
        mLimitStart = start + mLimit;
        if (CollectionUtil.isEmpty(results) || results.size() < mLimit) {
            isFinishLoadAll = true;
        }
        // This check comes before refreshMode, so the first page after a new view is bound even on
        // an append.
        if (adapter == null) {
            adapter = new GoodsListAdapter(getActivity(), results,  mZeroStockSale, showMode);
            lv_goods.setAdapter(adapter);
        } else if (refreshMode == 2) {
            adapter.addData(results);
        } else {
            adapter.setData(results);
        }
        // Closes the refresh indicator 100 ms later so both pull gestures finish.
        lv.postDelayed(new Runnable() {
            @Override
            public void run() {
                lv.onRefreshComplete();
            }
        }, 100);
    }

    /**
     * Must run after initView, because queryList uses lv and lv_goods. The first page loads here,
     * before the click listener is attached.
     */
    private void initData() {
        GoodsDataEntity goodsListEvent = getArguments().getParcelable("goods_list");
        position = getArguments().getInt("position");
        intFrom = getArguments().getInt("fragment_from");
        showMode = getArguments().getInt("show_mode");
        goodsList = goodsListEvent.goods;
        mZeroStockSale = CacheUtils.getStringData("is_zero_stock_sale", "0");
        isFinishLoadAll = false;
        queryList(0, 0);
        lv_goods.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // ListView position index->0是View header
        if (position > 0) {
            position = position - 1;
        }
        // The item comes from the adapter rather than goodsList, so it matches the filtered page
        // that was tapped.
        GoodsListEntity item = (GoodsListEntity)adapter.getItem(position);
        String price;
        String discountRate = "0";

        String isZeroStockSale = CacheUtils.getStringData("is_zero_stock_sale", "0");
        MyLog.iModule("showMode->" + showMode);
        // 0不售卖，1售卖 处理下架逻辑
        if (!"1".equals(item.goodsStatus)) {
            if (showMode == 65537 || showMode == 4099) {
                MyToast.makeText(R.string.this_item_is_sold_out_r);
                return;
            }
        }
        // In modes 65537 and 4099, popup, input or ruling-price items go through FoodDetailDialog,
        // which also receives showMode.
        if ((showMode == 65537 || showMode == 4099) &&
                ("1".equals(item.popUpFlag) ||
                "1".equals(item.inputFlag) ||
                "1".equals(item.isRulingPrice)) // 时价
        ) {
            FoodDetailDialog dialog = new FoodDetailDialog(getActivity());
            dialog.builder().setData(item, intFrom, showMode).setOnOkClickListener(new FoodDetailDialog.OnOkClickListener() {
                @Override
                public void onOk(TransListItem data) {
                    EventBus.getDefault().post(data);
                }
            }).show();
        } else if (!(showMode == 65537 || showMode == 4099) && item.spec.size() > 0) {
            // 处理多规格的逻辑
            FoodDetailDialog dialog = new FoodDetailDialog(getActivity());
            dialog.builder().setData(item, intFrom, showMode).setOnOkClickListener(new FoodDetailDialog.OnOkClickListener() {
                @Override
                public void onOk(TransListItem data) {
                    EventBus.getDefault().post(data);
                }
            }).show();
        } else {
            // Direct adds in modes 65537 and 4099 use the discounted price and its rate. Other
            // modes use the cost price and keep the rate at "0".
            if (showMode == 65537 || showMode == 4099) {
                price = item.discountedPrice;
                discountRate = item.discountRate;
            } else {
                price = item.costPrice;
            }
            // Unlike the grid fragment, detailId is left empty, and costPrice and categoryUniqid
            // are carried. payPrice stays the discounted price in every mode.
            TransListItem transItem = new TransListItem.Builder().detailId("")
                    .goodsId(item.id)
                    .goodsUniqid(item.uniqid)
                    .goodsName(item.goodsName)
                    .inputFlag(item.inputFlag)
                    .discountedPrice(item.discountedPrice)
                    .memberPrice(item.memberPrice)
                    .bagCost(item.bagCost)
                    .cancelFlag("1")
                    .quantity("1")
                    .originalPrice(item.originalPrice)
                    .costPrice(item.costPrice)
                    .remark("")
                    .remarkId("")
                    .remarkList("")
                    .specUniqid(item.specUniqid)
                    .specTitle("")
                    .stock(item.stock)
                    .intFrom(intFrom)
                    .goodsCode(item.goodsCode)
                    .unitName(item.unitName)
                    .categoryUniqid(item.categoryUniqid)
                    .amount(price)
                    .memberDiscType(item.memberDiscType) // 会员折扣类型
                    .discountRate(discountRate) // 折扣力度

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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing the adapter makes the next onCreateView's queryList build a fresh one bound to
        // the new ListView.
        adapter = null;
    }
}
