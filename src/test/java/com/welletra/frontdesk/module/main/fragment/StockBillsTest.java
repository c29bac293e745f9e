/*
 * Covers the three stock bill flows on a logged-in MainActivity: stock-in from tab 4, stock-out
 * from More entry 7, and report loss from More entry 11. Each flow has a paged list screen with
 * per-row actions and a detail screen for a single bill. The tests change the stub's list replies
 * through listJson, and they check each request through small helpers that flatten its fields into
 * "|" strings. Steps waits for each request in the order the app sends it. Helpers at the end
 * drive the pickers, the goods pages, the number keypad and a pull-up on the list; every one of
 * them waits for its data before tapping.
 */
package com.welletra.frontdesk.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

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

/**
 * Stock-in (tab 4), stock-out (More, 出库) and report loss (More, 报损): the bill lists with their
 * delete/confirm operations, and the bill screen that creates, edits or shows one bill.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBillsTest {

    @Rule
    public final TestApp app = new TestApp();
    private final Steps steps = new Steps(app);

    @Test
    public void aNewStockInBillIsSavedWithVendorAndGoodsThenReloadedAndPrinted() throws Exception {
        MainActivity main = app.login();
        StockInManageFragment list = steps.tab(main, 4, StockInManageFragment.class);
        // The list screen asks for its first page as soon as the tab opens.
        assertNotNull(steps.next("service/psi/stockInList"));

        steps.click(list.getView(), R.id.btn_add);
        StockInDetailFragment detail = steps.child(list, StockInDetailFragment.class);
        View screen = detail.getView();
        // A new bill shows the add title and an OK button; an opened bill that is done shows other
        // labels, as the third test checks.
        assertEquals(StringUtil.getString(R.string.add_stock_in) + StringUtil.getString(R.string.ok),
                Steps.text(screen, R.id.tv_tittle) + Steps.text(screen, R.id.btn_ok));

        // Saving without a vendor is refused.
        steps.click(screen, R.id.btn_ok);
        assertEquals(StringUtil.getString(R.string.please_choose_vendor), ShadowToast.getTextOfLatestToast());
        // The vendor picker is a dialog list, and its first data row sets the vendor that the save
        // sends as v5.
        chooseFirstRow(screen, R.id.btn_add, R.id.ll_choose_vendor);
        assertEquals("鲜奶供应", Steps.text(screen, R.id.tv_vendor));

        // One goods tile tapped and one goods typed on the keypad by its code, both at cost price.
        tapFirstGoods(detail);
        keypad(detail, "2001");
        // One tapped goods and one goods typed by code make two items at a total of 10.00, which
        // the existing comment above calls cost price.
        assertEquals("2", Steps.text(screen, R.id.tv_choose_goods_num));
        assertEquals(StringUtil.getString(R.string.currency_char) + "10.00", Steps.text(screen, R.id.tv_choose_goods_amount));

        steps.click(screen, R.id.btn_ok);
        StubServer.Call save = steps.next("service/psi/stockInService");
        // A first save is type "1" with empty id and uniqid; after the server assigns them, the
        // second save below becomes type "2" with id "7" and uniqid "b7".
        assertEquals("1|||v5|鲜奶供应", save.fields.get("type") + "|" + save.fields.get("id") + "|"
                + save.fields.get("uniqid") + "|" + save.fields.get("vendor_uniqid") + "|" + save.fields.get("vendor_name"));
        String items = decode(save.fields.get("details"));
        // details is Base64 JSON; the tapped goods is "g1" and code "2001" is "g3".
        assertTrue(items, items.contains("\"goods_uniqid\":\"g1\"") && items.contains("\"goods_uniqid\":\"g3\""));
        // The saved bill is reloaded from the server; saving again edits it in place.
        assertEquals("7", steps.next("service/psi/stockInDetails").fields.get("id"));
        // The bill number is shown only after the reload reply is handled, so this waits for it
        // rather than reading once.
        steps.assertShows("RK0007", () -> Steps.text(screen, R.id.et_ord_no));
        assertEquals(StringUtil.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        steps.click(screen, R.id.btn_ok);
        save = steps.next("service/psi/stockInService");
        assertEquals("2|7|b7", save.fields.get("type") + "|" + save.fields.get("id") + "|" + save.fields.get("uniqid"));

        steps.click(screen, R.id.iv_menu_icon);
        // The header's menu icon prints the saved bill by its uniqid.
        assertEquals("b7", steps.next("public/stockInPrint").fields.get("stock_in_uniqid"));
    }

    @Test
    public void stockInRowsAreDeletedAfterConfirmingEnteredAtOnceAndPagedByTwenty() throws Exception {
        // Exactly 20 rows is a full page, which lets the pull-up further down ask for more.
        app.data("service/psi/stockInList.json", listJson(20, "vendor_name"));
        MainActivity main = app.login();
        StockInManageFragment list = steps.tab(main, 4, StockInManageFragment.class);
        assertEquals("0|20", page(steps.next("service/psi/stockInList")));
        PullToRefreshListView rows = rows(list);

        // Delete asks first and sends operation "3"; entry sends "5" at once. Both reload the list.
        row(rows, 0).findViewById(R.id.btn_delete).performClick();
        app.idle();
        // The confirm text includes the row's number "NO0"; the dialog's right button confirms.
        TestApp.showing(StringUtil.getString(R.string.are_you_sure_to_delete_no) + "NO0"
                + StringUtil.getString(R.string.s_stock_in_bill_question_mark)).findViewById(R.id.btn_right).performClick();
        // op gives type|shop_id|id|uniqid: "3" for delete, shop 200, and row 0 with uniqid "u0".
        assertEquals("3|200|0|u0", op(steps.next("service/psi/stockInService")));
        steps.assertShows(StringUtil.getString(R.string.delete_success), ShadowToast::getTextOfLatestToast);
        assertEquals("0|20", page(steps.next("service/psi/stockInList")));
        // The next list reply renames row 0 to "NX0", so seeing it later proves the list was
        // reloaded after the entry.
        app.data("service/psi/stockInList.json", listJson(20, "vendor_name").replace("NO0", "NX0"));
        row(rows, 0).findViewById(R.id.btn_entry).performClick();
        assertEquals("5|200|0|u0", op(steps.next("service/psi/stockInService")));
        steps.assertShows(StringUtil.getString(R.string.entry_success), ShadowToast::getTextOfLatestToast);
        assertEquals("0|20", page(steps.next("service/psi/stockInList")));
        steps.assertShows("NX0", () -> Steps.text(row(rows, 0), R.id.tv_ord_no));

        // A full page lets a pull-up ask for the next twenty and adds them; a short page ends paging.
        pullUp(rows);
        // The second page starts at 20 with the same limit of 20, and its rows are added to the
        // first 20, making 40.
        assertEquals("20|20", page(steps.next("service/psi/stockInList")));
        steps.assertShows("40", () -> "" + (rows.getRefreshableView().getCount() - rows.getRefreshableView().getHeaderViewsCount()));
        app.data("service/psi/stockInList.json", listJson(3, "vendor_name"));
        pullUp(rows);
        assertEquals("40|20", page(steps.next("service/psi/stockInList")));
        // A 3-row page brings the count to 43; being shorter than 20 marks the end.
        steps.assertShows("43", () -> "" + (rows.getRefreshableView().getCount() - rows.getRefreshableView().getHeaderViewsCount()));
        pullUp(rows);
        // After a short page a pull-up sends no request; none() lets the app run for a while
        // before checking.
        steps.none("service/psi/stockInList");
    }

    @Test
    public void anOpenStockInBillIsEditedADoneOneOnlyShownAndBackReturnsToTheList() throws Exception {
        // Only the last row's status is followed by "}]", so with two rows only row 1 becomes
        // status "3", a done bill.
        app.data("service/psi/stockInList.json", listJson(2, "vendor_name").replace("\"status\": \"1\"}]", "\"status\": \"3\"}]"));
        MainActivity main = app.login();
        StockInManageFragment list = steps.tab(main, 4, StockInManageFragment.class);
        steps.next("service/psi/stockInList");
        PullToRefreshListView rows = rows(list);
        // Row 0 can be edited, row 1 is done: details only.
        assertEquals(StringUtil.getString(R.string.edit), Steps.text(row(rows, 0), R.id.btn_edit));
        View done = row(rows, 1);
        assertEquals(StringUtil.getString(R.string.details), Steps.text(done, R.id.btn_edit));
        // A done bill shows no entry button, and its edit button reads as details.
        assertEquals(View.GONE, done.findViewById(R.id.btn_entry).getVisibility());

        // An open bill opens for editing, loaded from the server; the header's back returns.
        row(rows, 0).findViewById(R.id.btn_edit).performClick();
        View editing = steps.child(list, StockInDetailFragment.class).getView();
        assertEquals("0", steps.next("service/psi/stockInDetails").fields.get("id"));
        assertEquals(StringUtil.getString(R.string.stock_in_edit), Steps.text(editing, R.id.tv_tittle));
        // The back control is in the activity's header, so it is looked for from the decor view
        // rather than from the fragment.
        steps.click(main.getWindow().getDecorView(), R.id.ll_back);
        assertTrue(list.getChildFragmentManager().getFragments().isEmpty());
        // Going back reloads the list, so its request is taken here to keep later next() calls in
        // step.
        steps.next("service/psi/stockInList");

        done.findViewById(R.id.btn_edit).performClick();
        View screen = steps.child(list, StockInDetailFragment.class).getView();
        StubServer.Call load = steps.next("service/psi/stockInDetails");
        // Opening a bill loads it by both id and uniqid from the row, here row 1 with "u1".
        assertEquals("1|u1", load.fields.get("id") + "|" + load.fields.get("uniqid"));
        steps.assertShows("鲜奶供应", () -> Steps.text(screen, R.id.tv_vendor));
        assertEquals(StringUtil.getString(R.string.stock_in_detail) + StringUtil.getString(R.string.completed)
                + StringUtil.getString(R.string.back), Steps.text(screen, R.id.tv_tittle) + Steps.text(screen, R.id.tv_status) + Steps.text(screen, R.id.btn_ok));
        // Its button only goes back: nothing is saved, and the list shows again and reloads.
        steps.click(screen, R.id.btn_ok);
        // The button of a done bill saves nothing: no service request appears while the app
        // settles.
        steps.none("service/psi/stockInService");
        assertTrue(list.getChildFragmentManager().getFragments().isEmpty());
        assertNotNull(steps.next("service/psi/stockInList"));

        // Goods added, then cleared with one tap, leave the open bill changed: back asks first.
        row(rows, 0).findViewById(R.id.btn_edit).performClick();
        StockInDetailFragment changed = steps.child(list, StockInDetailFragment.class);
        steps.next("service/psi/stockInDetails");
        tapFirstGoods(changed);
        steps.click(changed.getView(), R.id.iv_clean_icon);
        // Clearing the goods asks first; after confirming, the count drops to 0, yet the bill
        // still counts as changed.
        TestApp.showing(StringUtil.getString(R.string.are_you_sure_to_clear_details)).findViewById(R.id.btn_right).performClick();
        assertEquals("0", Steps.text(changed.getView(), R.id.tv_choose_goods_num));
        steps.click(main.getWindow().getDecorView(), R.id.ll_back);
        // Because the bill was changed, back asks before leaving; confirming removes the detail
        // page.
        TestApp.showing(StringUtil.getString(R.string.some_work_not_completed_are_you_sure_to_go_back_question_mark))
                .findViewById(R.id.btn_right).performClick();
        app.idle();
        assertTrue(list.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void stockOutFromMoreCreatesABillForACustomerAndDeliversFromTheList() throws Exception {
        app.data("service/psi/stockOutList.json", listJson(1, "customer_name"));
        MainActivity main = app.login();
        // Position 7 of the More grid opens stock-out; the list uses "customer_name" in place of
        // the vendor name.
        StockOutManageFragment list = steps.more(main, 7, StockOutManageFragment.class);
        assertEquals("0|20", page(steps.next("service/psi/stockOutList")));
        PullToRefreshListView rows = rows(list);
        row(rows, 0).findViewById(R.id.btn_deliver).performClick();
        // Deliver sends operation "5" at once, with no confirmation dialog.
        assertEquals("5|200|0|u0", op(steps.next("service/psi/stockOutService")));
        steps.assertShows(StringUtil.getString(R.string.deliver_success), ShadowToast::getTextOfLatestToast);

        steps.click(list.getView(), R.id.btn_add);
        StockOutDetailFragment detail = steps.child(list, StockOutDetailFragment.class);
        View screen = detail.getView();
        assertEquals(StringUtil.getString(R.string.add_stock_out), Steps.text(screen, R.id.tv_tittle));
        tapFirstGoods(detail);
        steps.click(screen, R.id.btn_ok);
        assertEquals(StringUtil.getString(R.string.please_choose_customer), ShadowToast.getTextOfLatestToast());
        chooseFirstRow(screen, R.id.btn_add, R.id.ll_choose_customer);
        assertEquals("分店", Steps.text(screen, R.id.tv_customer));
        // Stock-out goods go at their sale price.
        assertEquals(StringUtil.getString(R.string.currency_char) + "18.00", Steps.text(screen, R.id.tv_choose_goods_amount));

        steps.click(screen, R.id.btn_ok);
        StubServer.Call save = steps.next("service/psi/stockOutService");
        // A new stock-out bill is type "1" with the chosen customer, "cu6".
        assertEquals("1|cu6|分店", save.fields.get("type") + "|" + save.fields.get("customer_uniqid") + "|" + save.fields.get("customer_name"));
        assertTrue(decode(save.fields.get("details")).contains("\"goods_uniqid\":\"g1\""));
        assertEquals("7", steps.next("service/psi/stockOutDetails").fields.get("id"));
        steps.assertShows("CK0007", () -> Steps.text(screen, R.id.et_ord_no));
        steps.click(screen, R.id.iv_menu_icon);
        assertEquals("b7", steps.next("public/stockOutPrint").fields.get("stock_out_uniqid"));
    }

    @Test
    public void reportLossFromMoreSavesABillAndDestroysFromTheList() throws Exception {
        app.data("service/psi/reportLossList.json", listJson(1, "detail"));
        MainActivity main = app.login();
        // Position 11 of the More grid opens report loss, whose rows carry a "detail" field.
        ReportLossManageFragment list = steps.more(main, 11, ReportLossManageFragment.class);
        assertEquals("0|20", page(steps.next("service/psi/reportLossList")));
        PullToRefreshListView rows = rows(list);
        row(rows, 0).findViewById(R.id.btn_destroy).performClick();
        assertEquals("5|200|0|u0", op(steps.next("service/psi/reportLossService")));
        // Destroy is also operation "5", and its toast uses the same deliver_success text.
        steps.assertShows(StringUtil.getString(R.string.deliver_success), ShadowToast::getTextOfLatestToast);

        steps.click(list.getView(), R.id.btn_add);
        ReportLossDetailFragment detail = steps.child(list, ReportLossDetailFragment.class);
        View screen = detail.getView();
        assertEquals(StringUtil.getString(R.string.add_report_loss), Steps.text(screen, R.id.tv_tittle));
        steps.click(screen, R.id.btn_ok);
        // A report loss bill has no party to choose, but saving with no goods is refused.
        assertEquals(StringUtil.getString(R.string.details_list_is_null_can_not_save), ShadowToast.getTextOfLatestToast());
        keypad(detail, "2001");
        assertEquals("1", Steps.text(screen, R.id.tv_choose_goods_num));

        steps.click(screen, R.id.btn_ok);
        StubServer.Call save = steps.next("service/psi/reportLossService");
        // The save carries the shop id, "200", the same shop as in the list operations.
        assertEquals("1|200", save.fields.get("type") + "|" + save.fields.get("shop_id"));
        assertTrue(decode(save.fields.get("details")).contains("\"goods_uniqid\":\"g3\""));
        assertEquals("7", steps.next("service/psi/reportLossDetails").fields.get("id"));
        steps.assertShows("BS0007", () -> Steps.text(screen, R.id.et_ord_no));
    }

    // ------------------------------------------------------------------------------------------

    /** A bill list reply with n rows: id i, uniqid "u" + i, number "NO" + i, status "1". */
    static String listJson(int n, String nameKey) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // For n = 2 this gives rows with id "0" and "1", uniqid "u0" and "u1", ord_no "NO0"
            // and "NO1", and nameKey "N0" and "N1"; every row has status "1".
            rows.append(i == 0 ? "" : ", ").append("{\"id\": \"").append(i).append("\", \"uniqid\": \"u").append(i)
                    .append("\", \"ord_no\": \"NO").append(i).append("\", \"").append(nameKey).append("\": \"N").append(i)
                    .append("\", \"create_time\": \"1700000000\", \"create_name\": \"Demo Cashier\", \"total_quantity\": \"2\","
                            + " \"total_amount\": \"12.00\", \"status\": \"1\"}");
        }
        // The reply has status "200", and the rows sit under "list".
        return "{\"status\": \"200\", \"statusMsg\": \"ok\", \"list\": [" + rows + "]}";
    }

    static String page(StubServer.Call call) {
        // For example, the first page gives "0|20".
        return call.fields.get("limit_start") + "|" + call.fields.get("limit");
    }

    static String op(StubServer.Call call) {
        return call.fields.get("type") + "|" + call.fields.get("shop_id") + "|" + call.fields.get("id") + "|"
                + call.fields.get("uniqid");
    }

    static String decode(String base64) {
        // DEFAULT decoding followed by UTF-8 keeps non-ASCII text in details readable for the
        // contains checks.
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** The row view at position of a bill list, as the list binds it. */
    static View row(PullToRefreshListView rows, int position) {
        ListView list = rows.getRefreshableView();
        // The position is shifted by the list's header rows, and a fresh view is bound for it.
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    /** A finger pull upward over the list, past its end. */
    void pullUp(PullToRefreshListView rows) {
        ListView list = rows.getRefreshableView();
        // Selecting the last row puts the list at its end, which a pull-up needs before the
        // library treats the gesture as one.
        list.setSelection(list.getCount() - 1);
        app.idle();
        // A down at y = 300 and then an up at y = 100 is a finger that moved 200 px upward, fed
        // straight to the intercept handler.
        rows.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        rows.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
        app.idle();
    }

    /** The bill list of a list screen, once its first page has arrived. */
    PullToRefreshListView rows(Fragment list) {
        PullToRefreshListView rows = list.getView().findViewById(R.id.lv_data);
        // The adapter is set only once the first page is handled, so callers get a list that has
        // rows to bind.
        app.idleUntil(() -> rows.getRefreshableView().getAdapter() != null);
        return rows;
    }

    /** Opens the picker with button, and taps its first row (the row view rowId). */
    void chooseFirstRow(View screen, int button, int rowId) {
        steps.click(screen, button);
        // The picker is taken to be the newest dialog opened by the button.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView rows = ((PullToRefreshListView) picker.findViewById(R.id.lv_data)).getRefreshableView();
        // The wait lasts until at least one data row exists beyond the headers.
        app.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        // The click goes to the rowId view inside the row, not to the row, so that view's own
        // listener makes the choice.
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(rowId).performClick();
        app.idle();
    }

    /** Taps the first goods of the first category page. */
    void tapFirstGoods(Fragment detail) {
        // The goods page is a child fragment created after the bill screen, so it is waited for
        // first.
        GoodsChildFragment page = steps.child(detail, GoodsChildFragment.class);
        ListView goods = ((PullToRefreshListView) page.getView().findViewById(R.id.lv_goods)).getRefreshableView();
        app.idleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > 0);
        // Position 0 is clicked as given, with no header offset.
        goods.performItemClick(null, 0, 0);
        app.idle();
    }

    /** Types code on the number keypad of a bill screen (once its goods are there) and confirms it. */
    void keypad(Fragment detail, String code) {
        // The code is matched against the goods list, so its page must exist before typing.
        steps.child(detail, GoodsChildFragment.class);
        View screen = detail.getView();
        steps.click(screen, R.id.btn_number_keyboard);
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
                R.id.btn_7, R.id.btn_8, R.id.btn_9};
        View pad = screen.findViewById(R.id.kbv);
        for (char c : code.toCharArray()) {
            // Only digits are allowed: each character indexes keys[c - '0'].
            pad.findViewById(keys[c - '0']).performClick();
        }
        // On this keypad btn_t ends the code and adds the goods.
        pad.findViewById(R.id.btn_t).performClick();
        app.idle();
    }
}
