/*
 * Robolectric tests that drive LoginActivity through its views against a StubServer, which answers
 * from JSON files in a directory and records each request so the test can read it back with
 * takeCall. Each test starts its own server, either on the sample data or on a temporary folder
 * filled by write, and tearDown shuts it down. The views are changed with type and click. The
 * click overload with a BooleanSupplier keeps running the main looper until the server's answer
 * has been handled. Only then are the recorded calls, the cached session values and the started
 * activity checked.
 */
package com.welletra.frontdesk.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.AESUtil;
import com.welletra.frontdesk.utils.CacheKey;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.RSAEncrypt;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.UserCenter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;

/**
 * The launcher's three jobs against the stand-in server (stubs/server): log in and open
 * MainActivity, remember the password, reset a forgotten password by SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A fresh empty folder for each test; write puts answer files in it, and with no files written
     * the server has nothing to answer from.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Held in a field so tearDown can stop the server even when an assertion fails partway through
     * a test.
     */
    private StubServer server;

    @After
    public void tearDown() throws IOException {
        // Stays null if a test fails before StubServer.start returns.
        if (server != null) {
            server.shutdown();
        }
    }

    @Test
    public void loginKeepsTheSessionRemembersThePasswordAndOpensMainActivity() throws Exception {
        // A relative path, so it resolves against the test's working directory.
        server = StubServer.start(new File("stubs/server/data"));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(text(activity, R.id.tv_device_no).endsWith("a1b2c3d4"));
        click(activity, R.id.tv_choose_account);
        type(activity, R.id.et_merchant_id, "100");
        type(activity, R.id.et_username, "demo");
        type(activity, R.id.et_password, "123456");
        ((CheckBox) activity.findViewById(R.id.cb_save_password)).setChecked(true);
        // A successful login finishes the activity, so isFinishing serves as the sign that the
        // answer was handled.
        click(activity, R.id.btn_login, activity::isFinishing);

        // takeCall waits up to 1000 ms for a request on that path; the key request is checked
        // before the login request.
        StubServer.Call key = server.takeCall("user/queryKey", 1000);
        assertTrue(key.fields.get("public_key").startsWith("-----BEGIN PUBLIC KEY-----"));
        StubServer.Call login = server.takeCall("user/login", 1000);
        assertEquals("100", login.fields.get("merchant_id"));
        assertEquals("demo", login.fields.get("sub_uid"));
        assertEquals("a1b2c3d4|a1b2c3d4", key.fields.get("req_serial_no") + "|" + login.fields.get("req_serial_no"));
        // The sample data's aes_key is empty: the password goes with the default key.
        assertEquals("123456", AESUtil.decrypt(login.fields.get("password")));

        assertEquals("10001|200|100|Demo Cashier|demo", UserCenter.getUid() + "|" + UserCenter.getShopId() + "|"
                + UserCenter.getMerchantId() + "|" + UserCenter.getEmployeeName() + "|" + UserCenter.getLoginUsername());
        // The default "x" makes a missing key fail the check instead of matching.
        assertEquals("0", CacheUtils.getStringData(CacheKey.USER_IS_ACTIVATED, "x"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.welletra.frontdesk.module.main.MainActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The next start shows the remembered account form and password.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A second activity reads back what the first login saved, so it opens on the merchant
        // form instead of the phone form.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_merchant_id).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_phone).getVisibility());
        assertEquals("100|demo|123456", text(again, R.id.et_merchant_id) + "|" + text(again, R.id.et_username) + "|"
                + text(again, R.id.et_password));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_save_password)).isChecked());

        // Unticked, a login forgets the password.
        ((CheckBox) again.findViewById(R.id.cb_save_password)).setChecked(false);
        // Waiting for the finish ensures the saved values have been written before the preferences
        // are read.
        click(again, R.id.btn_login, again::isFinishing);
        // Reads the outside SharedPreferences directly: with the box unticked the password is
        // cleared but the username is kept.
        assertEquals("", CacheUtils.getOutsideSp().getString(CacheKey.PASSWORD, ""));
        assertEquals("demo", CacheUtils.getOutsideSp().getString(CacheKey.SUB_UID, ""));
    }

    @Test
    public void emptyFieldsAreRefusedOnTheScreen() throws Exception {
        server = StubServer.start(folder.getRoot());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_phone).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_merchant_id).getVisibility());
        // Only some fields are filled each time, which shows the check order: phone before
        // password, and account before merchant number.
        type(activity, R.id.et_password, "123456");
        assertToastAfterLogin(activity, R.string.please_input_phone_number);
        type(activity, R.id.et_phone, "13800000000");
        // A single space is refused like an empty password.
        type(activity, R.id.et_password, " ");
        assertToastAfterLogin(activity, R.string.please_input_password);

        click(activity, R.id.tv_choose_account);
        type(activity, R.id.et_password, "123456");
        assertToastAfterLogin(activity, R.string.please_input_account);
        type(activity, R.id.et_username, "demo");
        assertToastAfterLogin(activity, R.string.please_input_merchant_number);
        assertTrue(server.calls().isEmpty());
    }

    @Test
    public void theExchangedKeyEncryptsThePasswordAndARefusedLoginShowsTheServersMessage() throws Exception {
        Map<Integer, String> pair = RSAEncrypt.genKeyPair();
        CacheUtils.cacheStringData(CacheKey.PUBLIC_PEM, RSAEncrypt.getFullPublicKey(pair.get(0)));
        CacheUtils.cacheStringData(CacheKey.PRIVATE_PEM, RSAEncrypt.getFullPrivateKey(pair.get(1)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(pair.get(0), Base64.NO_WRAP))));
        String aesKey = Base64.encodeToString(rsa.doFinal("0123456789abcdef".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        write("user/queryKey.json", "{\"status\":\"200\",\"aes_key\":\"" + aesKey + "\"}");
        // A refused login: status 500 with a message that the toast must show unchanged.
        write("user/login.json", "{\"status\":\"500\",\"statusMsg\":\"密码错误\"}");
        server = StubServer.start(folder.getRoot());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_phone, "13800000000");
        type(activity, R.id.et_password, "123456");
        // Any toast means the refusal was handled.
        click(activity, R.id.btn_login, () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(RSAEncrypt.getFullPublicKey(pair.get(0)), server.takeCall("user/queryKey", 1000).fields.get("public_key"));
        StubServer.Call login = server.takeCall("user/login", 1000);
        assertEquals("13800000000", login.fields.get("username"));
        assertEquals("123456", AESUtil.decrypt(login.fields.get("password"), "0123456789abcdef"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login starts nothing and leaves the uid empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", UserCenter.getUid());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsCode() throws Exception {
        server = StubServer.start(new File("stubs/server/data"));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tv_choose_account);
        click(activity, R.id.tv_reset_pwd);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_reset_pwd).getVisibility());
        // A sub account gets the code on its phone too.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_phone).getVisibility());
        type(activity, R.id.et_phone, "13800000000");
        type(activity, R.id.et_username, "demo");
        // The button is disabled once the code request has been handled.
        click(activity, R.id.btn_verify_code, () -> !activity.findViewById(R.id.btn_verify_code).isEnabled());
        StubServer.Call code = server.takeCall("public/sendCode", 1000);
        assertEquals("13800000000", code.fields.get("phone"));
        assertFalse(activity.findViewById(R.id.btn_verify_code).isEnabled());

        type(activity, R.id.et_verify_code, "1234");
        // The code is checked by a resetPassword call with type 2 before the confirm-password step
        // is shown.
        click(activity, R.id.btn_next, () -> activity.findViewById(R.id.ll_confirm_password).getVisibility() == View.VISIBLE);
        StubServer.Call verify = server.takeCall("user/resetPassword", 1000);
        assertEquals("2|13800000000|1234|demo", verify.fields.get("type") + "|" + verify.fields.get("phone") + "|"
                + verify.fields.get("auth_code") + "|" + verify.fields.get("username"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_confirm_password).getVisibility());

        type(activity, R.id.et_pwd, "654321");
        type(activity, R.id.et_confirm_password, "654320");
        click(activity, R.id.btn_next);
        assertEquals(StringUtil.getString(R.string.confirm_password_incorrect), ShadowToast.getTextOfLatestToast());
        assertNull(server.takeCall("user/resetPassword", 200));

        type(activity, R.id.et_confirm_password, "654321");
        click(activity, R.id.btn_next, () -> activity.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);
        StubServer.Call reset = server.takeCall("user/resetPassword", 1000);
        // The same uid the first test reads from UserCenter after login.
        assertEquals("10001", reset.fields.get("id"));
        // Decrypted with the one-argument decrypt, so the new password was encrypted with the
        // default key.
        assertEquals("654321", AESUtil.decrypt(reset.fields.get("new_pwd")));
        assertEquals(StringUtil.getString(R.string.reset_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login).getVisibility());
    }

    /**
     * Needs no waiting: the empty-field checks show their toast without a request.
     */
    private void assertToastAfterLogin(LoginActivity activity, int message) {
        click(activity, R.id.btn_login);
        assertEquals(StringUtil.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private static void click(LoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the tasks the click posted to the main looper, so their effects are visible on
        // return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then runs the main looper until the server's answer has been handled. */
    private static void click(LoginActivity activity, int id, BooleanSupplier handled) throws InterruptedException {
        click(activity, id);
        // Capped at 10 seconds with no failure here: if the condition never holds, the caller's
        // assertions fail instead. The 20 ms sleep gives the server time to answer, and idle then
        // runs the callbacks it posted.
        long end = System.currentTimeMillis() + 10000;
        while (!handled.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(LoginActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(LoginActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void write(String path, String json) throws IOException {
        // The path is taken relative to the folder, so "user/login.json" becomes
        // root/user/login.json, and mkdirs creates "user" first.
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
