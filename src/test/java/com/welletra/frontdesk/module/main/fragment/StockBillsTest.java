package com.welletra.frontdesk.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.module.main.GoodsChildFragment;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.StringUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stock-in (tab 4), stock-out (More, 出库) and report loss (More, 报损): the bill lists with their
 * delete/confirm operations, and the bill screen that creates, edits or shows one bill.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBillsTest {

    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void aNewStockInBillIsSavedWithVendorAndGoodsThenReloadedAndPrinted() throws Exception {
        MainActivity main = app.login();
        StockInManageFragment list = tab(main, 4, StockInManageFragment.class);
        assertNotNull(app.server().takeCall("service/psi/stockInList", 1000));

        click(list.getView(), R.id.btn_add);
        StockInDetailFragment detail = child(list, StockInDetailFragment.class);
        View screen = detail.getView();
        assertEquals(StringUtil.getString(R.string.add_stock_in), text(screen, R.id.tv_tittle));

        // Saving without a vendor is refused.
        click(screen, R.id.btn_ok);
        assertEquals(StringUtil.getString(R.string.please_choose_vendor), ShadowToast.getTextOfLatestToast());
        chooseFirstRow(screen, R.id.btn_add, R.id.ll_choose_vendor);
        assertEquals("鲜奶供应", text(screen, R.id.tv_vendor));

        // One goods tile tapped (cost price) and one goods typed on the keypad by its code.
        tapFirstGoods(detail);
        keypad(screen, "2001");
        assertEquals("2", text(screen, R.id.tv_choose_goods_num));
        assertEquals(StringUtil.getString(R.string.currency_char) + "10.00", text(screen, R.id.tv_choose_goods_amount));

        int n0 = app.server().calls().size();
        screen.findViewById(R.id.btn_ok).performClick();
        int n1 = app.server().calls().size();
        app.idle();
        int n2 = app.server().calls().size();
        Thread.sleep(300);
        int n3 = app.server().calls().size();
        if (n0 >= 0) throw new AssertionError(n0 + " " + n1 + " " + n2 + " " + n3 + " " + ShadowToast.shownToastCount());
        StubServer.Call save = app.server().takeCall("service/psi/stockInService", 1000);
        assertEquals("1", save.fields.get("type"));
        assertEquals("v5", save.fields.get("vendor_uniqid"));
        String items = new String(Base64.decode(save.fields.get("details"), Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(items, items.contains("\"goods_uniqid\":\"g1\"") && items.contains("\"goods_uniqid\":\"g3\""));
        StringBuilder dbg = new StringBuilder();
        dbg.append(" TOASTS0 ").append(ShadowToast.shownToastCount());
        app.idle();
        dbg.append(" TOASTS2 ").append(ShadowToast.shownToastCount());
        Thread.sleep(500);
        app.idle();
        dbg.append(" TOASTS1 ").append(ShadowToast.shownToastCount()).append(ShadowToast.getTextOfLatestToast());
        dbg.append(" TOASTS ").append(ShadowToast.shownToastCount());
        assertEquals(dbg.toString(), "x", ShadowToast.getTextOfLatestToast());
        // The saved bill is reloaded from the server and is now edited in place.
        assertEquals("7", app.server().takeCall("service/psi/stockInDetails", 1000).fields.get("id"));
        assertEquals("RK0007", text(screen, R.id.et_ord_no));

        click(screen, R.id.iv_menu_icon);
        assertEquals("b7", app.server().takeCall("public/stockInPrint", 1000).fields.get("stock_in_uniqid"));
    }

    // ------------------------------------------------------------------------------------------

    /** Taps tab index of MainActivity's tab list, as a user would; returns the tab's fragment. */
    static <T extends Fragment> T tab(MainActivity main, int index, Class<T> type) {
        ListView tabs = main.findViewById(R.id.lv_choose_food);
        tabs.performItemClick(null, index, 0);
        shadowIdle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The fragment of that type shown in parent's child fragment manager, after the app settles. */
    <T extends Fragment> T child(Fragment parent, Class<T> type) {
        app.idle();
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    void click(View screen, int id) {
        screen.findViewById(id).performClick();
        app.idle();
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the picker with button, and taps its first row (the row view rowId). */
    void chooseFirstRow(View screen, int button, int rowId) {
        click(screen, button);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView rows = ((PullToRefreshListView) picker.findViewById(R.id.lv_data)).getRefreshableView();
        rows.getAdapter().getView(0, null, rows).findViewById(rowId).performClick();
        app.idle();
    }

    /** Taps the first goods of the first category page. */
    void tapFirstGoods(Fragment detail) {
        GoodsChildFragment page = child(detail, GoodsChildFragment.class);
        ListView goods = ((PullToRefreshListView) page.getView().findViewById(R.id.lv_goods)).getRefreshableView();
        goods.performItemClick(null, 0, 0);
        app.idle();
    }

    /** Types code on the number keypad and confirms it. */
    void keypad(View screen, String code) {
        click(screen, R.id.btn_number_keyboard);
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
                R.id.btn_7, R.id.btn_8, R.id.btn_9};
        View pad = screen.findViewById(R.id.kbv);
        for (char c : code.toCharArray()) {
            pad.findViewById(keys[c - '0']).performClick();
        }
        pad.findViewById(R.id.btn_t).performClick();
        app.idle();
    }
}
