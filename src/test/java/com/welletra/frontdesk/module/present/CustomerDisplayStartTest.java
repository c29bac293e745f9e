/*
 * Checks the customer display on a landscape front desk with an external screen. After login the
 * standby video plays on that screen, and a WeChat face-pay dialog shows the amount there and lets
 * a scanner burst pay by code. loginWithSecondScreen adds the external display, switches the
 * stored business mode from 1 to 2 and logs in through TestApp, and each test calls it first. The
 * face-pay test records every listener callback in order, so its final assertion proves there was
 * exactly one scan callback and nothing else.
 */
package com.welletra.frontdesk.module.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tencent.dialog.FacePayDialog;
import com.tencent.model.WxpayFaceModel;
import com.tencent.presenter.WxpayFacePresenter;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.utils.CacheUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplayManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The customer display as MainActivity sets it up on a landscape front desk with a second screen,
 * and as WeChat face pay (FacePayDialog) uses it where the face-pay app is absent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class CustomerDisplayStartTest {

    /**
     * The rule supplies the data files edited below, the login and app.idle.
     */
    @Rule
    public final TestApp app = new TestApp();

    private MainActivity loginWithSecondScreen() throws Exception {
        // Added before login so the display already exists when MainActivity sets up its
        // presentations.
        ShadowDisplayManager.addDisplay("w1024dp-h600dp", Display.TYPE_EXTERNAL);
        // table service: tab 0 is the table page
        String path = "public/getBusinessMode.json";
        // Reads the stored business-mode reply and writes it back with mode 2; replace matches the
        // exact text with its spacing, so a change in that file's format would leave the mode at
        // 1.
        app.data(path, app.data(path).replace("\"business_mode\": \"1\"", "\"business_mode\": \"2\""));
        return app.login();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheStandbyVideoOnTheSecondScreen() throws Exception {
        MainActivity main = loginWithSecondScreen();
        // The default of "0" makes the check fail if has_presentation was never cached.
        assertEquals("1", CacheUtils.getStringData("has_presentation", "0"));
        assertTrue(main.videoDisplay.isShow);
        // Both presentations must be on the chosen display, and that display must not be the
        // built-in one.
        assertSame(main.mDisplay, main.videoDisplay.getDisplay());
        assertSame(main.mDisplay, main.textDisplay.getDisplay());
        assertTrue(main.mDisplay.getDisplayId() != Display.DEFAULT_DISPLAY);
    }

    @Test
    public void facePayShowsTheCustomerTheAmountAndPaysByScannedCode() throws Exception {
        MainActivity main = loginWithSecondScreen();
        List<String> events = new ArrayList<>();
        FacePayDialog dialog = new FacePayDialog();
        dialog.setFacePayPresenter(new WxpayFacePresenter(main, new WxpayFaceModel()));
        dialog.setCompleteListener(new FacePayDialog.OnCompleteListener() {
            @Override
            public void onCancel() {
                events.add("cancel");
            }

            @Override
            public void onComplete(int type) {
                events.add("complete");
            }

            @Override
            public void onScanPay(String scanCode, String pmtTag) {
                events.add("scan " + scanCode + " " + pmtTag);
            }

            @Override
            public void onSuccess(ScanPayEntity scanPayEntity) {
                events.add("success");
            }
        });
        // the bundle CreateOrderDialog hands over for pay type "1"
        Bundle bundle = new Bundle();
        bundle.putString("MONEY", "12.50");
        bundle.putString("GOODS", "{\"title\":\"Shop\",\"KVPList\":[]}");
        bundle.putString("SHOPPING_ID", "S1");
        bundle.putString("PREPAY_ID", "P1");
        bundle.putString("PAID_DATA", "[]");
        bundle.putString("PMT_TAG", "Weixin");
        bundle.putInt("PAYMODE", 6);
        dialog.setArguments(bundle);
        dialog.show(main.getSupportFragmentManager(), "facePayDialog");
        // Idles the looper so the dialog's view and the display's text are set before they are
        // read.
        app.idle();

        // The display must show pay_give_money followed by the currency sign and the amount from
        // MONEY.
        String money = main.getString(R.string.currency_char) + "12.50";
        View customer = main.textDisplay.getWindow().getDecorView();
        assertTrue(main.textDisplay.isShow);
        assertEquals(main.getString(R.string.pay_give_money) + money, text(customer, R.id.tv));
        assertEquals(View.VISIBLE, customer.findViewById(R.id.ll_present_choose_pay_mode).getVisibility());

        // face: the face-pay app is not installed, so the dialog says face pay is unavailable
        View root = dialog.getView();
        root.findViewById(R.id.rbthree).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_no_face).getVisibility());
        assertEquals(main.getString(R.string.pay_noface), text(root, R.id.no_face_title));

        // the customer picks the code tab on the display
        customer.findViewById(R.id.paymode_two).performClick();
        // A tap on the display's code tab must check the matching radio button in the dialog.
        assertTrue(((CompoundButton) root.findViewById(R.id.rbtwo)).isChecked());

        // code: a scanner burst pays by code, and the customer sees the scan went through
        root.findViewById(R.id.rbtwo).performClick();
        // The key presses 2, 8, 1 and 3 reach the dialog the way a scanner types the code 2813;
        // the callback must get this code and the PMT_TAG from the bundle.
        for (int keyCode : new int[]{KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_3}) {
            dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
        // Advances the main looper's clock by 300 ms so any work delayed after the burst runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Collections.singletonList("scan 2813 Weixin"), events);
        assertEquals(View.VISIBLE, customer.findViewById(R.id.tv_pay_success).getVisibility());
        // The success line joins scan_success, a full-width colon and the same money text.
        assertEquals(main.getString(R.string.scan_success) + "：" + money, text(customer, R.id.tv_pay_success));
    }
}
