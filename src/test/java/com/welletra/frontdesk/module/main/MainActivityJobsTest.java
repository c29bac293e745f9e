package com.welletra.frontdesk.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetFileDescriptor;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.module.event.AuthorizeEvent;
import com.welletra.frontdesk.module.event.TableUpdatedEvent;
import com.welletra.frontdesk.module.login.LoginActivity;
import com.welletra.frontdesk.module.main.entity.MainTab;
import com.welletra.frontdesk.module.main.fragment.FoodFragment;
import com.welletra.frontdesk.module.main.fragment.TableOpenFragment;
import com.welletra.frontdesk.module.main.websocket.WsStatus;
import com.welletra.frontdesk.module.print.Device;
import com.welletra.frontdesk.module.print.PullDeviceParser;
import com.welletra.frontdesk.module.service.HeartbeatService;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * MainActivity's own jobs: what the print websocket pushes (new orders, business prints, table
 * updates, delivery events, payment voices, authorisation), the heartbeat that keeps the socket up,
 * the right-side menu (activation, about), the blacklisted-app check and the counter/table switch.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {

    @Rule
    public final TestApp app = new TestApp();

    /** The sounds MediaPlayManager played, as data sources (see {@link #sound}). */
    private final List<DataSource> played = Collections.synchronizedList(new ArrayList<>());
    /** The bytes AudioTrackPlayer spoke. */
    private final List<byte[]> spoken = Collections.synchronizedList(new ArrayList<>());
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, bytes, format) -> spoken.add(bytes);
    /** The events MainActivity posted for the screens. */
    private final List<Object> posted = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private int pushes;

    @Before
    public void listen() {
        // A raw clip is known by its offset in the resource file.
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        ShadowAudioTrack.addAudioDataListener(speaker);
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        ShadowAudioTrack.removeAudioDataListener(speaker);
        DataSource.reset();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Subscribe
    public void on(TableUpdatedEvent event) {
        posted.add("table " + event.getTableNum());
    }

    @Subscribe
    public void on(AuthorizeEvent event) {
        posted.add("authorized");
    }

    // I3: an online order pushed with status "1" is acknowledged and printed.
    @Test
    public void aPushedOrderIsAcknowledgedPrintedAndAnnounced() throws Exception {
        printer();
        // Print route "3": the print jobs go to the server, which relays them to the printer.
        CacheUtils.cacheStringData("printTypeId", "3");
        app.login();
        greeting();

        push("{\"status\":\"1\",\"prepayId\":\"P42\",\"shoppingId\":\"S42\"}");
        assertEquals("P42", sent(WsStatus.SEND).fields.get("prepayId"));
        StubServer.Call query = take("public/transPrint");
        assertEquals("S42|P42", query.fields.get("shopping_id") + "|" + query.fields.get("prepay_id"));
        StubServer.Call route = take("service/swoole/notifyRoute");
        assertTrue(route.fields.get("data"), route.fields.get("data").contains("拿铁 x1"));
        assertEquals(Collections.singletonList(sound(R.raw.welletra_new_order)), played);
    }

    // I3: the dispatch by status, and what each status is answered with.
    @Test
    public void pushesAreDispatchedByStatus() throws Exception {
        MainActivity main = app.login();
        // Print route "1" (the default): another device prints the table bills first.
        assertEquals("2", greeting().fields.get("priority"));
        // No printer configured: a new order is neither acknowledged nor printed.
        push("{\"status\":\"1\",\"prepayId\":\"P1\",\"shoppingId\":\"S1\"}");
        // A business print is acknowledged by its id, then goes to the local printers as sent.
        push("{\"status\":\"4\",\"id\":\"88\",\"data\":\"[{\\\"printNum\\\":\\\"1\\\",\\\"printData\\\":[]}]\"}");
        StubServer.Call ack = sent(WsStatus.SEND);
        assertEquals("88", ack.fields.get("id"));
        assertFalse(ack.fields.containsKey("prepayId"));
        assertNull(none("public/transPrint"));

        push("{\"status\":\"6\",\"data\":\"A1\"}");
        push("{\"status\":\"9\"}");
        app.idleUntil(() -> posted.size() == 2);
        assertEquals("[table A1, authorized]", posted.toString());

        // Payment status voices; "5" has none. The server's heartbeat text is only a heartbeat.
        for (String status : new String[]{"1", "2", "3", "4", "9", "5"}) {
            push("{\"status\":\"8\",\"data\":\"" + status + "\"}");
        }
        push("\"service heartbeat\"");
        app.idleUntil(() -> played.size() == 5);
        app.idleFor(100);
        assertEquals(sounds(R.raw.pay_success, R.raw.input_password, R.raw.customer_cancel_pay, R.raw.pay_fail,
                R.raw.payment_canceled), played);
        assertFalse(main.isFinishing());
    }

    // I2: a Meituan order to confirm rings, shows its detail, and is accepted from the dialog.
    @Test
    public void aNewDeliveryOrderRingsAndIsAcceptedFromItsDetail() throws Exception {
        MainActivity main = app.login();
        greeting();
        push(delivery("1", "2", "MT1001", "", ""));
        StubServer.Call detail = take("meituan/orderService");
        assertEquals("4|MT1001", detail.fields.get("type") + "|" + detail.fields.get("orderId"));
        Dialog order = shown(R.id.tv_order_num);
        assertTrue(text(order, R.id.tv_order_num).endsWith("MT1001-0012"));
        assertEquals(Collections.singletonList(sound(R.raw.meituan_new_order)), played);

        order.findViewById(R.id.btn_accept).performClick();
        app.idle();
        StubServer.Call accept = take("meituan/orderService");
        assertEquals("1|MT1001", accept.fields.get("type") + "|" + accept.fields.get("orderId"));
        toast(main.getString(R.string.accept_success));
    }

    // I2: the rules behind the delivery events.
    @Test
    public void deliveryEventsSpeakRingPrintAndRefund() throws Exception {
        MainActivity main = app.login();
        greeting();
        // The day's sequence number is read out clip by clip ("1", "2", then "号").
        push(delivery("1", "23", "MT1", "12", ""));
        app.idleUntil(() -> bytes(spoken) >= length(R.raw.w_1) + length(R.raw.w_2) + length(R.raw.w_no));
        assertEquals(length(R.raw.w_1) + length(R.raw.w_2) + length(R.raw.w_no), bytes(spoken));

        // Already accepted on the platform without auto-accept: printed, no dialog, no ring.
        push(delivery("1", "4", "MT2", "", ""));
        StubServer.Call print = take("public/transPrint");
        assertEquals("MT2|1|1", print.fields.get("orderId") + "|" + print.fields.get("source") + "|" + print.fields.get("is_delivery"));
        assertNull(none("meituan/orderService"));

        // A customer's cancellation is announced after the prompt's delay and refunded with 815.
        push(delivery("1", "9", "MT3", "", "1101").replace("\\\"reasonCode", "\\\"shoppingId\\\":\\\"S3\\\",\\\"reasonCode"));
        StubServer.Call refund = take("public/refundResultAndPrint");
        assertEquals("S3|815|MT3", refund.fields.get("shopping_id") + "|" + refund.fields.get("refund_status") + "|"
                + refund.fields.get("rec_trade_no"));
        toast(main.getString(R.string.toast_refund_success));
        assertTrue(played.isEmpty());
        app.idleFor(500);
        assertEquals(Collections.singletonList(sound(R.raw.meituan_customer_canceled)), played);
    }

    // I1: the delivery entry needs the delivery licence, which this server never grants.
    @Test
    public void theDeliveryEntryStaysHiddenWithoutTheLicence() throws Exception {
        String path = "public/getBusinessMode.json";
        app.data(path, app.data(path).replace("\"is_delivery_valid\": \"2\"", "\"is_delivery_valid\": \"1\""));
        MainActivity main = app.login();
        assertEquals(View.GONE, main.findViewById(R.id.ll_delivery).getVisibility());
        assertEquals("2", CacheUtils.getStringData("is_delivery_valid", ""));
    }

    // I4: activation from the right-side menu is refused.
    @Test
    public void activationIsOfferedFromTheMenuAndRefused() throws Exception {
        MainActivity main = app.login();
        main.findViewById(R.id.rl_more).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_right_menu).getVisibility());
        main.findViewById(R.id.tv_shop_activate).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.rl_right_menu).getVisibility());
        Dialog dialog = shown(R.id.tv_product_desc);
        assertEquals(main.getString(R.string.product_shop_auth_desc), text(dialog, R.id.tv_product_desc));
        ((TextView) dialog.findViewById(R.id.et_product_key)).setText("ABCDE-FGHIJ-KLMNO-PQRST-UVWXY");
        dialog.findViewById(R.id.btn_save).performClick();
        StubServer.Call call = take("mgmt/activateProduct");
        assertEquals("2", call.fields.get("product_id"));
        app.idle();
        assertTrue(text(dialog, R.id.tv_product_desc).startsWith(main.getString(R.string.activate_fail)));
        assertEquals("0", CacheUtils.getStringData("shop_is_activated", ""));

        // The delivery item asks for the delivery key, the licence being "2" (none).
        main.findViewById(R.id.tv_delivery_activate).performClick();
        assertEquals(main.getString(R.string.delivery_auth_desc), text(ShadowDialog.getLatestDialog(), R.id.tv_product_desc));
    }

    // I4: the start prompt (the user is never activated here) leads to the user's activation.
    @Test
    public void theStartPromptOffersTheUsersActivation() throws Exception {
        MainActivity main = start();
        // One prompt only: the shop's is not shown beside the user's.
        assertNull(TestApp.showing(main.getString(R.string.shop_in_activated_and_activate_options)));
        TestApp.showing(main.getString(R.string.user_in_activated_and_activate_options)).findViewById(R.id.btn_right).performClick();
        assertEquals(main.getString(R.string.product_user_desc), text(shown(R.id.tv_product_desc), R.id.tv_product_desc));
    }

    // I5: an installed blacklisted app blocks the app instead of the activation prompts.
    @Test
    public void anInstalledBlacklistedAppIsNamedInABlockingDialog() throws Exception {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.otherpos";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.nonLocalizedLabel = "OtherPOS";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        String path = "public/getBusinessMode.json";
        app.data(path, app.data(path).replace("\"blacklist\": []",
                "\"blacklist\": [{\"package_name\": \"com.example.absent\"}, {\"package_name\": \"com.example.otherpos\"}]"));
        MainActivity main = start();

        String message = "[" + main.getString(R.string.app_name) + "]" + main.getString(R.string.conflict_with) + "[OtherPOS]"
                + main.getString(R.string.conflict_exception) + ", " + main.getString(R.string.please_uninstall_app) + "[OtherPOS]";
        assertNotNull(message, TestApp.showing(message));
        assertNull(TestApp.showing(main.getString(R.string.user_in_activated_and_activate_options)));
        assertEquals(1, count(ShadowDialog.getShownDialogs()));
    }

    // I6: with several business modes the header switches tab 0 between counter and table service.
    @Test
    public void theShiftButtonSwapsCounterAndTableService() throws Exception {
        String path = "public/getBusinessMode.json";
        app.data(path, app.data(path).replace("\"is_multi_mode\": \"0\"", "\"is_multi_mode\": \"1\""));
        MainActivity main = app.login();
        View shift = main.findViewById(R.id.ll_shift);
        assertEquals(View.VISIBLE, shift.getVisibility());
        // The button names and shows the mode it switches to.
        assertEquals(main.getString(R.string.normal_mode), text(main, R.id.tv_shift_label));
        assertEquals(R.drawable.icon_table_n, icon(main));
        int calls = app.server().calls().size();

        shift.performClick();
        app.idle();
        assertTab0(main, TableOpenFragment.class, R.string.tab_opening);
        assertEquals(main.getString(R.string.fast_mode), text(main, R.id.tv_shift_label));
        assertEquals(R.drawable.icon_order_n, icon(main));
        assertEquals("2", CacheUtils.getStringData("business_mode", ""));

        shift.performClick();
        app.idle();
        assertTab0(main, FoodFragment.class, R.string.tab_ordering);
        assertEquals("1", CacheUtils.getStringData("business_mode", ""));
        assertEquals(R.drawable.icon_table_n, icon(main));
        // Only the new tab's own look-ups: nothing about the mode is sent.
        for (StubServer.Call call : app.server().calls().subList(calls, app.server().calls().size())) {
            assertFalse(call.toString(), call.fields.containsKey("business_mode"));
        }
    }

    // I7
    @Test
    public void theAboutBoxShowsVersionAndHotline() throws Exception {
        MainActivity main = app.login();
        main.findViewById(R.id.rl_more).performClick();
        main.findViewById(R.id.tv_about).performClick();
        String message = main.getString(R.string.app_name) + "(V1.0)\n"
                + main.getString(R.string.copyright) + "\n" + main.getString(R.string.website) + "\n" + main.getString(R.string.hotline);
        Dialog about = TestApp.showing(message);
        assertNotNull(message, about);
        about.findViewById(R.id.btn_right).performClick();
        assertFalse(about.isShowing());
    }

    // I8: the heartbeat reports the device, then keeps the socket up or opens a new one.
    @Test
    public void theHeartbeatKeepsTheSocketUpAndReconnectsASilentOne() throws Exception {
        // This device prints the table bills itself: priority "1" on the socket and in the heartbeat.
        CacheUtils.cacheStringData("printTypeId", "2");
        MainActivity main = app.login();
        assertEquals("1", greeting().fields.get("priority"));

        // The next beat, 2 s on.
        HeartbeatService service = service(main);
        service.stopTimer();
        service.startTimer();
        StubServer.Call beat = take("public/machineHeartbeat");
        assertEquals("1|" + CacheUtils.getStringData("device_no", ""), beat.fields.get("priority") + "|" + beat.fields.get("device_no"));
        StubServer.Call ws = sent(WsStatus.HEARTBEAT);
        assertEquals("10001|200|1", ws.fields.get("uid") + "|" + ws.fields.get("shopId") + "|" + ws.fields.get("priority"));

        // Nothing from the server for over 150 s: the next beat opens a new socket, which greets again.
        service.stopTimer();
        service.setServiceHeartTime(System.currentTimeMillis() - 151 * 1000);
        service.startTimer();
        take("public/machineHeartbeat");
        greeting();
    }

    /** The greeting the print socket sends on opening (WsConnEntity, status CONN). */
    private StubServer.Call greeting() throws Exception {
        StubServer.Call call = sent(WsStatus.CONN);
        assertEquals("10001|200", call.fields.get("uid") + "|" + call.fields.get("shopId"));
        return call;
    }

    /** The next request on path, running the app until it comes. */
    private StubServer.Call take(String path) {
        StubServer.Call[] call = new StubServer.Call[1];
        app.idleUntil(() -> (call[0] = poll(path)) != null);
        app.idle();
        return call[0];
    }

    /** The next message of that status this device sent on the print socket (others are skipped). */
    private StubServer.Call sent(String status) {
        StubServer.Call[] call = new StubServer.Call[1];
        app.idleUntil(() -> {
            for (StubServer.Call next = poll("ws/print"); next != null; next = poll("ws/print")) {
                if (status.equals(next.fields.get("status"))) {
                    call[0] = next;
                    return true;
                }
            }
            return false;
        });
        return call[0];
    }

    /** The next request on path once the app has settled, or null. */
    private StubServer.Call none(String path) {
        app.idleFor(100);
        return poll(path);
    }

    private StubServer.Call poll(String path) {
        try {
            return app.server().takeCall(path, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Pushes json on the print socket, as the server would. */
    private void push(String json) throws Exception {
        String file = "ws/print/push" + (++pushes) + ".json";
        app.data(file, json);
        assertEquals(1, app.server().push("print", file));
    }

    private static String delivery(String source, String status, String orderId, String daySeq, String reasonCode) {
        return "{\"status\":\"7\",\"data\":\"{\\\"source\\\":\\\"" + source + "\\\",\\\"status\\\":\\\"" + status
                + "\\\",\\\"orderId\\\":\\\"" + orderId + "\\\",\\\"daySeq\\\":\\\"" + daySeq + "\\\",\\\"reasonCode\\\":\\\""
                + reasonCode + "\\\"}\"}";
    }

    /** One network printer in the printer file, as the printer settings save it. */
    private static void printer() throws Exception {
        Device device = new Device();
        device.setType("1");
        device.setIpaddr("192.0.2.10");
        device.setDataport(9100);
        device.setConnMethod("WIFI");
        device.setCopies(1);
        List<Device> devices = new ArrayList<>();
        devices.add(device);
        File dir = new File(Environment.getExternalStorageDirectory(), "welletra");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "printer.xml"))) {
            out.write(new PullDeviceParser().serialize(devices).getBytes("UTF-8"));
        }
    }

    /** Logs in as TestApp does, and starts MainActivity without answering its start-up dialogs. */
    private MainActivity start() throws Exception {
        app.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_choose_account).performClick();
        ((TextView) login.findViewById(R.id.et_merchant_id)).setText("100");
        ((TextView) login.findViewById(R.id.et_username)).setText("demo");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        app.idleUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        app.idleUntil(() -> ((ListView) main.findViewById(R.id.lv_choose_food)).getAdapter() != null);
        app.idle();
        return main;
    }

    private static void assertTab0(MainActivity main, Class<?> fragment, int title) {
        ListView tabs = main.findViewById(R.id.lv_choose_food);
        assertEquals(main.getString(title), ((MainTab) tabs.getAdapter().getItem(0)).name);
        assertEquals(fragment, main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_choose_food + ":0").getClass());
    }

    private static HeartbeatService service(MainActivity main) throws Exception {
        Field binder = MainActivity.class.getDeclaredField("myBinder");
        binder.setAccessible(true);
        return ((HeartbeatService.MyBinder) binder.get(main)).getServiceInstance();
    }

    /** The data source that MediaPlayManager plays for a raw clip. */
    private static DataSource sound(int raw) throws Exception {
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(raw)) {
            return DataSource.toDataSource("raw@" + fd.getStartOffset());
        }
    }

    private static List<DataSource> sounds(int... raws) throws Exception {
        List<DataSource> list = new ArrayList<>();
        for (int raw : raws) {
            list.add(sound(raw));
        }
        return list;
    }

    private static int length(int raw) {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(raw)) {
            int n = 0;
            while (in.read() >= 0) {
                n++;
            }
            return n;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int bytes(List<byte[]> chunks) {
        int n = 0;
        synchronized (chunks) {
            for (byte[] chunk : chunks) {
                n += chunk.length;
            }
        }
        return n;
    }

    private static int count(List<Dialog> dialogs) {
        int n = 0;
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                n++;
            }
        }
        return n;
    }

    /** The showing dialog that has the view id, once the app has opened it. */
    private Dialog shown(int id) {
        Dialog[] found = new Dialog[1];
        app.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the app to show the toast text. */
    private void toast(String text) {
        app.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int icon(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.iv_shift_icon)).getDrawable()).getCreatedFromResId();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
