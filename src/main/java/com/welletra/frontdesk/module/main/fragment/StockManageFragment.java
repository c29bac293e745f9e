/*
 * Shows stock grouped by goods category as tabs over a ViewPager, with one StockTabFragment per
 * category and a second tab row and pager for the sub-categories of the selected tab. Data comes
 * from queryGoodsList, which sends startTime as a since-time to the server. The first response
 * builds the tabs. Later responses either push fresh data to the child pages through
 * StockChildUpdateEvent or rebuild everything when the set of category ids has changed. EventBus
 * registration lasts from onCreateView to onDestroyView, and visibility changes refresh the data
 * only once the view exists.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.event.StockChildUpdateEvent;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.adapter.TabFragmentPagerAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockManageFragment extends BaseFragment implements View.OnClickListener {

    private TabLayout mTabLayout;
    private TabLayout mChildTabLayout;
    private ViewPager mViewPager;
    private ViewPager mChildViewPager;

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mCategoryPic = new ArrayList<>();

    /**
     * True from onCreateView until onDestroyView, so setUserVisibleHint never queries before the
     * views and adapter exist.
     */
    private boolean isFragmentCreate = false;

    /**
     * Concatenated uniqids of all categories and sub-categories from the last structural load;
     * each refresh compares against it to decide whether the tabs must be rebuilt.
     */
    private String mCategoryString = "";

    /**
     * Sub-category lists keyed by top-level tab index, read by the tab listener to fill the child
     * pager.
     */
    private HashMap<Integer, List<GoodsDataEntity>> childrenList = new HashMap<>();

    /**
     * Since-time sent to the server as epoch seconds in text; "0" asks for the full list and also
     * marks that the tabs still need building.
     */
    private String startTime = "0";
    private RelativeLayout ll_update;
    private LinearLayout ll_child_category;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // Registered once per created view and unregistered in onDestroyView, so each registration
        // is paired.
        EventBus.getDefault().register(this);
        isFragmentCreate = true;
        if (MainScreenManager.getInstance().isMinScreen()) {
            rootView = inflater.inflate(R.layout.fragment_stock_manage_mini, null);
        } else {
            rootView = inflater.inflate(R.layout.fragment_stock_manage, null);
        }
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible refresh is an incremental query; onSuccess decides whether it ends in a data
        // push or a rebuild.
        if (isVisibleToUser && isFragmentCreate) {
            queryGoodsList(true);
        }
    }

    // 消息订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event) {
        // Only STOCK events pop the child back stack; back requests for other tables are ignored
        // here.
        if (event.getType() == BackLastType.STOCK) {
            getChildFragmentManager().popBackStack();
        }
    }

    private void initData() {
        queryGoodsList(false);
    }

    // 查询商品库存列表
    private void queryGoodsList(boolean isUpdate) {
        String times = startTime;
        // The network call runs on the io scheduler and results arrive on the main thread. The
        // subscription is disposed when the fragment is destroyed, so a late response never
        // touches released views.
        NetManager.getNetService().queryGoodsList(times).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GoodsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(GoodsEntity entity) {
                        List<GoodsDataEntity> stockList = FormatHelper.formatGoodsEntity(entity);
                        // 拼接所有分类及子分类的id
                        String goodsList = "";
                        // Ids are joined in order with no separator. For example, category A with
                        // children A1 and A2 followed by B gives A, A1, A2, B run together, so
                        // adding, removing or reordering any id changes the string.
                        for (int i = 0; i < stockList.size(); i++) {
                            goodsList = goodsList + stockList.get(i).uniqid;
                            if (stockList.get(i).children.size() > 0) {
                                for (int f = 0; f < stockList.get(i).children.size(); f++) {
                                    goodsList = goodsList + stockList.get(i).children.get(f).uniqid;
                                }
                            }
                        }
                        // 分类结构未变化时只更新数据
                        if (isUpdate && mCategoryString.equals(goodsList)) {
                            // 通知子页面更新数据
                            EventBus.getDefault().post(new StockChildUpdateEvent(stockList));
                            // The next incremental query asks only for changes from this moment
                            // on.
                            startTime = (System.currentTimeMillis() / 1000) + "";
                        } else {
                            // 初始化商品
                            mCategoryString = goodsList;
                            // A changed structure found during an update arrives here with
                            // startTime already set, so the tabs are not built from this partial
                            // response.
                            if ("0".equals(startTime)) {
                                initFragmentViewPager(stockList);
                                startTime = (System.currentTimeMillis() / 1000) + "";
                            } else {
                                // 需要重新从0开始请求,而且不需要继续初始化列表内容
                                startTime = "0";
                                // With startTime back at "0" and isUpdate false, this second call
                                // takes the else branch again and now builds the pager, because
                                // mCategoryString already holds the new ids.
                                queryGoodsList(false);
                            }

                        }
                    }
                });
    }

    private void initView(View rootView) {
        mTabLayout = rootView.findViewById(R.id.tab_layout_stock);
        mChildTabLayout = rootView.findViewById(R.id.tab_layout_child_category);
        ll_child_category = rootView.findViewById(R.id.ll_child_category);
        mViewPager = rootView.findViewById(R.id.view_pager_stock);
        mChildViewPager = rootView.findViewById(R.id.view_pager_child_child);
        ll_update = rootView.findViewById(R.id.ll_update);
        ll_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual refresh is a full query with isUpdate false, which always takes the
                // rebuild path.
                startTime = "0";
                queryGoodsList(false);
            }
        });
    }

    private void initFragmentViewPager(List<GoodsDataEntity> stockList) {
        // When the application state value is 3 or more, nothing is rebuilt and the existing tabs
        // stay as they are.
        if (MyApplication.getInstants().getState() >= 3) {
            return;
        }
        if (mTitleList != null)
            mTitleList.clear();
        if (mFragmentList != null)
            mFragmentList.clear();
        if (mCategoryPic != null)
            mCategoryPic.clear();
        for (int i = 0; i < stockList.size(); i++) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable("goods_list", stockList.get(i));
            bundle.putInt("position", i);
            StockTabFragment stockTabFragment = new StockTabFragment();
            stockTabFragment.setArguments(bundle);
            mFragmentList.add(stockTabFragment);
            mTitleList.add(stockList.get(i).categoryName);
            mCategoryPic.add(stockList.get(i).categoryPic);
            // Entries are overwritten by index, matching the position the TabLayout reports on
            // selection.
            childrenList.put(i, stockList.get(i).children);
        }
        // Reusing the adapter keeps the existing ViewPager and TabLayout link. A new adapter is
        // needed only after onDestroyView has cleared it.
        if (mTabFragmentPagerAdapter != null) {
            mTabFragmentPagerAdapter.setNewFragments(false);
            mTabFragmentPagerAdapter.setData(mTitleList, mFragmentList);
        } else {
            mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
            mViewPager.setAdapter(mTabFragmentPagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }
        // 设置自定义的Tab视图
        setupTabIcons(stockList.size(), mTitleList, mTabLayout, mCategoryPic);
        // Removing the previous listener before adding the new one keeps a single handler across
        // rebuilds, so a selection builds the child pager only once.
        if (mTabSelectedListener != null) {
            mTabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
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
        };
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;

    private TabFragmentPagerAdapter childTabFragmentPagerAdapter;

    // 处理子级商品分类
    private void handleChildCategory(int position, List<GoodsDataEntity> childrenList) {
        // A non-empty child list replaces the main pager with the child tab row and pager; an
        // empty list switches back to the main pager.
        if (childrenList.size() > 0) {
            mViewPager.setVisibility(View.GONE);
            mChildViewPager.setVisibility(View.VISIBLE);
            ll_child_category.setVisibility(View.VISIBLE);
            List<String> childlist = new ArrayList<>();
            List<Fragment> childfragment = new ArrayList<>();
            List<String> cildpic = new ArrayList<>();
            for (int i = 0; i < childrenList.size(); i++) {
                final Bundle bundle = new Bundle();
                bundle.putParcelable("goods_list", childrenList.get(i));
                // Child positions are offset so they differ from top-level indices. Parent tab 2,
                // child 3 gives (2+1)*100+3 = 303, and parent 0, child 0 gives 100.
                bundle.putInt("position", (position + 1) * 100 + i);
                StockTabFragment stockTabFragment = new StockTabFragment();
                stockTabFragment.setArguments(bundle);
                childfragment.add(stockTabFragment);
                childlist.add(childrenList.get(i).categoryName);
                cildpic.add(childrenList.get(i).categoryPic);
            }
            // A fresh child adapter is created on every selection; the previous one is flagged
            // before it is replaced.
            if (childTabFragmentPagerAdapter != null) {
                childTabFragmentPagerAdapter.setNewFragments(true);
            }
            childTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), childlist, childfragment);
            mChildViewPager.setAdapter(childTabFragmentPagerAdapter);
            mChildTabLayout.setupWithViewPager(mChildViewPager);
            // 子级分类
            setupTabIcons(childrenList.size(), childlist, mChildTabLayout, cildpic);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            mChildViewPager.setVisibility(View.GONE);
            ll_child_category.setVisibility(View.GONE);
        }
    }

    //设置自定义的Tab视图
    private void setupTabIcons(int size, List<String> stringList, TabLayout tabLayout, List<String> picList) {
        // Needs the TabLayout to already have at least size tabs, which setupWithViewPager creates
        // from the adapter titles just before each call.
        for (int i = 0; i < size; i++) {
            tabLayout.getTabAt(i).setCustomView(getTabView(i, stringList, picList));
        }
    }

    // 获取tab的view
    public View getTabView(int position, List<String> list, List<String> picList) {
        View rommTypeView;
        // Mini screens use the compact tab layout, matching the layout chosen in onCreateView.
        if (MainScreenManager.getInstance().isMinScreen()) {
            rommTypeView = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_mini, null);
        } else {
            rommTypeView = LayoutInflater.from(getContext()).inflate(R.layout.item_tab, null);
        }
        TextView tv_item_name = rommTypeView.findViewById(R.id.tv_item_name);
        tv_item_name.setText(list.get(position));
        ImageView iv_item_pic = rommTypeView.findViewById(R.id.iv_item_pic);
        // Glide shows the placeholder drawable until the category picture loads, and keeps it if
        // the load fails.
        Glide.with(getContext()).load(picList.get(position)).placeholder(R.drawable.icon_dunpin).into(iv_item_pic);
        return rommTypeView;
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFragmentCreate = false;
        // Cleared so the next onCreateView builds a new adapter for the new ViewPager instead of
        // reusing one bound to the destroyed view.
        mTabFragmentPagerAdapter = null;
        EventBus.getDefault().unregister(this);
    }

}
