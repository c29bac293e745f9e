/*
 * End-to-end Robolectric tests that log in through TestApp with an external display present, then
 * drive MainActivity's real views. The first test switches the stub business-mode data to
 * presenter mode, orders on FragmentDisplay, checks that the cashier's FoodFragment cart matches,
 * pays in cash, and reads the server calls for payment confirmation and receipt routing. The
 * second test keeps the stored mode, orders on the cashier side, and checks that VideoMenuDisplay
 * mirrors the lines and the total. Every helper that clicks idles the app afterwards, so each
 * assertion sees the state after the click.
 */
package com.welletra.frontdesk.module.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.FoodChildFragment;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.fragment.FoodFragment;
import com.welletra.frontdesk.module.present.present.FragmentDisplay;
import com.welletra.frontdesk.module.print.entity.PrintData;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.CacheUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presenter (self-order) mode: the customer orders on the second screen (FragmentDisplay), the
 * cashier's cart follows, and the paid order's receipt goes to PrintManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class PresenterModeTest {

    /**
     * The rule provides the stub data, login, server and looper idling used by both tests.
     */
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void theCustomerOrdersOnTheSecondScreenPaysAndTheReceiptIsPrinted() throws Exception {
        // The display is registered before app.login() creates MainActivity.
        ShadowDisplayManager.addDisplay("w1024dp-h600dp", Display.TYPE_EXTERNAL);
        String path = "public/getBusinessMode.json";
        // The replace matches the exact text, spacing included; if that text differs, nothing
        // changes and the test runs out of presenter mode.
        app.data(path, app.data(path).replace("\"is_presenter_mode\": \"0\"", "\"is_presenter_mode\": \"1\""));
        // Only one payment method is left, cash, so position 0 of the pay grid is cash.
        app.data("trans/paymentMethod.json", "{\"status\":\"200\",\"payment_data\":["
                + "{\"pay_type\":\"2\",\"pay_name\":\"现金\",\"pmt_tag\":\"Cash\"}],\"offline_payment_data\":[]}");
        MainActivity main = app.login();
        FragmentDisplay display = main.fragmentDisplay;
        assertTrue(display.isShow);

        // the customer taps Latte twice and the croissant: both carts show them
        AdapterView<?> goods = display.findViewById(R.id.gv_food);
        // The goods grid gets its adapter later, so the test waits for it before clicking.
        app.idleUntil(() -> goods.getAdapter() != null);
        // Positions 0, 0 and 2 give two Latte and one croissant, which yields "拿铁|2" and "牛角包|1".
        click(goods, 0);
        click(goods, 0);
        click(goods, 2);
        List<String> customerCart = cart(display.findViewById(R.id.lv_choose_food_list));
        assertEquals(Arrays.asList("拿铁|2", "牛角包|1"), customerCart);
        // The first fragment of MainActivity is taken to be FoodFragment.
        FoodFragment food = (FoodFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertEquals(customerCart, cart(food.requireView().findViewById(R.id.lv_choose_food_list)));

        // eat in: the order is created and paid in cash at the counter; the receipt goes to the
        // printing device through the server
        CacheUtils.cacheStringData("printTypeId", "3");
        // printTypeId "3" is set first, so the receipt is routed through the server to the
        // notifyRoute call.
        display.findViewById(R.id.btn_eat_room).performClick();
        app.idle();
        StubServer.Call order = app.server().takeCall("trans/createTrans", 1000);
        // The eat-in order is created with order_type "2".
        assertEquals("2", order.fields.get("order_type"));
        // The payment dialog is opened later, so the test waits until it is showing.
        app.idleUntil(() -> payDialog() != null);
        // The cash entry at position 0 opens the cash dialog, which is the newest dialog.
        click(payDialog().findViewById(R.id.gv_pay_type), 0);
        Dialog cash = ShadowDialog.getLatestDialog();
        View kbv = cash.findViewById(R.id.kbv);
        // Keys "3", "3" and OK are pressed on the cash keypad.
        kbv.findViewById(R.id.btn_3).performClick();
        kbv.findViewById(R.id.btn_3).performClick();
        kbv.findViewById(R.id.btn_ok).performClick();
        app.idle();

        // Each await polls until its call arrives, so the confirm-pay call and the route call are
        // read in order.
        assertEquals("S2001", await("pay/merchantConfirmPay").fields.get("shopping_id"));
        StubServer.Call route = await("service/swoole/notifyRoute");
        // The data field is a JSON list; TypeToken keeps the List<PrintData> element type for
        // Gson.
        List<PrintData> receipt = GsonManager.getInstance().fromJson(route.fields.get("data"), new TypeToken<List<PrintData>>() {
        }.getType());
        // The receipt goes to printer "1" with the drawer kick on.
        assertEquals("1", receipt.get(0).printNum);
        assertTrue(receipt.get(0).isOpenDrawer);
        // The app runs 600 ms longer before the test expects both carts to be empty.
        app.idleFor(600);
        assertEquals(0, cart(display.findViewById(R.id.lv_choose_food_list)).size());
        assertEquals(0, cart(food.requireView().findViewById(R.id.lv_choose_food_list)).size());
    }

    @Test
    public void withoutPresenterModeTheCashiersCartIsMirroredOnTheVideoMenuScreen() throws Exception {
        // Presenter mode stays as stored, so FragmentDisplay stays hidden and the video menu
        // screen shows instead.
        ShadowDisplayManager.addDisplay("w1024dp-h600dp", Display.TYPE_EXTERNAL);
        MainActivity main = app.login();
        FoodFragment food = (FoodFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Only the child page at position 0 is clicked, so the two items are added exactly once.
        for (Fragment page : food.getChildFragmentManager().getFragments()) {
            if (page instanceof FoodChildFragment && page.requireArguments().getInt("position") == 0) {
                click(page.requireView().findViewById(R.id.gv_food), 0);
                click(page.requireView().findViewById(R.id.gv_food), 2);
            }
        }
        assertTrue(main.videoMenuDisplay.isShow);
        assertTrue(!main.fragmentDisplay.isShow);
        ListView lv = main.videoMenuDisplay.findViewById(R.id.lv);
        assertEquals(2, lv.getAdapter().getCount());
        // rows flattens id, name and money for each line: "1", "拿铁", "18.00", then the croissant.
        assertEquals(Arrays.asList("1", "拿铁", "18.00", "2", "牛角包", "12.00"), rows(lv));
        // The message prints every text on the screen on failure; 18.00 plus 12.00 gives "合计
        // 30.00".
        assertTrue(TestApp.texts(main.videoMenuDisplay.getWindow().getDecorView()).toString(),
                TestApp.texts(main.videoMenuDisplay.getWindow().getDecorView()).contains("合计 30.00"));
    }

    private static List<String> rows(ListView lv) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            for (int id : new int[]{R.id.tvId, R.id.tvName, R.id.tvMoney}) {
                texts.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    /** The next request on path, letting the app run until it comes. */
    private StubServer.Call await(String path) throws Exception {
        // A one-element array lets the lambda store the call, since captured locals must be
        // effectively final.
        StubServer.Call[] call = new StubServer.Call[1];
        app.idleUntil(() -> {
            try {
                // A timeout of 0 polls without waiting; the checked exception is rethrown as an
                // AssertionError because the lambda cannot throw it.
                return (call[0] = app.server().takeCall(path, 0)) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return call[0];
    }

    /** The open payment dialog (CreateOrderDialog), or null. */
    private static Dialog payDialog() {
        // The shown dialogs can include closed ones, so isShowing filters them, and the pay-type
        // grid marks the right dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.gv_pay_type) != null) {
                return dialog;
            }
        }
        return null;
    }

    private void click(AdapterView<?> list, int position) {
        // The clicked view is a freshly inflated row, not one attached to the list.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        app.idle();
    }

    /** The cart lines as "name|quantity". */
    private static List<String> cart(ListView list) {
        List<String> lines = new ArrayList<>();
        // A list with no adapter yet gives an empty cart.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View line = list.getAdapter().getView(i, null, list);
            lines.add(((TextView) line.findViewById(R.id.tv_item_my_choose_food_name)).getText() + "|"
                    + ((TextView) line.findViewById(R.id.tv_num)).getText());
        }
        return lines;
    }
}
