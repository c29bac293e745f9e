/*
 * Drives the Bills tab of MainActivity end to end against the stub server behind TestApp. Each
 * test stores JSON replies with app.data, logs in, opens the tab, clicks through lists, menus and
 * dialogs, and then takes the requests the app sent to check their form fields. The call helper is
 * the core: it polls for a request on one path while idling the app, then idles once more so the
 * reply is handled before the test goes on. bills(type) and drainBills build on it to pick out or
 * flush the requests of the four bill tabs, openBills and openDetail reach the list and a bill's
 * detail, and showing finds the dialogs the flows open.
 */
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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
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

    /**
     * Set by openBills; bills() and openTab read its fragment manager, so they only work after a
     * login.
     */
    private MainActivity main;

    /** A page of the bills reply with count rows, numbered from first. */
    private static String bills(int first, int count) {
        StringBuilder rows = new StringBuilder();
        // Rows carry id B<i>, trade number T<i> and receipt number R<i> for i from first to first
        // + count - 1, so bills(10, 10) gives T10 to T19 and a page can be identified by its trade
        // numbers.
        for (int i = first; i < first + count; i++) {
            // A comma is put before every row except the first, based on whether anything has been
            // appended yet.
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
        // The user opens the tab a while after the start.
        app.idleFor(1000);
        // The login and the tab click each trigger bills requests from all tab pages; flushing
        // them after both steps leaves later takes to the requests the test itself causes.
        drainBills();
        ((ListView) main.findViewById(R.id.lv_choose_food)).performItemClick(null, 1, 1);
        drainBills();
        // The Bills fragment keeps one BillsChildFragment per bill type in its child manager, told
        // apart by the bills_type argument.
        for (Fragment child : bills().getChildFragmentManager().getFragments()) {
            if (child instanceof BillsChildFragment && type.equals(child.getArguments().getString("bills_type"))) {
                return child.getView();
            }
        }
        throw new AssertionError("no bills tab " + type);
    }

    private Fragment bills() {
        // Index 1 in the activity's fragment list is taken to be the Bills tab's fragment.
        return main.getSupportFragmentManager().getFragments().get(1);
    }

    private static ListView list(View tab) {
        // The pull-to-refresh wrapper holds the real ListView; positions in its adapter include
        // the header views.
        return ((PullToRefreshListView) tab.findViewById(R.id.lv_data)).getRefreshableView();
    }

    /** A finger pulling the list up from its end. */
    private void pullUp(View tab) {
        PullToRefreshListView view = tab.findViewById(R.id.lv_data);
        // Selecting the last row first puts the list at its end, where an upward pull loads more.
        view.getRefreshableView().setSelection(view.getRefreshableView().getCount() - 1);
        app.idleFor(100);
        long now = SystemClock.uptimeMillis();
        // A press at y 300 and a release at y 100, 100 ms later, is a 200 px upward drag fed
        // straight to the interception handler.
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        app.idle();
    }

    /** The trade numbers that a bill list shows, in order. */
    private static String tradeNos(ListView list) {
        StringBuilder shown = new StringBuilder();
        // Counting starts after the header views; only rows past the first data row get a leading
        // comma.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            shown.append(i > list.getHeaderViewsCount() ? "," : "").append(((TextView) row.findViewById(R.id.tv_order_num)).getText());
        }
        return shown.toString();
    }

    /** The next bills request of tab type (within a second), the other tabs' passed over. */
    private StubServer.Call bills(String type) throws Exception {
        // Each poll waits up to a second; calls for other tabs are taken and dropped, and null
        // comes back once a second passes with no bills call at all.
        for (StubServer.Call call = call("service/frontdesk/bills", 1000); call != null; call = call("service/frontdesk/bills", 1000)) {
            if (type.equals(call.fields.get("type"))) {
                return call;
            }
        }
        return null;
    }

    /** The tab:offset of every bills request sent until none comes for 300 ms. */
    private String drainBills() throws Exception {
        StringBuilder asked = new StringBuilder();
        // A 300 ms gap ends the loop; the result lists type:limit_start for each call, e.g. "0:10
        // 1:10 ", with a trailing space.
        for (StubServer.Call call = call("service/frontdesk/bills", 300); call != null; call = call("service/frontdesk/bills", 300)) {
            asked.append(call.fields.get("type")).append(":").append(call.fields.get("limit_start")).append(" ");
        }
        return asked.toString();
    }

    @Test
    public void browseBillsPageByPageAndSearchByCashierAndOrderNumber() throws Exception {
        View all = openBills(bills(0, 10), "0");
        assertEquals("T0,T1,T2,T3,T4,T5,T6,T7,T8,T9", tradeNos(list(all)));
        assertEquals("已支付,已完成", ((TextView) list(all).getAdapter().getView(list(all).getHeaderViewsCount(), null, list(all)).findViewById(R.id.tv_status)).getText().toString());
        // A second page is fetched ahead 1 s later, not shown yet.
        app.data("service/frontdesk/bills.json", bills(10, 10));
        app.idleFor(1000);
        String asked = drainBills();
        // The calls can arrive in any order, so they are sorted through a TreeSet, which also
        // folds duplicates, before comparing with offset 10 for each of the four tabs.
        assertEquals("0:10 1:10 2:10 3:10", String.join(" ", new java.util.TreeSet<>(java.util.Arrays.asList(asked.split(" ")))));
        assertEquals(10, tradeNos(list(all)).split(",").length);

        // Pulling up shows the page fetched ahead and fetches the one after.
        app.data("service/frontdesk/bills.json", bills(20, 3));
        pullUp(all);
        StubServer.Call next = bills("0");
        // Rows 0 to 19 are already fetched, so the next page starts at 20 and asks for 10 rows.
        assertEquals("0|20|10", next.fields.get("type") + "|" + next.fields.get("limit_start") + "|" + next.fields.get("limit"));
        // Row index 10 is the first row of the page that was fetched ahead.
        app.idleUntil(() -> tradeNos(list(all)).split(",").length == 20);
        assertEquals("T10", tradeNos(list(all)).split(",")[10]);
        // The last page was short: pulling up again asks for nothing more.
        pullUp(all);
        // null means no type 0 call came within a second.
        assertNull(bills("0"));

        // Another tab keeps its own paging.
        View paid = openTab("2");
        app.data("service/frontdesk/bills.json", bills(40, 10));
        pullUp(paid);
        // Tab 2 also holds its first page plus the page read ahead at offset 10, so its pull asks
        // for offset 20.
        assertEquals("2|20", fields(bills("2"), "type", "limit_start"));

        // Filters: the cashier comes from the cashier list, the order number is typed.
        // (The bill rows have a cashier field too: the filter is the one outside the list.)
        TextView cashier = outsideList(paid, R.id.tv_employee_name);
        cashier.performClick();
        app.idle();
        // The cashier picker is recognised by its lv_list view; picking row 0 fills the cashier
        // filter.
        Dialog cashiers = showing(R.id.lv_list);
        ((ListView) cashiers.findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        ((TextView) paid.findViewById(R.id.et_order_Num)).setText("T41");
        ((TextView) paid.findViewById(R.id.et_table_num)).setText("A1");
        app.data("service/frontdesk/bills.json", bills(41, 1));
        paid.findViewById(R.id.btn_search).performClick();
        app.idle();
        StubServer.Call search = bills("2");
        assertEquals("Demo Cashier", cashier.getText().toString());
        // A search restarts paging at limit_start 0 and sends the typed order and table numbers
        // together with the picked cashier.
        assertEquals("2|0|T41|Demo Cashier|A1", fields(search, "type", "limit_start", "trade_no", "cashier", "table_num"));
        // 86399 s is one day minus a second, the span from a day's first second to its last.
        assertTrue(Long.parseLong(search.fields.get("end_time")) - Long.parseLong(search.fields.get("start_time")) == 86399);
        app.idleUntil(() -> "T41".equals(tradeNos(list(paid))));
    }

    /** Logs in with that bill detail, opens the first bill of tab "all"; returns the detail view. */
    private View openDetail(String detail) throws Exception {
        // The detail reply is stored first because clicking the row's detail button requests it at
        // once.
        app.data("service/frontdesk/orderTransList.json", detail);
        View all = openBills(bills(0, 1), "0");
        list(all).getAdapter().getView(list(all).getHeaderViewsCount(), null, list(all)).findViewById(R.id.btn_detail).performClick();
        // The request names the clicked bill, B0, and must arrive within two seconds.
        assertEquals("B0", call("service/frontdesk/orderTransList", 2000).fields.get("shopping_id"));
        View view = null;
        for (Fragment child : bills().getChildFragmentManager().getFragments()) {
            if (child instanceof BillsDetailFragment) {
                view = child.getView();
            }
        }
        // The lambda below needs an effectively final copy, because view is reassigned inside the
        // loop.
        View detailView = view;
        // The detail counts as ready once its goods list has an adapter.
        app.idleUntil(() -> ((ListView) detailView.findViewById(R.id.lv_choose_food_list)).getAdapter() != null);
        return view;
    }

    private String detail() throws Exception {
        return app.data("service/frontdesk/orderTransList.json");
    }

    /**
     * In these tests the positions are 0 return goods, 1 refund, 2 re-settle and 3 reprint, and on
     * a delivery bill 4 dispatch and 5 logistics.
     */
    private void menu(View detail, int position) {
        ((GridView) detail.findViewById(R.id.gv_menu)).performItemClick(null, position, position);
        app.idle();
    }

    @Test
    public void aSearchSoonAfterTheFirstPageShowsItsRowsOnce() throws Exception {
        View all = openBills(bills(0, 10), "0");
        // Half a second in, the read-ahead of page two still waits; the search drops it.
        app.idleFor(500);
        app.data("service/frontdesk/bills.json", bills(50, 10));
        all.findViewById(R.id.btn_search).performClick();
        app.idle();
        // The extra 1.6 s passes the point where the dropped read-ahead would have fired, so any
        // appended rows would show in the check below.
        app.idleFor(600);
        app.idleFor(1000);
        assertEquals("T50,T51,T52,T53,T54,T55,T56,T57,T58,T59", tradeNos(list(all)));
    }

    @Test
    public void openABillSeeItsDetailReprintItAndGoBack() throws Exception {
        View detail = openDetail(detail());
        List<String> shown = TestApp.texts(detail);
        // Each expected string is one whole TextView text, label resource plus value, so only
        // exact matches count.
        for (String text : new String[]{"A1", StringUtil.getString(R.string.trade_no_colon) + "TO5001",
                StringUtil.getString(R.string.cashier_colon) + "Demo Cashier", StringUtil.getString(R.string.current_status_colon) + "已支付",
                StringUtil.getString(R.string.give_points_colon) + "3", "33.00"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        ListView goods = detail.findViewById(R.id.lv_choose_food_list);
        assertEquals(2, goods.getAdapter().getCount());

        menu(detail, 3);
        // Reprint sends the detail's shopping id S5001, not the list id B0.
        assertEquals("S5001", call("public/tradePrint", 1000).fields.get("shopping_id"));

        main.findViewById(R.id.ll_back).performClick();
        app.idle();
        assertFalse(detail.isAttachedToWindow());
    }

    @Test
    public void returnGoodsCancelsUnpaidOnesAndRefundsPaidOnesWithTheSupervisorsCode() throws Exception {
        View detail = openDetail(detail());
        menu(detail, 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_retire).getVisibility());
        ListView goods = detail.findViewById(R.id.lv_choose_food_list);
        // Row 1 is the unpaid dish D2; clicking a row marks it for return.
        goods.performItemClick(null, 1, 1);
        ((TextView) detail.findViewById(R.id.et_remark)).setText("客人不要了");
        detail.findViewById(R.id.btn_retire_ok).performClick();
        app.idle();
        StubServer.Call cancel = call("service/common/cancelGoods", 1000);
        // Unpaid goods go through cancelGoods with the remark and a JSON array of detail id and
        // quantity; the detail then reloads.
        assertEquals("B0|客人不要了|[{\"order_det_id\":\"D2\",\"refund_num\":\"1.0\"}]", fields(cancel, "shopping_id", "remark", "cancel_json"));
        assertNotNull(call("service/frontdesk/orderTransList", 1000));
        assertEquals(StringUtil.getString(R.string.cancel_success), ShadowToast.getTextOfLatestToast());

        // A paid one needs the supervisor's code, sent to the shop's supervisor phone.
        menu(detail, 0);
        goods.performItemClick(null, 0, 0);
        detail.findViewById(R.id.btn_retire_ok).performClick();
        app.idle();
        // The supervisor phone is looked up from shop/info by key, and a type 3 code is then sent
        // to it.
        assertEquals("supervisor_phone", call("shop/info", 1000).fields.get("key"));
        assertEquals("3|13800000000", fields(call("public/sendCode", 1000), "type", "phone"));
        Dialog code = showing(R.id.et_input_num);
        ((TextView) code.findViewById(R.id.et_input_num)).setText("6688");
        // The bill that reloads after this refund has the unpaid dish sold by weight.
        app.data("service/frontdesk/orderTransList.json", detail().replace("\"quantity\": \"1\", \"amount\": \"15.00\"",
                "\"quantity\": \"0.5\", \"amount\": \"7.50\""));
        // The changed reply is stored before OK, because OK leads to the reload; the replaced text
        // must match the stored JSON exactly, spacing included.
        code.findViewById(R.id.btn_ok).performClick();
        app.idle();
        StubServer.Call refund = call("service/common/partialRefund", 1000);
        assertEquals("B0|13800000000|6688", fields(refund, "shopping_id", "phone", "auth_code"));
        // Paid dish D1 is refunded through partialRefund, with the phone and the entered code.
        assertEquals("[{\"order_det_id\":\"D1\",\"refund_num\":\"1.0\"}]", refund.fields.get("cancel_json"));
        app.idleUntil(() -> detail.findViewById(R.id.ll_retire).getVisibility() == View.GONE);
        // Half a kilo of it goes back too.
        assertNotNull(call("service/frontdesk/orderTransList", 1000));
        // Waits until the reloaded detail shows the weighed quantity.
        app.idleUntil(() -> "0.5".equals(((TransListItem) goods.getAdapter().getItem(1)).quantity));
        menu(detail, 0);
        goods.performItemClick(null, 1, 1);
        detail.findViewById(R.id.btn_retire_ok).performClick();
        app.idle();
        // The returned quantity is the reloaded 0.5 as it stands, not a whole unit.
        assertEquals("[{\"order_det_id\":\"D2\",\"refund_num\":\"0.5\"}]", call("service/common/cancelGoods", 1000).fields.get("cancel_json"));
    }

    @Test
    public void refundTheWholeBillAfterAConfirmationButNotWhatAPaymentAppTookIn() throws Exception {
        // With refund_auth_code_type set to 0, the refund below carries the fixed auth_code
        // NOT_NEED_TO_AUTHORIZE and no code is requested.
        app.data("public/getBusinessMode.json", app.data("public/getBusinessMode.json")
                .replace("\"refund_auth_code_type\": \"1\"", "\"refund_auth_code_type\": \"0\""));
        View detail = openDetail(detail());
        menu(detail, 1);
        // A refund first queries the bill's settlements with type 2.
        assertEquals("2|B0", fields(call("trans/querySettlement", 1000), "type", "shopping_id"));
        // The settlement dialog is recognised by its ll_remark view; its OK opens a confirmation
        // that is found by its text.
        showing(R.id.ll_remark).findViewById(R.id.btn_ok).performClick();
        app.idle();
        TestApp.showing(StringUtil.getString(R.string.are_you_sure_you_want_to_refund)).findViewById(R.id.btn_right).performClick();
        app.idle();
        // the settlement chosen in the dialog (S2) is what goes back, not the whole bill
        assertEquals("S2|NOT_NEED_TO_AUTHORIZE", fields(call("service/common/cancelOrder", 1000), "shopping_id", "auth_code"));
        app.idleUntil(() -> StringUtil.getString(R.string.toast_refund_success).equals(ShadowToast.getTextOfLatestToast()));

        // A payment taken by the TLinx app (pay type 51) goes back through that app, which is
        // not here: no refund reaches the server.
        app.data("trans/querySettlement.json", app.data("trans/querySettlement.json").replace("\"pay_type\": \"1\"", "\"pay_type\": \"51\""));
        menu(detail, 1);
        assertNotNull(call("trans/querySettlement", 1000));
        showing(R.id.ll_remark).findViewById(R.id.btn_ok).performClick();
        app.idle();
        // With pay type 51, the app writes pay_source 4 and the settlement id into the activity's
        // intent instead of calling the server.
        assertEquals("4|S2", main.getIntent().getStringExtra("pay_source") + "|" + main.getIntent().getStringExtra("shoppingId"));
        assertNull(app.server().takeCall("service/common/cancelOrder", 300));
    }

    @Test
    public void resettleABillInCashOrBeToldThereIsNothingToSettle() throws Exception {
        View detail = openDetail(detail());
        menu(detail, 2);
        // Re-settling opens a prepay order for the bill's shopping_id_list.
        assertEquals("S5001", call("trans/createPrepayOrder", 1000).fields.get("shopping_id_list"));
        // The pay type dialog is found by its grid; position 0 leads to the cash dialog with the
        // kbv keypad.
        Dialog pay = showing(R.id.gv_pay_type);
        ((GridView) pay.findViewById(R.id.gv_pay_type)).performItemClick(null, 0, 0);
        app.idle();
        Dialog cash = showing(R.id.kbv);
        ((TextView) cash.findViewById(R.id.et_input_num)).setText("33");
        // Once paid, the reloaded bill has nothing left to settle.
        app.data("service/frontdesk/orderTransList.json", detail().replace("\"shopping_id_list\": \"S5001\"", "\"shopping_id_list\": \"\""));
        // OK is looked up inside the keypad view.
        cash.findViewById(R.id.kbv).findViewById(R.id.btn_ok).performClick();
        app.idle();
        // The confirm request uses the prepay id P501 from the prepay reply; the result is then
        // printed and the bill reloaded.
        assertEquals("S5001|P501", fields(call("pay/merchantConfirmPay", 1000), "shopping_id", "prepay_id"));
        assertEquals("P501|R2001", fields(call("public/payResultPrint", 1000), "prepay_id", "rec_trade_no"));
        assertNotNull(call("service/frontdesk/orderTransList", 1000));
        assertFalse(pay.isShowing());

        menu(detail, 2);
        // With shopping_id_list now empty, the app shows a toast and sends no prepay request.
        assertEquals(StringUtil.getString(R.string.toast_can_not_resettle), ShadowToast.getTextOfLatestToast());
        assertNull(app.server().takeCall("trans/createPrepayOrder", 200));
    }

    @Test
    public void dispatchADeliveryOrderToACourierAndSeeItsLogistics() throws Exception {
        // The replacements make the stored bill a delivery order: source 3, the id B0 so that the
        // list row opens it, received status 803, and a status text.
        String delivery = detail().replace("\"app_from\": \"1\"", "\"app_from\": \"3\"").replace("\"B5001\"", "\"B0\"")
                .replace("\"received_status\": \"\"", "\"received_status\": \"803\"")
                .replace("\"order_status_desc\": \"\"", "\"order_status_desc\": \"待配送\"");
        View detail = openDetail(delivery);
        GridView menu = detail.findViewById(R.id.gv_menu);
        // A delivery bill's menu has five entries before the first dispatch.
        assertEquals(5, menu.getAdapter().getCount());
        // Round 0 dispatches from status 803; round 1 first stores a reply with status 806 for the
        // reload, then dispatches again.
        for (int round = 0; round < 2; round++) {
            if (round == 1) {
                app.data("service/frontdesk/orderTransList.json", delivery.replace("\"803\"", "\"806\"").replace("待配送", "配送中"));
            }
            menu(detail, 4);
            assertNotNull(call("service/common/queryLogistics", 1000));
            Dialog dispatch = showing(R.id.tv_logistics_company);
            dispatch.findViewById(R.id.tv_logistics_company).performClick();
            // The first company in the list is picked; its code and name appear in the request.
            app.idle();
            ((ListView) showing(R.id.lv_list).findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
            // append keeps the text already in the field, which is why delivery_no comes out as
            // SF123.
            app.idle();
            ((TextView) dispatch.findViewById(R.id.et_input_num)).append("123");
            dispatch.findViewById(R.id.btn_ok).performClick();
            app.idle();
            assertEquals("1|O5001|SF|顺丰|SF123", fields(call("service/common/deliveryService", 1000),
                    "type", "order_uniqid", "logistics_code", "logistics_company", "delivery_no"));
            assertNotNull(call("service/frontdesk/orderTransList", 1000));
            // Still one dispatch entry after the reload.
            int entries = 5 + round;
            // entries is fixed for each round so the lambda can read it: 5 entries after round 0,
            // 6 after round 1.
            app.idleUntil(() -> ((GridView) detail.findViewById(R.id.gv_menu)).getAdapter().getCount() == entries);
            assertEquals(StringUtil.getString(R.string.dispatch_success), ShadowToast.getTextOfLatestToast());
        }
        // The bill list row shows the new order status.
        View all = openTab("0");
        assertEquals("已支付,配送中", ((TextView) list(all).getAdapter().getView(list(all).getHeaderViewsCount(), null, list(all)).findViewById(R.id.tv_status)).getText().toString());

        menu(detail, 5);
        // Entry 5 asks deliveryService with type 4 for the order's logistics.
        assertEquals("4|O5001", fields(call("service/common/deliveryService", 1000), "type", "order_uniqid"));
        String info = StringUtil.getString(R.string.logistics_company_colon) + "顺丰\n" + StringUtil.getString(R.string.delivery_no_colon) + "SF1234567";
        // The info dialog is found by its whole text, with the company and delivery number lines
        // joined by a newline.
        app.idleUntil(() -> TestApp.showing(info) != null);
    }

    /** The next request on path, letting the app work while it comes, then handling its answer. */
    private StubServer.Call call(String path, long millis) throws Exception {
        // The deadline uses wall-clock time, and app.idle lets the app work between polls.
        long end = System.currentTimeMillis() + millis;
        StubServer.Call call = app.server().takeCall(path, 10);
        while (call == null && System.currentTimeMillis() < end) {
            app.idle();
            call = app.server().takeCall(path, 10);
        }
        // A final idle lets the app handle the stub's answer before the caller checks the screen;
        // after the deadline the result is null.
        app.idle();
        return call;
    }

    /** The view with that id in view, but not in the bill list. */
    private static <T extends View> T outsideList(View view, int id) {
        // Depth-first search that never descends into the lv_data list, so a cashier TextView
        // inside a bill row cannot be returned.
        if (view.getId() == id) {
            return (T) view;
        }
        if (view instanceof android.view.ViewGroup && view.getId() != R.id.lv_data) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = outsideList(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View openTab(String type) {
        for (Fragment child : bills().getChildFragmentManager().getFragments()) {
            if (child instanceof BillsChildFragment && type.equals(child.getArguments().getString("bills_type"))) {
                return child.getView();
            }
        }
        throw new AssertionError("no bills tab " + type);
    }

    /** Waits for a shown dialog that has a view with that id; returns the last one opened. */
    private Dialog showing(int id) {
        // The last match in shown order is returned, so a dialog opened on top wins over an older
        // one with the same view id.
        app.idleUntil(() -> find(id) != null);
        return find(id);
    }

    private static Dialog find(int id) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Robolectric's list keeps every dialog shown during the test, so dismissed ones are
            // skipped.
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found = dialog;
            }
        }
        return found;
    }

    private static String fields(StubServer.Call call, String... names) {
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            // A missing field prints as null, so its absence shows up in the compared text.
            text.append(text.length() > 0 ? "|" : "").append(call.fields.get(name));
        }
        return text.toString();
    }
}
