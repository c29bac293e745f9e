/*
 * Loads the goods catalogue into category tabs and pages through the server's goods mapping list,
 * 299 rows at a time, letting the user link, relink, unlink and save mappings. A load starts in
 * queryGoodsList. It either builds the tabs afresh or, when an update finds the same category set,
 * merges the changes and posts them to the child pages. Both paths then call queryGoodsMapping for
 * offset 0, and bindData turns that result into a new adapter and paging state. A row action in
 * the adapter records its category and row position in mCatPosition and mMapPosition; a
 * TransListItem arriving on the event bus then links into that row, and a delete uses the same
 * positions to remove it. On success, the bulk upload, overwrite and create actions each end with
 * a full reload.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.event.FoodChildUpdateEvent;
import com.welletra.frontdesk.module.main.GoodsChildFragment;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.adapter.GoodsMappingAdapter;
import com.welletra.frontdesk.module.main.adapter.TabFragmentPagerAdapter;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.MapGoodsData;
import com.welletra.frontdesk.module.main.entity.MapGoodsEntity;
import com.welletra.frontdesk.module.main.entity.RemarkEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.SingleDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that a single onClick handles the paging, save and
 * bulk-action buttons wired in initView.
 */
public class ElemeGoodsFragment extends BaseFragment implements View.OnClickListener {
    private TabLayout mTabLayout;
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    private ViewPager mViewPager;
    private TabLayout mChildTabLayout;
    private TabFragmentPagerAdapter childTabFragmentPagerAdapter;
    private ViewPager mChildViewPager;
    /**
     * Titles and pages for the top-level tabs; both lists are cleared and refilled on every full
     * reload and then handed to a new pager adapter.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Set once the view exists, so a visibility hint that arrives earlier does not start a request
     * whose callbacks would touch views not yet found.
     */
    private boolean isFragmentCreate = false;
    /**
     * Gates messageEventBus: link events that arrive while this page is hidden are ignored.
     */
    private boolean isUserVisible;
    /**
     * Concatenated uniqids of every category and child category from the last load; an update that
     * yields the same string is merged in place instead of rebuilding the tabs.
     */
    private String mCategoryString = "";
    /**
     * Maps each top-level tab index to that category's children, read when a tab is selected.
     */
    private HashMap<Integer, List<GoodsDataEntity>> childrenList = new HashMap<>();
    /**
     * "0" asks the server for the full list; after a load it holds that moment as whole seconds
     * since the epoch, the base for the next update query.
     */
    private String startTime = "0";
    private LinearLayout ll_child_category, ll_operate_all, ll_choose_goods_child;
    private ListView lv_goods_mapping;
    private GoodsMappingAdapter goodsMappingAdapter;
    /**
     * Category and row of the mapping row picked by the last adapter action; -1 means none is
     * pending.
     */
    private int mCatPosition = -1;
    private int mMapPosition = -1;
    /**
     * Local goods that FormatHelper matches against each mapping page; taken from the first
     * category on a full load and merged with new data on update.
     */
    private ArrayList<GoodsListEntity> goods;
    /**
     * Page size for mapping requests; offsets are multiples of it, e.g. page 3 starts at offset
     * 598.
     */
    private static final int mLimit = 299;
    private static int mLimitStart = 0;
    /**
     * 1-based page of the mapping list last bound. Being static, it is shared by every instance
     * and outlives a recreated fragment, but bindData overwrites it on each bind.
     */
    private static int mPage = 1;
    private RelativeLayout ll_update;
    private TextView tv_unlink_count, tv_unlink_count_pos;
    private Button btn_previous, btn_next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_eleme_goods_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_eleme_goods, null);
        }
        // This flag is true while this page's view exists; onDestroyView sets it back to false.
        CacheUtils.cacheBooleanData("more_page_exist", true);
        // Registered here and unregistered in onDestroyView, so each created view pairs one
        // register with one unregister.
        EventBus.getDefault().register(this);
        // Both are set before initData so that later visibility changes can trigger updates and
        // link events are accepted.
        isFragmentCreate = true;
        isUserVisible = true;
        initView(view);
        initData();
        return view;
    }

    /**
     * Each time the page becomes visible after its view exists, an incremental update is
     * requested. Any other call marks the page hidden, including a visible hint that comes before
     * onCreateView, which then marks it visible itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFragmentCreate) {
            isUserVisible = true;
            MyLog.iModule("ElemeGoodsFragment 现在可见了");
            queryGoodsList(true);
        } else {
            isUserVisible = false;
            MyLog.iModule("ElemeGoodsFragment 现在隐藏了");
        }
    }

    /**
     * Runs on the main thread for each TransListItem posted on the default bus and treats it as
     * the goods chosen for the row that onEdit or onLink recorded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(TransListItem data) {
        if (!isUserVisible) return;
        ll_operate_all.setVisibility(View.VISIBLE);
        ll_choose_goods_child.setVisibility(View.GONE);
        // Appends a non-blank spec title to the item's own name, e.g. name "Tea" with spec " Large
        // " becomes "Tea(Large)"; a spec made only of spaces is left out.
        if (!TextUtils.isEmpty(data.specTitle) && !("".equals(data.specTitle.trim()))) {
            data.goodsName = data.goodsName + "(" + data.specTitle.trim() + ")";
        }
        MyLog.iModule("mCatPosition->" + mCatPosition + ";" + "mMapPosition->" + mMapPosition);
        goodsMappingAdapter.linkItem(mCatPosition, mMapPosition, data);
        // Cleared so the stored row is used for one link only.
        mCatPosition = -1;
        mMapPosition = -1;
    }

    private void initData() {
        queryGoodsList(false);
    }

    private void queryGoodsList(boolean isUpdate) {
        // Runs on the io scheduler, delivers on the main thread and is dropped once the fragment
        // is destroyed; every request below uses the same chain.
        NetManager.getNetService().queryGoodsList(startTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GoodsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(GoodsEntity data) {
                        List<GoodsDataEntity> list = FormatHelper.formatFoodEntity(data);
                        String categoryString = "";
                        // Builds a signature of the category tree from each category's uniqid
                        // followed by its children's, e.g. A with children A1 and A2, then B,
                        // gives "AA1A2B".
                        for (int i = 0; i < list.size(); i++) {
                            categoryString = categoryString + list.get(i).uniqid;
                            if (list.get(i).children.size() > 0) {
                                for (int j = 0; j < list.get(i).children.size(); j++) {
                                    categoryString = categoryString + list.get(i).children.get(j).uniqid;
                                }
                            }
                        }
                        // Same tree on an update: post the changed list to the child pages, merge
                        // it into goods, move startTime to now and reload the mapping from offset
                        // 0.
                        if (isUpdate && mCategoryString.equals(categoryString)) {
                            EventBus.getDefault().post(new FoodChildUpdateEvent(list));
                            goods = FormatHelper.updateGoodsData(goods, list);
                            startTime = "" + System.currentTimeMillis() / 1000;
                            queryGoodsMapping(0);
                        } else {
                            mCategoryString = categoryString;
                            // "0" means this response is a full list, so the tabs are rebuilt from
                            // it.
                            if ("0".equals(startTime)) {
                                if (list.size() > 0) {
                                    goods = list.get(0).goods;
                                }
                                initFragmentViewPager(list);
                                startTime = "" + System.currentTimeMillis() / 1000;
                                queryGoodsMapping(0);
                            } else {
                                // An incremental response whose tree differs, or that did not come
                                // from an update, is not used. startTime is reset and the full
                                // list is fetched again; that call sees "0" and takes the branch
                                // above, so the recursion stops there.
                                startTime = "0";
                                queryGoodsList(false);
                            }
                        }
                    }

                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }
                });
    }

    /**
     * Fetches one page of mLimit mapping rows starting at limitStart and hands it to bindData with
     * the same offset. On failure only a toast is shown and the page state stays as it was.
     */
    private void queryGoodsMapping(final int limitStart) {
        NetManager.getNetService().queryEleGoodsMapping(limitStart, mLimit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<MapGoodsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(MapGoodsEntity data) {
                        bindData(data, limitStart);
                    }

                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }
                });
    }

    /**
     * Sends the adapter's edited mappings as JSON and asks for the page at limitStart in return;
     * an empty JSON string stops with a toast and sends nothing.
     */
    private void updateGoodsMapping(final int limitStart) {
        String update = goodsMappingAdapter.getGoodsJson();
        if (TextUtils.isEmpty(update)) {
            MyToast.makeText(R.string.updated_list_is_null_can_not_save);
            return;
        }
        NetManager.getNetService().updateEleGoodsMapping(update, limitStart, mLimit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<MapGoodsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(MapGoodsEntity data) {
                        MyToast.makeText(R.string.save_success);
                        // The returned page is bound into a fresh adapter, so the list shows the
                        // server's data after the save.
                        bindData(data, limitStart);
                    }

                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }
                });
    }

    private void bindData(MapGoodsEntity data, int limitStart) {
        // The page follows the offset that was bound, so offset 0 is always page 1. This keeps
        // mPage in step after any reload or page step.
        mPage = limitStart / mLimit + 1;
        if (limitStart == 0) {
            btn_previous.setVisibility(View.GONE);
        } else {
            btn_previous.setVisibility(View.VISIBLE);
        }
        // When sourceCount is below the page size, this is taken as the last page: 150 hides Next,
        // while exactly 299 keeps it shown.
        if (data.sourceCount < mLimit) {
            btn_next.setVisibility(View.GONE);
        } else {
            btn_next.setVisibility(View.VISIBLE);
        }
        // Matches the page's rows against the local goods; both counts come from that match, the
        // second also using goods.
        List<MapGoodsEntity.MapGoodsCatData> mapGoodsDataList = FormatHelper.mappingGoods(data.data, goods);
        int unlinkCount = FormatHelper.unLinkCount(mapGoodsDataList);
        tv_unlink_count.setText(String.valueOf(unlinkCount));
        int unlinkCountPos = FormatHelper.unLinkCountPos(goods, mapGoodsDataList);
        tv_unlink_count_pos.setText(String.valueOf(unlinkCountPos));
        // A new adapter is built for every page, so its item listener is set again each time.
        goodsMappingAdapter = new GoodsMappingAdapter(getContext(), mapGoodsDataList, lv_goods_mapping);
        lv_goods_mapping.setAdapter(goodsMappingAdapter);
        // Each row action stores its category and row position first. onDelete goes straight to
        // unLink, while onEdit and onLink swap the action panel for the goods chooser and wait for
        // a TransListItem.
        goodsMappingAdapter.setOnMyClickItemListener(new GoodsMappingAdapter.OnMyClickItemListener() {
            @Override
            public void onDelete(int catPosition, int mapPosition, MapGoodsData mapGoodsData) {
                mCatPosition = catPosition;
                mMapPosition = mapPosition;
                unLink(mapGoodsData);
            }

            @Override
            public void onEdit(int catPosition, int mapPosition, MapGoodsData mapGoodsData) {
                mCatPosition = catPosition;
                mMapPosition = mapPosition;
                ll_choose_goods_child.setVisibility(View.VISIBLE);
                ll_operate_all.setVisibility(View.GONE);
            }

            @Override
            public void onLink(int catPosition, int mapPosition, MapGoodsData mapGoodsData) {
                mCatPosition = catPosition;
                mMapPosition = mapPosition;
                ll_choose_goods_child.setVisibility(View.VISIBLE);
                ll_operate_all.setVisibility(View.GONE);
            }
        });
    }

    private void unLink(MapGoodsData mMapGoodsData) {
        // A mapping whose dish code equals its SKU code is refused with an information dialog
        // whose buttons do nothing.
        if (mMapGoodsData.eDishCode.equals(mMapGoodsData.eDishSkuCode)) {
            DialogManager.getInstance().showSingleDialog(getContext(), StringUtil.getString(R.string.non_spec) + StringUtil.getString(R.string.can_not_unlink), StringUtil.getString(R.string.cancel), StringUtil.getString(R.string.ok),
                    new SingleDialog.OnBtnClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
        } else {
            // Otherwise a SKU is deleted only while its dish has more than one item in the
            // adapter; the last one is refused the same way.
            if (goodsMappingAdapter.getItemCount(mMapGoodsData.dishId) > 1) {
                deleteSku(mMapGoodsData.dishId, mMapGoodsData.dishSkuId);
            } else {
                DialogManager.getInstance().showSingleDialog(getContext(), StringUtil.getString(R.string.last_spec) + StringUtil.getString(R.string.can_not_unlink), StringUtil.getString(R.string.cancel), StringUtil.getString(R.string.ok),
                        new SingleDialog.OnBtnClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {

                            }
                        });
            }
        }
    }

    private void deleteSku(String dishId, String dishSkuId) {
        // Positions are copied now because a later row action or a link event can change or reset
        // the fields before the response arrives.
        final int catPosition = mCatPosition;
        final int mapPosition = mMapPosition;
        NetManager.getNetService().deleteEleSku(dishId, dishSkuId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        // The row is taken from the positions onDelete had set when the delete
                        // started, not from the request arguments.
                        goodsMappingAdapter.unLinkItem(catPosition, mapPosition);
                        MyToast.makeText(R.string.delete_success);
                    }

                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }
                });
    }

    /**
     * Sends a bulk upload with the given flag: "0" from the upload button and "1" from the
     * overwrite button.
     */
    private void uploadAll(String flag) {
        showLoading();
        NetManager.getNetService().uploadAllItems(flag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        // Resetting startTime first makes the following query a full load that
                        // rebuilds the tabs and the mapping list.
                        startTime = "0";
                        queryGoodsList(false);
                        MyToast.makeText(R.string.setup_success);
                    }

                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }
                });
    }

    private void downloadAll() {
        showLoading();
        // Calls the bulk create action with an empty argument. On success it refreshes the cached
        // remark lists and reloads goods and mapping in full; the two requests run independently
        // of each other.
        NetManager.getNetService().downloadAllItems("").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        startTime = "0";
                        queryRemarkList();
                        queryGoodsList(false);
                        MyToast.makeText(R.string.setup_success);
                    }

                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }
                });
    }

    /**
     * Finds the views once per created view. The refresh area starts an incremental update, and
     * every button goes to this fragment's onClick.
     */
    private void initView(View view) {
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout_child_goods);
        mChildTabLayout = (TabLayout) view.findViewById(R.id.tab_layout_child_category);
        ll_operate_all = (LinearLayout) view.findViewById(R.id.ll_operate_all);
        ll_choose_goods_child = (LinearLayout) view.findViewById(R.id.ll_choose_goods_child);
        ll_child_category = (LinearLayout) view.findViewById(R.id.ll_child_category);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager_child_goods);
        mChildViewPager = (ViewPager) view.findViewById(R.id.view_pager_child_child);
        tv_unlink_count = (TextView) view.findViewById(R.id.tv_unlink_count);
        tv_unlink_count_pos = (TextView) view.findViewById(R.id.tv_unlink_count_pos);
        lv_goods_mapping = (ListView) view.findViewById(R.id.lv_goods_mapping);
        lv_goods_mapping.setFocusable(false);
        ll_update = (RelativeLayout) view.findViewById(R.id.ll_update);
        ll_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryGoodsList(true);
            }
        });
        btn_previous = (Button) view.findViewById(R.id.btn_previous);
        btn_next = (Button) view.findViewById(R.id.btn_next);
        Button btn_upload_all = (Button) view.findViewById(R.id.btn_upload_all);
        Button btn_overwrite_all = (Button) view.findViewById(R.id.btn_overwrite_all);
        Button btn_create_to_pos = (Button) view.findViewById(R.id.btn_create_to_pos);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        btn_previous.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_upload_all.setOnClickListener(this);
        btn_overwrite_all.setOnClickListener(this);
        btn_create_to_pos.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    /**
     * 初始化fragment数据，绑定ViewPager，准备TabLayout
     */
    private void initFragmentViewPager(List<GoodsDataEntity> list) {
        // Clears the previous tab content so that the pager shows only this list; childrenList is
        // filled by tab index in the same loop.
        if (mTitleList != null) {
            mTitleList.clear();
        }
        if (mFragmentList != null) {
            mFragmentList.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            Bundle bundle = new Bundle();
            // Each top-level page gets its category, its tab index and fixed fragment_from and
            // show_mode values in its arguments.
            bundle.putParcelable("goods_list", list.get(i));
            bundle.putInt("position", i);
            bundle.putInt("fragment_from", 1);
            bundle.putInt("show_mode", 4100);
            GoodsChildFragment goodsChildFragment = new GoodsChildFragment();
            goodsChildFragment.setArguments(bundle);
            mFragmentList.add(goodsChildFragment);
            mTitleList.add(list.get(i).categoryName);
            childrenList.put(i, list.get(i).children);
        }
        if (mTabFragmentPagerAdapter != null) {
            mTabFragmentPagerAdapter.setNewFragments(false);
        }
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mTabFragmentPagerAdapter);
        // Clearing comes first because this runs on every full reload; without it each rebuild
        // would add another listener and run handleChildCategory once more per tab change.
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                handleChildCategory(tab.getPosition(), childrenList.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows a second tab row for the children of the selected category, or the plain category
     * pager when it has none.
     */
    private void handleChildCategory(int position, List<GoodsDataEntity> childList) {
        if (childList.size() > 0) {
            mViewPager.setVisibility(View.GONE);
            mChildViewPager.setVisibility(View.VISIBLE);
            ll_child_category.setVisibility(View.VISIBLE);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            mChildViewPager.setVisibility(View.GONE);
            ll_child_category.setVisibility(View.GONE);
            return;
        }
        List<String> childTitleList = new ArrayList<>();
        List<Fragment> childFragmentList = new ArrayList<>();
        for (int i = 0; i < childList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("goods_list", childList.get(i));
            // Child positions encode parent and index, e.g. child 3 of tab 2 gets (2+1)*100+3 =
            // 303. They start at 100 and stay apart from top-level indexes while there are fewer
            // than 100 tabs and each has fewer than 100 children.
            bundle.putInt("position", (position + 1) * 100 + i);
            bundle.putInt("fragment_from", 1);
            bundle.putInt("show_mode", 65537);
            GoodsChildFragment goodsChildFragment = new GoodsChildFragment();
            goodsChildFragment.setArguments(bundle);
            childFragmentList.add(goodsChildFragment);
            childTitleList.add(childList.get(i).categoryName);
        }
        if (childTabFragmentPagerAdapter != null) {
            childTabFragmentPagerAdapter.setNewFragments(true);
        }
        // A new child adapter and new pages are built on every selection, even when a tab is
        // chosen again after another one.
        childTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), childTitleList, childFragmentList);
        mChildViewPager.setAdapter(childTabFragmentPagerAdapter);
        mChildTabLayout.setupWithViewPager(mChildViewPager);
    }

    /**
     * Fetches the remark lists and caches each one as JSON text under its own key, for later reads
     * through CacheUtils.
     */
    private void queryRemarkList() {
        NetManager.getNetService().queryRemarkList("").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<RemarkEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(RemarkEntity data) {
                        CacheUtils.cacheStringData("bill_remark_list", GsonManager.getInstance().toJson(data.billRemark));
                        CacheUtils.cacheStringData("shop_remark_list", GsonManager.getInstance().toJson(data.shopRemark));
                    }

                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_previous:
                if (mPage > 1) {
                    // Request the offset of the previous page. From page 2 this gives offset 0,
                    // and mPage changes when that page is bound.
                    queryGoodsMapping(mLimit * (mPage - 2));
                }
                break;
            case R.id.btn_next:
                // Request the offset of the next page. From page 1 this requests offset 299, and
                // mPage becomes 2 when that page is bound.
                queryGoodsMapping(mLimit * mPage);
                break;
            case R.id.btn_upload_all:
                uploadAll("0");
                break;
            case R.id.btn_overwrite_all:
                uploadAll("1");
                break;
            case R.id.btn_create_to_pos:
                downloadAll();
                break;
            case R.id.btn_ok:
                // Saves the edits for the page being shown, e.g. page 3 sends offset 598, and on
                // success that page is bound again.
                updateGoodsMapping(mLimit * (mPage - 1));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        CacheUtils.cacheBooleanData("more_page_exist", false);
        MyLog.iModule("MtGoodsFragment onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.iModule("MtGoodsFragment onDestroy");
    }
}
