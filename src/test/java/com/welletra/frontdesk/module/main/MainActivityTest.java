/*
 * Robolectric tests of the main screen reached through TestApp.login(). The three mode tests share
 * startInMode, which patches business_mode in the stubbed getBusinessMode reply, logs in, checks
 * the six-entry tab list and the class of the first fragment, and returns that fragment's texts.
 * The exit test clicks through the more menu and checks the cleared user data, the emptied pager
 * and the login activity that was started.
 */
package com.welletra.frontdesk.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.module.login.LoginActivity;
import com.welletra.frontdesk.module.main.entity.MainTab;
import com.welletra.frontdesk.module.main.fragment.FoodFragment;
import com.welletra.frontdesk.module.main.fragment.SellDetailFragment;
import com.welletra.frontdesk.module.main.fragment.TableOpenFragment;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.UserCenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * After the login MainActivity opens with six tabs; tab 0 follows the shop's business_mode from
 * public/getBusinessMode. Exit logs out and returns to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void mode1OpensCounterOrderingWithTheMenu() throws Exception {
        List<String> shown = startInMode("1", FoodFragment.class, R.string.tab_ordering);
        assertTrue(shown.toString(), shown.contains("咖啡") && shown.contains("拿铁"));
    }

    @Test
    public void mode2OpensTableServiceWithTheTables() throws Exception {
        List<String> shown = startInMode("2", TableOpenFragment.class, R.string.tab_opening);
        assertTrue(shown.toString(), shown.contains("大厅") && shown.contains("A1"));
    }

    @Test
    public void mode3OpensRetailCheckoutWithTheGoods() throws Exception {
        List<String> shown = startInMode("3", SellDetailFragment.class, R.string.check_out);
        assertTrue(shown.toString(), shown.contains("咖啡"));
    }

    @Test
    public void exitLogsOutAndReturnsToLogin() throws Exception {
        MainActivity main = app.login();
        main.findViewById(R.id.rl_more).performClick();
        main.findViewById(R.id.tv_exit).performClick();
        app.idleFor(200);

        // Joining the three values with | lets one assertion show which value was left set; "||"
        // requires each getter to return an empty string, and null would print as "null".
        assertEquals("||", UserCenter.getUid() + "|" + UserCenter.getShopId() + "|" + UserCenter.getTempKey());
        // The tabs' fragments are gone from the pager.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.vp_choose_food));
        // Robolectric records started intents instead of launching them, so the next one shows
        // where exit led.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** Logs in with the shop in that business mode; returns the texts that tab 0 shows. */
    private List<String> startInMode(String mode, Class<? extends Fragment> tab0, int title) throws Exception {
        String path = "public/getBusinessMode.json";
        // The reply is rewritten by exact text match, spacing included; if the stored JSON
        // differs, nothing changes and the test runs in the stored mode.
        app.data(path, app.data(path).replace("\"business_mode\": \"1\"", "\"business_mode\": \"" + mode + "\""));
        MainActivity main = app.login();

        ListView tabs = main.findViewById(R.id.lv_choose_food);
        // Six entries are expected in every mode; only the first title and fragment depend on it.
        assertEquals(6, tabs.getAdapter().getCount());
        assertEquals(StringUtil.getString(title), ((MainTab) tabs.getAdapter().getItem(0)).name);
        // Index 0 of the activity's fragment list is taken to be the first tab's fragment.
        Fragment first = main.getSupportFragmentManager().getFragments().get(0);
        assertEquals(tab0, first.getClass());
        return TestApp.texts(first.getView());
    }
}
