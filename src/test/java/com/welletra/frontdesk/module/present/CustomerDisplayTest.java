/*
 * Robolectric tests for the customer-facing second screen: which display ScreenManager picks and
 * how it classifies that display's size, what VideoMenuDisplay shows for a cart, and how
 * TextDisplay switches its views for each payment step. A fresh Activity from setUp is the context
 * for every display. secondScreen registers an external display and re-inits the shared
 * ScreenManager, so the display it returns is the one the presentations are built on. The manager
 * is one instance across all tests, so any display added here stays in its state until it is
 * re-initialised.
 */
package com.welletra.frontdesk.module.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.present.bean.MenusBean;
import com.welletra.frontdesk.module.present.present.TextDisplay;
import com.welletra.frontdesk.module.present.present.VideoMenuDisplay;
import com.welletra.frontdesk.module.present.utils.ScreenManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplayManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The customer display: which screen it goes to, how big it is taken to be, and what it shows
 * for a cart and for each payment step.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDisplayTest {

    private Activity activity;
    /**
     * ScreenManager.getInstance() is one shared instance, so state set by init in one test carries
     * into the next unless it is re-initialised.
     */
    private final ScreenManager screenManager = ScreenManager.getInstance();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it is fully running
        // before displays are built on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // the manager is a singleton: leave it without a second screen for later tests
        screenManager.init(activity);
    }

    /**
     * The display must be added before init, because init is what rescans the displays; the result
     * is whatever the manager then picks, and it may be null if the new display is not accepted.
     */
    private Display secondScreen(String qualifiers) {
        ShadowDisplayManager.addDisplay(qualifiers, Display.TYPE_EXTERNAL);
        screenManager.init(activity);
        return screenManager.getPresentationDisplays();
    }

    @Test
    public void screenManagerPicksAPresentationScreenAndSizesItsLayouts() {
        // With only the built-in screen there is no presentation display, and every size flag is
        // false.
        screenManager.init(activity);
        assertNull(screenManager.getPresentationDisplays());
        assertFalse(screenManager.isMinScreen() || screenManager.isTinyScreen() || screenManager.isVerScreen());

        // a second screen that cannot hold a Presentation (no FLAG_PRESENTATION) is not the
        // customer display; an external screen is
        ShadowDisplayManager.addDisplay("w1024dp-h600dp");
        screenManager.init(activity);
        assertNull(screenManager.getPresentationDisplays());

        // addDisplay returns the new display's id, which is used both to check the manager's
        // choice and to resize that same display below.
        int id = ShadowDisplayManager.addDisplay("w1024dp-h600dp", Display.TYPE_EXTERNAL);
        screenManager.init(activity);
        assertEquals(id, screenManager.getPresentationDisplays().getDisplayId());
        // A 1024x600 dp landscape screen counts as min, but not tiny or vertical.
        assertTrue(screenManager.isMinScreen());
        assertFalse(screenManager.isTinyScreen());
        assertFalse(screenManager.isVerScreen());

        // No init follows changeDisplay, so the test expects the size flags to follow the
        // display's current size rather than values cached at init.
        ShadowDisplayManager.changeDisplay(id, "w800dp-h480dp");
        // At 800x480 dp, tiny and min are both true.
        assertTrue(screenManager.isTinyScreen());
        assertTrue(screenManager.isMinScreen());

        // At 1920x1080 dp, all three flags are false.
        ShadowDisplayManager.changeDisplay(id, "w1920dp-h1080dp");
        assertFalse(screenManager.isMinScreen() || screenManager.isTinyScreen() || screenManager.isVerScreen());

        // Portrait 720x1280 dp is vertical and no longer min.
        ShadowDisplayManager.changeDisplay(id, "w720dp-h1280dp");
        assertTrue(screenManager.isVerScreen());
        assertFalse(screenManager.isMinScreen());
    }

    /**
     * Builds a type-0 menu row whose code is "G" plus the id, so id "1" gives "G1".
     */
    private static MenusBean row(String id, String name, String money) {
        MenusBean bean = new MenusBean();
        bean.setId(id);
        bean.setName(name);
        bean.setMoney(money);
        bean.setType(0);
        bean.setCode("G" + id);
        return bean;
    }

    /**
     * Throws NullPointerException if the id is not in parent, or ClassCastException if that view
     * is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void cartDisplayShowsEachOrderLineTheTitleAndTheTotals() {
        // The video path points at no file; this test reads only the list and the text views.
        VideoMenuDisplay display = VideoMenuDisplay.getInstance(activity, secondScreen("w1920dp-h1080dp"), "/none/video.mp4");
        List<MenusBean> rows = new ArrayList<>(Arrays.asList(row("1", "Tea", "25.00"), row("2", "Rice", "2.00")));
        // the shape FoodFragment, SellDetailFragment, TableDetailFragment and BillsDetailFragment build
        String json = "{\"title\":\"Shop\",\"head\":{\"param1\":\"No.\",\"param2\":\"Name\",\"param3\":\"Price\"},\"flag\":\"true\","
                + "\"list\":[{\"param1\":\"1\",\"param2\":\"Tea\",\"param3\":\"25.00\",\"type\":0,\"code\":\"G1\",\"net\":0}],"
                + "\"KVPList\":[{\"name\":\"Total \",\"value\":\"27.00\"},{\"name\":\"Offer \",\"value\":\"0.00\"},"
                + "{\"name\":\"Count \",\"value\":\"3\"},{\"name\":\"Receivable \",\"value\":\"27.00\"}]}";
        // The display is shown before the first update.
        display.show();
        display.update(rows, json);
        assertTrue(display.isShow);

        ListView lv = display.findViewById(R.id.lv);
        // The JSON "list" holds one line, but the adapter holds two, so the ListView rows come
        // from the rows argument and not from the JSON.
        assertEquals(2, lv.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row for position 1, the "Rice" entry.
        View second = lv.getAdapter().getView(1, null, lv);
        assertEquals("2", text(second, R.id.tvId));
        assertEquals("Rice", text(second, R.id.tvName));
        assertEquals("2.00", text(second, R.id.tvMoney));
        assertEquals("Shop", text(display.getWindow().getDecorView(), R.id.title));
        // Each KVPList entry is shown as name followed by value, so "Total " and "27.00" give
        // "Total 27.00"; the four entries land in left1, left2, right1 and right2 in order.
        assertEquals("Total 27.00", text(display.getWindow().getDecorView(), R.id.tv_menus_left1));
        assertEquals("Offer 0.00", text(display.getWindow().getDecorView(), R.id.tv_menus_left2));
        assertEquals("Count 3", text(display.getWindow().getDecorView(), R.id.tv_menus_right1));
        assertEquals("Receivable 27.00", text(display.getWindow().getDecorView(), R.id.tv_menus_right2));

        // the next cart replaces the last one; an empty cart clears the totals it no longer has
        display.update(new ArrayList<>(), "{\"title\":\"Shop\",\"KVPList\":[]}");
        // An empty rows list empties the adapter, and an empty KVPList leaves left1 as "".
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals("", text(display.getWindow().getDecorView(), R.id.tv_menus_left1));

        // hide clears isShow; dismiss then removes the window.
        display.hide();
        assertFalse(display.isShow);
        display.dismiss();
    }

    @Test
    public void textDisplayShowsEachPaymentStepAndHandsOnItsButtons() {
        // A 1024x600 dp screen with the app theme.
        TextDisplay display = TextDisplay.getInstance(activity, secondScreen("w1024dp-h600dp"), R.style.AppTheme);
        display.show();
        // One decor view serves every step, because each update shows and hides views inside the
        // same layout.
        View root = display.getWindow().getDecorView();

        // Step 0 puts the text in tv and shows the pay-mode chooser.
        display.update("Pay 12.50", 0);
        assertEquals("Pay 12.50", text(root, R.id.tv));
        assertVisible(root, R.id.ll_present_choose_pay_mode, R.id.tv);
        assertGone(root, R.id.ll_present_pay_fail, R.id.present_progress, R.id.tv_pay_success);

        // Step 3 shows the progress view next to tv and hides the chooser and the failure panel.
        display.update("12.50", 3);
        assertVisible(root, R.id.present_progress, R.id.tv);
        assertGone(root, R.id.ll_present_choose_pay_mode, R.id.ll_present_pay_fail);

        // Step 4 shows the failure panel.
        display.update("12.50", 4);
        assertVisible(root, R.id.ll_present_pay_fail);
        assertGone(root, R.id.present_progress, R.id.ll_present_choose_pay_mode);

        // Step 1 moves the text into tv_pay_success and hides tv.
        display.update("Paid 12.50", 1);
        assertEquals("Paid 12.50", text(root, R.id.tv_pay_success));
        assertVisible(root, R.id.tv_pay_success);
        assertGone(root, R.id.tv, R.id.ll_present_pay_fail, R.id.present_progress);

        // Step 2 shows tv again and hides the success text.
        display.update("Bye", 2);
        assertVisible(root, R.id.tv);
        assertGone(root, R.id.tv_pay_success, R.id.ll_present_choose_pay_mode, R.id.ll_present_pay_fail);
        // FacePayDialog's "pay by cash" button changes only the words
        display.update("Give 12.50");
        // tv stays visible after a text-only update.
        assertEquals("Give 12.50", text(root, R.id.tv));
        assertVisible(root, R.id.tv);

        // the customer's taps go to FacePayDialog.onClick
        List<Integer> clicked = new ArrayList<>();
        // The listener records ids in click order, so the assertion checks both which buttons
        // forwarded their tap and the order.
        display.setOnClickListener(v -> clicked.add(v.getId()));
        root.findViewById(R.id.present_fail_one).performClick();
        root.findViewById(R.id.paymode_three).performClick();
        assertEquals(Arrays.asList(R.id.present_fail_one, R.id.paymode_three), clicked);
        // dismiss also clears isShow, with no hide beforehand.
        display.dismiss();
        assertFalse(display.isShow);
    }

    /**
     * The resource entry name is the assertion message, so a failure names the view.
     */
    private static void assertVisible(View root, int... ids) {
        for (int id : ids) {
            assertEquals(root.getResources().getResourceEntryName(id), View.VISIBLE, root.findViewById(id).getVisibility());
        }
    }

    /**
     * Expects GONE exactly; an INVISIBLE view fails this check.
     */
    private static void assertGone(View root, int... ids) {
        for (int id : ids) {
            assertEquals(root.getResources().getResourceEntryName(id), View.GONE, root.findViewById(id).getVisibility());
        }
    }
}
