/*
 * Shows store categories as swipeable tab pages beside a paged list of mapping rows, and lets the
 * user link, relink or unlink a row, save the page, run the bulk uploadAll and downloadAll
 * requests, and refresh. queryGoodsList fetches categories with their items, builds or updates the
 * tab pages, then chains into queryGoodsMapping, whose response bindData turns into a fresh
 * GoodsMappingAdapter and page buttons. Adapter callbacks record the chosen row in mCatPosition
 * and mMapPosition, and a later TransListItem event or deleteSku reads them to change that row.
 * startTime, mCategoryString and goods carry state from one fetch to the next, and the static
 * mPage gives the paging and save buttons their offsets.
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

public class MeituanGoodsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Page size for the mapping list: each request asks for 199 rows from an offset, and the
     * offsets onClick computes are multiples of it.
     */
    private static final int mLimit = 199;
    /**
     * Offset passed to queryGoodsMapping after each goods fetch, so those refreshes reload the
     * mapping from this position.
     */
    private static int mLimitStart = 0;
    /**
     * Current 1-based page, derived in bindData from the offset of the last bound response. Being
     * static, it is shared by every instance of this fragment and outlives each one.
     */
    private static int mPage = 1;

    /**
     * Adapter of the top-level category pager, replaced on every rebuild in initFragmentViewPager.
     */
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    /**
     * Adapter of the second-level pager shown while a category with children is selected, replaced
     * in handleChildCategory.
     */
    private TabFragmentPagerAdapter childTabFragmentPagerAdapter;
    /**
     * Tab titles and pages of the top-level pager, kept index-aligned: entry i of each comes from
     * category i. Both are cleared and refilled, not replaced, on each rebuild.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Set once the view exists, so setUserVisibleHint starts a fetch only after onCreateView.
     */
    private boolean isFragmentCreate = false;

    private ViewPager mViewPager;
    private ViewPager mChildViewPager;
    private TabLayout mTabLayout;
    private TabLayout mChildTabLayout;
    private Button btn_next;
    private Button btn_previous;
    private ListView lv_goods_mapping;
    private RelativeLayout ll_update;
    private LinearLayout ll_operate_all;
    private LinearLayout ll_choose_goods_child;
    private LinearLayout ll_child_category;
    private TextView tv_unlink_count;
    private TextView tv_unlink_count_pos;
    /**
     * Items of the first category from the last full load, merged with later changes by
     * FormatHelper.updateGoodsData, and read by bindData to build the mapping rows and the second
     * unlinked count.
     */
    private ArrayList<GoodsListEntity> goods;
    private GoodsMappingAdapter goodsMappingAdapter;

    /**
     * Gate for messageEventBus: TransListItem events are dropped while this is false.
     */
    private boolean isUserVisible;

    /**
     * Concatenated uniqids of all categories and their children from the last rebuild; an equal
     * key on a refresh means the tab structure is unchanged.
     */
    private String mCategoryString = "";

    /**
     * Child categories of each top-level category, keyed by its tab index and read when that tab
     * is selected.
     */
    private HashMap<Integer, List<GoodsDataEntity>> childrenList = new HashMap<>();

    /**
     * 是否是第一次拉取，“0”为第一次拉取
     */
    private String startTime = "0";
    /**
     * Row chosen by an adapter callback, -1 when none. It is read later by the event handler and
     * by deleteSku when its request starts.
     */
    private int mCatPosition = -1;
    /**
     * Set and cleared together with mCatPosition; it names the row within that category.
     */
    private int mMapPosition = -1;

    /**
     * Inflates the compact layout on small screens. The more_page_exist flag and the EventBus
     * registration made here are undone in onDestroyView. initView must run before initData, since
     * the fetch callbacks write into the views it looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_meituan_goods_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_meituan_goods, null);
        }
        CacheUtils.cacheBooleanData("more_page_exist", true);
        EventBus.getDefault().register(this);
        isFragmentCreate = true;
        isUserVisible = true;
        initView(view);
        initData();
        return view;
    }

    /**
     * Refreshes with isUpdate true each time the fragment becomes visible after its view exists. A
     * hint that arrives before onCreateView only clears isUserVisible, which onCreateView then
     * sets again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFragmentCreate) {
            isUserVisible = true;
            MyLog.iModule("MeituanGoodsFragment 现在可见了");
            queryGoodsList(true);
        } else {
            isUserVisible = false;
            MyLog.iModule("MeituanGoodsFragment 现在隐藏了");
        }
    }

    /**
     * Handles the chosen item on the main thread after onEdit or onLink. It swaps the chooser
     * panel back for the operation panel and appends a non-blank spec title to the item's own
     * name, e.g. Tea with spec " Large " becomes Tea(Large). It links that item at the stored row,
     * then clears both positions so each choice links one row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(TransListItem item) {
        if (!isUserVisible) {
            return;
        }
        ll_operate_all.setVisibility(View.VISIBLE);
        ll_choose_goods_child.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.specTitle) && !"".equals(item.specTitle.trim())) {
            item.goodsName += "(" + item.specTitle.trim() + ")";
        }
        MyLog.iModule("mCatPosition->" + mCatPosition + ";mMapPosition->" + mMapPosition);
        // 更新数据
        goodsMappingAdapter.linkItem(mCatPosition, mMapPosition, item);
        mCatPosition = -1;
        mMapPosition = -1;
    }

    private void initData() {
        queryGoodsList(false);
    }

    /**
     * Fetches categories and items changed since startTime and decides whether the tab pages must
     * be rebuilt. A refresh whose category key matches the last one only merges items and reloads
     * the mapping page. Any other result rebuilds when startTime is "0"; otherwise it resets
     * startTime to "0" and fetches again first, so a changed category set costs two requests.
     */
    private void queryGoodsList(boolean isUpdate) {
        NetManager.getNetService()
                .queryGoodsList(startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GoodsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(GoodsEntity entity) {
                        List<GoodsDataEntity> list = FormatHelper.formatFoodEntity(entity);

                        String categoryKey = "";
                        // Builds the key from every uniqid in list order, each parent before its
                        // children: categories a with children a1 and a2, then b, give "aa1a2b".
                        for (int i = 0; i < list.size(); i++) {
                            categoryKey += list.get(i).uniqid;
                            if (list.get(i).children.size() > 0) {
                                for (int j = 0; j < list.get(i).children.size(); j++) {
                                    categoryKey += list.get(i).children.get(j).uniqid;
                                }
                            }
                        }

                        // With the categories unchanged, the existing child pages receive the new
                        // list through FoodChildUpdateEvent instead of being recreated.
                        if (isUpdate && mCategoryString.equals(categoryKey)) {
                            EventBus.getDefault().post(new FoodChildUpdateEvent(list));
                            // 分类未变化，只更新商品数据，不重建分类页
                            goods = FormatHelper.updateGoodsData(goods, list);
                            // Stores the fetch time as whole seconds since the epoch in a decimal
                            // string, sent as the since-value on the next refresh.
                            startTime = System.currentTimeMillis() / 1000 + "";
                            queryGoodsMapping(mLimitStart);
                        } else {
                            mCategoryString = categoryKey;
                            // Pages are rebuilt only from the response to a request made with "0".
                            if ("0".equals(startTime)) {
                                // With no categories, goods keeps its previous value and the pager
                                // is built with no pages.
                                if (list.size() > 0) {
                                    goods = list.get(0).goods;
                                }
                                initFragmentViewPager(list);
                                startTime = System.currentTimeMillis() / 1000 + "";
                                queryGoodsMapping(mLimitStart);
                            } else {
                                // 先查询更新UI，再去刷新数据
                                startTime = "0";
                                // A non-zero startTime here means the key changed or isUpdate was
                                // false. Resetting it to "0" and passing false sends the repeated
                                // call into the rebuild branch.
                                queryGoodsList(false);
                            }
                        }
                    }
                });
    }

    /**
     * Loads one page of mapping rows from limitStart. The same offset goes on to bindData, so the
     * page buttons match the page that actually arrived.
     */
    private void queryGoodsMapping(int limitStart) {
        NetManager.getNetService()
                .queryGoodsMapping(limitStart, mLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<MapGoodsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(MapGoodsEntity entity) {
                        bindData(entity, limitStart);
                    }
                });
    }

    /**
     * Sends the adapter's edits as JSON with the current page's offset. The response is a mapping
     * page, which is rebound so the list shows the saved state. An empty JSON string stops with a
     * toast before any request is made.
     */
    private void updateGoodsMapping(int limitStart) {
        String goodsJson = goodsMappingAdapter.getGoodsJson();
        if (TextUtils.isEmpty(goodsJson)) {
            MyToast.makeText(R.string.updated_list_is_null_can_not_save);
            return;
        }
        NetManager.getNetService()
                .updateGoodsMapping(goodsJson, limitStart, mLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<MapGoodsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(MapGoodsEntity entity) {
                        MyToast.makeText(R.string.save_success);
                        bindData(entity, limitStart);
                    }
                });
    }

    private void bindData(MapGoodsEntity entity, int limitStart) {
        // Page from offset: 0 gives 1, 199 gives 2, 398 gives 3.
        mPage = limitStart / mLimit + 1;
        if (limitStart == 0) {
            mPage = 1;
            btn_previous.setVisibility(View.GONE);
        } else {
            btn_previous.setVisibility(View.VISIBLE);
        }

        // A short page ends the list: a sourceCount of 150 hides the next button, while 199 or
        // more shows it.
        if (entity.sourceCount < mLimit) {
            btn_next.setVisibility(View.GONE);
        } else {
            btn_next.setVisibility(View.VISIBLE);
        }

        // Rows are matched against the current goods, which queryGoodsList sets or merges before
        // chaining here.
        List<MapGoodsEntity.MapGoodsCatData> list = FormatHelper.mappingGoods(entity.data, goods);
        int unLinkCount = FormatHelper.unLinkCount(list);
        tv_unlink_count.setText(String.valueOf(unLinkCount));
        int unLinkCountPos = FormatHelper.unLinkCountPos(goods, list);
        tv_unlink_count_pos.setText(String.valueOf(unLinkCountPos));


        // Each bind replaces the adapter, so row positions recorded earlier point into the
        // previous list, and the listener is attached again below.
        goodsMappingAdapter = new GoodsMappingAdapter(getContext(), list, lv_goods_mapping);
        lv_goods_mapping.setAdapter(goodsMappingAdapter);

        // Each callback records the row before anything else, because unLink, deleteSku and the
        // later TransListItem event all read these fields to find it.
        goodsMappingAdapter.setOnMyClickItemListener(new GoodsMappingAdapter.OnMyClickItemListener() {
            @Override
            public void onDelete(int catPosition, int mapPosition, MapGoodsData mapData) {
                mCatPosition = catPosition;
                mMapPosition = mapPosition;
                unLink(mapData);
            }

            @Override
            public void onEdit(int catPosition, int mapPosition, MapGoodsData mapData) {
                mCatPosition = catPosition;
                mMapPosition = mapPosition;
                ll_choose_goods_child.setVisibility(View.VISIBLE);
                ll_operate_all.setVisibility(View.GONE);
            }

            @Override
            public void onLink(int catPosition, int mapPosition, MapGoodsData mapData) {
                mCatPosition = catPosition;
                mMapPosition = mapPosition;
                ll_choose_goods_child.setVisibility(View.VISIBLE);
                ll_operate_all.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Refuses to unlink an item without specs, where dish and SKU codes are equal, or the dish's
     * last remaining spec. Both refusals show a dialog whose buttons do nothing, and only the
     * remaining case reaches deleteSku.
     */
    private void unLink(MapGoodsData data) {
        if (data.eDishCode.equals(data.eDishSkuCode)) {
            DialogManager.getInstance().showSingleDialog(getContext(),
                    StringUtil.getString(R.string.non_spec) + StringUtil.getString(R.string.can_not_unlink),
                    StringUtil.getString(R.string.cancel),
                    StringUtil.getString(R.string.ok),
                    new SingleDialog.OnBtnClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
        } else {
            // getItemCount counts the adapter's rows for this dish, so the SKU is deleted only
            // while another row for the dish remains.
            if (goodsMappingAdapter.getItemCount(data.dishId) > 1) {
                deleteSku(data.eDishCode, data.eDishSkuCode);
            } else {
                DialogManager.getInstance().showSingleDialog(getContext(),
                        StringUtil.getString(R.string.last_spec) + StringUtil.getString(R.string.can_not_unlink),
                        StringUtil.getString(R.string.cancel),
                        StringUtil.getString(R.string.ok),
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

    private void deleteSku(String eDishCode, String eDishSkuCode) {
        // Positions are copied when the request starts, so a tap on another row before the
        // response returns cannot change which row unLinkItem removes.
        final int catPosition = mCatPosition;
        final int mapPosition = mMapPosition;
        NetManager.getNetService()
                .deleteSku(eDishCode, eDishSkuCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity entity) {
                        // Removes the row locally rather than reloading the page.
                        goodsMappingAdapter.unLinkItem(catPosition, mapPosition);
                        MyToast.makeText(R.string.delete_success);
                    }
                });
    }

    /**
     * The upload button passes type "0" and the overwrite button passes "1". On success, startTime
     * goes back to "0", so the follow-up queryGoodsList rebuilds the tabs and the mapping page
     * from a full fetch.
     */
    private void uploadAll(String type) {
        showLoading();
        NetManager.getNetService()
                .uploadAll(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity entity) {
                        startTime = "0";
                        queryGoodsList(false);
                        MyToast.makeText(R.string.setup_success);
                    }
                });
    }

    private void downloadAll() {
        showLoading();
        NetManager.getNetService()
                .downloadAll("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity entity) {
                        // Reloads fully, as after uploadAll, and also refreshes the cached remark
                        // lists.
                        startTime = "0";
                        queryRemarkList();
                        queryGoodsList(false);
                        MyToast.makeText(R.string.setup_success);
                    }
                });
    }

    /**
     * Looks up the views once per inflation. Both layouts must contain every id used here, because
     * each result is used without a null check.
     */
    private void initView(View view) {
        mTabLayout = view.findViewById(R.id.tab_layout_child_goods);
        mChildTabLayout = view.findViewById(R.id.tab_layout_child_category);
        ll_operate_all = view.findViewById(R.id.ll_operate_all);
        ll_choose_goods_child = view.findViewById(R.id.ll_choose_goods_child);
        ll_child_category = view.findViewById(R.id.ll_child_category);
        mViewPager = view.findViewById(R.id.view_pager_child_goods);
        mChildViewPager = view.findViewById(R.id.view_pager_child_child);

        tv_unlink_count = view.findViewById(R.id.tv_unlink_count);
        tv_unlink_count_pos = view.findViewById(R.id.tv_unlink_count_pos);
        lv_goods_mapping = view.findViewById(R.id.lv_goods_mapping);
        lv_goods_mapping.setFocusable(false);
        ll_update = view.findViewById(R.id.ll_update);
        // The update area forces an isUpdate refresh, the same path as becoming visible.
        ll_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryGoodsList(true);
            }
        });
        btn_previous = view.findViewById(R.id.btn_previous);
        btn_next = view.findViewById(R.id.btn_next);
        Button btn_upload_all = view.findViewById(R.id.btn_upload_all);
        Button btn_overwrite_all = view.findViewById(R.id.btn_overwrite_all);
        Button btn_create_to_pos = view.findViewById(R.id.btn_create_to_pos);
        Button btn_ok = view.findViewById(R.id.btn_ok);

        // These buttons share onClick, which dispatches on the view id.
        btn_previous.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_upload_all.setOnClickListener(this);
        btn_overwrite_all.setOnClickListener(this);
        btn_create_to_pos.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    /**
     * 初始化Fragment的ViewPager
     */
    private void initFragmentViewPager(List<GoodsDataEntity> list) {
        // The lists are cleared rather than replaced, so the same list objects are handed to the
        // new adapter below.
        if (mTitleList != null) {
            mTitleList.clear();
        }
        if (mFragmentList != null) {
            mFragmentList.clear();
        }

        // Each category becomes one page whose arguments carry the category and its index. The
        // same index keys childrenList for tab selection.
        for (int i = 0; i < list.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("goods_list", list.get(i));
            bundle.putInt("position", i);
            bundle.putInt("fragment_from", 1);
            bundle.putInt("show_mode", 4100);
            GoodsChildFragment goodsFragment = new GoodsChildFragment();
            goodsFragment.setArguments(bundle);
            mFragmentList.add(goodsFragment);
            mTitleList.add(list.get(i).categoryName);
            // childrenList is not cleared between rebuilds. Tab positions stay below the new list
            // size, so only entries written in this pass are read.
            childrenList.put(i, list.get(i).children);
        }
        // The outgoing adapter is notified before it is replaced.
        if (mTabFragmentPagerAdapter != null) {
            mTabFragmentPagerAdapter.setNewFragments(false);
        }
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mTabFragmentPagerAdapter);
        // Listeners are removed before setupWithViewPager so repeated rebuilds do not stack
        // selection handlers.
        mTabLayout.clearOnTabSelectedListeners();
        //将ViewPager与TabLayout绑定
        mTabLayout.setupWithViewPager(mViewPager);
        // Selecting a tab switches between the item pager and the child-category pager through
        // handleChildCategory.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 当前位置选中，展示出对应的子类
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
     * 如果有子分类的，显示子分类
     */
    private void handleChildCategory(int position, List<GoodsDataEntity> childList) {
        // 如果有子分类的，显示子分类
        if (childList.size() > 0) {
            // 显示
            mViewPager.setVisibility(View.GONE);
            // While the selected category has children, its own item pager is hidden and a fresh
            // child pager with its tab bar takes its place.
            mChildViewPager.setVisibility(View.VISIBLE);
            ll_child_category.setVisibility(View.VISIBLE);
            List<String> category = new ArrayList<>();
            List<Fragment> fragmentList = new ArrayList<>();
            for (int j = 0; j < childList.size(); j++) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("goods_list", childList.get(j));
                // Child page positions are encoded as (tab + 1) * 100 + child index, e.g. tab 2,
                // child 3 gives 303. This keeps them apart from top-level indexes while there are
                // fewer than 100 tabs and fewer than 100 children per tab.
                bundle.putInt("position", (position + 1) * 100 + j);
                bundle.putInt("fragment_from", 1);
                bundle.putInt("show_mode", 65537);
                GoodsChildFragment goodsChildFragment = new GoodsChildFragment();
                goodsChildFragment.setArguments(bundle);
                fragmentList.add(goodsChildFragment);
                category.add(childList.get(j).categoryName);
            }
            // On each selection the previous child adapter is notified before a new one replaces
            // it.
            if (childTabFragmentPagerAdapter != null) {
                childTabFragmentPagerAdapter.setNewFragments(true);
            }
            childTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), category, fragmentList);
            mChildViewPager.setAdapter(childTabFragmentPagerAdapter);
            mChildTabLayout.setupWithViewPager(mChildViewPager);
        } else {
            // 隐藏
            mViewPager.setVisibility(View.VISIBLE);
            mChildViewPager.setVisibility(View.GONE);
            ll_child_category.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the two cached remark lists as JSON strings under fixed keys. A failure only shows
     * a toast and writes nothing to the cache.
     */
    private void queryRemarkList() {
        NetManager.getNetService()
                .queryRemarkList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<RemarkEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(RemarkEntity entity) {
                        CacheUtils.cacheStringData("bill_remark_list", GsonManager.getInstance().toJson(entity.billRemark));
                        CacheUtils.cacheStringData("shop_remark_list", GsonManager.getInstance().toJson(entity.shopRemark));
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                if (mPage > 1) {
                    // Requests the previous page's offset, e.g. from page 3 this requests offset
                    // 199, and mPage moves to 2 once that page is bound. Page 1 does nothing.
                    queryGoodsMapping((mPage - 2) * mLimit);
                }
                break;
            case R.id.btn_next:
                // Requests the offset after the current page: on page 1 this requests offset 199,
                // and mPage moves to 2 once that page is bound.
                queryGoodsMapping(mPage * mLimit);
                break;
            // Both bulk buttons call uploadAll and differ only in the type value.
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
                // Saves the current page at its own offset: page 2 saves at offset 199.
                updateGoodsMapping((mPage - 1) * mLimit);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration and flag set in onCreateView, so no bus event reaches this
        // fragment once its views are gone.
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
