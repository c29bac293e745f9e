/*
 * Pages a list of fragments through a view pager, adding each under a tag and recording the tags
 * it has used. A single adapter is kept in a static field, and getInstance with arguments clears
 * the previous adapter's lists before replacing it. setItem swaps one page's fragment;
 * instantiateItem for that position then adds the new fragment under the old one's tag and removes
 * the old one. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged makes the
 * pager rebuild all pages. setNewFragments removes every fragment whose tag was recorded before
 * such a rebuild.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class FoodFragmentPagerAdapter extends PagerAdapter {

    private static final String TAG = "FoodFragmentPagerAdapter";
    private static final boolean DEBUG = false;
    /**
     * Replacement fragment from the last setItem call.
     */
    private Fragment mFragment;
    /**
     * Fragment that setItem took out of the list; its tag is handed to the replacement.
     */
    private Fragment mOldFragment;
    private final FragmentManager mFragmentManager;
    private Fragment mCurrentPrimaryItem = null;
    private List<Fragment> fragmentList;
    /**
     * Page position of the last setItem call; -1 until one is made, and it is not reset
     * afterwards.
     */
    private int mPosition = -1;
    /**
     * Last adapter built by getInstance(fm, list); the no-argument getInstance returns null before
     * that.
     */
    private static FoodFragmentPagerAdapter instance;
    /**
     * Tags of fragments this adapter has added or found, each stored once; setNewFragments removes
     * them.
     */
    private List<String> tags = new ArrayList<>();

    /**
     * Example: container id 7 and position 2 give "android:switcher:7:2".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public static FoodFragmentPagerAdapter getInstance() {
        return instance;
    }

    /**
     * Builds a new adapter every call; when one already exists, its fragment list and tags are
     * cleared first.
     */
    public static FoodFragmentPagerAdapter getInstance(FragmentManager fm, List<Fragment> list) {
        if (FoodFragmentPagerAdapter.instance == null) {
            FoodFragmentPagerAdapter.instance = new FoodFragmentPagerAdapter(fm, list);
        }else {
            if (FoodFragmentPagerAdapter.instance.tags != null) {
                FoodFragmentPagerAdapter.instance.mFragmentManager.getFragments().clear();
                if (FoodFragmentPagerAdapter.instance.fragmentList != null) {
                    FoodFragmentPagerAdapter.instance.fragmentList.clear();
                }
                FoodFragmentPagerAdapter.instance.tags.clear();
            }
            FoodFragmentPagerAdapter.instance = new FoodFragmentPagerAdapter(fm, list);
        }
        return FoodFragmentPagerAdapter.instance;
    }

    public FoodFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        this.mFragmentManager = fm;
        this.fragmentList = list;
    }

    /**
     * Both lists must already hold position; the swap itself happens when the pager
     * re-instantiates pages after the notify.
     */
    public void setItem(int position, Fragment fragment) {
        this.mFragment = fragment;
        mPosition = position;
        mOldFragment = fragmentList.get(position);
        this.fragmentList.set(position, fragment);
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are fragments, so a page owns a view when it is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as gone, so each notifyDataSetChanged destroys and
        // re-instantiates all pages.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = fragmentList.get(position);
        // When getState() is 3 or more nothing is added and the page's fragment is returned as it
        // stands, since the pager can take no null page.
        if (MyApplication.getInstants().getState()<3) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            long itemId = position;
            // Swap path for the position given to setItem: the replacement takes the old
            // fragment's tag so tag lookups still find this page.
            if (mPosition == position) {
                fragment = this.mFragment;
                transaction.add(container.getId(), fragment, mOldFragment.getTag());
                // The old fragment's destroy callbacks are called directly, ahead of its removal.
                mOldFragment.onDestroyView();
                mOldFragment.onDestroy();
                transaction.remove(mOldFragment);
                // Committed without executing pending transactions, so the add and remove run
                // later on the main thread.
                transaction.commit();
            } else {
                // A fragment already added under this page's generated tag is re-attached instead
                // of being added twice.
                String name = makeFragmentName(container.getId(), itemId);
                fragment = mFragmentManager.findFragmentByTag(name);
                if (fragment != null) {
                    transaction.attach(fragment);
                } else {
                    fragment = fragmentList.get(position);
                    // A fragment whose tag is already recorded is not added again.
                    if (!tags.contains(fragment.getTag())) {
                        transaction.add(container.getId(), fragment,
                                makeFragmentName(container.getId(), itemId));
                    }
                }
                if (fragment != mCurrentPrimaryItem) {
                    // Only the primary page shows its menu; setPrimaryItem turns it on later.
                    fragment.setMenuVisibility(false);
                }

                // Caps the page at STARTED.
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                transaction.commit();
                // Runs the transaction now so the fragment has its tag before it is recorded
                // below.
                mFragmentManager.executePendingTransactions();
            }
            if (!tags.contains(fragment.getTag())) {
                tags.add(fragment.getTag());
            }
        }
        return fragment;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.detach(fragment);
        // Forgets the primary page when it goes away, so the next setPrimaryItem call turns on the
        // new page's menu.
        if (fragment.equals(mCurrentPrimaryItem)) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Acts only on a change: the old primary hides its menu and the new one shows it.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }


    /**
     * Removes every recorded fragment in one transaction; isPageChange also empties the page list,
     * which is the list given to the constructor. Nothing happens while getState() is 4 or more.
     */
    public void setNewFragments(boolean isPageChange) {
        if (MyApplication.getInstants().getState()<4) {
            if(tags!=null) {
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                for (int d = 0; d < tags.size(); d++) {
                    if (MyApplication.getInstants().getState()<4) {
                        MyLog.iModule("remove " + tags.get(d));
                        // The state is checked again for each tag before that tag's removal.
                        transaction.remove(mFragmentManager.findFragmentByTag(tags.get(d)));
                    }
                }
                transaction.commit();
                // Executes the removals now, before the lists are cleared and the pager rebuilds
                // pages.
                mFragmentManager.executePendingTransactions();
                if (isPageChange && fragmentList != null) {
                    MyLog.iModule("clear list ");
                    fragmentList.clear();
                }
                MyLog.iModule("clear tags ");
                tags.clear();
            }
            // With POSITION_NONE, this makes the pager rebuild every page from fragmentList.
            notifyDataSetChanged();
        }
    }

}
