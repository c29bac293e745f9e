/*
 * Drives the day's delivery dialogs on a Robolectric Host activity against a StubServer that
 * answers from JSON files written into a temporary folder. setUp writes one order list with one
 * order per source (MT1 for Meituan, EL1 for Eleme) and a detail answer per platform, then starts
 * the server, so every test opens on the same data. Each test taps rows and buttons through the
 * Host helpers, then checks two things: the request fields the server recorded, read with
 * takeCall, and what the dialog's button listener reported, flattened by result() into the results
 * list. Results are indexed in the order the listener fires, so each assertion depends on the
 * clicks before it.
 */
package com.welletra.frontdesk.module.main.view;

import static com.welletra.frontdesk.module.main.view.Host.click;
import static com.welletra.frontdesk.module.main.view.Host.keys;
import static com.welletra.frontdesk.module.main.view.Host.shown;
import static com.welletra.frontdesk.module.main.view.Host.string;
import static com.welletra.frontdesk.module.main.view.Host.text;
import static com.welletra.frontdesk.module.main.view.Host.toast;
import static com.welletra.frontdesk.module.main.view.Host.waitFor;
import static com.welletra.frontdesk.module.main.view.Host.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.entity.DeliveryOrderEntity;
import com.welletra.frontdesk.module.main.entity.OrderDetailEntity;
import com.welletra.frontdesk.module.main.entity.ResultEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The day's delivery orders (DeliveryDialog, as MainActivity.showDeliveryDialog opens it) against
 * the stand-in server, and the pop-ups MainActivity opens for a pushed order or refund.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DeliveryDialogsTest {

    /**
     * Format template with three %s slots: the orderId, the prefix of orderIdView, and remindTime.
     * The "detail" field is itself a JSON array held in a string, hence the doubled escaping. Its
     * two dishes are Noodles at 12.5 with sku_id "0" and Tea at 5.5 with sku_id "S2". Since
     * orderIdView is always "%s-0001", detail() can wait for "-0001" to know the answer has been
     * bound.
     */
    private static final String DETAIL = "{\"status\":\"200\",\"orderId\":\"%s\",\"orderIdView\":\"%s-0001\",\"detail\":"
            + "\"[{\\\"food_name\\\":\\\"Noodles\\\",\\\"quantity\\\":\\\"1\\\",\\\"actual_price\\\":\\\"12.5\\\",\\\"sku_id\\\":\\\"0\\\",\\\"app_food_code\\\":\\\"F1\\\"},"
            + "{\\\"food_name\\\":\\\"Tea\\\",\\\"quantity\\\":\\\"1\\\",\\\"actual_price\\\":\\\"5.5\\\",\\\"sku_id\\\":\\\"S2\\\",\\\"app_food_code\\\":\\\"F2\\\"}]\","
            + "\"deliveryTime\":0,\"recipientName\":\"Ann\",\"recipientAddress\":\"Elm St 1\",\"recipientPhone\":\"138\",\"daySeq\":\"3\","
            + "\"payType\":\"Online\",\"total\":\"18\",\"quantity\":\"2\",\"shippingFee\":\"5.00\",\"shippingTip\":\"\",\"notifyCount\":\"2\","
            + "\"remindTime\":\"%s\",\"caution\":\"No onions\",\"attach\":[{\"left\":\"Box\",\"right\":\"1.00\"}]}";

    /**
     * Each test gets a fresh root, so a response written by one test, such as salesmanList or
     * queryOrderRemind, is not served in another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;
    private FragmentActivity activity;
    /**
     * One flattened string per listener callback, in firing order; tests assert on both its
     * entries and its size.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // Two source groups: Meituan (source "1") with MT1 in status "2", and Eleme (source "2")
        // with EL1 in status "20" and a remindCount. Their ctimes differ by 100, which the
        // same-second test removes.
        write(folder.getRoot(), "service/common/deliveryOrder", "{\"status\":\"200\",\"data\":["
                + "{\"source\":\"1\",\"srcTitle\":\"Meituan\",\"orderList\":[{\"orderId\":\"MT1\",\"daySeq\":\"3\",\"ctime\":\"1700000100\","
                + "\"quantity\":\"2\",\"total\":\"18\",\"status\":\"2\",\"transStatus\":\"New\",\"recipientAddress\":\"Elm St 1\",\"deliveryTime\":\"0\"}]},"
                + "{\"source\":\"2\",\"srcTitle\":\"Eleme\",\"orderList\":[{\"orderId\":\"EL1\",\"daySeq\":\"4\",\"ctime\":\"1700000000\","
                + "\"quantity\":\"1\",\"total\":\"12\",\"status\":\"20\",\"transStatus\":\"Refund\",\"recipientAddress\":\"Oak St 2\",\"deliveryTime\":\"0\",\"remindCount\":1}]}]}");
        // MT1's detail has an empty remindTime, while EL1's has one.
        write(folder.getRoot(), "meituan/orderService", String.format(DETAIL, "MT1", "MT1", ""));
        write(folder.getRoot(), "eleme/orderService", String.format(DETAIL, "EL1", "EL1", "1700000200"));
        // Started only after every response file is written.
        server = StubServer.start(folder.getRoot());
        activity = Host.activity();
    }

    @After
    public void tearDown() throws IOException {
        // Stopped after every test, so the next test's server starts on its own folder.
        server.shutdown();
    }

    /** Opens the dialog on today's orders of all sources, as MainActivity does. */
    private Dialog open() throws InterruptedException {
        // Fetched through the app's own NetManager service, blocking on the first answer. A zero
        // wait is enough for takeCall here because blockingFirst returns only once the request has
        // been answered.
        DeliveryOrderEntity entity = NetManager.getNetService().deliveryOrder("0", "0", "1").blockingFirst();
        assertEquals("0", server.takeCall("service/common/deliveryOrder", 0).fields.get("source"));
        new DeliveryDialog(activity).builder().setData(FormatHelper.formatDeliveryOrder("0", entity.data), "0", true)
                .setOnButtonClickListener(this::result).show();
        return shown();
    }

    /**
     * Joins every field with a single space. A null prints as "null" and an empty string leaves
     * two spaces side by side, which is why assertions such as "12 EL1 2 null null   null " count
     * their spaces.
     */
    private void result(ResultEntity entity) {
        results.add(entity.type + " " + entity.orderId + " " + entity.source + " " + entity.reasonCode + " " + entity.reason
                + " " + entity.courierName + " " + entity.courierPhone + " " + entity.remindId + " " + entity.replyId + " "
                + entity.replyContent + " " + entity.foodData);
    }

    /**
     * Builds the row view through the adapter and clicks it directly, so no layout pass is needed.
     * Host.idle() then runs before the caller asserts.
     */
    private static void tap(Dialog dialog, int id, int position) {
        AbsListView list = dialog.findViewById(id);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Host.idle();
    }

    /** Taps the order at position of the shown tab and waits for its detail. */
    private StubServer.Call detail(Dialog dialog, int position, String path) throws Exception {
        // Waits up to 2000 for the detail request, then until the order number shows the "-0001"
        // suffix from DETAIL.
        tap(dialog, R.id.lv_order, position);
        StubServer.Call call = server.takeCall(path, 2000);
        waitFor(() -> text(dialog, R.id.tv_order_num).contains("-0001"));
        return call;
    }

    /** A dialog opened on top of the delivery dialog, once the server's answer has come. */
    private static Dialog next(Dialog under) throws InterruptedException {
        // Polls until a new dialog is on top, for dialogs that open only after a server answer.
        waitFor(() -> shown() != under);
        Dialog next = shown();
        assertNotSame(under, next);
        return next;
    }

    @Test
    public void aMeituanOrderIsAcceptedAndDispatchedWithTipAndCoupon() throws Exception {
        Dialog dialog = open();
        // Both orders are listed, one per source.
        assertEquals(2, ((AbsListView) dialog.findViewById(R.id.lv_order)).getAdapter().getCount());
        StubServer.Call call = detail(dialog, 0, "meituan/orderService");
        // Type "4" is the detail request that a row tap sends.
        assertEquals("4|MT1", call.fields.get("type") + "|" + call.fields.get("orderId"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_detail).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_accept).getVisibility());
        assertTrue(text(dialog, R.id.tv_caution).endsWith("No onions"));
        assertEquals(string(R.string.currency_char) + "18.00", text(dialog, R.id.tv_total_amount));

        click(dialog, R.id.btn_accept);
        // The first seven characters are the type 1, the order MT1 and the source 1.
        assertEquals("1 MT1 1", results.get(0).substring(0, 7));

        click(dialog, R.id.btn_more);
        click(dialog, R.id.btn_dispatch_zb_ship);
        call = server.takeCall("meituan/orderService", 2000);
        // Dispatch first sends type 8 with orderIds. The confirm dialog opens only after that
        // answer, hence next().
        assertEquals("8|MT1", call.fields.get("type") + "|" + call.fields.get("orderIds"));
        Dialog confirm = next(dialog);
        assertEquals(string(R.string.total_fee_colon) + "5.00", text(confirm, R.id.tv_shipping_fee));
        View kbv = confirm.findViewById(R.id.kbv);
        // "2.5" goes to the field that has focus. Focus then moves to the coupon field, where the
        // dot is refused with a toast and "7" is kept, as the type 9 fields below show.
        keys(kbv, "2.5");
        confirm.findViewById(R.id.et_input_num).requestFocus();
        keys(kbv, "7.");
        assertEquals(string(R.string.please_input_numeric), toast());
        click(confirm, R.id.btn_ok);
        call = server.takeCall("meituan/orderService", 2000);
        // Type 9 carries the shippingFee from the detail (5.00), the tip 2.5 and the coupon 7.
        assertEquals("9|MT1|5.00|2.5|7", call.fields.get("type") + "|" + call.fields.get("orderId") + "|"
                + call.fields.get("shippingFee") + "|" + call.fields.get("tipAmount") + "|" + call.fields.get("couponViewId"));

        // A new tip only.
        click(dialog, R.id.btn_update_zb_dispatch_tip);
        Dialog tip = shown();
        // The tip-only dialog hides the number row, so only a tip is typed.
        assertEquals(View.GONE, tip.findViewById(R.id.ll_input_num).getVisibility());
        keys(tip.findViewById(R.id.kbv), "3");
        click(tip, R.id.btn_ok);
        call = server.takeCall("meituan/orderService", 2000);
        assertEquals("10|MT1|3", call.fields.get("type") + "|" + call.fields.get("orderId") + "|" + call.fields.get("tipAmount"));
    }

    @Test
    public void ordersPlacedInTheSameSecondAreListedOnceEach() throws Exception {
        // The file write() stored is read back as deliveryOrder.json. Giving EL1 the same ctime as
        // MT1 must still list each order once.
        String orders = new String(Files.readAllBytes(new File(folder.getRoot(), "service/common/deliveryOrder.json").toPath()),
                StandardCharsets.UTF_8);
        write(folder.getRoot(), "service/common/deliveryOrder", orders.replace("1700000000", "1700000100"));
        assertEquals(2, ((AbsListView) open().findViewById(R.id.lv_order)).getAdapter().getCount());
    }

    @Test
    public void rejectingAndCancellingTakeAReasonAndGoingOutTakesACourier() throws Exception {
        // The courier spinner lists these names in order, so Dan is item 1.
        write(folder.getRoot(), "service/frontdesk/salesmanList", "{\"status\":\"200\",\"data\":["
                + "{\"uniqid\":\"u1\",\"sales_name\":\"Carl\"},{\"uniqid\":\"u2\",\"sales_name\":\"Dan\"}]}");
        Dialog dialog = open();
        detail(dialog, 0, "meituan/orderService");
        // The reject dialog's grid shows one cell per entry of this array.
        String[] reasons = activity.getResources().getStringArray(R.array.cancel_reason_array);

        click(dialog, R.id.btn_reject);
        Dialog reason = shown();
        assertEquals(reasons.length, ((AbsListView) reason.findViewById(R.id.gv_reason)).getAdapter().getCount());
        tap(reason, R.id.gv_reason, 1);
        // The entry's "@" parts land in the reasonCode and reason fields, which result() joins
        // with a space: "3 MT1 1 <code> <reason> ".
        assertTrue(results.get(0), results.get(0).startsWith("3 MT1 1 " + reasons[1].replace("@", " ") + " "));
        // The order is still pending (status "2"): no cancel, no refund to handle.
        click(dialog, R.id.btn_cancel_order);
        assertEquals(string(R.string.invalid_order_can_not_apply_cancel), toast());
        click(dialog, R.id.btn_agree_refund);
        assertEquals(string(R.string.has_not_refund_apply), toast());
        // Neither refused action reached the listener.
        assertEquals(1, results.size());

        // The courier dialog opens after its names arrive, so next() waits for a dialog other than
        // this one.
        Dialog before = shown();
        click(dialog, R.id.btn_delivering);
        Dialog courier = next(before);
        assertEquals("Dan", ((Spinner) courier.findViewById(R.id.sp_courier_name)).getAdapter().getItem(1));
        ((Spinner) courier.findViewById(R.id.sp_courier_name)).setSelection(1);
        // The dot is refused with a toast, so the phone becomes "139", as the result below shows.
        keys(courier.findViewById(R.id.kbv), "13.9");
        assertEquals(string(R.string.please_input_numeric), toast());
        click(courier, R.id.btn_ok);
        // Type 12 with no reason fields, courier Dan and phone 139.
        assertTrue(results.get(1), results.get(1).startsWith("12 MT1 1 null null Dan 139 "));
    }

    @Test
    public void aPartRefundSendsTheChosenDishesWithAReason() throws Exception {
        Dialog dialog = open();
        detail(dialog, 0, "meituan/orderService");
        click(dialog, R.id.btn_more);
        click(dialog, R.id.btn_apply_part_refund);
        // The part-refund panel lists the order's dishes; row 0 is Noodles.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_part_refund).getVisibility());
        tap(dialog, R.id.lv_my_food_list, 0);
        click(dialog, R.id.btn_retire_ok);
        Dialog refund = shown();
        // The total is Noodles' actual_price alone, 12.5, shown with two decimals.
        assertEquals(string(R.string.currency_char) + "12.50", text(refund, R.id.tv_total));
        click(refund, R.id.btn_ok);
        // Without a reason, OK only toasts and reports nothing.
        assertEquals(string(R.string.input_not_allow_null), toast());
        tap(refund, R.id.gv_regularly_reason, 1);
        click(refund, R.id.btn_ok);
        String reason = activity.getResources().getStringArray(R.array.agree_refund_reason_array)[1];
        // Type 18 with the picked reason and foodData listing only Noodles. Its sku_id "0" is
        // expected to be sent as empty, with count 1.
        assertEquals("18 MT1 1 null " + reason + " null null null null null [{\"app_food_code\":\"F1\",\"sku_id\":\"\",\"count\":\"1\"}]",
                results.get(0));
    }

    @Test
    public void elemeOrdersAreDeliveredWithoutCourierAndARemindIsAnswered() throws Exception {
        // One remind, R1, for the reply dialog to answer.
        write(folder.getRoot(), "eleme/queryOrderRemind", "{\"status\":\"200\",\"data\":[{\"remindId\":\"R1\",\"create_time\":\"1700000200\"}]}");
        Dialog dialog = open();
        // Tapping tab 2 reloads the list with source "2", and only EL1 remains.
        tap(dialog, R.id.gv_title, 2);
        StubServer.Call list = server.takeCall("service/common/deliveryOrder", 2000);
        assertEquals("2", list.fields.get("source"));
        waitFor(() -> ((AbsListView) dialog.findViewById(R.id.lv_order)).getAdapter().getCount() == 1);
        assertEquals("4|EL1", detail(dialog, 0, "eleme/orderService").fields.get("type") + "|EL1");
        // For Eleme, the delivered button shows no_more_delivery.
        assertEquals(string(R.string.no_more_delivery), text(dialog, R.id.btn_delivered));

        click(dialog, R.id.btn_delivering);
        // Eleme reports type 12 at once, without a courier dialog: courierName and courierPhone
        // are empty and remindId is null.
        assertTrue(results.get(0), results.get(0).startsWith("12 EL1 2 null null   null "));
        // Its refund is pending (status "20"): it can be agreed, rejected with a reason, or the order cancelled.
        click(dialog, R.id.btn_agree_refund);
        // Agreeing to the refund is type 16, with a null reasonCode and an empty reason.
        assertTrue(results.get(1), results.get(1).startsWith("16 EL1 2 null  "));
        click(dialog, R.id.btn_reject_refund);
        Dialog reject = shown();
        tap(reject, R.id.gv_regularly_reason, 0);
        click(reject, R.id.btn_ok);
        // Rejecting the refund, type 17, needs a reason tapped first.
        assertTrue(results.get(2), results.get(2).startsWith("17 EL1 2 null "));
        click(dialog, R.id.btn_cancel_order);
        tap(shown(), R.id.gv_reason, 0);
        // Cancelling the order is type 19, with the reason tapped in the next dialog.
        assertTrue(results.get(3), results.get(3).startsWith("19 EL1 2 "));

        Dialog before = shown();
        click(dialog, R.id.btn_remind_reply);
        // The reply first queries EL1's reminds, and the reply dialog opens after that answer.
        assertEquals("EL1", server.takeCall("eleme/queryOrderRemind", 2000).fields.get("orderId"));
        Dialog reply = next(before);
        String[] options = activity.getResources().getStringArray(R.array.reply_type_array);
        // The reply box starts with the text after "@" in the first reply option.
        assertEquals(options[0].split("@")[1], text(reply, R.id.et_reply_content));
        // The last option is a reply of one's own: the box empties.
        tap(reply, R.id.gv_reply_option, 3);
        click(reply, R.id.btn_ok);
        assertEquals(string(R.string.input_not_allow_null), toast());
        tap(reply, R.id.gv_regularly_reply, 1);
        click(reply, R.id.btn_ok);
        String text = activity.getResources().getStringArray(R.array.regularly_reply_array)[1];
        // Type 14 with remindId R1, replyId 4 and the preset reply text. The last field, foodData,
        // is cut off by lastIndexOf.
        assertEquals("14 EL1 2 null null null null R1 4 " + text, results.get(4).substring(0, results.get(4).lastIndexOf(' ')));
    }

    /** MainActivity, on a pushed Meituan order still to confirm: accept, or reject after asking. */
    @Test
    public void aPushedOrderPopUpOffersAcceptAndReject() {
        // The same detail JSON, parsed with Gson, with orderId MT9.
        OrderDetailEntity order = new Gson().fromJson(String.format(DETAIL, "MT9", "MT9", ""), OrderDetailEntity.class);
        OrderDetailDialog.OnOkClickListener listener = new OrderDetailDialog.OnOkClickListener() {
            @Override
            public void onOk() {
                results.add("ok");
            }

            @Override
            public void onAccept(String print) {
                results.add("accept " + print);
            }

            @Override
            public void onReject() {
                results.add("reject");
            }
        };
        // Source "1" with status "2" shows the confirm row and the title. Accept reports print "0"
        // and closes the pop-up.
        new OrderDetailDialog(activity).builder().setData(order, "1", "2").setOnOkClickListener(listener)
                .setOnMyCancelListener(() -> results.add("cancel")).show();
        Dialog pop = shown();
        assertEquals(View.VISIBLE, pop.findViewById(R.id.ll_confirm).getVisibility());
        assertEquals(View.VISIBLE, pop.findViewById(R.id.ll_title).getVisibility());
        assertTrue(text(pop, R.id.tv_order_num).endsWith("MT9-0001"));
        assertTrue(text(pop, R.id.tv_from).endsWith(string(R.string.meituan)));
        click(pop, R.id.btn_accept);
        assertFalse(pop.isShowing());

        // Already confirmed on Eleme: only OK; the back key cancels.
        new OrderDetailDialog(activity).builder().setData(order, "2", "11").setOnOkClickListener(listener)
                .setOnMyCancelListener(() -> results.add("cancel")).show();
        pop = shown();
        assertEquals(View.GONE, pop.findViewById(R.id.ll_confirm).getVisibility());
        pop.onBackPressed();
        Host.idle();
        // Exactly one accept and one cancel; onOk and onReject never fired.
        assertEquals(Arrays.asList("accept 0", "cancel"), results);
    }

    /** MainActivity, on a Meituan refund request: agree or reject, with a preset or typed reason. */
    @Test
    public void aRefundRequestIsAgreedOrRejectedWithAReason() {
        new RefundReasonDialog(activity).builder().setData("Ann", "18.00", "3", 3)
                .setOnOkClickListener((reason, type) -> results.add(type + " " + reason)).show();
        Dialog dialog = shown();
        // The agree/reject radio group is shown, and agree is the starting choice.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rdg_refund_group).getVisibility());
        assertEquals(string(R.string.agree_refund_reason), text(dialog, R.id.tv_menu_name));
        click(dialog, R.id.rb_reject_refund);
        // Choosing reject swaps the title. The reason then comes from reject_refund_reason_array
        // and is reported with the type "reject".
        assertEquals(string(R.string.reject_refund_reason), text(dialog, R.id.tv_menu_name));
        tap(dialog, R.id.gv_regularly_reason, 0);
        click(dialog, R.id.btn_ok);
        assertEquals(Arrays.asList("reject " + activity.getResources().getStringArray(R.array.reject_refund_reason_array)[0]), results);
    }
}
