/*
 * Lets the user pick a table from tabs, one per table category fetched from the server.
 * onCreateView inflates a compact or full layout, then initData reads the jump context from the
 * arguments and requests the table list. On success it builds one TableChildFragment per category,
 * forwarding the jump type, old table id and name and the shopping id to each. Jump types 2 and 3
 * set a cached table_page_exist flag to true, and onDestroyView sets it back to false for those
 * same types.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.main.TableChildFragment;
import com.welletra.frontdesk.module.main.adapter.TabFragmentPagerAdapter;
import com.welletra.frontdesk.module.main.entity.TableData;
import com.welletra.frontdesk.module.main.entity.TableEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChooseTableFragment extends BaseFragment {
    private List<Fragment> mFragmentList=new ArrayList<>();
    private List<String> mTitleList;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    /**
     * Read from the jump_table_type argument; stays 0 when there are no arguments, which matches
     * neither special case.
     */
    private int jumpTableType;
    private String oldTableId;
    private String oldTableName;
    private String shoppingId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_table_open_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_table_open, null);
        }
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout_child_table);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager_child_table);
    }

    private void initData() {
        // Empty filter by default; only jump type 3 narrows the query with "2".
        String ids="";
        if (getArguments() != null) {
            jumpTableType = getArguments().getInt("jump_table_type");
            oldTableId = getArguments().getString("tableId");
            oldTableName = getArguments().getString("tableName");
            shoppingId = getArguments().getString("shoppingId");
            if (jumpTableType==2){
                CacheUtils.cacheBooleanData("table_page_exist",true);
            }
            if (jumpTableType==3){
                CacheUtils.cacheBooleanData("table_page_exist",true);
                ids="2";
            }
        }
        // The request runs on the io scheduler and delivers on the main thread, and
        // bindUntilEvent(DESTROY) drops the callbacks once the fragment is destroyed, so the pager
        // is not built afterwards.
        NetManager.getNetService().queryTableList(ids)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<TableEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(TableEntity tableEntity) {
                        initFragmentViewPager(tableEntity.data);
                    }

                    @Override
                    protected void onFail(String code, String msg, Object obj) {

                    }
                });

    }

    private void initFragmentViewPager(List<TableData> data) {
        this.mTitleList = new ArrayList<>();
        this.mFragmentList = new ArrayList<>();
        // Position i in the response becomes tab i; for example three categories yield three tabs
        // titled by their categoryName, in the order the server sent them.
        for (int i = 0; i < data.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            // Each page receives its own category's TableData as a Parcelable argument, alongside
            // the shared jump context.
            bundle.putParcelable("table_data",data.get(i));
            bundle.putInt("jump_table_type",jumpTableType);
            bundle.putString("tableId", oldTableId);
            bundle.putString("tableName", oldTableName);
            bundle.putString("shoppingId", shoppingId);
            TableChildFragment billsChildFragment = new TableChildFragment();
            billsChildFragment.setArguments(bundle);
            this.mFragmentList.add(billsChildFragment);
            this.mTitleList.add(data.get(i).categoryName);
        }
        // The pages live in the child fragment manager, so they are tied to this fragment's
        // lifecycle.
        this.mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), this.mTitleList, this.mFragmentList);
        this.mViewPager.setAdapter(this.mTabFragmentPagerAdapter);
        this.mTabLayout.setupWithViewPager(this.mViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same condition as in initData, so every flag set there is reset here when the view goes
        // away.
        if (jumpTableType==2||jumpTableType==3){
            CacheUtils.cacheBooleanData("table_page_exist",false);
        }

    }
}
