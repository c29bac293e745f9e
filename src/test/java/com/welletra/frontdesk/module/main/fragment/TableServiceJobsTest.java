package com.welletra.frontdesk.module.main.fragment;

import static com.welletra.frontdesk.TestApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.TableChildFragment;
import com.welletra.frontdesk.module.print.entity.PrintData;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.StringUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Table service (business mode "2"): the table grid, opening a table, and the jobs of a table's
 * detail screen (TableDetailFragment's menu and row menu), run as a user runs them against the
 * stand-in server. The sample order of table A1 (service/frontdesk/tableTransList) has one unpaid
 * line (拿铁 x2, S1) and one paid line (美式 x1, S2).
 */
@RunWith(RobolectricTestRunner.class)
public class TableServiceJobsTest {

    private static final String MODE = "public/getBusinessMode.json";
    private static final String TRANS = "service/frontdesk/tableTransList.json";

    // TableDetailFragment's menu, in the order it builds it (0 is "order").
    private static final int SETTLE = 1, CHANGE_TABLE = 2, CANCEL = 3, PEOPLE = 4, STATEMENT = 5,
            HURRY = 6, CLEAR = 7, CALL_UP = 8, REFUND = 9, SALESMAN = 10, MEMBER = 11, REFRESH = 12;

    @Rule
    public final TestApp app = new TestApp();

    private TableOpenFragment tables;

    /** Logs in with the shop in mode "2" and these shop settings ("key", "value", ...). */
    private TableOpenFragment login(String... settings) throws Exception {
        String json = app.data(MODE);
        String[] all = new String[settings.length + 2];
        all[0] = "business_mode";
        all[1] = "2";
        System.arraycopy(settings, 0, all, 2, settings.length);
        for (int i = 0; i < all.length; i += 2) {
            json = json.replaceFirst("\"" + all[i] + "\": \"[^\"]*\"", "\"" + all[i] + "\": \"" + all[i + 1] + "\"");
        }
        app.data(MODE, json);
        MainActivity main = app.login();
        tables = (TableOpenFragment) main.getSupportFragmentManager().getFragments().get(0);
        for (StubServer.Call call : app.server().calls()) {
            app.server().takeCall(call.path, 0);
        }
        return tables;
    }

    /** Logs in (settings as in login) with table A1 in use, and opens A1's detail screen. */
    private View detail(String... settings) throws Exception {
        String list = "service/frontdesk/tableList.json";
        app.data(list, app.data(list).replaceFirst("\"table_status\": \"1\", \"table_status_desc\": \"空闲\"",
                "\"table_status\": \"2\", \"table_status_desc\": \"用餐中\""));
        login(settings);
        tap(grid(tables), 0);
        call("service/frontdesk/tableTransList");
        app.idleUntil(() -> top(tables) != null
                && ((AbsListView) top(tables).getView().findViewById(R.id.lv_choose_food_list)).getAdapter() != null);
        return top(tables).getView();
    }

    /** The screen on top in parent's R.id.bg. */
    private static Fragment top(Fragment parent) {
        return parent.getChildFragmentManager().findFragmentById(R.id.bg);
    }

    /** Taps row position of the list or grid. */
    private void tap(AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        app.idle();
    }

    private void menu(View detail, int position) {
        tap(detail.findViewById(R.id.gv_menu), position);
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        app.idle();
    }

    /** The table grid of the first area page that the table screen (or table picker) shows, once it shows. */
    private AbsListView grid(Fragment tables) {
        AbsListView[] grid = new AbsListView[1];
        app.idleUntil(() -> {
            for (Fragment page : tables.getChildFragmentManager().getFragments()) {
                if (page instanceof TableChildFragment && page.getView() != null && grid[0] == null) {
                    grid[0] = page.getView().findViewById(R.id.gv_table);
                }
            }
            return grid[0] != null;
        });
        return grid[0];
    }

    /** The newest dialog that shows and has the view id, once there is one. */
    private Dialog dialog(int id) {
        Dialog[] found = new Dialog[1];
        app.idleUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Types text into the shown input dialog and presses its button. */
    private void input(String text, int button) {
        Dialog dialog = dialog(R.id.et_input_num);
        ((TextView) dialog.findViewById(R.id.et_input_num)).setText(text);
        click(dialog.getWindow().getDecorView(), button);
    }

    /** Presses a button of the message dialog that shows message, once it shows. */
    private void answer(String message, int button) {
        app.idleUntil(() -> TestApp.showing(message) != null);
        click(TestApp.showing(message).getWindow().getDecorView(), button);
    }

    /** Waits until the app has shown the toast text. */
    private void toast(String text) {
        app.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next request the app sent on path, waiting (and running the app) until it comes. */
    private StubServer.Call call(String path) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        StubServer.Call call;
        while ((call = app.server().takeCall(path, 20)) == null && System.currentTimeMillis() < end) {
            app.idle();
        }
        assertNotNull(path, call);
        app.idle();
        return call;
    }

    private void noCall(String path) throws Exception {
        assertNull(path, app.server().takeCall(path, 200));
    }

    private static String string(int id) {
        return StringUtil.getString(id);
    }

    /** B1: the grid shows the area's tables, and follows the queue server's "seated" pushes. */
    @Test
    public void theTableGridFollowsTheQueueServer() throws Exception {
        login();
        List<String> shown = texts(tables.getView());
        assertTrue(shown.toString(), shown.contains("大厅") && shown.contains("A1") && shown.contains("空闲"));

        String list = "service/frontdesk/tableList.json";
        app.data(list, app.data(list).replace("空闲\", \"table_num\": \"A1\"", "用餐中\", \"table_num\": \"A1\""));
        seated();
        app.idleUntil(() -> texts(grid(tables)).containsAll(Arrays.asList("用餐中", "空闲")));
    }

    /** The queue server reports a party seated (type 2), as it does to the open table screen. */
    private void seated() throws Exception {
        app.data("ws/wait/seated.json", "{\"type\": \"2\"}");
        app.idleUntil(() -> {
            try {
                return app.server().push("wait", "ws/wait/seated.json") > 0;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** B2: a free table is opened with no diner count asked; its detail and ordering screens follow. */
    @Test
    public void aFreeTableIsOpenedForOrdering() throws Exception {
        login();
        tap(grid(tables), 0);
        StubServer.Call open = call("service/common/setTableStatus");
        assertEquals("1|1", open.fields.get("table_id") + "|" + open.fields.get("op_type"));
        app.idleUntil(() -> top(tables) instanceof FoodFragment);
        assertTrue(top(tables).getView().findViewById(R.id.btn_continue_order).isShown());
        noCall("service/common/updateConsumersNum");
    }

    /**
     * B3 and the cover charge: with the diner count asked, 3 diners give a cover-charge line of
     * quantity 3 in the cart; the order is sent as a post-paid table order and the detail returns.
     */
    @Test
    public void aTableOrderCarriesTheCoverChargeAndIsPostPaid() throws Exception {
        app.data("service/common/setTableStatus.json", "{\"status\": \"200\", \"statusMsg\": \"ok\", \"book_uniqid\": \"bk9\","
                + " \"is_cover_charge\": \"1\", \"cover_charge_goods\": {\"id\": \"90\", \"uniqid\": \"cc1\", \"goods_code\": \"\","
                + " \"goods_name\": \"茶位费\", \"original_price\": \"2.00\", \"discounted_price\": \"2.00\", \"unit_name\": \"位\"}}");
        app.data("pay/merchantConfirmPostpaidOrder.json", "{\"status\": \"200\", \"statusMsg\": \"ok\"}");
        login("is_input_consumers_num", "1");
        tap(grid(tables), 0);
        TextView title = dialog(R.id.btn_save).findViewById(R.id.tv_title);
        assertEquals(string(R.string.input_opening_number_of_persons), title.getText().toString());
        input("3", R.id.btn_save);
        call("service/common/setTableStatus");
        StubServer.Call people = call("service/common/updateConsumersNum");
        assertEquals("3", people.fields.get("consumers_num"));

        app.idleUntil(() -> top(tables) instanceof FoodFragment);
        Fragment food = top(tables);
        List<String> cart = texts(food.getView().findViewById(R.id.lv_choose_food_list));
        assertTrue(cart.toString(), cart.contains("茶位费") && cart.contains("3"));
        click(food.getView(), R.id.btn_continue_order);
        StubServer.Call order = call("trans/createTrans");
        assertEquals("2|A1|3|2", order.fields.get("postpaid_flag") + "|" + order.fields.get("table_num") + "|"
                + order.fields.get("consumers_num") + "|" + order.fields.get("business_mode"));
        assertEquals("S2001", call("pay/merchantConfirmPostpaidOrder").fields.get("shopping_id"));
        call("public/transPrint");
        app.idleUntil(() -> top(tables) instanceof TableDetailFragment);
    }

    /**
     * B4, B17: the detail shows the order's lines and amounts (with no service charge rate the
     * server's charge stands); refresh reloads it.
     */
    @Test
    public void theDetailShowsTheOrderAndRefreshes() throws Exception {
        app.data(TRANS, app.data(TRANS).replace("\"service_charge\": \"0.00\"", "\"service_charge\": \"6.00\""));
        View detail = detail();
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("A1", "拿铁", "美式",
                string(R.string.wait_pay_amount_colon) + "36.00", string(R.string.number_of_persons_colon) + "2",
                string(R.string.order_original_amount_colon) + "51.00", string(R.string.current_status_colon) + "部分支付",
                string(R.string.service_charge_colon) + "6.00")));
        assertFalse(detail.findViewById(R.id.tv_pay_service_charge).isShown());
        menu(detail, REFRESH);
        call("service/frontdesk/tableTransList");
    }

    /** B5: the bill is settled in cash: a prepay order, the cash payment, the receipt, a reload. */
    @Test
    public void theBillIsSettledInCash() throws Exception {
        app.data("trans/paymentMethod.json", "{\"status\": \"200\", \"statusMsg\": \"ok\", \"default_pay_type\": \"2\","
                + " \"payment_data\": [{\"pay_type\": \"2\", \"pay_name\": \"现金\", \"pmt_tag\": \"Cash\"}], \"offline_payment_data\": []}");
        View detail = detail();
        CacheUtils.cacheStringData("printTypeId", "3");
        menu(detail, SETTLE);
        call("service/frontdesk/tableTransList");
        assertEquals("S1", call("trans/createPrepayOrder").fields.get("shopping_id_list"));
        Dialog pay = dialog(R.id.gv_pay_type);
        assertEquals("36.00", ((TextView) pay.findViewById(R.id.tv_payable_amount)).getText().toString());
        app.idleFor(2000);
        tap(pay.findViewById(R.id.gv_pay_type), 0);
        Dialog cash = dialog(R.id.tv_change);
        ((TextView) cash.findViewById(R.id.et_input_num)).setText("36.00");
        click(cash.findViewById(R.id.kbv), R.id.btn_ok);
        StubServer.Call paid = call("pay/merchantConfirmPay");
        assertEquals("S1|P501", paid.fields.get("shopping_id") + "|" + paid.fields.get("prepay_id"));
        assertTrue(paid.fields.get("paid_data"), paid.fields.get("paid_data").contains("36.00"));
        // The drawer of the front printer opens, and the receipt prints (with the drawer flag).
        PrintData drawer = routed();
        assertTrue(drawer.isOpenDrawer && drawer.printData.isEmpty());
        assertEquals("R2001", call("public/payResultPrint").fields.get("rec_trade_no"));
        PrintData receipt = routed();
        assertEquals("结账小票 R2001|true", receipt.printData.get(0).printMsg + "|" + receipt.isOpenDrawer);
        call("service/frontdesk/tableTransList");
        assertFalse(pay.isShowing());
    }

    /** B5 with nothing left to pay: a confirmation, then the zero payment on its prepay order. */
    @Test
    public void aBillOfZeroIsConfirmedAndSettledAtZero() throws Exception {
        app.data(TRANS, app.data(TRANS).replace("\"pay_amount\": \"36.00\"", "\"pay_amount\": \"0.00\""));
        View detail = detail();
        menu(detail, SETTLE);
        answer(string(R.string.are_you_sure_zero_pay), R.id.btn_right);
        call("trans/createPrepayOrder");
        StubServer.Call zero = call("pay/merchantConfirmZeroPay");
        assertEquals("S1|P501", zero.fields.get("shopping_id") + "|" + zero.fields.get("prepay_id"));
        noCall("public/payResultPrint");
    }

    /**
     * The service charge is worked out here from the shop's rate, on the amount without the
     * server's charge: (36 + 0 - 6) x 0.1 = 3, so 36 - 6 + 3 = 33 is left to pay.
     */
    @Test
    public void theServiceChargeFollowsTheShopsRate() throws Exception {
        app.data(TRANS, app.data(TRANS).replace("\"pay_service_charge\": \"0.00\"", "\"pay_service_charge\": \"6.00\"")
                .replace("\"service_charge\": \"0.00\"", "\"service_charge\": \"6.00\""));
        List<String> shown = texts(detail("service_charge_rate", "0.1"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(string(R.string.wait_pay_amount_colon) + "33.00",
                string(R.string.pay_service_charge_colon) + "3.00", string(R.string.service_charge_colon) + "3.00")));
    }

    /** B6: the table moves to a free one; the kitchen is asked about a ticket; back to the grid. */
    @Test
    public void theTableIsChangedToAFreeOne() throws Exception {
        View detail = detail();
        menu(detail, CHANGE_TABLE);
        call("service/frontdesk/tableList");
        Fragment chooser = top(top(tables));
        assertEquals(ChooseTableFragment.class, chooser.getClass());
        tap(grid(chooser), 0);
        toast(string(R.string.can_not_change_to_origin_table));
        tap(grid(chooser), 1);
        StubServer.Call change = call("service/common/updateTableNum");
        assertEquals("1|2", change.fields.get("old_table_id") + "|" + change.fields.get("new_table_id"));
        toast(string(R.string.change_table_successful));
        app.idleUntil(() -> top(tables) == null);
        answer(string(R.string.is_print_move_item_in_kitchen_question_mark), R.id.btn_left);
    }

    /** With two areas, each page of the table picker keeps its own area's tables when the tables refresh. */
    @Test
    public void eachPickerPageKeepsItsAreaOnARefresh() throws Exception {
        String list = "service/frontdesk/tableList.json";
        app.data(list, app.data(list).replaceFirst("\\]\\s*}\\s*\\]", "]}, {\"category_id\": \"2\", \"category_name\": \"包间\","
                + " \"table_list\": [{\"table_id\": \"3\", \"table_status\": \"1\", \"table_status_desc\": \"空闲\", \"table_num\": \"B1\"}]}]"));
        View detail = detail();
        menu(detail, CHANGE_TABLE);
        Fragment chooser = top(top(tables));
        grid(chooser);
        app.data(list, app.data(list).replace("空闲\", \"table_num\": \"B1\"", "预订\", \"table_num\": \"B1\""));
        seated();
        app.idleUntil(() -> {
            List<String> shown = new ArrayList<>();
            for (Fragment page : chooser.getChildFragmentManager().getFragments()) {
                shown.addAll(texts(page.getView().findViewById(R.id.gv_table)));
            }
            return shown.containsAll(Arrays.asList("A2", "B1", "预订"));
        });
    }

    /** B7: one order's lines move to another table from the row menu. */
    @Test
    public void anOrdersLinesMoveToAnotherTable() throws Exception {
        View detail = detail();
        tap(detail.findViewById(R.id.lv_choose_food_list), 0);
        assertTrue(detail.findViewById(R.id.ll_menu_list).isShown());
        click(detail, R.id.btn_move_menu);
        answer(string(R.string.move_item_list) + "1" + string(R.string.items) + "\n拿铁\n", R.id.btn_right);
        assertEquals("2", call("service/frontdesk/tableList").fields.get("idT"));
        tap(grid(top(top(tables))), 1);
        StubServer.Call move = call("service/common/moveOrderItem");
        assertEquals("1|2|S1", move.fields.get("old_table_id") + "|" + move.fields.get("new_table_id") + "|" + move.fields.get("shopping_id"));
        toast(string(R.string.move_item_successful));
    }

    /** Picks lines 0 and 1 in cancel mode and confirms. */
    private View cancelBoth(String... settings) throws Exception {
        View detail = detail(settings);
        menu(detail, CANCEL);
        AbsListView lines = detail.findViewById(R.id.lv_choose_food_list);
        tap(lines, 0);
        tap(lines, 1);
        assertFalse(detail.findViewById(R.id.ll_menu_list).isShown());
        click(detail, R.id.btn_retire_ok);
        return detail;
    }

    /**
     * B8: unpaid lines are cancelled at once; paid lines are refunded, with a confirmation only
     * when the shop needs no authorisation (refund_auth_code_type "0").
     */
    @Test
    public void unpaidLinesAreCancelledAndPaidOnesRefundedOnConfirmation() throws Exception {
        cancelBoth("refund_auth_code_type", "0");
        StubServer.Call cancel = call("service/common/cancelGoods");
        assertEquals("S1|[{\"order_det_id\":\"d1\",\"refund_num\":\"2.0\"}]", cancel.fields.get("shopping_id") + "|" + cancel.fields.get("cancel_json"));
        answer(string(R.string.are_you_sure_you_want_to_refund), R.id.btn_right);
        StubServer.Call refund = call("service/common/partialRefund");
        assertEquals("S2|NOT_NEED_TO_AUTHORIZE|[{\"order_det_id\":\"d2\",\"refund_num\":\"1.0\"}]", refund.fields.get("shopping_id") + "|"
                + refund.fields.get("auth_code") + "|" + refund.fields.get("cancel_json"));
        toast(string(R.string.cancel_success));
    }

    /** Refund authorisation "2": a supervisor logs in; the refund carries the supervisor's name. */
    @Test
    public void aSupervisorsLoginAuthorisesTheRefund() throws Exception {
        cancelBoth("refund_auth_code_type", "2");
        call("service/common/cancelGoods");
        input("boss", R.id.btn_ok);
        input("123456", R.id.btn_ok);
        StubServer.Call auth = call("user/auth");
        assertEquals("boss", auth.fields.get("username"));
        assertFalse("123456".equals(auth.fields.get("password")));
        StubServer.Call refund = call("service/common/partialRefund");
        assertEquals("NOT_NEED_TO_AUTHORIZE|店长", refund.fields.get("auth_code") + "|" + refund.fields.get("employee_name"));
    }

    /** Any other authorisation: a code is sent to the supervisor's phone and typed in. */
    @Test
    public void aCodeSentToTheSupervisorAuthorisesTheRefund() throws Exception {
        cancelBoth("refund_auth_code_type", "1");
        call("service/common/cancelGoods");
        assertEquals("supervisor_phone", call("shop/info").fields.get("key"));
        StubServer.Call code = call("public/sendCode");
        assertEquals("3|13800000000", code.fields.get("type") + "|" + code.fields.get("phone"));
        input("8642", R.id.btn_ok);
        StubServer.Call refund = call("service/common/partialRefund");
        assertEquals("8642|13800000000", refund.fields.get("auth_code") + "|" + refund.fields.get("phone"));
    }

    /** B9 and the cover charge: the new diner count carries the cover-charge goods when it is on. */
    @Test
    public void theDinerCountIsEditedWithTheCoverCharge() throws Exception {
        View detail = detail("is_cover_charge", "1", "cover_charge_goods_uniqid", "cc1");
        menu(detail, PEOPLE);
        input("4", R.id.btn_save);
        StubServer.Call people = call("service/common/updateConsumersNum");
        assertEquals("1|4|cc1", people.fields.get("table_id") + "|" + people.fields.get("consumers_num") + "|"
                + people.fields.get("cover_charge_goods_uniqid"));
        call("service/frontdesk/tableTransList");
        toast(string(R.string.edit_success));
    }

    /** The one print job sent to the printing device. */
    private PrintData routed() throws Exception {
        List<PrintData> jobs = GsonManager.getInstance().fromJson(call("service/swoole/notifyRoute").fields.get("data"),
                new TypeToken<List<PrintData>>() {
                }.getType());
        assertEquals(1, jobs.size());
        return jobs.get(0);
    }

    /** B10, B11, B12: the statement, a hurry-up and a call-up go to the printers. */
    @Test
    public void theStatementHurryUpAndCallUpArePrinted() throws Exception {
        View detail = detail();
        // The printing device is another one, reached through the server (service/swoole/notifyRoute).
        CacheUtils.cacheStringData("printTypeId", "3");
        menu(detail, STATEMENT);
        call("service/frontdesk/tableTransList");
        assertEquals("S1,S2", call("public/tradePrint").fields.get("shopping_id"));
        assertEquals("结账单 T501", routed().printData.get(0).printMsg);
        menu(detail, HURRY);
        assertEquals("S1,S2", call("service/frontdesk/hurryUp").fields.get("shopping_id"));
        PrintData hurried = routed();
        assertEquals("催菜单 T501 80mm|催菜单 T501 58mm", hurried.printData.get(0).printMsg + "|" + hurried.printData58.get(0).printMsg);
        menu(detail, CALL_UP);
        StubServer.Call all = call("public/printKitchenBill");
        assertEquals("S1,S2|0|2", all.fields.get("shopping_id") + "|" + all.fields.get("detail_id") + "|" + all.fields.get("bill_type"));
        toast(string(R.string.has_notified_cook));

        // The row menu: call-up shows for a line held back by wait-call only.
        AbsListView lines = detail.findViewById(R.id.lv_choose_food_list);
        tap(lines, 1);
        assertFalse(detail.findViewById(R.id.btn_call_up).isShown());
        click(detail, R.id.btn_hurry_up);
        StubServer.Call hurry = call("public/printKitchenBill");
        assertEquals("S2|d2|3", hurry.fields.get("shopping_id") + "|" + hurry.fields.get("detail_id") + "|" + hurry.fields.get("bill_type"));
        tap(lines, 0);
        click(detail, R.id.btn_call_up);
        StubServer.Call callUp = call("public/printKitchenBill");
        assertEquals("S1|d1|1", callUp.fields.get("shopping_id") + "|" + callUp.fields.get("detail_id") + "|" + callUp.fields.get("bill_type"));
    }

    /** B13: clearing the table frees it and returns to the grid. */
    @Test
    public void theTableIsClearedAndTheGridReturns() throws Exception {
        View detail = detail();
        menu(detail, CLEAR);
        StubServer.Call clear = call("service/common/setTableStatus");
        assertEquals("1|2", clear.fields.get("table_id") + "|" + clear.fields.get("op_type"));
        app.idleUntil(() -> top(tables) == null);
    }

    /** B14: a cash payment of the order is refunded after the code sent to the supervisor. */
    @Test
    public void aSettledPaymentIsRefunded() throws Exception {
        View detail = detail();
        CacheUtils.cacheStringData("printTypeId", "3");
        menu(detail, REFUND);
        StubServer.Call query = call("trans/querySettlement");
        assertEquals("1|T501", query.fields.get("type") + "|" + query.fields.get("table_order"));
        click(dialog(R.id.ll_remark).getWindow().getDecorView(), R.id.btn_ok);
        call("public/sendCode");
        input("1357", R.id.btn_ok);
        StubServer.Call refund = call("service/common/cancelOrder");
        assertEquals("S2|1357|13800000000", refund.fields.get("shopping_id") + "|" + refund.fields.get("auth_code") + "|"
                + refund.fields.get("phone"));
        toast(string(R.string.toast_refund_success));
        PrintData slip = routed();
        assertEquals("退款单 15.00|true", slip.printData.get(0).printMsg + "|" + slip.isOpenDrawer);
    }

    /** B14, Belritra (pay type 51): the refund goes to the payment app, not to cancelOrder. */
    @Test
    public void aBelritraPaymentIsRefundedThroughThePaymentApp() throws Exception {
        app.data("trans/querySettlement.json", app.data("trans/querySettlement.json").replace("\"pay_type\": \"1\"", "\"pay_type\": \"51\""));
        View detail = detail();
        menu(detail, REFUND);
        call("trans/querySettlement");
        click(dialog(R.id.ll_remark).getWindow().getDecorView(), R.id.btn_ok);
        Intent intent = tables.getActivity().getIntent();
        assertEquals("4|R1002|S2", intent.getStringExtra("pay_source") + "|" + intent.getStringExtra("refund_ord_no") + "|"
                + intent.getStringExtra("shoppingId"));
        noCall("service/common/cancelOrder");
        noCall("public/sendCode");
    }

    /** B15: a salesman is set on the order. */
    @Test
    public void aSalesmanIsSetOnTheOrder() throws Exception {
        View detail = detail();
        menu(detail, SALESMAN);
        call("service/frontdesk/salesmanList");
        Dialog choose = dialog(R.id.lv_salesman);
        tap(choose.findViewById(R.id.lv_salesman), 1);
        click(choose.getWindow().getDecorView(), R.id.btn_ok);
        StubServer.Call set = call("service/frontdesk/orderSalesmanOp");
        assertEquals("T501", set.fields.get("table_order"));
        assertTrue(set.fields.get("salesman_list"), set.fields.get("salesman_list").contains("sm2"));
        toast(string(R.string.set_salesman_success));
    }

    /** B16: a member found by phone is bound to the table with the level's discount. */
    @Test
    public void aMemberIsBoundToTheTable() throws Exception {
        app.data("member/queryMemberLevel.json", "{\"status\": \"200\", \"statusMsg\": \"ok\", \"data\": ["
                + "{\"level_id\": \"L1\", \"level_name\": \"金卡\", \"discount_rate\": \"90\"}]}");
        View detail = detail();
        menu(detail, MEMBER);
        input("13912345678", R.id.btn_ok);
        StubServer.Call level = call("member/queryLevel");
        assertEquals("2|13912345678", level.fields.get("type") + "|" + level.fields.get("phone"));
        StubServer.Call bind = call("service/common/updateTableMember");
        assertEquals("1|bk501|m88|L1|90.0", bind.fields.get("table_id") + "|" + bind.fields.get("book_uniqid") + "|"
                + bind.fields.get("member_id") + "|" + bind.fields.get("member_level") + "|" + bind.fields.get("discount_rate"));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains(string(R.string.member_colon) + "张三")
                && shown.contains(string(R.string.member_level_colon) + "金卡"));
    }
}
