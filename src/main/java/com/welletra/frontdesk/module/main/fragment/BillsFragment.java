/*
 * Hosts a four-tab bill list whose pages are child fragments filtered by a bills_type argument,
 * and routes bill events for that list. onCreateView registers on the default EventBus, picks a
 * compact or full layout, then builds the tabs, and onDestroyView unregisters. While registered, a
 * BillsDetailJumpEvent opens a detail fragment for the chosen bill and an ORDER-type
 * BackLastTableEvent pops the child back stack. Each resume after creation posts
 * BillsChildUpdateEvent and hides the soft keyboard.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.event.BillsChildUpdateEvent;
import com.welletra.frontdesk.module.event.BillsDetailJumpEvent;
import com.welletra.frontdesk.module.main.Helper.FragmentJumpHelper;
import com.welletra.frontdesk.module.main.adapter.TabFragmentPagerAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillsFragment extends BaseFragment {
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    /**
     * Set in onCreateView, so onResume only posts updates and hides the keyboard once the pager
     * and input service are in place.
     */
    private boolean isFragmentCreate = false;
    InputMethodManager inputMethodManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guarded because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_bills_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_bills, null);
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        isFragmentCreate = true;
        initView(view);
        initFragmentViewPager();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event) {
        // Only ORDER events belong to this screen; other types are ignored here, such as
        // CLASS_CHANGE, which ClassChangeFragment handles.
        if (event.getType() == BackLastType.ORDER) {
            getChildFragmentManager().popBackStack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BillsDetailJumpEvent event) {
        // The event item's id, tableNum and cashier become the detail fragment's shoppingId,
        // tableName and employee_name arguments.
        Bundle bundle = new Bundle();
        bundle.putString("shoppingId", event.item.id);
        bundle.putString("tableName", event.item.tableNum);
        bundle.putString("employee_name", event.item.cashier);
        FragmentJumpHelper.jump2Fragment(this, new BillsDetailFragment(), bundle);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (isFragmentCreate) {
            // Posted on each resume, giving subscribers a refresh signal whenever this screen
            // comes back, for example after the detail page is popped.
            EventBus.getDefault().post(new BillsChildUpdateEvent());
            try {
                View currentFocus = getActivity().getCurrentFocus();
                if (currentFocus != null) {
                    // HIDE_NOT_ALWAYS hides the keyboard only if the user did not explicitly open
                    // it.
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }
    }

    private void initView(View view) {
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout_child_bills);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager_child_bills);
    }

    private void initFragmentViewPager() {
        this.mTitleList = new ArrayList<>();
        this.mFragmentList = new ArrayList<>();
        // Page i gets bills_type "0" to "3" in the same order as the titles added below, so index
        // 0 pairs with all bills, 1 with awaiting payment, 2 with paid and 3 with refunded.
        for (int i = 0; i < 4; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("bills_type", "" + i);
            BillsChildFragment billsChildFragment = new BillsChildFragment();
            billsChildFragment.setArguments(bundle);
            this.mFragmentList.add(billsChildFragment);
        }
        this.mTitleList.add(getString(R.string.all_bills));
        this.mTitleList.add(getString(R.string.wait_pay_bills));
        this.mTitleList.add(getString(R.string.paid_bills));
        this.mTitleList.add(getString(R.string.refunded_bills));
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        this.mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), this.mTitleList, this.mFragmentList);
        this.mViewPager.setAdapter(this.mTabFragmentPagerAdapter);
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        // With four pages the farthest distance is three, so a limit of 4 keeps every page alive
        // and its state intact while switching tabs.
        this.mViewPager.setOffscreenPageLimit(4);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so events stop arriving once the views are
        // gone.
        EventBus.getDefault().unregister(this);
        MyLog.iModule("BillsFragment onDestroyView");
    }

}
