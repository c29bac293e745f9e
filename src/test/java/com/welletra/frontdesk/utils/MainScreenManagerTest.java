/*
 * Checks how screen size picks between normal, mini and tiny layouts, using the width of the cart
 * row's count field as the visible effect. Each step changes the device qualifiers and then asks
 * MainScreenManager again, so the test expects every getInstance() call to reflect the current
 * configuration. countWidth inflates a fresh row each time.
 */
package com.welletra.frontdesk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.main.adapter.ChooseGoodsAdapter;
import com.welletra.frontdesk.module.main.entity.TransListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MainScreenManagerTest {

    /** Width of the cart row's count field: tiny 38 dp, mini 48 dp, normal 55 dp (mdpi: 1 dp = 1 px). */
    private static int countWidth() {
        TransListItem item = new TransListItem.Builder().goodsName("tea").originalPrice("1")
                .discountedPrice("1").discountRate("0").quantity("1").amount("1.00").cancelFlag("1").build();
        ChooseGoodsAdapter adapter = new ChooseGoodsAdapter(RuntimeEnvironment.getApplication(),
                Collections.singletonList(item), false);
        // The width comes back in pixels from the layout params, so it depends on density.
        return adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()))
                .findViewById(R.id.tv_num).getLayoutParams().width;
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-hdpi")
    public void screenSizePicksNormalMiniOrTiny() {
        // 1920 x 1080 px at density 1.5: the normal layouts.
        assertFalse(MainScreenManager.getInstance().isMinScreen());
        assertFalse(MainScreenManager.getInstance().isTinyScreen());
        // 55 dp at density 1.5 is 82.5 px, which Math.round turns into 83.
        assertEquals(Math.round(55 * 1.5f), countWidth());

        // 1366 x 768 and 1024 x 768 px at density 1.
        RuntimeEnvironment.setQualifiers("w1366dp-h768dp-land-mdpi");
        assertFalse(MainScreenManager.getInstance().isMinScreen());
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land-mdpi");
        // 1366 px wide stays normal while 1024 px wide is mini, so the mini threshold lies between
        // these widths.
        assertTrue(MainScreenManager.getInstance().isMinScreen());
        assertFalse(MainScreenManager.getInstance().isTinyScreen());
        assertEquals(48, countWidth());

        // 800 x 480 px: tiny, and also mini for layouts that have no _tiny variant.
        RuntimeEnvironment.setQualifiers("w800dp-h480dp-land-mdpi");
        assertTrue(MainScreenManager.getInstance().isTinyScreen());
        // Tiny implies mini: both flags are true at 800 px, and the row uses the 38 dp tiny width.
        assertTrue(MainScreenManager.getInstance().isMinScreen());
        assertEquals(38, countWidth());
    }
}
