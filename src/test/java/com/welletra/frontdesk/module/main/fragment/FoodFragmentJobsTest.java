/*
 * Drives MainActivity under Robolectric through the counter ordering flows of its first tab,
 * FoodFragment, and checks both what the screen shows and what requests the app sent to
 * StubServer. Each test first rewrites canned replies through the TestApp rule, then calls open to
 * log in, and acts as a cashier would through tap, scan, keys and click. Each of those helpers
 * ends with app.idle, so posted work runs before the next assertion. Requests are read with last,
 * and screen state is read back from the adapters by cart, totals and lines. open must run before
 * any helper that reads main or food, and payTypes must be set before open.
 */
package com.welletra.frontdesk.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.module.main.FoodChildFragment;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.StringUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Counter ordering (business mode "1", tab 0: FoodFragment) as a cashier works it: goods tapped
 * or keyed into the cart, a member, the cart tools, eat-in or take-out check-out and each way of
 * paying in CreateOrderDialog, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodFragmentJobsTest {

    /** Cash, a scan type, post-paid and WeChat face pay, as trans/paymentMethod offers them. */
    private static final String PAY_TYPES = "{\"status\":\"200\",\"payment_data\":["
            + "{\"pay_type\":\"2\",\"pay_name\":\"现金\",\"pmt_tag\":\"Cash\"},"
            + "{\"pay_type\":\"0\",\"pay_name\":\"赊账\",\"pmt_tag\":\"\"},"
            + "{\"pay_type\":\"1\",\"pay_name\":\"微信刷脸\",\"pmt_tag\":\"\"}],"
            + "\"offline_payment_data\":[]}";

    /**
     * Indexed by digit value, so DIGITS[c - '0'] turns '7' into R.id.btn_7; the entries must stay
     * in order 0 to 9.
     */
    private static final int[] DIGITS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5,
            R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    /**
     * Used throughout: data(path) returns a canned reply body, data(path, body) replaces it, and
     * login, idle, idleFor and server drive the app.
     */
    @Rule
    public final TestApp app = new TestApp();

    /** The pay types trans/paymentMethod offers at login. */
    private String payTypes = PAY_TYPES;
    /**
     * Set by open; null until a test has called it.
     */
    private MainActivity main;
    /**
     * The fragment at index 0 of MainActivity's support fragment manager after login.
     */
    private FoodFragment food;

    // ---------------------------------------------------------------- jobs

    @Test
    public void a1TappedGoodsFillTheCartAndTheServerTotalsIt() throws Exception {
        // Rewrites only this shop setting in the getBusinessMode reply before login.
        open("is_zero_stock_sale", "0");
        // The cart total comes from this reply: 2 × 18.00 + 12.00 = 48.00 matches the tapped
        // goods, and totals shows the server's act_amt.
        app.data("trans/calculate.json", "{\"status\":\"200\",\"orig_amt\":\"48.00\",\"act_amt\":\"48.00\"}");
        // Tapping the same tile twice raises the line's quantity to 2 instead of adding a second
        // line.
        tap(1, 0);
        tap(1, 0);
        tap(2, 0);

        // The newest calculation request, sent after the third tap, so it carries the whole cart.
        StubServer.Call call = last("trans/calculate");
        assertEquals(Arrays.asList("拿铁|¥18.00/杯|2", "牛角包|¥12.00/个|1"), cart());
        assertEquals("48.00|3", totals());
        assertEquals("2", call.fields.get("order_type"));
        // goods_list travels Base64-encoded, so it is decoded before the substring checks.
        String goods = decode(call.fields.get("goods_list"));
        assertTrue(goods, goods.contains("\"goods_id\":\"1\"") && goods.contains("\"quantity\":\"2\"")
                && goods.contains("\"goods_id\":\"3\""));
    }

    @Test
    public void a2KeypadAndScannerCodesAddGoodsWithPrefixSuggestions() throws Exception {
        open();
        // Opens the on-screen keypad that feeds the barcode field.
        click(food.requireView(), R.id.btn_number_keyboard);
        View keypad = food.requireView().findViewById(R.id.ll_kbv);
        assertEquals(View.VISIBLE, keypad.getVisibility());
        // "100" is a prefix of two goods codes, so both show in the suggestion list without
        // anything being added yet.
        keys("100");
        ListView suggestions = food.requireView().findViewById(R.id.lv_show_goods_list);
        assertTrue(suggestions.isShown());
        assertEquals(Arrays.asList("拿铁|¥18.00", "美式|¥15.00"), lines(suggestions, R.id.tv_item_my_choose_food_name,
                R.id.tv_item_my_choose_food_price));
        // Choosing a suggestion adds that item, hides the list and empties the barcode field.
        click(suggestions, 1);
        assertFalse(suggestions.isShown());
        assertEquals("", text(food.requireView(), R.id.et_choose_food_input_barcode));

        // A whole code and OK (the keypad's "." key) adds the item and closes the keypad.
        click(food.requireView(), R.id.btn_number_keyboard);
        // The trailing "." presses btn_t, the OK key, which adds the item for code 2001 and hides
        // the keypad.
        keys("2001.");
        assertEquals(View.GONE, keypad.getVisibility());

        // A scanner's code ends with Enter.
        scan("1001");
        // Lines keep the order they were added: suggestion, keyed code, scanned code; 15.00 +
        // 12.00 + 18.00 = 45.00.
        assertEquals(Arrays.asList("美式|¥15.00/杯|1", "牛角包|¥12.00/个|1", "拿铁|¥18.00/杯|1"), cart());
        assertEquals("45.00|3", totals());
        // An unknown code only raises a toast; the cart stays at three lines.
        scan("9999");
        assertEquals(StringUtil.getString(R.string.not_find_no_colon) + "9999" + StringUtil.getString(R.string.s_item),
                ShadowToast.getTextOfLatestToast());
        assertEquals(3, cart().size());
    }

    @Test
    public void a3AMemberPhoneNumberBringsMemberPricesAndTheLevelDiscount() throws Exception {
        // One member level with discount_rate 0.1, which the croissant and americano prices below
        // reflect.
        app.data("member/queryMemberLevel.json", "{\"status\":\"200\",\"data\":[{\"level_id\":\"L1\",\"level_name\":\"金卡\","
                + "\"discount_rate\":\"0.1\"}]}");
        // The latte takes its member price, the croissant the level's 10% off.
        app.data("goods/getGoodsList.json", app.data("goods/getGoodsList.json").replaceFirst("\"member_disc_type\": \"0\"",
                "\"member_disc_type\": \"1\""));
        open();
        tap(0, 0);
        tap(0, 2);
        // An eleven-digit number through the scanner path is looked up as a member phone rather
        // than a goods code.
        scan("13800000000");
        StubServer.Call call = last("member/queryLevel");
        // Gives the member reply time to reprice the cart.
        app.idleFor(200);
        assertEquals("2|13800000000", call.fields.get("type") + "|" + call.fields.get("phone"));
        assertEquals("张三 (金卡): 200.00", text(food.requireView(), R.id.tv_member_level));
        // Latte 18.00 becomes its member price 16.00, croissant 12.00 × 0.9 = 10.8; 16.00 + 10.80
        // = 26.80.
        assertEquals(Arrays.asList("拿铁|¥16.00/杯|1", "牛角包|¥10.8/个|1"), cart());
        assertEquals("26.80|2", totals());
        // Goods added after the member came are priced the same way.
        tap(0, 1);
        // 15.00 × 0.9 = 13.5, priced as the member's goods before it.
        assertEquals("美式|¥13.5/杯|1", cart().get(2));
    }

    @Test
    public void a4TheAiScaleEntryStaysHiddenWhileTheScaleEngineIsNotStartedAndRegistered() throws Exception {
        // Writes the scale config that the app reads from external storage at start-up.
        File dir = new File(Environment.getExternalStorageDirectory(), "welletra");
        dir.mkdirs();
        Files.write(new File(dir, "scale.xml").toPath(), ("<scale><enable>1</enable><device-no>1</device-no>"
                + "<connmethod>COM</connmethod><scalevendor>AI识别秤</scalevendor><portname>ttyS4</portname>"
                + "<baudrate>9600</baudrate><passphrase>pass</passphrase></scale>").getBytes(StandardCharsets.UTF_8));
        open();
        // Two seconds so the config is read and the vendor index cached.
        app.idleFor(2000);
        // The vendor from scale.xml was read and cached as index 2.
        assertEquals(2, CacheUtils.getIntegerData("scale_vendor_index", 0));
        // Even with the vendor set, the predict entry stays gone.
        assertEquals(View.GONE, food.requireView().findViewById(R.id.ll_ai_predict).getVisibility());
    }

    @Test
    public void a5CartToolsRemarkReduceWaitCallHoldFetchAndClear() throws Exception {
        // Two bill remarks under a single shop remark group p1; remarks are chosen from that
        // group's grid.
        app.data("public/getRemarkList.json", "{\"status\":\"200\",\"bill_remark\":["
                + "{\"uniqid\":\"r1\",\"title\":\"少冰\",\"parent_uniqid\":\"p1\",\"is_must_choose\":\"0\",\"is_multi_choose\":\"1\"},"
                + "{\"uniqid\":\"r2\",\"title\":\"打包\",\"parent_uniqid\":\"p1\",\"is_must_choose\":\"0\",\"is_multi_choose\":\"1\"}],"
                + "\"shop_remark\":[{\"uniqid\":\"p1\",\"title\":\"口味\",\"is_limited\":\"0\",\"max_number\":\"2\"}]}");
        // Turns on the hold setting in the shop info before login.
        open("is_show_hold", "1");
        GridView tools = food.requireView().findViewById(R.id.gv_function);
        ListView lines = food.requireView().findViewById(R.id.lv_choose_food_list);
        tap(0, 0);
        tap(0, 1);
        // Whole-bill remark (tool 2), a remark on the first line (a tap on it) and a reduction (tool 3).
        click(tools, 2);
        // Picks 少冰 as the whole-bill remark; gv_remark then lists it under the cart.
        chooseRemark(0);
        assertEquals(Arrays.asList("少冰"), lines(food.requireView().findViewById(R.id.gv_remark), R.id.tv_remark));
        // A tap on a cart line opens the remark dialog for that line alone.
        click(lines, 0);
        chooseRemark(1);
        assertEquals("打包", text(lines.getAdapter().getView(0, null, lines), R.id.tv_other_msg));
        click(tools, 3);
        Dialog reduce = dialogWith(R.id.et_input_num);
        // Reduces the bill by 5, shown as "| -5.00" under the cart.
        keys(reduce.findViewById(R.id.kbv), "5");
        click(reduce.getWindow().getDecorView(), R.id.btn_ok);
        assertEquals("| -5.00", text(food.requireView(), R.id.tv_choose_food_reduce_amount));

        // Wait-call (tool 1) marks the tapped line; hold (tool 4) sends the cart as order type 14 and clears it.
        click(tools, 1);
        // In wait-call mode the next tap on a line marks it, here the second line.
        click(lines, 1);
        click(tools, 4);
        StubServer.Call hold = last("trans/createHoldOrder");
        assertEquals("14", hold.fields.get("order_type"));
        String goods = decode(hold.fields.get("goods_list"));
        // The regex demands is_wait_call 0 before a later 1, so the lines must keep their cart
        // order in goods_list.
        assertTrue(goods, goods.contains("\"remark_list\":\"打包\"") && goods.matches("(?s).*\"is_wait_call\":\"0\".*\"is_wait_call\":\"1\".*"));
        assertEquals(StringUtil.getString(R.string.hold_order_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart().size());

        // With an empty cart the same tool fetches: the held order comes back and is removed on the server.
        click(tools, 4);
        last("trans/holdOrderList");
        // Choosing the first held order triggers holdOrderService.
        click((ListView) dialogWith(R.id.lv_details).findViewById(R.id.lv_details), 0);
        last("trans/holdOrderService");
        // Both holdOrderService calls, in order, by their type field.
        assertEquals(Arrays.asList("0", "3"), types(app.server().calls(), "trans/holdOrderService"));
        assertEquals(1, cart().size());
        // The fetched line is 美式 with quantity 2; ".*" accepts any unit after the price.
        assertTrue(cart().get(0), cart().get(0).matches("美式\\|¥15.00/.*\\|2"));
        // Tool 0 empties the cart.
        click(tools, 0);
        assertEquals(0, cart().size());
    }

    @Test
    public void a6a7EatInWithAnOrderNumberPaidInCashPrintsAndClears() throws Exception {
        // The canned order amount is raised to 36.00 so it matches two lattes at 18.00.
        app.data("trans/createTrans.json", app.data("trans/createTrans.json").replace("33.00", "36.00"));
        open();
        tap(0, 0);
        tap(0, 0);
        click(food.requireView(), R.id.btn_eat_room);
        Dialog number = dialogWith(R.id.et_input_num);
        // Table number 8 is keyed and confirmed before the order is created.
        keys(number.findViewById(R.id.kbv), "8");
        click(number.getWindow().getDecorView(), R.id.btn_ok);

        StubServer.Call order = last("trans/createTrans");
        // The number keyed above arrives as table_num, with no reduction sent.
        assertEquals("2|8|1|1|1|0.00", order.fields.get("order_type") + "|" + order.fields.get("table_num") + "|"
                + order.fields.get("consumers_num") + "|" + order.fields.get("business_mode") + "|"
                + order.fields.get("postpaid_flag") + "|" + order.fields.get("reduce_amount"));
        // Both taps landed on one line of quantity 2.
        assertTrue(decode(order.fields.get("goods_list")).contains("\"quantity\":\"2\""));
        Dialog pay = payDialog();
        assertEquals("36.00", text(pay.getWindow().getDecorView(), R.id.tv_payable_amount));
        assertEquals(Arrays.asList("现金", "赊账", "微信刷脸"), lines(pay.findViewById(R.id.gv_pay_type), R.id.tv_item_name));

        // Cash: 50 tendered gives 14.00 change and settles.
        click(pay.findViewById(R.id.gv_pay_type), 0);
        // The cash dialog is the open dialog holding tv_change.
        Dialog cash = dialogWith(R.id.tv_change);
        keys(cash.findViewById(R.id.kbv), "50");
        // 50 tendered against 36.00 payable gives 50 − 36 = 14.00 change.
        assertEquals("14.00", text(cash.getWindow().getDecorView(), R.id.tv_change));
        // OK on the cash dialog's own keypad settles the payment.
        click((View) cash.findViewById(R.id.kbv), R.id.btn_ok);

        StubServer.Call confirm = last("pay/merchantConfirmPay");
        assertEquals("S2001|P2001|Demo Cashier", confirm.fields.get("shopping_id") + "|" + confirm.fields.get("prepay_id")
                + "|" + confirm.fields.get("cashier"));
        // paid_data must carry the amount and change in that exact order.
        assertTrue(confirm.fields.get("paid_data"), confirm.fields.get("paid_data").contains("\"amount\":\"36.00\",\"change\":\"14.00\""));
        assertEquals("S2001|P2001", last("public/transPrint").fields.get("shopping_id") + "|P2001");
        // After payment the pay dialog is closed, a toast shown and the cart and totals reset.
        assertFalse(pay.isShowing());
        assertEquals(StringUtil.getString(R.string.pay_success) + "\n" + StringUtil.getString(R.string.pay_success_have_a_good_date),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart().size());
        assertEquals("0.00|0", totals());
    }

    @Test
    public void a6a8TakeOutWithoutNumberPaidByTheCustomersCode() throws Exception {
        // With this setting the order is created without a number dialog, so table_num is sent
        // empty.
        open("front_desk_table_flag", "2");
        tap(0, 2);
        click(food.requireView(), R.id.btn_take_out);
        StubServer.Call order = last("trans/createTrans");
        assertEquals("6|", order.fields.get("order_type") + "|" + order.fields.get("table_num"));

        Dialog pay = payDialog();
        EditText code = pay.findViewById(R.id.et_scan_info);
        // The customer's code is typed into the scan field and submitted with Enter.
        code.setText("134567890123456789");
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.idle();

        StubServer.Call codePay = last("pay/codePay");
        // payable_amount 33.00 comes from the canned createTrans reply, not from the cart.
        assertEquals("S2001|134567890123456789|P2001|2|33.00", codePay.fields.get("shopping_id") + "|" + codePay.fields.get("barcode")
                + "|" + codePay.fields.get("prepay_id") + "|" + codePay.fields.get("face_flag") + "|" + codePay.fields.get("payable_amount"));
        last("public/transPrint");
        assertEquals(StringUtil.getString(R.string.pay_success) + "\n" + StringUtil.getString(R.string.pay_success_have_a_good_date),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart().size());
    }

    @Test
    public void a9ExternalPayAppsGetTheOrderThroughTheHostActivitysIntent() throws Exception {
        // Two external pay types only; positions 0 and 1 in the grid follow this order.
        payTypes = "{\"status\":\"200\",\"payment_data\":[{\"pay_type\":\"51\",\"pay_name\":\"TLinx\",\"pmt_tag\":\"\"},"
                + "{\"pay_type\":\"100\",\"pay_name\":\"TPay\",\"pmt_tag\":\"MBCARD\"}],\"offline_payment_data\":[]}";
        // Two settings given as key, value pairs: no number dialog and third_pay_type 50.
        open("front_desk_table_flag", "2", "third_pay_type", "50");
        // Waits until the third pay config has been requested at login.
        last("public/queryThirdPayConfig");
        tap(0, 0);
        // TLinx (type 51): the order goes into MainActivity's intent; the device number fetches the
        // terminal's key, and the sealed order goes to the terminal app, whose answer confirms the pay.
        click(food.requireView(), R.id.btn_eat_room);
        last("trans/createTrans");
        // Drains every activity started so far so the next one read is the terminal's.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // Drops the activities started before the hand-over.
        }
        click(payDialog().findViewById(R.id.gv_pay_type), 0);
        Intent host = main.getIntent();
        // The order is handed over through MainActivity's own intent rather than a new one.
        assertEquals("S2001|P2001|1|4113", host.getStringExtra("shoppingId") + "|" + host.getStringExtra("prepay_id") + "|"
                + host.getStringExtra("pay_source") + "|" + host.getIntExtra("request_source", 0));
        assertTrue(host.getStringExtra("paid_data"), host.getStringExtra("paid_data").contains("\"51\""));
        // The key request uses the cached device number as its app_token.
        assertEquals(CacheUtils.getStringData("device_no", null), last("gateway/getkey").fields.get("app_token"));
        ShadowActivity.IntentForResult terminal = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(terminal);
        assertEquals("4641|4387|TLX-APP-1", terminal.requestCode + "|" + terminal.intent.getIntExtra("reqType", 0) + "|"
                + terminal.intent.getStringExtra("appid"));
        Intent answer = new Intent().putExtra("ret", "00").putExtra("msg", "")
                .putExtra("data", "{\"status\":\"1\",\"trade_no\":\"P2001\",\"ord_no\":\"TL1\",\"pmt_name\":\"TLinx\"}");
        // Delivers the terminal's answer to MainActivity as the result for the started intent.
        shadowOf(main).receiveResult(terminal.intent, Activity.RESULT_OK, answer);
        // An answer with ret "00" leads to the third-pay confirm, carrying ord_no as rec_trade_no.
        StubServer.Call confirmed = last("pay/merchantConfirmThirdPay");
        assertEquals("S2001|P2001|TL1", confirmed.fields.get("shopping_id") + "|" + confirmed.fields.get("prepay_id") + "|"
                + confirmed.fields.get("rec_trade_no"));

        // TPay (type 100) hands the order to the pay app with the cached third pay config.
        app.idleFor(2100);
        tap(0, 0);
        click(food.requireView(), R.id.btn_eat_room);
        last("trans/createTrans");
        click(payDialog().findViewById(R.id.gv_pay_type), 1);
        // TPay sets its own request_source on the host intent.
        assertEquals(4114, main.getIntent().getIntExtra("request_source", 0));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(4641, started.requestCode);
        assertEquals(4387, started.intent.getIntExtra("reqType", 0));
        // No answer is delivered for TPay, so the cart still holds its one line.
        assertEquals(1, cart().size());
    }

    @Test
    public void a10FacePayOpensTheFaceDialogWhichNeverPays() throws Exception {
        open("front_desk_table_flag", "2");
        tap(0, 0);
        click(food.requireView(), R.id.btn_eat_room);
        last("trans/createTrans");
        // Position 2 is 微信刷脸 in PAY_TYPES.
        click(payDialog().findViewById(R.id.gv_pay_type), 2);
        // The face pay dialog is found by its fragment tag.
        Fragment face = main.getSupportFragmentManager().findFragmentByTag("facePayDialog");
        assertNotNull(face);
        // Five seconds pass with nothing from the face dialog.
        app.idleFor(5000);
        // A zero timeout only checks for an already recorded request; none was sent.
        assertNull(app.server().takeCall("pay/codePay", 0));
        // With no payment the cart is kept.
        assertEquals(1, cart().size());
    }

    @Test
    public void a11PostPaidIsConfirmedPrintedAndClearsTheCart() throws Exception {
        open("front_desk_table_flag", "2");
        tap(0, 0);
        click(food.requireView(), R.id.btn_eat_room);
        last("trans/createTrans");
        Dialog pay = payDialog();
        // Position 1 is 赊账, the post-paid type in PAY_TYPES.
        click(pay.findViewById(R.id.gv_pay_type), 1);

        // Post-paid is confirmed on the server rather than paid.
        assertEquals("S2001", last("pay/merchantConfirmPostpaidOrder").fields.get("shopping_id"));
        assertEquals("S2001", last("public/transPrint").fields.get("shopping_id"));
        assertFalse(pay.isShowing());
        // Post-paid shows its own toast text, not the pay-success one.
        assertEquals(StringUtil.getString(R.string.apply_pay_after_consuming_success) + "\n"
                + StringUtil.getString(R.string.pay_after_consuming_notice), ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart().size());
    }

    // ---------------------------------------------------------------- the app

    /**
     * Logs in with the shop settings given as key, value pairs of getBusinessMode's shop_info and
     * the pay types of {@link #PAY_TYPES}; returns tab 0.
     */
    private void open(String... settings) throws Exception {
        // Settings are patched into the getBusinessMode reply served at login.
        String path = "public/getBusinessMode.json";
        String shop = app.data(path);
        // Reads settings in pairs; an odd count throws when settings[i + 1] is read.
        for (int i = 0; i < settings.length; i += 2) {
            // Matches "key": "value" with one space after the colon and replaces only the first
            // match; a key that is absent leaves the reply unchanged without error.
            shop = shop.replaceFirst("\"" + settings[i] + "\": \"[^\"]*\"", "\"" + settings[i] + "\": \"" + settings[i + 1] + "\"");
        }
        app.data(path, shop);
        // Must come after any change to payTypes, since the reply is fixed here.
        app.data("trans/paymentMethod.json", payTypes);
        // login returns the started MainActivity; its fragments exist only after this.
        main = app.login();
        // The cast fails if tab 0 is not a FoodFragment.
        food = (FoodFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** Taps the goods tile at position on category tab (0 is "all"). */
    private void tap(int tab, int position) {
        ((TabLayout) food.requireView().findViewById(R.id.tab_layout_child_food)).getTabAt(tab).select();
        // Lets the selected tab's page fragment be created before it is searched for.
        app.idle();
        for (Fragment page : food.getChildFragmentManager().getFragments()) {
            // Pages are matched by their "position" argument, not by their index in the fragment
            // manager.
            if (page instanceof FoodChildFragment && page.requireArguments().getInt("position") == tab) {
                GridView grid = page.requireView().findViewById(R.id.gv_food);
                click(grid, position);
                return;
            }
        }
        // Reached when no page for that tab exists after selection.
        throw new AssertionError("no category page " + tab);
    }

    /** Taps the item at position of an AdapterView, with the item's view as a finger would. */
    private void click(AdapterView<?> list, int position) {
        // Child views are indexed from the first visible row, so the position is shifted by it.
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        if (item == null) {
            // A row that is not laid out is built from the adapter so the listener still gets a
            // view.
            item = list.getAdapter().getView(position, null, list);
        }
        // performItemClick runs the list's item listener as a real tap would.
        list.performItemClick(item, position, list.getAdapter().getItemId(position));
        app.idle();
    }

    private void click(View root, int id) {
        // findViewById returns null for a missing id, and the click then throws.
        root.findViewById(id).performClick();
        app.idle();
    }

    /** Presses FoodFragment's keypad keys: digits, "<" (delete) and "." (OK). */
    private void keys(String keys) {
        // FoodFragment's keypad is the kbv view inside the fragment.
        keys(food.requireView().findViewById(R.id.kbv), keys);
    }

    /**
     * A scanner's keys as MainActivity receives them (turned into an InputEvent on Enter): digits,
     * lower-case letters and "/?=.:&amp;", with Shift where the character needs it.
     */
    private void scan(String code) {
        for (char c : code.toCharArray()) {
            int key;
            // Only ?, : and & need Shift; e.g. "&" is sent as Shift + 7.
            boolean shift = "?:&".indexOf(c) >= 0;
            if (c >= '0' && c <= '9') {
                // Digits map straight onto consecutive key codes: '3' gives KEYCODE_0 + 3.
                key = KeyEvent.KEYCODE_0 + c - '0';
            } else if (c >= 'a' && c <= 'z') {
                key = KeyEvent.KEYCODE_A + c - 'a';
            } else {
                // '/' and '?' share the slash key and ':' uses semicolon; anything else, including
                // upper-case letters, falls through to KEYCODE_7.
                key = "/?".indexOf(c) >= 0 ? KeyEvent.KEYCODE_SLASH : c == '=' ? KeyEvent.KEYCODE_EQUALS
                        : c == '.' ? KeyEvent.KEYCODE_PERIOD : c == ':' ? KeyEvent.KEYCODE_SEMICOLON : KeyEvent.KEYCODE_7;
            }
            if (shift) {
                // Shift goes down before the key and up after it, as a keyboard sends it.
                press(KeyEvent.KEYCODE_SHIFT_LEFT, true);
            }
            press(key, true);
            press(key, false);
            if (shift) {
                press(KeyEvent.KEYCODE_SHIFT_LEFT, false);
            }
        }
        // Only Enter's key-down is sent; it ends the code.
        press(KeyEvent.KEYCODE_ENTER, true);
        app.idle();
    }

    private void press(int key, boolean down) {
        if (down) {
            // Calls MainActivity's handlers directly rather than dispatching through a view.
            main.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        } else {
            main.onKeyUp(key, new KeyEvent(KeyEvent.ACTION_UP, key));
        }
    }

    /** The rows of a list as the texts of the given views joined by "|". */
    private static List<String> lines(AdapterView<?> list, int... ids) {
        List<String> lines = new ArrayList<>();
        // Builds every row from the adapter with no recycled view, so rows off screen are read
        // too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, (android.view.ViewGroup) list);
            StringBuilder line = new StringBuilder();
            for (int id : ids) {
                // The separator is added only before the second and later fields.
                line.append(line.length() == 0 ? "" : "|").append(text(row, id));
            }
            lines.add(line.toString());
        }
        return lines;
    }

    /** The open payment dialog (CreateOrderDialog). */
    private static Dialog payDialog() {
        // CreateOrderDialog is the open dialog holding the pay type grid.
        return dialogWith(R.id.gv_pay_type);
    }

    /** In the open remark dialog, taps the remark at position of the first group and OK. */
    private void chooseRemark(int position) {
        Dialog dialog = dialogWith(R.id.ll_remark);
        android.view.ViewGroup groups = dialog.findViewById(R.id.ll_remark);
        // The first group's remark grid is child 1 of ll_remark.
        click((GridView) groups.getChildAt(1), position);
        // OK applies the chosen remark and closes the dialog.
        click(dialog.getWindow().getDecorView(), R.id.btn_ok);
    }

    /** The "type" fields of the calls on path, in order. */
    private static List<String> types(List<StubServer.Call> calls, String path) {
        List<String> types = new ArrayList<>();
        for (StubServer.Call call : calls) {
            // Keeps the calls' order, so the list shows the sequence of types sent.
            if (call.path.equals(path)) {
                types.add(call.fields.get("type"));
            }
        }
        return types;
    }

    /** Presses keys of a keypad: digits, "<" (delete) and "." (btn_t). */
    private void keys(View keypad, String keys) {
        for (char c : keys.toCharArray()) {
            // '.' maps to btn_t and '<' to btn_d; any other non-digit indexes DIGITS out of range.
            click(keypad, c == '.' ? R.id.btn_t : c == '<' ? R.id.btn_d : DIGITS[c - '0']);
        }
    }

    /** The cart lines as "name|price|quantity". */
    private List<String> cart() {
        ListView list = food.requireView().findViewById(R.id.lv_choose_food_list);
        List<String> lines = new ArrayList<>();
        // A list with no adapter yet counts as an empty cart.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View line = list.getAdapter().getView(i, null, list);
            // Each line reads name, unit price and quantity, e.g. "拿铁|¥18.00/杯|2".
            lines.add(text(line, R.id.tv_item_my_choose_food_name) + "|" + text(line, R.id.tv_item_my_choose_food_price)
                    + "|" + text(line, R.id.tv_num));
        }
        return lines;
    }

    /** "amount|count" under the cart. */
    private String totals() {
        // Amount and item count, e.g. "48.00|3" after two lattes and a croissant.
        return text(food.requireView(), R.id.tv_choose_food_amount) + "|" + text(food.requireView(), R.id.tv_choose_food_num);
    }

    private static String text(View root, int id) {
        // Throws if the id is absent or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The last request the app sent on path, waiting for the first and for the app to settle. */
    private StubServer.Call last(String path) throws Exception {
        // Waits up to ten seconds for the first request on the path.
        StubServer.Call last = app.server().takeCall(path, 10000);
        assertNotNull("no request on " + path, last);
        // Lets later requests caused by the replies arrive before the rest are taken.
        settle();
        // Takes every further request with no wait, keeping the newest; taken calls are gone for
        // later last calls on the same path.
        for (StubServer.Call call = app.server().takeCall(path, 0); call != null; call = app.server().takeCall(path, 0)) {
            last = call;
        }
        return last;
    }

    /** Lets the replies on their way arrive and be handled. */
    private void settle() throws InterruptedException {
        // Ten rounds of idling with 30 ms sleeps, about 300 ms, give background replies time to
        // come back.
        for (int i = 0; i < 10; i++) {
            app.idle();
            Thread.sleep(30);
        }
        // A final idle runs work posted by the last reply.
        app.idle();
    }

    /** The latest open dialog holding a view with that id. */
    private static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches newest first so a dialog opened on top wins, skipping ones already dismissed.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no open dialog with view " + id);
    }

    private static String decode(String base64) {
        // Uses the platform's default charset for the decoded bytes.
        return new String(Base64.decode(base64, Base64.DEFAULT));
    }
}
