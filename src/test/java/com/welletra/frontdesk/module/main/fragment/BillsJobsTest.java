package com.welletra.frontdesk.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.StringUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Bills (tab 1): the four bill lists with paging and filters, a bill's detail, returning goods,
 * refunding the whole bill, re-settling, reprinting and dispatching a delivery order.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsJobsTest {

    @Rule
    public final TestApp app = new TestApp();

    private MainActivity main;

    /** A page of the bills reply with count rows, numbered from first. */
    private static String bills(int first, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = first; i < first + count; i++) {
            rows.append(rows.length() > 0 ? "," : "").append("{\"id\":\"B").append(i).append("\",\"cashier\":\"Demo Cashier\",")
                    .append("\"trade_no\":\"T").append(i).append("\",\"table_num\":\"A1\",\"pay_time\":\"0\",")
                    .append("\"pay_orig_amt\":\"33.00\",\"total_amount\":\"33.00\",\"pay_type_name\":\"现金\",")
                    .append("\"app_from_det\":\"前台\",\"trans_result\":\"已支付,已完成\",\"rec_trade_no\":\"R").append(i)
                    .append("\",\"inv_num\":\"\",\"mem_card_no\":\"\"}");
        }
        return "{\"status\":\"200\",\"statusMsg\":\"ok\",\"data\":[" + rows + "]}";
    }

    /** Logs in with that bills reply and opens the Bills tab; returns the list of tab "bills_type". */
    private View openBills(String reply, String type) throws Exception {
        app.data("service/frontdesk/bills.json", reply);
        main = app.login();
        ((ListView) main.findViewById(R.id.lv_choose_food)).performItemClick(null, 1, 1);
        app.idle();
        for (Fragment child : bills().getChildFragmentManager().getFragments()) {
            if (child instanceof BillsChildFragment && type.equals(child.getArguments().getString("bills_type"))) {
                return child.getView();
            }
        }
        throw new AssertionError("no bills tab " + type);
    }

    private Fragment bills() {
        return main.getSupportFragmentManager().getFragments().get(1);
    }

    private static ListView list(View tab) {
        return ((PullToRefreshListView) tab.findViewById(R.id.lv_data)).getRefreshableView();
    }

    /** A finger pulling the list up from its end. */
    private void pullUp(View tab) {
        PullToRefreshListView view = tab.findViewById(R.id.lv_data);
        view.getRefreshableView().setSelection(view.getRefreshableView().getCount() - 1);
        app.idle();
        long now = SystemClock.uptimeMillis();
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        app.idle();
    }

    /** The trade numbers that a bill list shows, in order. */
    private static String tradeNos(ListView list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            shown.append(i > 0 ? "," : "").append(((TextView) row.findViewById(R.id.tv_order_num)).getText());
        }
        return shown.toString();
    }

    private String[] drainBills() throws Exception {
        StringBuilder starts = new StringBuilder();
        for (StubServer.Call call = app.server().takeCall("service/frontdesk/bills", 0); call != null;
             call = app.server().takeCall("service/frontdesk/bills", 0)) {
            starts.append(call.fields.get("type")).append(":").append(call.fields.get("limit_start")).append(" ");
        }
        return starts.toString().trim().split(" ");
    }

    @Test
    public void browseBillsPageByPageAndSearchByCashierAndOrderNumber() throws Exception {
        View all = openBills(bills(0, 10), "0");
        assertEquals("T0,T1,T2,T3,T4,T5,T6,T7,T8,T9", tradeNos(list(all)));
        assertEquals("已支付,已完成", ((TextView) list(all).getAdapter().getView(0, null, list(all)).findViewById(R.id.tv_status)).getText().toString());
        // Every tab asked for its first page of 10; a second page is fetched ahead 1 s later.
        app.data("service/frontdesk/bills.json", bills(10, 10));
        app.idleFor(1000);
        String[] asked = drainBills();
        assertTrue(String.join(" ", asked), String.join(" ", asked).contains("0:0") && String.join(" ", asked).contains("3:10"));

        // Pulling up shows the page fetched ahead and fetches the one after.
        app.data("service/frontdesk/bills.json", bills(20, 3));
        pullUp(all);
        StubServer.Call next = app.server().takeCall("service/frontdesk/bills", 1000);
        assertEquals("0|20|10", next.fields.get("type") + "|" + next.fields.get("limit_start") + "|" + next.fields.get("limit"));
        assertEquals(20, list(all).getAdapter().getCount());
        // The last page was short: pulling up again asks for nothing more.
        pullUp(all);
        assertNull(app.server().takeCall("service/frontdesk/bills", 200));

        // Another tab keeps its own paging.
        View paid = openTab("2");
        app.data("service/frontdesk/bills.json", bills(40, 10));
        pullUp(paid);
        assertEquals("2|20", fields(app.server().takeCall("service/frontdesk/bills", 1000), "type", "limit_start"));

        // Filters: the cashier comes from the cashier list, the order number is typed.
        paid.findViewById(R.id.tv_employee_name).performClick();
        app.idle();
        Dialog cashiers = showing(R.id.lv_list);
        ((ListView) cashiers.findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        ((TextView) paid.findViewById(R.id.et_order_Num)).setText("T41");
        ((TextView) paid.findViewById(R.id.et_table_num)).setText("A1");
        app.data("service/frontdesk/bills.json", bills(41, 1));
        paid.findViewById(R.id.btn_search).performClick();
        app.idle();
        StubServer.Call search = app.server().takeCall("service/frontdesk/bills", 1000);
        assertEquals("2|0|T41|Demo Cashier|A1", fields(search, "type", "limit_start", "trade_no", "cashier", "table_num"));
        assertTrue(Long.parseLong(search.fields.get("end_time")) - Long.parseLong(search.fields.get("start_time")) == 86399);
        assertEquals("T41", tradeNos(list(paid)));
    }

    private View openTab(String type) {
        for (Fragment child : bills().getChildFragmentManager().getFragments()) {
            if (child instanceof BillsChildFragment && type.equals(child.getArguments().getString("bills_type"))) {
                return child.getView();
            }
        }
        throw new AssertionError("no bills tab " + type);
    }

    /** The shown dialog that has a view with that id (the last one opened). */
    private static Dialog showing(int id) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found = dialog;
            }
        }
        assertNotNull("no dialog with " + id, found);
        return found;
    }

    private static String fields(StubServer.Call call, String... names) {
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            text.append(text.length() > 0 ? "|" : "").append(call.fields.get(name));
        }
        return text.toString();
    }
}
