/*
 * Robolectric tests of the order payment flow: a logged-in MainActivity from the TestApp rule
 * hosts CreateOrderDialog for one 87.50 order. Each test taps a pay or discount type, types on the
 * tender dialog's keypad and checks the amounts the payment dialog shows. Server-checked tenders
 * get their reply through app.data before the request; app.idleUntil then waits for the answer and
 * app.server().takeCall checks the fields sent. Settlement reaches the listener built in open(),
 * which writes each callback and each payment row of the cash JSON into settled as a string, so
 * one list assertion checks the whole result.
 */
package com.welletra.frontdesk.module.main.view;

import static com.welletra.frontdesk.module.main.view.Host.click;
import static com.welletra.frontdesk.module.main.view.Host.keys;
import static com.welletra.frontdesk.module.main.view.Host.shown;
import static com.welletra.frontdesk.module.main.view.Host.string;
import static com.welletra.frontdesk.module.main.view.Host.text;
import static com.welletra.frontdesk.module.main.view.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.reflect.TypeToken;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderEntity;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderItem;
import com.welletra.frontdesk.module.main.entity.PaymentData;
import com.welletra.frontdesk.module.main.entity.PaymentListService;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.stub.server.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Taking payment for an order (CreateOrderDialog, opened from the logged-in MainActivity as
 * FoodFragment opens it) with its tender dialogs: cash with change, other amounts, a discount, a
 * member's balance and a coupon, the last two checked by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDialogsTest {

    @Rule
    public final TestApp app = new TestApp();

    /**
     * Rebuilt for every test in setUp: 87.50 payable, made of an 80.00 discountable steak and a
     * 7.50 wine that is not discountable.
     */
    private MainActivity main;
    private CreateHoldOrderEntity order;
    /**
     * Strings from the listener; JUnit gives each test a new instance, so the list starts empty.
     */
    private final List<String> settled = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        main = app.login();
        order = new CreateHoldOrderEntity.Builder().orderNo("S100").orderDiscountedAmount("87.50")
                .orderPayAmount("87.50").serviceCharge("0.00")
                .goods(new ArrayList<>(Arrays.asList(item("Steak", "80.00", "1"), item("Wine", "7.50", "0")))).build();
    }

    /**
     * One unit whose discounted price, discounted amount and pay amount all equal the given
     * amount; discountable is "1" or "0".
     */
    private static CreateHoldOrderItem item(String name, String amount, String discountable) {
        return new CreateHoldOrderItem.Builder().goodsName(name).quantity("1").discountedPrice(amount)
                .discountedAmount(amount).payAmount(amount).bagCost("0").isDiscountable(discountable).build();
    }

    /**
     * A pay type that starts with zero amount and change and an empty buyer uid; the tests read
     * payType and pmtTag back from settled.
     */
    private static PaymentData type(String payType, String name, String pmtTag) {
        return new PaymentData.Builder().payType(payType).payName(name).payIcon("").unUsePayIcon("")
                .pmtTag(pmtTag).amount("0").change("0").buyerUid("").build();
    }

    /** Opens the dialog with cash, bank card, balance, coupon and an Alipay scan type; returns it. */
    private Dialog open() {
        // Grid positions 0 to 4 in the tests follow this order: cash, card, balance, coupon,
        // Alipay scan.
        List<PaymentData> types = Arrays.asList(type("2", "Cash", "Cash"), type("7", "Card", "Card"),
                type("4", "Balance", "Balance"), type("6", "Coupon", "Coupon"), type("500000001", "Alipay", "AlipayScan"));
        new CreateOrderDialog(main).builder()
                .setData(order, types, "2", null, false, "0", "0")
                .setGoodsData("[]")
                .setOnOkClickListener(new CreateOrderDialog.OnOkClickListener() {
                    @Override
                    public void onAlipaySmilePay(ScanPayEntity data) {
                        settled.add("smile");
                    }

                    @Override
                    public void onPayScan(String code, String countRate, CreateHoldOrderEntity entity, String paymentJson,
                                          String pmtTag, String payableAmount) {
                        settled.add("scan " + code + " " + pmtTag + " " + payableAmount);
                    }

                    @Override
                    public void onPayPostPaid(PaymentData paymentData, String countRate, CreateHoldOrderEntity entity,
                                              String payableAmount) {
                        settled.add("post");
                    }

                    @Override
                    public void onPayCash(String paymentJson, String countRate, CreateHoldOrderEntity entity) {
                        // The count rate and the order's pay amount come first, then one line per
                        // payment row; an empty buyerUid leaves two spaces before the pmtTag, as
                        // in "2 87.50 12.50  Cash".
                        settled.add("cash " + countRate + " " + entity.orderPayAmount);
                        for (PaymentListService p : GsonManager.getInstance().<List<PaymentListService>>fromJson(paymentJson,
                                new TypeToken<List<PaymentListService>>() {
                                }.getType())) {
                            settled.add(p.payType + " " + p.amount + " " + p.change + " " + p.buyerUid + " " + p.pmtTag);
                        }
                    }

                    @Override
                    public void onPayBelriTra(String payListJson, String countRate, CreateHoldOrderEntity entity,
                                              PaymentData paymentData, String payableAmount) {
                        settled.add("belritra");
                    }

                    @Override
                    public void onPayTaotaogu(String payListJson, String countRate, CreateHoldOrderEntity entity,
                                              PaymentData paymentData, String payableAmount) {
                        settled.add("taotaogu");
                    }
                }).show();
        return shown();
    }

    /** Taps a pay or discount type; the grid takes a second tap on one type only after 2 seconds. */
    private void tap(Dialog dialog, int grid, int position) {
        // Advancing the clock before every tap, the first one included, keeps the repeat guard
        // from swallowing it.
        app.idleFor(2000);
        GridView view = dialog.findViewById(grid);
        // No child view is passed; the id repeats the position.
        view.performItemClick(null, position, position);
        Host.idle();
    }

    /** Taps a pay or discount type that asks for an amount; returns the dialog it opens. */
    private Dialog tender(Dialog pay, int grid, int position) {
        tap(pay, grid, position);
        Dialog tender = shown();
        // A new dialog on top shows that the tap opened an entry dialog instead of acting at once.
        assertNotSame(pay, tender);
        assertTrue(tender.isShowing());
        return tender;
    }

    /** A scanner's code: its text, then Enter (released on the field while its window is still open). */
    private static void scan(EditText field, String code) {
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The Enter down may already settle and close the dialog, detaching the field; in that
        // case no up event is sent.
        if (field.isAttachedToWindow()) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
        // Idle so the work posted by the Enter handling has run before the test checks.
        Host.idle();
    }

    /** The tender dialog opened last, with its keypad. */
    private static View keypad(Dialog dialog) {
        return dialog.findViewById(R.id.kbv);
    }

    @Test
    public void cashWithChangeSettlesTheOrder() {
        Dialog pay = open();
        assertEquals("87.50", text(pay, R.id.tv_payable_amount));
        Dialog cash = tender(pay, R.id.gv_pay_type, 0);
        assertEquals(string(R.string.cash) + "|87.50", text(cash, R.id.tv_menu_name) + "|" + text(cash, R.id.tv_payable_amount));
        keys(keypad(cash), "1");
        // btn_100 adds "100" after the "1" already typed, giving "1100".
        click(keypad(cash), R.id.btn_100);
        assertEquals("1100", text(cash, R.id.et_input_num));
        // Delete with the caret at the start has nothing before it to remove.
        ((EditText) cash.findViewById(R.id.et_input_num)).setSelection(0);
        keys(keypad(cash), "<");
        assertEquals("1100", text(cash, R.id.et_input_num));
        click(keypad(cash), R.id.btn_clear);
        // After the clear, one press gives 100, and the change is 100 - 87.50 = 12.50.
        click(keypad(cash), R.id.btn_100);
        assertEquals("12.50", text(cash, R.id.tv_change));
        // OK on a cash amount at or above the payable amount settles the order: both dialogs close
        // and onPayCash fires.
        click(keypad(cash), R.id.btn_ok);

        assertFalse(cash.isShowing());
        assertFalse(pay.isShowing());
        // The cash row records the payable 87.50 as its amount, not the 100 handed over, with
        // 12.50 change; with no discount applied the count rate is 1.
        assertEquals(Arrays.asList("cash 1 87.50", "2 87.50 12.50  Cash"), settled);
    }

    @Test
    public void partPaymentsAddUpAndAboveTheRestIsRefusedButForCash() {
        Dialog pay = open();
        Dialog card = tender(pay, R.id.gv_pay_type, 1);
        // The card amount starts at the whole payable amount and may not exceed it.
        assertEquals(string(R.string.bank_card) + "|87.50", text(card, R.id.tv_menu_name) + "|" + text(card, R.id.et_input_num));
        // One more digit on the prefilled 87.50 asks for more than is payable, which OK refuses.
        keys(keypad(card), "1");
        click(keypad(card), R.id.btn_ok);
        assertEquals(string(R.string.input_amount_must_be_payable_amount_or_less), toast());
        click(keypad(card), R.id.btn_clear);
        // The second point is refused with a toast; OK then adds 30.00 paid and leaves 87.50 -
        // 30.00 = 57.50.
        keys(keypad(card), "30..");
        assertEquals(string(R.string.please_input_numeric), toast());
        click(keypad(card), R.id.btn_ok);
        assertEquals("30.00|57.50", text(pay, R.id.tv_paid_amount) + "|" + text(pay, R.id.tv_payable_amount));

        // A second card payment joins the first row; an empty amount is refused.
        card = tender(pay, R.id.gv_pay_type, 1);
        // The new card entry starts from what is left; clearing it tests the empty case.
        click(keypad(card), R.id.btn_clear);
        ShadowToast.reset();
        click(keypad(card), R.id.btn_ok);
        assertEquals(string(R.string.input_not_allow_null), toast());
        keys(keypad(card), "7.5");
        click(keypad(card), R.id.btn_ok);
        // The 7.50 joins the card row already paid, so the paid grid keeps one row at 37.50, and
        // 50.00 is left.
        assertEquals(1, ((GridView) pay.findViewById(R.id.gv_paid)).getAdapter().getCount());
        assertEquals("37.50|50.00", text(pay, R.id.tv_paid_amount) + "|" + text(pay, R.id.tv_payable_amount));

        // Cash of exactly the 50.00 left settles with 0.00 change; the card row comes before the
        // cash row in the payment JSON.
        keys(keypad(tender(pay, R.id.gv_pay_type, 0)), "50");
        click(keypad(shown()), R.id.btn_ok);
        assertEquals(Arrays.asList("cash 1 87.50", "7 37.50 0.00  Card", "2 50.00 0.00  Cash"), settled);
    }

    @Test
    public void aWholeBillRateDiscountsOnlyDiscountableGoodsAndAReductionAddsARow() {
        Dialog pay = open();
        // Discount type 0 takes a whole-bill rate in percent.
        Dialog rate = tender(pay, R.id.gv_discount_type, 0);
        keys(keypad(rate), "85");
        click(rate, R.id.btn_ok);
        assertFalse(rate.isShowing());
        // 80.00 x 0.85 + 7.50
        assertEquals(string(R.string.discount_rate_colon) + "85%|75.50",
                text(pay, R.id.tv_count_rate) + "|" + text(pay, R.id.tv_payable_amount));
        // The steak's rate is stored as the share taken off, 1 - 0.85 = 0.15, to six places.
        assertEquals("0.150000", order.goods.get(0).discountRate);

        // An unusual rate asks first; cancelling keeps the entry open.
        rate = tender(pay, R.id.gv_discount_type, 0);
        // A rate of 30 counts as unusual here and brings up a confirmation instead of being
        // applied.
        keys(keypad(rate), "30");
        click(rate, R.id.btn_ok);
        Dialog confirm = shown();
        assertEquals(string(R.string.are_you_sure_to_input_abnormal_value), text(confirm, R.id.tv_dialog_msg));
        // The left button cancels; the rate dialog is then dismissed by hand so the next tap
        // starts fresh.
        click(confirm, R.id.btn_left);
        assertTrue(rate.isShowing());
        rate.dismiss();

        // A money reduction above what is left is refused; one within it is a "91" row.
        Dialog reduction = tender(pay, R.id.gv_discount_type, 1);
        assertEquals(string(R.string.input_discount_amount), text(reduction, R.id.tv_discount_title));
        keys(keypad(reduction), "80");
        // 80 is above the 75.50 left after the rate, so it is refused.
        click(reduction, R.id.btn_ok);
        assertEquals(string(R.string.input_amount_must_be_payable_amount_or_less), toast());
        // A fresh reduction dialog; 5.5 counts as paid, leaving 75.50 - 5.50 = 70.00.
        keys(keypad(tender(pay, R.id.gv_discount_type, 1)), "5.5");
        click(shown(), R.id.btn_ok);
        assertEquals("5.50|70.00", text(pay, R.id.tv_paid_amount) + "|" + text(pay, R.id.tv_payable_amount));

        keys(keypad(tender(pay, R.id.gv_pay_type, 0)), "70");
        click(keypad(shown()), R.id.btn_ok);
        // The count rate becomes 0.85 and the order's pay amount 75.50; the reduction row has
        // change "0", no buyer uid and no pmtTag.
        assertEquals(Arrays.asList("cash 0.85 75.50", "91 5.50 0  ", "2 70.00 0.00  Cash"), settled);
    }

    @Test
    public void aMembersBalanceIsLookedUpAndPaysAtMostThePayableAmount() throws Exception {
        // Written before the dialog opens, so the lookup below finds this member with a 60.00
        // balance.
        app.data("member/memberShopBalance.json", "{\"status\":\"200\",\"id\":\"b1\",\"member_id\":\"m88\","
                + "\"mem_card_no\":\"888\",\"phone_number\":\"13800000000\",\"nickname\":\"Ann\",\"balance\":\"60.00\",\"points\":\"12\"}");
        Dialog pay = open();
        Dialog balance = tender(pay, R.id.gv_pay_type, 2);
        assertEquals(string(R.string.user_balance), text(balance, R.id.tv_menu_name));
        keys(keypad(balance), "888");
        // OK on the member code moves on to the amount, which looks the member up.
        click(keypad(balance), R.id.btn_ok);
        // The reply arrives asynchronously, so the test idles until the member's name is filled
        // in.
        app.idleUntil(() -> !text(balance, R.id.tv_user_name).isEmpty());
        // Waits up to 1000 ms for the request; type "1" and user_code "888" are the fields it
        // sent.
        StubServer.Call call = app.server().takeCall("member/memberShopBalance", 1000);
        assertEquals("1|888", call.fields.get("type") + "|" + call.fields.get("user_code"));
        // The amount is prefilled with the 60.00 balance, which is below the 87.50 payable.
        assertEquals("Ann|60.00|60.00", text(balance, R.id.tv_user_name) + "|" + text(balance, R.id.tv_user_balance)
                + "|" + text(balance, R.id.et_input_num));
        click(keypad(balance), R.id.btn_clear);
        keys(keypad(balance), "100");
        click(keypad(balance), R.id.btn_ok);
        // 100 is above the payable 87.50, so it is refused.
        assertEquals(string(R.string.input_amount_must_be_payable_amount_or_less), toast());
        click(keypad(balance), R.id.btn_clear);
        keys(keypad(balance), "60");
        click(keypad(balance), R.id.btn_ok);
        assertFalse(balance.isShowing());
        // Paying the whole balance leaves 87.50 - 60.00 = 27.50.
        assertEquals("60.00|27.50", text(pay, R.id.tv_paid_amount) + "|" + text(pay, R.id.tv_payable_amount));

        // No such member: the fields are cleared.
        app.data("member/memberShopBalance.json", "{\"status\":\"200\",\"mem_card_no\":\"\",\"phone_number\":\"\"}");
        Dialog other = tender(pay, R.id.gv_pay_type, 2);
        keys(keypad(other), "999");
        click(keypad(other), R.id.btn_ok);
        // The empty card number and phone in the reply count as no member and bring the toast.
        app.idleUntil(() -> string(R.string.user_not_exist_retry_again).equals(toast()));
        assertEquals("|", text(other, R.id.tv_user_name) + "|" + text(other, R.id.et_input_num));
    }

    @Test
    public void aFailedLookupForgetsTheMemberFoundBefore() throws Exception {
        app.data("member/memberShopBalance.json", "{\"status\":\"200\",\"id\":\"b1\",\"member_id\":\"m88\","
                + "\"mem_card_no\":\"888\",\"nickname\":\"Ann\",\"balance\":\"60.00\"}");
        Dialog balance = tender(open(), R.id.gv_pay_type, 2);
        keys(keypad(balance), "888");
        click(keypad(balance), R.id.btn_ok);
        app.idleUntil(() -> !text(balance, R.id.tv_user_name).isEmpty());
        // The next lookup fails with status 500, and its statusMsg becomes the toast.
        app.data("member/memberShopBalance.json", "{\"status\":\"500\",\"statusMsg\":\"busy\"}");
        // Focus moves back to the member code field so the keypad clears and types there, not in
        // the amount.
        balance.findViewById(R.id.et_input_user_code).requestFocus();
        click(keypad(balance), R.id.btn_clear);
        keys(keypad(balance), "999");
        click(keypad(balance), R.id.btn_ok);
        app.idleUntil(() -> "busy".equals(toast()));
        // Nothing of Ann's is left to pay with.
        assertEquals("|", text(balance, R.id.tv_user_name) + "|" + text(balance, R.id.et_input_num));
    }

    @Test
    public void aVerifiedCashCouponDeductsAtMostThePayableAmount() throws Exception {
        // coupon_type "1" is a money coupon, here worth a coupon_value of 10.
        app.data("member/verifyCoupon.json", "{\"status\":\"200\",\"coupon_name\":\"Ten off\",\"member_id\":\"m88\","
                + "\"coupon_no\":\"320001\",\"coupon_type\":\"1\",\"coupon_value\":\"10\",\"bill_limit\":\"1\","
                + "\"end_time\":\"1893456000\",\"remark\":\"\",\"result\":\"ok\"}");
        Dialog pay = open();
        Dialog coupon = tender(pay, R.id.gv_pay_type, 3);
        assertEquals(string(R.string.verify_coupon) + "|87.50", text(coupon, R.id.tv_menu_name) + "|" + text(coupon, R.id.tv_payable_amount));
        // The keypad for the code shows only after manual input is chosen.
        click(coupon, R.id.btn_manual_input);
        View kbv = coupon.findViewById(R.id.kbv);
        assertEquals(View.VISIBLE, kbv.getVisibility());
        keys(kbv, "320001");
        // OK on the code sends the verify request; OK again after the answer applies the coupon.
        click(kbv, R.id.btn_ok);
        app.idleUntil(() -> !text(coupon, R.id.tv_input_num).isEmpty());
        StubServer.Call call = app.server().takeCall("member/verifyCoupon", 1000);
        // The request carries the code and the payable amount, 87.50 here.
        assertEquals("1|320001|87.50", call.fields.get("type") + "|" + call.fields.get("coupon_no") + "|" + call.fields.get("amount"));
        assertEquals("Ten off|" + string(R.string.money_coupon) + "|10|2030-01-01", text(coupon, R.id.tv_coupon_name) + "|"
                + text(coupon, R.id.tv_coupon_type) + "|" + text(coupon, R.id.tv_input_num) + "|" + text(coupon, R.id.tv_valid_date));
        click(kbv, R.id.btn_ok);
        assertFalse(coupon.isShowing());
        // The 10 off counts as paid, leaving 77.50.
        assertEquals("10.00|77.50", text(pay, R.id.tv_paid_amount) + "|" + text(pay, R.id.tv_payable_amount));

        // The same coupon again is refused.
        Dialog again = tender(pay, R.id.gv_pay_type, 3);
        click(again, R.id.btn_manual_input);
        keys(again.findViewById(R.id.kbv), "320001");
        click(again.findViewById(R.id.kbv), R.id.btn_ok);
        // The second lookup gets the same reply, so only the final OK is refused, as a duplicate
        // of the coupon already applied.
        app.idleUntil(() -> !text(again, R.id.tv_input_num).isEmpty());
        click(again.findViewById(R.id.kbv), R.id.btn_ok);
        assertEquals(string(R.string.double_input), toast());
        // Paid stays at 10.00, so nothing more was added.
        assertEquals("10.00", text(pay, R.id.tv_paid_amount));
    }

    @Test
    public void couponAnswersByKind() throws Exception {
        // A discount coupon, type 2, with a value of 8.5 shows as 85.
        Dialog coupon = couponDialog("{\"status\":\"200\",\"member_id\":\"m1\",\"coupon_no\":\"7\",\"coupon_type\":\"2\","
                + "\"coupon_value\":\"8.5\",\"result\":\"ok\"}");
        assertEquals(string(R.string.disc_coupon) + "|85", text(coupon, R.id.tv_coupon_type) + "|" + text(coupon, R.id.tv_input_num));
        // A money coupon of 100, above the 87.50 payable, is shown capped at 87.50.
        coupon = couponDialog("{\"status\":\"200\",\"member_id\":\"m1\",\"coupon_no\":\"7\",\"coupon_type\":\"1\","
                + "\"coupon_value\":\"100\",\"result\":\"ok\"}");
        assertEquals("87.50", text(coupon, R.id.tv_input_num));
        // A result other than ok shows the remark as a toast and fills no amount.
        coupon = couponDialog("{\"status\":\"200\",\"member_id\":\"m1\",\"coupon_no\":\"7\",\"coupon_type\":\"1\","
                + "\"coupon_value\":\"5\",\"result\":\"used\",\"remark\":\"Used already\"}");
        assertEquals("Used already|", toast() + "|" + text(coupon, R.id.tv_input_num));
        // An empty member_id is treated as an invalid coupon.
        coupon = couponDialog("{\"status\":\"200\",\"member_id\":\"\",\"coupon_no\":\"7\"}");
        assertEquals(string(R.string.coupon_invalid_retry_again) + "|", toast() + "|" + text(coupon, R.id.tv_coupon_name));
        // A failed status shows its statusMsg, and the scanned code stays on as the field's hint.
        coupon = couponDialog("{\"status\":\"500\",\"statusMsg\":\"No such coupon\"}");
        assertEquals("No such coupon|7", toast() + "|" + ((EditText) coupon.findViewById(R.id.et_coupon_no)).getHint());
    }

    /** A coupon dialog as CreateOrderDialog opens it, with "7" looked up by the scanner's Enter. */
    private Dialog couponDialog(String reply) throws Exception {
        // The reply goes in before the dialog opens, and each call opens a new dialog.
        app.data("member/verifyCoupon.json", reply);
        // Mode "6" matches the coupon type's payType in open(); the listener is empty because only
        // the displayed answer is checked.
        new CouponDialog(main).builder().setMode("6", "87.50").setOnOkClickListener((amount, entity) -> {
        }).show();
        Dialog coupon = shown();
        // Reset so toast() reads null until this lookup's toast appears, which the idleUntil below
        // relies on.
        ShadowToast.reset();
        scan(coupon.findViewById(R.id.et_coupon_no), "7");
        // Waits up to 2000 ms for the request to reach the server, then idles until either a toast
        // or an amount shows up.
        app.server().takeCall("member/verifyCoupon", 2000);
        app.idleUntil(() -> toast() != null || !text(coupon, R.id.tv_input_num).isEmpty());
        return coupon;
    }

    @Test
    public void scannedCodesAreCheckedAgainstTheChosenType() {
        Dialog pay = open();
        // The scan field of the payment dialog itself, read when the scanner's Enter arrives.
        EditText field = pay.findViewById(R.id.et_scan_info);
        // A coupon code is never a payment code.
        scan(field, "321234567890123456");
        // The refused code is also cleared from the field.
        assertEquals(string(R.string.input_barcode_not_match) + "|", toast() + "|" + field.getText());
        assertTrue(pay.isShowing());
        // Chosen Alipay takes only Alipay codes.
        tap(pay, R.id.gv_pay_type, 4);
        // A code that does not match the chosen type keeps the dialog open and reaches no
        // listener.
        scan(field, "134567890123456789");
        assertTrue(pay.isShowing());
        // A matching code closes the dialog and hands onPayScan the code, the chosen type's pmtTag
        // and the full 87.50 payable.
        scan(field, "284567890123456789");
        assertFalse(pay.isShowing());
        assertEquals(Arrays.asList("scan 284567890123456789 AlipayScan 87.50"), settled);
    }
}
