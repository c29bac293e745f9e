package com.welletra.frontdesk.module.main.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tabbed category pager; getPageTitle feeds TabLayout.setupWithViewPager. Every
 * fragment it adds is recorded by tag, so setNewFragments can remove them all before the pager is
 * rebuilt with new fragments at the same positions.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    private List<String> titleList;
    private List<Fragment> fragmentList;
    private List<String> tags = new ArrayList<>();

    public TabFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragmentManager = fm;
        this.titleList = titles;
        this.fragmentList = fragments;
    }

    /**
     * Swaps in new lists and redraws every page. Call setNewFragments first, or the old
     * fragments found under the page tags come back instead of the new ones.
     */
    public void setData(List<String> titles, List<Fragment> fragments) {
        this.titleList = titles;
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (!tags.contains(fragment.getTag())) {
            tags.add(fragment.getTag());
        }
        return fragment;
    }

    /**
     * Removes every recorded fragment in one synchronous transaction and empties the tags, so the
     * next instantiateItem adds the fragments of the current list. isPageChange also clears the
     * fragment list. Nothing happens once the main screen is stopped (getState() 4 or more),
     * when a transaction may no longer be committed.
     */
    public void setNewFragments(boolean isPageChange) {
        if (MyApplication.getInstants().getState() < 4) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (String tag : tags) {
                Fragment fragment = mFragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    MyLog.iModule("remove " + tag);
                    transaction.remove(fragment);
                }
            }
            transaction.commit();
            mFragmentManager.executePendingTransactions();
            if (isPageChange && fragmentList != null) {
                fragmentList.clear();
            }
            tags.clear();
            notifyDataSetChanged();
        }
    }
}
