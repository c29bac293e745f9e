/*
 * Robolectric test of PayDialog's Alipay flow against a StubServer serving a temporary data
 * folder. The dialog is shown with the bundle an order would pass, and the test waits until the
 * config request is served and AlipaySmileModel.appId, a static shared field, holds "A1". It then
 * checks that face pay only shows the failure panel, with no listener events, and that a burst of
 * key events on the code tab reaches onScanPay as one code before the dialog closes. Every event
 * is recorded as a string so the order of events, or their absence, can be checked.
 */
package com.welletra.frontdesk.module.present.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.present.model.AlipaySmileModel;
import com.welletra.frontdesk.module.present.presenter.AlipaySmilePresenter;
import com.welletra.frontdesk.stub.server.StubServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The Alipay pay dialog of the order dialog (pay type "3"): a scanned pay code goes to the order,
 * and face pay needs the smile-to-pay service, which is absent here (its stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {

    /**
     * The folder and the data written into it are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;

    @After
    public void tearDown() throws Exception {
        // The server stays null if the test fails before StubServer.start returns.
        if (server != null) {
            server.shutdown();
        }
    }

    @Test
    public void scannedCodeGoesToTheOrderAndFacePayWithoutTheServiceFails() throws Exception {
        File data = folder.newFolder("data");
        new File(data, "pay").mkdirs();
        // The file pay/alipayConfig.json is what answers the "pay/alipayConfig" request awaited
        // below.
        Files.write(new File(data, "pay/alipayConfig.json").toPath(),
                "{\"status\":\"200\",\"appId\":\"A1\",\"partnerId\":\"P1\",\"merchantId\":\"M1\"}".getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        PayDialog dialog = new PayDialog();
        dialog.setAlipaySmilePresenter(new AlipaySmilePresenter(activity, new AlipaySmileModel()));
        dialog.setCompleteListener(new PayDialog.OnCompleteListener() {
            @Override
            public void onSuccess(ScanPayEntity scanPayEntity) {
                events.add("success");
            }

            @Override
            public void onScanPay(String code, String pmtTag) {
                events.add("scan " + code + " " + pmtTag);
            }

            @Override
            public void onComplete(int status) {
                events.add("complete " + status);
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });
        // the bundle CreateOrderDialog hands over
        Bundle bundle = new Bundle();
        bundle.putString("MONEY", "12.50");
        bundle.putString("GOODS", "{\"title\":\"Shop\",\"KVPList\":[]}");
        bundle.putString("SHOPPING_ID", "S1");
        bundle.putString("PREPAY_ID", "P1");
        bundle.putString("PAID_DATA", "[]");
        bundle.putString("PMT_TAG", "Alipay");
        bundle.putInt("PAYMODE", 6);
        dialog.setArguments(bundle);
        // show only commits a fragment transaction; idling the main looper runs it and builds the
        // dialog's view.
        dialog.show(activity.getSupportFragmentManager(), "payDialog");
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to 5000 ms for the dialog to request the config.
        server.takeCall("pay/alipayConfig", 5000);
        // The response lands off the main looper, so the test sleeps and idles up to 100 times at
        // 20 ms each, 2 s in all, until appId is set.
        for (int i = 0; i < 100 && !"A1".equals(AlipaySmileModel.appId); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("A1", AlipaySmileModel.appId);

        // face pay: the config arrived, but there is no smile-to-pay service, so nothing is paid
        View root = dialog.getView();
        // The third tab plus OK starts face pay.
        root.findViewById(R.id.rbthree).performClick();
        root.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On failure the failure panel and the pay area show, the complete panel hides, and OK
        // turns into the repay label.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_pay_fail).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.lly_pay).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.lly_pay_complete).getVisibility());
        assertEquals(activity.getString(R.string.pay_repay), ((Button) root.findViewById(R.id.btn_ok)).getText().toString());
        assertEquals(Collections.emptyList(), events);

        // pay code: a scanner burst on the code tab goes to the order as one code, and the dialog closes
        root.findViewById(R.id.rbtwo).performClick();
        // Only ACTION_DOWN events are sent, straight to the dialog's window.
        for (int keyCode : new int[]{KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_3}) {
            dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
        // Advances the looper clock 300 ms so any delayed work after the key burst runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The four keys arrive as the one code "2813", paired with the PMT_TAG from the bundle.
        assertEquals(Arrays.asList("scan 2813 Alipay"), events);
        assertFalse(dialog.isAdded());
    }
}
