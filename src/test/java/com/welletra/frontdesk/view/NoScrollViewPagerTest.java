/*
 * Checks NoScrollViewPager's setScanScroll flag by building a fresh pager with a three-page
 * adapter inside a Robolectric activity, dragging it leftward with synthetic touch events, and
 * reading which page it ends on. pageAfterSwipeLeft does the setup and the gesture, and touch
 * builds, dispatches and recycles each single-pointer event. The drag positions come from
 * getWidth(), so the adapter must be set and the pager attached and laid out before the first
 * event.
 */
package com.welletra.frontdesk.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoScrollViewPagerTest {

    /** MainActivity turns swiping off, so the main tabs change only through their buttons. */
    @Test
    public void swipeTurnsThePageOnlyWhileScrollingIsAllowed() {
        // Starting on page 0, a drag across 80% of the width should land on page 1 when scrolling
        // is allowed and leave the pager on page 0 when it is not.
        assertEquals(1, pageAfterSwipeLeft(true));
        assertEquals(0, pageAfterSwipeLeft(false));
    }

    private int pageAfterSwipeLeft(boolean canScroll) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoScrollViewPager pager = new NoScrollViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // Set before the pager is attached, so the flag is already in place when the first touch
        // arrives.
        pager.setScanScroll(canScroll);
        // The pager fills pages only once it is attached to a window.
        activity.setContentView(pager);
        // Runs the queued layout and page work so that getWidth() below returns the laid-out width
        // rather than 0.
        shadowOf(Looper.getMainLooper()).idle();

        // A drag from 90% to 10% of the width, in 16 steps.
        float width = pager.getWidth();
        // Every event reuses this down time, which ties them together as one gesture.
        long down = SystemClock.uptimeMillis();
        touch(pager, down, down, MotionEvent.ACTION_DOWN, width * 0.9f);
        for (int i = 1; i <= 16; i++) {
            // Step i puts x at 0.9 - 0.05 * i of the width, 16 ms apart; at i = 16 that is 0.1,
            // the same place the ACTION_UP uses.
            touch(pager, down, down + i * 16, MotionEvent.ACTION_MOVE, width * (0.9f - i * 0.05f));
        }
        // The release comes 16 ms after the last move, 17 * 16 = 272 ms after the down.
        touch(pager, down, down + 17 * 16, MotionEvent.ACTION_UP, width * 0.1f);
        return pager.getCurrentItem();
    }

    private void touch(View view, long downTime, long time, int action, float x) {
        // y stays at 150 and the meta state at 0, so the gesture is purely horizontal.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, 150, 0);
        view.dispatchTouchEvent(event);
        // Hands the event back to the pool that obtain took it from; it must not be touched
        // afterwards.
        event.recycle();
    }
}
