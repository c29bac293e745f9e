package com.welletra.frontdesk.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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

import java.util.List;

/**
 * Retail checkout (business mode "3", SellDetailFragment on tab 0): goods from the category list
 * or the scanner go into the cart, checkout creates the order and the payment dialog settles it;
 * a balance member in price mode "10" pays from the balance first; hold/fetch, remark and
 * reduction.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailJobsTest {

    @Rule
    public final TestApp app = new TestApp();

    private MainActivity main;
    private View sell;

    /** Logs in with the shop in mode "3" and the given shop settings ("key", "value", ...). */
    private void start(String... settings) throws Exception {
        String path = "public/getBusinessMode.json";
        String json = app.data(path).replace("\"business_mode\": \"1\"", "\"business_mode\": \"3\"");
        for (int i = 0; i < settings.length; i += 2) {
            json = json.replaceFirst("\"" + settings[i] + "\": \"[^\"]*\"", "\"" + settings[i] + "\": \"" + settings[i + 1] + "\"");
        }
        app.data(path, json);
        app.data("trans/paymentMethod.json", app.data("trans/paymentMethod.json").replace("\"pay_type\": \"1\"", "\"pay_type\": \"2\""));
        main = app.login();
        sell = main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Taps a goods row of the category list shown first. */
    private void tapGoods(int row) {
        Fragment sellDetail = main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment child : sellDetail.getChildFragmentManager().getFragments()) {
            if (child instanceof GoodsChildFragment && child.getUserVisibleHint()) {
                ListView list = ((PullToRefreshListView) child.getView().findViewById(R.id.lv_goods)).getRefreshableView();
                list.performItemClick(null, row, row);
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
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.idle();
    }

    private String text(int id) {
        return ((TextView) sell.findViewById(id)).getText().toString();
    }

    /** A cart row as the user sees it: name and quantity. */
    private static String line(ListView cart, int row) {
        View view = cart.getAdapter().getView(row, null, cart);
        return ((TextView) view.findViewById(R.id.tv_item_my_choose_goods_name)).getText() + " "
                + ((TextView) view.findViewById(R.id.tv_num)).getText();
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

    @Test
    public void sellFromTheListAndTheScannerThenPayCash() throws Exception {
        start();
        tapGoods(0);
        scan("1002");
        scan("1002");
        ListView cart = sell.findViewById(R.id.lv_choose_goods_list);
        assertEquals(2, cart.getAdapter().getCount());
        assertEquals("拿铁 1|美式 2", line(cart, 0) + "|" + line(cart, 1));
        assertEquals("3|48.00", text(R.id.tv_choose_goods_num) + "|" + text(R.id.tv_choose_goods_amount));

        sell.findViewById(R.id.btn_ok).performClick();
        app.idle();
        StubServer.Call order = app.server().takeCall("trans/createTrans", 1000);
        assertEquals("2|3|1", order.fields.get("order_type") + "|" + order.fields.get("business_mode") + "|" + order.fields.get("postpaid_flag"));
        Dialog pay = showing(R.id.gv_pay_type);
        System.out.println("PAYTYPES " + com.welletra.frontdesk.utils.CacheUtils.getStringData("payment_type", "") + " " + ShadowToast.getTextOfLatestToast());
        ((GridView) pay.findViewById(R.id.gv_pay_type)).performItemClick(null, 0, 0);
        app.idle();
        Dialog cash = showing(R.id.kbv);
        ((TextView) cash.findViewById(R.id.et_input_num)).setText("50");
        cash.findViewById(R.id.kbv).findViewById(R.id.btn_ok).performClick();
        app.idle();

        StubServer.Call paid = app.server().takeCall("pay/merchantConfirmPay", 1000);
        assertEquals("S2001|P2001", paid.fields.get("shopping_id") + "|" + paid.fields.get("prepay_id"));
        assertNotNull(app.server().takeCall("public/transPrint", 1000));
        assertEquals(StringUtil.getString(R.string.pay_success) + "\n" + StringUtil.getString(R.string.pay_success_have_a_good_date),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart.getAdapter().getCount());
        assertFalse(pay.isShowing());
    }
}
