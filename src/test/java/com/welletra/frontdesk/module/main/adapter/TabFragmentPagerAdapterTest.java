/*
 * Checks TabFragmentPagerAdapter on a real ViewPager inside a started FragmentActivity. Pages are
 * swapped the way the screens do it: the title and fragment lists the adapter holds are cleared
 * and refilled, then setNewFragments(false) and setData are called. The main looper is idled after
 * each change so that the adapter's fragment transactions complete. Two further
 * setNewFragments(true) calls, under MyApplication states 4 and 2, show when pages are removed and
 * the list is emptied.
 */
package com.welletra.frontdesk.module.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.welletra.frontdesk.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TabFragmentPagerAdapterTest {

    /**
     * Public and static with an implicit no-argument constructor, as the fragment manager needs to
     * recreate a fragment; its view is an empty FrameLayout.
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    /**
     * FoodFragment, StockManageFragment: a reload refills the same lists with new category pages,
     * then calls setNewFragments(false) and setData on the adapter it keeps.
     */
    @Test
    public void reloadShowsTheNewPagesInsteadOfTheOldOnes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The pager's id is the container id that the adapter's fragments are added under, so it
        // must be set before setAdapter.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        FragmentManager fm = activity.getSupportFragmentManager();

        List<String> titles = new ArrayList<>(Arrays.asList("Hot", "Cold"));
        Fragment oldPage = new PageFragment();
        List<Fragment> fragments = new ArrayList<>(Arrays.asList(oldPage, new PageFragment()));
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(fm, titles, fragments);
        pager.setAdapter(adapter);
        // Fragment transactions run on the main looper, so it is idled before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(oldPage.isAdded());

        // The same list objects are emptied and refilled rather than replaced, so the adapter's
        // references see the new content.
        titles.clear();
        fragments.clear();
        Fragment newPage = new PageFragment();
        titles.addAll(Arrays.asList("Tea", "Coffee", "Juice"));
        fragments.addAll(Arrays.asList(newPage, new PageFragment(), new PageFragment()));
        adapter.setNewFragments(false);
        adapter.setData(titles, fragments);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(oldPage.isAdded());
        assertTrue(newPage.isAdded());
        // The new page's view must sit directly inside the pager, not merely be attached to the
        // fragment.
        assertSame(pager, newPage.getView().getParent());
        assertEquals(3, adapter.getCount());
        assertEquals("Coffee", adapter.getPageTitle(1));

        // Once the main screen is stopped no transaction may run, so nothing is removed.
        MyApplication.getInstants().setState(4);
        adapter.setNewFragments(true);
        assertTrue(newPage.isAdded());
        // The fragment list still has its three entries, so the adapter did not clear it in this
        // state.
        assertEquals(3, fragments.size());

        // A child pager about to be replaced: its pages go and its list is emptied.
        MyApplication.getInstants().setState(2);
        adapter.setNewFragments(true);
        assertFalse(newPage.isAdded());
        assertTrue(fragments.isEmpty());
    }
}
