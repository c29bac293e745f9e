/*
 * Runs the retail checkout end to end on a logged-in MainActivity backed by the stub server, with
 * the shop set to business mode "3". Each test first edits the stub's JSON replies, because login
 * and the goods list read them. It then drives the sell screen the way a user would: list taps,
 * scanner input, the function grid and the payment dialogs. After each step it waits for the
 * request the app sends and checks its form fields. call() hands out requests one at a time per
 * path, so the order of calls in a test must follow the order in which the app sends them. The
 * helpers rebuild cart rows through the adapter and find dialogs among Robolectric's shown
 * dialogs.
 */
package com.welletra.frontdesk.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.module.main.GoodsChildFragment;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.StringUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Retail checkout (business mode "3", SellDetailFragment on tab 0): goods from the category list
 * or the scanner go into the cart, checkout creates the order and the payment dialog settles it;
 * a balance member in price mode "10" pays from the balance first; hold/fetch, remark and
 * reduction.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailJobsTest {

    /**
     * The rule supplies the stub server, the editable reply data, login, and the idle helpers that
     * every step below relies on.
     */
    @Rule
    public final TestApp app = new TestApp();

    private MainActivity main;
    private View sell;

    /** Logs in with the shop in mode "3" and the given shop settings ("key", "value", ...). */
    private void start(String... settings) throws Exception {
        String path = "public/getBusinessMode.json";
        // The stub reply must be edited before login, which reads the business mode from it.
        String json = app.data(path).replace("\"business_mode\": \"1\"", "\"business_mode\": \"3\"");
        // Settings come in key/value pairs read two at a time; an odd count makes settings[i + 1]
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < settings.length; i += 2) {
            // Only the first quoted value of the key is replaced, whatever it held; for example
            // start("price_mode", "10") turns "price_mode": "<any>" into "price_mode": "10". A key
            // that is absent from the reply leaves the JSON unchanged.
            json = json.replaceFirst("\"" + settings[i] + "\": \"[^\"]*\"", "\"" + settings[i] + "\": \"" + settings[i + 1] + "\"");
        }
        app.data(path, json);
        main = app.login();
        // The first fragment of the activity's manager is taken as the sell screen shown on tab 0.
        sell = main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Taps a goods row, as the user sees it, of the category list shown first. */
    private void tapGoods(int row) {
        Fragment sellDetail = main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment child : sellDetail.getChildFragmentManager().getFragments()) {
            // Several category pages can be children at once; only the one whose user-visible hint
            // is set is the page on screen.
            if (child instanceof GoodsChildFragment && child.getUserVisibleHint()) {
                ListView list = ((PullToRefreshListView) child.getView().findViewById(R.id.lv_goods)).getRefreshableView();
                // The pull-to-refresh list puts header rows before the data, so the click position
                // is offset by them; with one header, row 0 is clicked at position 1.
                list.performItemClick(null, list.getHeaderViewsCount() + row, row);
                app.idle();
                return;
            }
        }
        throw new AssertionError("no goods list");
    }

    /** A scanner's code in the barcode field, ended with Enter. */
    private void scan(String code) {
        EditText field = sell.findViewById(R.id.et_input_barcode);
        field.requestFocus();
        field.setText(code);
        // Both the key-down and the key-up of Enter are sent, so a handler on either edge sees the
        // end of the code.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.idle();
    }

    private String text(int id) {
        return ((TextView) sell.findViewById(id)).getText().toString();
    }

    /** A cart row as the user sees it: name and quantity. */
    private static String line(ListView cart, int row) {
        // A fresh row view is bound for each call, so the text reflects the adapter's current data
        // rather than a view on screen.
        View view = cart.getAdapter().getView(row, null, cart);
        return ((TextView) view.findViewById(R.id.tv_item_my_choose_goods_name)).getText() + " "
                + ((TextView) view.findViewById(R.id.tv_num)).getText();
    }

    /** A scanner reading a code with no field focused: its keys reach MainActivity, then Enter. */
    private void scannerReads(String code) {
        for (char c : code.toCharArray()) {
            // The characters in this string need Shift held on a keyboard, so a Shift press is
            // sent before their base key.
            String shifted = "{}\":_";
            // Each character maps to the key that produces it: '8' gives KEYCODE_0 + 8, 'U' gives
            // KEYCODE_A + 20, '{' gives the left bracket, '"' the apostrophe, ':' the semicolon,
            // and anything else, such as '_', the minus key.
            int key = Character.isDigit(c) ? KeyEvent.KEYCODE_0 + (c - '0')
                    : Character.isLetter(c) ? KeyEvent.KEYCODE_A + (Character.toLowerCase(c) - 'a')
                    : c == '{' ? KeyEvent.KEYCODE_LEFT_BRACKET : c == '}' ? KeyEvent.KEYCODE_RIGHT_BRACKET
                    : c == '"' ? KeyEvent.KEYCODE_APOSTROPHE : c == ':' ? KeyEvent.KEYCODE_SEMICOLON : KeyEvent.KEYCODE_MINUS;
            if (shifted.indexOf(c) >= 0) {
                main.onKeyDown(KeyEvent.KEYCODE_SHIFT_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
            }
            main.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            // Shift is released after every character, pressed or not, so no Shift state carries
            // over to the next key.
            main.onKeyUp(KeyEvent.KEYCODE_SHIFT_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT));
        }
        // The code is sent to the activity's key handlers, not to a view, because no field has
        // focus; only a key-down Enter ends it.
        main.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.idle();
    }

    /** Taps a button of the function grid (0 clear, 1 hold/fetch, 2 remark, 3 reduction). */
    private void function(int position) {
        GridView grid = sell.findViewById(R.id.gv_function);
        // The grid cell's own view is passed, in case the listener reads from the clicked view
        // rather than the position alone.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        app.idle();
    }

    /** Goods whose first two can be paid from the member balance (price plus balance). */
    private void goodsWithBalancePrices() throws Exception {
        String goods = app.data("goods/getGoodsList.json");
        // Each replaceFirst fills the next empty multi_price array, so the first goods gets a
        // price of 0.00 plus 18.00 from the balance.
        goods = goods.replaceFirst("\"multi_price\": \\[\\]", "\"multi_price\": [{\"id\": \"p1\", \"type\": \"2\", \"price\": \"0.00\", \"balance\": \"18.00\", \"points\": \"0\", \"status\": \"0\", \"title\": \"余额\"}]");
        // The second goods gets a price of 5.00 plus 10.00 from the balance; these two amounts are
        // the source of the totals checked in the balance tests.
        goods = goods.replaceFirst("\"multi_price\": \\[\\]", "\"multi_price\": [{\"id\": \"p2\", \"type\": \"2\", \"price\": \"5.00\", \"balance\": \"10.00\", \"points\": \"0\", \"status\": \"0\", \"title\": \"余额\"}]");
        app.data("goods/getGoodsList.json", goods);
    }

    /** Waits for a shown dialog that has a view with that id; returns the last one opened. */
    private Dialog showing(int id) {
        // Dialogs appear once a reply has been handled, so this waits for one rather than looking
        // a single time.
        app.idleUntil(() -> find(id) != null);
        return find(id);
    }

    private static Dialog find(int id) {
        Dialog found = null;
        // Shown dialogs are listed oldest first, and the loop keeps overwriting found, so the
        // newest open dialog with that view wins; null means none is showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found = dialog;
            }
        }
        return found;
    }

    @Test
    public void sellFromTheListAndTheScannerThenPayCash() throws Exception {
        start();
        tapGoods(0);
        tapGoods(1);
        scan("1002");
        ListView cart = sell.findViewById(R.id.lv_choose_goods_list);
        assertEquals(2, cart.getAdapter().getCount());
        // The two list taps and the scan of "1002" make up three items in two rows, so "1002" adds
        // to the second goods rather than making a new row.
        assertEquals("拿铁 1|美式 2", line(cart, 0) + "|" + line(cart, 1));
        assertEquals("3|48.00", text(R.id.tv_choose_goods_num) + "|" + text(R.id.tv_choose_goods_amount));

        // a double tap checks out once
        sell.findViewById(R.id.btn_ok).performClick();
        // Two clicks on OK before any idle are one quick double tap.
        sell.findViewById(R.id.btn_ok).performClick();
        app.idle();
        StubServer.Call order = call("trans/createTrans", 1000);
        assertEquals("2|3|1", order.fields.get("order_type") + "|" + order.fields.get("business_mode") + "|" + order.fields.get("postpaid_flag"));
        // No second createTrans may arrive within 300 ms; the first one was already taken above,
        // so this checks for a repeat only.
        assertNull(call("trans/createTrans", 300));
        Dialog pay = showing(R.id.gv_pay_type);
        ((GridView) pay.findViewById(R.id.gv_pay_type)).performItemClick(null, 0, 0);
        app.idle();
        // Choosing the first pay type opens a cash dialog, found by its keyboard view.
        Dialog cash = showing(R.id.kbv);
        ((TextView) cash.findViewById(R.id.et_input_num)).setText("50");
        // The OK inside the keyboard view is clicked, since the dialog may hold more than one view
        // with this id.
        cash.findViewById(R.id.kbv).findViewById(R.id.btn_ok).performClick();
        app.idle();

        StubServer.Call paid = call("pay/merchantConfirmPay", 1000);
        // The confirm request carries the ids that the stub's createTrans reply returned, which
        // shows the payment is tied to the order just made.
        assertEquals("S2001|P2001", paid.fields.get("shopping_id") + "|" + paid.fields.get("prepay_id"));
        assertNotNull(call("public/transPrint", 1000));
        // The cart is emptied after the payment reply, on a later pass of the app, so this waits
        // for it.
        app.idleUntil(() -> cart.getAdapter().getCount() == 0);
        assertEquals(StringUtil.getString(R.string.pay_success) + "\n" + StringUtil.getString(R.string.pay_success_have_a_good_date),
                ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isShowing());
    }

    @Test
    public void balanceMemberInPriceMode10PaysFromTheBalanceWithNoPaymentDialog() throws Exception {
        goodsWithBalancePrices();
        start("price_mode", "10");
        // A member QR code is JSON typed by a scanner; scannerReads sends it key by key, including
        // the shifted braces and quotes.
        scannerReads("{\"user_id\":\"88\"}");
        assertEquals("88", call("yibao/queryMember", 1000).fields.get("user_id"));
        app.idleUntil(() -> "Lin".equals(text(R.id.tv_nickname)));
        assertEquals("Lin|50.00", text(R.id.tv_nickname) + "|" + text(R.id.tv_member_balance));
        scan("1001");
        // Goods "1001" is the first goods of goodsWithBalancePrices: 0.00 in money and 18.00 from
        // the balance.
        assertEquals("0.00|18.00", text(R.id.tv_total_currency) + "|" + text(R.id.tv_total_balance));

        sell.findViewById(R.id.btn_ok).performClick();
        app.idle();
        StubServer.Call order = call("trans/createTrans", 1000);
        assertEquals("88|Lin", order.fields.get("member_id") + "|" + order.fields.get("member_name"));
        // With nothing left to pay in money, the order is settled by the zero-pay request and no
        // payment dialog is shown.
        StubServer.Call paid = call("pay/merchantConfirmZeroPay", 1000);
        assertEquals("S2001|P2001|88", paid.fields.get("shopping_id") + "|" + paid.fields.get("prepay_id") + "|" + paid.fields.get("user_id"));
        // The assert message is the paid_data itself, so a failure prints the JSON. The balance
        // part is pay type "5" with the 18 formatted as "18.0".
        assertTrue(paid.fields.get("paid_data"), paid.fields.get("paid_data").contains("\"pay_type\":\"5\"")
                && paid.fields.get("paid_data").contains("\"amount\":\"18.0\""));
        assertNull(find(R.id.gv_pay_type));
        // After payment the member's shown balance and name end as the stub left them, so this
        // waits for the balance before checking the name.
        app.idleUntil(() -> "0.00".equals(text(R.id.tv_member_balance)));
        assertEquals("", text(R.id.tv_nickname));
    }

    @Test
    public void paymentPriorityDecidesWhatTheBalanceCoversAndAShortBalanceUndoesTheLastItem() throws Exception {
        goodsWithBalancePrices();
        start("price_mode", "10");
        scannerReads("{\"user_id\":\"88\"}");
        app.idleUntil(() -> "50.00".equals(text(R.id.tv_member_balance)));
        scan("1001");
        scan("1002");
        // Balance first: 18 + 10 from the balance, 0 + 5 in money.
        assertEquals("5.00|28.00", text(R.id.tv_total_currency) + "|" + text(R.id.tv_total_balance));
        // Money first: member prices in money, nothing from the balance; the choice is kept.
        Spinner priority = sell.findViewById(R.id.sp_payment_priority);
        // Position 1 of the priority spinner is money first; the sums below change only after the
        // app idles.
        priority.setSelection(1);
        app.idle();
        assertEquals("29.00|0.00", text(R.id.tv_total_currency) + "|" + text(R.id.tv_total_balance));
        // The chosen position is kept in the "price_priority_position" cache entry, so it persists
        // outside this screen.
        assertEquals(1, CacheUtils.getIntegerData("price_priority_position", 0));
        // Going back to balance first restores the earlier split before the extra scans.
        priority.setSelection(0);
        app.idle();

        // A second Americano needs 20 more than the 22 left: the notice shows and the cart goes back.
        scan("1001");
        scan("1002");
        // The notice text is looked for among shown dialogs, because the refusal is a dialog
        // rather than a toast.
        assertNotNull(TestApp.showing(StringUtil.getString(R.string.balance_is_not_enough_and_skip)));
        ListView cart = sell.findViewById(R.id.lv_choose_goods_list);
        // After the extra "1001" and the refused "1002", the cart keeps two of the first goods and
        // only one of the second: the last scan is undone.
        assertEquals("拿铁 2|美式 1", line(cart, 0) + "|" + line(cart, 1));
    }

    @Test
    public void holdTheCartFetchItBackAndCheckOutWithAReduction() throws Exception {
        start();
        scan("1001");
        // Grid position 1 holds the cart when it has goods.
        function(1);
        StubServer.Call hold = call("trans/createHoldOrder", 1000);
        assertEquals("14", hold.fields.get("order_type"));
        // goods_list is Base64 JSON; Base64 flag 0 is DEFAULT, and the decoded text must name
        // goods "g1".
        assertTrue(hold.fields.get("goods_list"), new String(android.util.Base64.decode(hold.fields.get("goods_list"), 0)).contains("\"g1\""));
        ListView cart = sell.findViewById(R.id.lv_choose_goods_list);
        app.idleUntil(() -> cart.getAdapter().getCount() == 0);
        assertEquals(StringUtil.getString(R.string.hold_order_success), ShadowToast.getTextOfLatestToast());

        // The same button with an empty cart lists the held orders; picking one restores it.
        function(1);
        assertNotNull(call("trans/holdOrderList", 1000));
        Dialog held = showing(R.id.lv_details);
        ((ListView) held.findViewById(R.id.lv_details)).performItemClick(null, 0, 0);
        app.idle();
        // Picking a held order sends two holdOrderService requests on the same path, type "0" and
        // then type "3". call() takes them in that order, so swapping these lines would mix them
        // up.
        assertEquals("0|H3001", fields(call("trans/holdOrderService", 1000), "type", "order_no"));
        assertEquals("3|H3001", fields(call("trans/holdOrderService", 1000), "type", "order_no"));
        // The cart refills only once the second reply is handled, so this waits for its one row.
        app.idleUntil(() -> cart.getAdapter().getCount() == 1);
        assertEquals("美式 2", line(cart, 0));

        function(3);
        // The reduction dialog is found by its number field.
        Dialog reduce = showing(R.id.et_input_num);
        ((TextView) reduce.findViewById(R.id.et_input_num)).setText("5");
        reduce.findViewById(R.id.btn_ok).performClick();
        app.idle();
        // The amount typed in the dialog shows on the sell screen as a negative amount after a
        // bar: "5" becomes "| -5.00".
        assertEquals("| -5.00", text(R.id.tv_reduce_amount));
        sell.findViewById(R.id.btn_ok).performClick();
        app.idle();
        // The order carries the reduction as a positive two-decimal string.
        assertEquals("5.00", call("trans/createTrans", 1000).fields.get("reduce_amount"));
        // Closing the payment dialog releases nothing with zero-stock selling; clearing empties the cart.
        function(0);
        // Function 0 clears the cart at once, with no request to wait for.
        assertEquals(0, cart.getAdapter().getCount());
    }

    /** The next request on path, letting the app work while it comes, then handling its answer. */
    private StubServer.Call call(String path, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // takeCall waits up to 10 ms for each try; between tries the app is idled so its queued
        // work and replies can move on.
        StubServer.Call call = app.server().takeCall(path, 10);
        // The loop ends on the first request or at the deadline, so a request that never comes
        // gives null rather than failing; the double-tap check relies on this.
        while (call == null && System.currentTimeMillis() < end) {
            app.idle();
            call = app.server().takeCall(path, 10);
        }
        // One more idle lets the app handle the reply to the request just taken before the test
        // looks at the screen.
        app.idle();
        return call;
    }

    private static String fields(StubServer.Call call, String... names) {
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            // Values are joined with "|", with no bar before the first: type "0" and order_no
            // "H3001" give "0|H3001". A missing field appends "null".
            text.append(text.length() > 0 ? "|" : "").append(call.fields.get(name));
        }
        return text.toString();
    }
}
