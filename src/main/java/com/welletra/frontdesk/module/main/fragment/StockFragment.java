/*
 * Shows the sold-out goods list and a tabbed browser of goods categories, where each tab page is a
 * StockChildFragment built from one category. On creation it loads the sold-out list and polls the
 * cache key "goods_start_time" on a Timer; once that key is set it builds the tabs from the cached
 * "goods_list" JSON, and if the key stays unset it fetches goods over the network instead. The
 * startTime string ("0" until goods are loaded) and the category signature mCategoryString are
 * shared by the timer, onResume and queryGoodsList, and decide between a full tab rebuild and a
 * goods-only refresh. Sold-out edits come in from the list adapter, EventBus and the clear-all
 * button, all go through editStock, and then both lists are reloaded.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.event.StockChildUpdateEvent;
import com.welletra.frontdesk.module.event.StockEditEvent;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.adapter.StockAdapter;
import com.welletra.frontdesk.module.main.adapter.TabFragmentPagerAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsEntity;
import com.welletra.frontdesk.module.main.entity.StockEntity;
import com.welletra.frontdesk.module.main.entity.StockItemEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：沽清界面
 */
public class StockFragment extends BaseFragment implements View.OnClickListener  {


    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabLayout mChildTabLayout;
    private ViewPager mChildViewPager;
    private Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Tab titles for the top-level ViewPager, kept index-aligned with mFragmentList and
     * mCategoryPic.
     */
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    private TabFragmentPagerAdapter childTabFragmentPagerAdapter;
    private List<String> mCategoryPic=new ArrayList<>();//分类图片集合
    /**
     * Set in onCreateView and cleared in onDestroyView, so onResume only reloads while a view
     * exists.
     */
    private boolean isFragmentCreate = false;
    private TextView tv_stock_num;
    private ListView lv_stock_list;
    private LinearLayout ll_child_category;
    InputMethodManager inputMethodManager = null;

    /**
     * Concatenation of every top-level and child category uniqid in list order; for A with
     * children A1, A2, then B, it is "AA1A2B". A different string means the category tree changed
     * and the tabs must be rebuilt.
     */
    private String mCategoryString="";//分类string

    /**
     * Children of each top-level category, keyed by tab index, read by the tab-selected listener
     * to build the second-level pager.
     */
    private HashMap<Integer, List<GoodsDataEntity>> childrenList = new HashMap<>();

    /**
     * Holds "0" until goods have been loaded; after that it holds either the cached service time
     * or the epoch seconds of the last successful fetch, and it is sent as the argument of
     * queryGoodsList.
     */
    private String startTime="0";
    private Timer timer;
    private TimerTask task;
    private long INTERVAL_TIME=500;
    /**
     * Counts empty polls across the life of the fragment; it is never reset, so after one timeout
     * a later startTimer stops on its first empty poll.
     */
    private int count=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard keeps a re-created view from registering twice, since onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isFragmentCreate = true;
        View view ;
        // Small screens use the mini layout, and getTabView makes the same choice for tab views.
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_stock_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_stock, null);
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initView(view);
        initData();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        MyLog.iModule("StockFragment setUserVisible");
        // Before the first onCreateView, or after onDestroyView, this is false and resuming does
        // nothing.
        if(isFragmentCreate) {
            querySoldOutList();
            MyLog.iModule("StockFragment 看到了");
            // Once goods are loaded, a resume asks only for changes (isUpdate true); otherwise it
            // starts polling again, which does nothing while a timer is already running.
            if( !"0".equals(startTime)){
                queryGoodsList(true);
            }else {
                startTimer();
            }
            try {
                // Hides any open keyboard left from another screen; the catch covers a null
                // activity or a null inputMethodManager.
                if (getActivity().getCurrentFocus() != null)
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MyLog.iModule("StockFragment 现在隐藏了");
    }

    //监听返回栏目事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent myEvent) {
        if (myEvent.getType() == BackLastType.STOCK) {
            // Only events tagged STOCK pop this fragment's own child back stack, so events meant
            // for other screens are ignored.
            getChildFragmentManager().popBackStack();
        }
    }


    private void initData() {
        querySoldOutList();
        //轮询 service 存储的商品更新time
        startTimer();
    }

    /**
     * The Timer first fires after 500 ms and then every INTERVAL_TIME; the task runs on the
     * Timer's thread, so UI work is posted back with runOnUiThread.
     */
    public void startTimer() {
        MyLog.iModule("startTimer=>开始计时");
        if(timer==null){
            timer=new Timer();
            task=new TimerTask() {
                @Override
                public void run() {
                    // A value other than "0" means goods are already stored in the cache, so
                    // polling stops and the tabs are built from cache.
                    startTime=CacheUtils.getStringData("goods_start_time","0");
                    MyLog.iModule("startTime=>"+startTime);
                    if(!"0".equals(startTime) ){
                        timer.cancel();
                        timer=null;
                        //停止轮询  service 获取了商品
                        if (MyApplication.getInstants().getState() < 3) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //存储的service 数据里获取分类和菜品
                                    initGoodsList();
                                }
                            });
                        }
                    }else{
                        count++;
                        // Six empty polls are allowed; the seventh, about 3.5 s after start (500 +
                        // 6 × 500 ms), stops the timer and falls back to a full network fetch.
                        if(count>6){//超过轮询次数 停止轮询
                            timer.cancel();
                            timer=null;
                            if (MyApplication.getInstants().getState() < 3) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //网络获取保存分类和菜品
                                        queryGoodsList(false);
                                    }
                                });
                            }
                        }
                    }
                }
            };
            timer.schedule(task, 500, INTERVAL_TIME);
        }
    }

    /**
     * Builds the tabs from the cached "goods_list" JSON; when the start time is missing, or the
     * JSON is empty or "[]", it falls back to a full network fetch.
     */
    private void initGoodsList() {
        if (MyApplication.getInstants().getState() < 3) {
            startTime = CacheUtils.getStringData("goods_start_time", "0");
            if("0".equals(startTime)  ){
            //try again
                queryGoodsList(false);
            }else{
                //从存储中直接获取
                String goodName= CacheUtils.getStringData("goods_list","");
                if("".equals(goodName)){
                    queryGoodsList(false);
                }else if(!TextUtils.isEmpty(goodName)&&!"[]".equals(goodName)){
                    List<GoodsDataEntity> list=GsonManager.getInstance().fromJson(goodName,new TypeToken<List<GoodsDataEntity>>() {}.getType());
                    StringBuilder builder = new StringBuilder();
                    // Builds the same uniqid signature as queryGoodsList so that a later
                    // incremental fetch can tell whether categories changed.
                    for (int i = 0; i < list.size(); i++) {
                        builder.append(list.get(i).uniqid);
                        if(list.get(i).children.size()>0){
                            for(int j=0;j<list.get(i).children.size();j++){
                                builder.append(list.get(i).children.get(j).uniqid);
                            }
                        }
                    }
                    mCategoryString=builder.toString();
                    if (MyApplication.getInstants().getState() < 3) {
                        initFragmentViewPager(list);
                    }
                }else{
                    // Here startTime is not "0", so queryGoodsList(false) goes to its reset
                    // branch: it sets startTime to "0" and fetches again, and that second call
                    // builds the tabs.
                    queryGoodsList(false);
                }
            }
        }
    }

    /**
     * 查询商品信息
     */
    private void queryGoodsList(boolean isUpdate) {
        MyLog.iModule("StockFragment查询商品信息,isUpdate->" + isUpdate);
        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so
        // callbacks do not run after that.
        NetManager.getNetService().queryGoodsList(startTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GoodsEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GoodsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String errorCode, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(GoodsEntity data) {
                        List<GoodsDataEntity> mCateGoryList = FormatHelper.formatGoodsEntity(data);
                        //判断分类 是否改变 改变则刷新
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < mCateGoryList.size(); i++) {
                            builder.append(mCateGoryList.get(i).uniqid);
                            if(mCateGoryList.get(i).children.size()>0){
                                for(int j=0;j<mCateGoryList.get(i).children.size();j++){
                                    builder.append(mCateGoryList.get(i).children.get(j).uniqid);
                                }
                            }
                        }
                        //无分类变化 那只刷新商品 isUpdate 更新 只刷新商品
                        if(isUpdate&&mCategoryString.equals(builder.toString())){
                            EventBus.getDefault().post(new StockChildUpdateEvent(mCateGoryList));
                            startTime = System.currentTimeMillis() / 1000 + "";
                        }else{
                            mCategoryString = builder.toString();
                            // With no start time, this response is a full list and builds the tabs
                            // directly.
                            if("0".equals(startTime)) {
                                initFragmentViewPager(mCateGoryList);
                                startTime = System.currentTimeMillis() / 1000 + "";
                            }else{
                                // A changed tree seen through an incremental request, or a
                                // non-update call with a start time set, resets startTime and
                                // refetches everything. The recursive call then finds "0" and
                                // takes the branch above, so the recursion is one level deep.
                                startTime = "0";
                                queryGoodsList(false);
                            }
                        }

                    }
                });
    }

    /**
     * 商品沽清列表
     */
    private void querySoldOutList() {
        // Each success replaces the adapter and the count label, so repeated calls simply show the
        // latest list.
        NetManager.getNetService().sellOutList(0, 1000).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<StockEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<StockEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String errorCode, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                    @Override
                    protected void onSuccess(StockEntity stockEntityResponseEntity) {
                        tv_stock_num.setText(getString(R.string.sold_out_counts_colon) + stockEntityResponseEntity.data.size());
                        StockAdapter stockAdapter = new StockAdapter(getActivity(), stockEntityResponseEntity.data);
                        lv_stock_list.setAdapter(stockAdapter);
                        //取消商品沽清
                        stockAdapter.setOnItemCancelListener(new StockAdapter.OnItemCancelListener() {
                            @Override
                            public void onCancel(int position, StockItemEntity stockItemEntity) {
                                // Type "2" cancels sold-out for one goods spec; quantity is sent
                                // empty.
                                editStock("2", stockItemEntity.goodsId,stockItemEntity.goodsUniqid,stockItemEntity.specUniqid, "");
                            }
                        });
                    }
                });
    }
    /**
     * 初始化数据view
     */
    private void initView(View view) {

        mTabLayout = view.findViewById(R.id.tab_layout_stock);
        mChildTabLayout=view.findViewById(R.id.tab_layout_child_category);
        ll_child_category=view.findViewById(R.id.ll_child_category);
        mViewPager = view.findViewById(R.id.view_pager_stock);
        mChildViewPager=view.findViewById(R.id.view_pager_child_child);
        tv_stock_num = view.findViewById(R.id.tv_stock_num);
        Button btn_stock_all = view.findViewById(R.id.btn_stock_all);
        lv_stock_list = view.findViewById(R.id.lv_stock_list);
        btn_stock_all.setOnClickListener(this);
    }

    /**
     * Clears and refills the three index-aligned lists, then swaps in a new adapter; childrenList
     * entries are overwritten by index.
     */
    private void initFragmentViewPager(List<GoodsDataEntity> mCateGoryList) {
        if (mTitleList != null) {
            mTitleList.clear();
        }
        if (mFragmentList != null) {
            mFragmentList.clear();
        }
        if (mCategoryPic != null) {
            mCategoryPic.clear();
        }
        for (int i = 0; i < mCateGoryList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("goods_list", mCateGoryList.get(i));
            bundle.putInt("position",i);
            StockChildFragment stockChildFragment = new StockChildFragment();
            stockChildFragment.setArguments(bundle);
            mFragmentList.add(stockChildFragment);
            mTitleList.add(mCateGoryList.get(i).categoryName);
            mCategoryPic.add(mCateGoryList.get(i).categoryPic);
            childrenList.put(i,mCateGoryList.get(i).children);
        }
        if (null != mTabFragmentPagerAdapter) {
            // The previous adapter is told setNewFragments(false) before the new one replaces it.
            mTabFragmentPagerAdapter.setNewFragments(false);
        }
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mTabFragmentPagerAdapter);//给ViewPager设置适配器
        // Clearing first stops each rebuild from adding one more tab-selected listener;
        // setupWithViewPager then attaches its own listener again.
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来。
        setupTabIcons(mCateGoryList.size(),mTitleList,mTabLayout,mCategoryPic);
        //切换二级分类
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches between the flat pager and the second-level pager according to whether
                // the selected category has children.
                handleChildCategory(tab.getPosition(),childrenList.get(tab.getPosition()));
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
     * 处理子分类
     * @param childrenList
     */
    private void handleChildCategory(int position, List<GoodsDataEntity> childrenList) {
        // With no children, the top-level pager is shown again and the child pager and its tab row
        // are hidden.
        if(childrenList.size()>0) {
            mViewPager.setVisibility(View.GONE);
            mChildViewPager.setVisibility(View.VISIBLE);
            ll_child_category.setVisibility(View.VISIBLE);
            List<String> mTitleList=new ArrayList<>();
            List<Fragment> mFragmentList=new ArrayList<>();
            List<String> mCategoryPic=new ArrayList<>();
            for (int i = 0; i < childrenList.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("goods_list", childrenList.get(i));
                // Encodes parent and child into one number, so tab 2, child 3 gives 303; top-level
                // pages use their plain index.
                bundle.putInt("position", (position + 1) * 100 + i);
                StockChildFragment stockChildFragment = new StockChildFragment();
                stockChildFragment.setArguments(bundle);
                mFragmentList.add(stockChildFragment);
                mTitleList.add(childrenList.get(i).categoryName);
                mCategoryPic.add(childrenList.get(i).categoryPic);
            }
            if (null != childTabFragmentPagerAdapter) {
                childTabFragmentPagerAdapter.setNewFragments(true);
            }
            // Child pages share getChildFragmentManager with the top-level pages.
            childTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
            mChildViewPager.setAdapter(childTabFragmentPagerAdapter);//给ViewPager设置适配器
            mChildTabLayout.setupWithViewPager(mChildViewPager);//将TabLayout和ViewPager关联起来。
            setupTabIcons(childrenList.size(),mTitleList,mChildTabLayout,mCategoryPic);
        }else{
            mViewPager.setVisibility(View.VISIBLE);
            mChildViewPager.setVisibility(View.GONE);
            ll_child_category.setVisibility(View.GONE);
        }
    }

    /**
     * Expects tabLayout to already hold at least size tabs; getTabAt returns null for an index
     * past the end.
     */
    private void setupTabIcons(int size,List<String> stringList,TabLayout tabLayout,List<String> categoryPic) {
        for(int i=0;i<size;i++){
            TabLayout.Tab tab=tabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i,stringList,categoryPic));
        }
    }

    /**
     * 生成tab的自定义view
     */
    public View getTabView(int position,List<String> mTitleList,List<String> mCategoryPic) {
        View v;
        if (MainScreenManager.getInstance().isMinScreen()) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_mini, null);
        } else {
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_tab, null);
        }
        TextView tv_item_name = v.findViewById(R.id.tv_item_name);
        tv_item_name.setText(mTitleList.get(position));
        ImageView iv_item_pic = v.findViewById(R.id.iv_item_pic);
        // Glide shows the placeholder drawable until the category picture loads, and keeps it if
        // loading fails.
        Glide.with(getContext()).load(mCategoryPic.get(position)).placeholder(R.drawable.icon_dunpin).into(iv_item_pic);
        return v;
    }


    /**
     * 加入沽清 刷新沽清列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(StockEditEvent myEvent) {
        // An empty quantity is ignored; Integer.valueOf turns, for example, "007" into "7", and
        // throws on text that is not a number.
        if (!"".equals(myEvent.quantity)) {
            String mQuantity = Integer.valueOf(myEvent.quantity).toString();
            editStock("1", myEvent.goodsId,myEvent.goodsUniqid,myEvent.specUniqid, mQuantity);
            // These reloads start at once, without waiting for the edit; editStock reloads both
            // lists again when the edit succeeds.
            querySoldOutList();
            queryGoodsList(true);
        }
    }

    //动作类型 1添加沽清 2 取消沽清 3 取消所有沽清
    private void editStock(String operateType,String goodsId,String goodsUniqid,String specUniqid , String quantity) {
        // Every sold-out change goes through here, and a failure only shows the server message in
        // a toast.
        NetManager.getNetService().updateGoodsNum(operateType, goodsId,goodsUniqid,specUniqid, quantity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResponseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String errorCode, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity baseResponseEntity) {
                        //刷新 页面
                        querySoldOutList();
                        queryGoodsList(true);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_stock_all) {
            //删除所有商品的沽清
            editStock("3", "","","", "");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops later onResume calls from querying, and lets the next onCreateView register with
        // EventBus again.
        isFragmentCreate = false;
        EventBus.getDefault().unregister(this);
        // Stops polling so that no timer task posts UI work after the view is gone.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }

}
