/*
 * Runs the login screen and the password-reset form. Login is two chained requests. queryKey sends
 * the device number and this device's cached or newly generated RSA public key, then decrypts the
 * returned aes_key with the private key. login then sends the typed password encrypted with that
 * key; on success it hands the result to UserCenter, saves the remembered fields and opens
 * MainActivity in place of this screen. Reset runs in two steps tracked by mResetId, and btn_next
 * picks the step. Every request is bound to the DESTROY event and shows the loading dialog, which
 * EasyPaySubscriber closes.
 */
package com.welletra.frontdesk.module.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle4.android.ActivityEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseActivity;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.base.GeneralResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.entity.MachineEntity;
import com.welletra.frontdesk.module.main.entity.QueryKeyEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.AESUtil;
import com.welletra.frontdesk.utils.CacheKey;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.RSAEncrypt;
import com.welletra.frontdesk.utils.UserCenter;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;

import javax.crypto.Cipher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 登录(启动页)
 * <p>
 * The account rows are shared by both forms: the tabs tv_choose_phone / tv_choose_account switch
 * between ll_phone (et_phone, type "1") and ll_merchant_id (et_merchant_id and the sub account
 * et_username, type "2"), as AccountFragment does.
 * ll_login: et_password, cb_save_password, btn_login, tv_reset_pwd, tv_exit.
 * ll_reset_pwd: first ll_verify_code (et_verify_code, btn_verify_code), then ll_password (et_pwd)
 * and ll_confirm_password (et_confirm_password); btn_next goes on, btn_back returns to the login.
 * The SMS code goes to et_phone, so ll_phone shows on both tabs while resetting.
 * tv_device_no shows the device number, sent as req_serial_no.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * public/sendCode 的短信类型:找回密码("3" 是授权验证码,见 TableDetailFragment)
     */
    private static final String SMS_TYPE_RESET_PWD = "2";
    /**
     * The resend lock lasts one minute, and the button shows it in whole seconds through 1000 ms
     * ticks.
     */
    private static final long RESEND_MILLIS = 60 * 1000;

    private EditText et_phone, et_merchant_id, et_username, et_password;
    private EditText et_verify_code, et_pwd, et_confirm_password;
    private View ll_phone, ll_merchant_id, ll_login, ll_reset_pwd, ll_register;
    private View ll_verify_code, ll_password, ll_confirm_password;
    private TextView tv_choose_phone, tv_choose_account;
    private CheckBox cb_save_password;
    private Button btn_verify_code;
    /**
     * "1" 手机号登录, "2" 子账号+商户号登录
     */
    private String chooseType = "1";
    /**
     * The Android ID, or "" when the system returns null. It is shown on screen and sent as the
     * device number with queryKey and login.
     */
    private String mDeviceNo;
    /**
     * 找回密码:verifyAccount 返回的 id,为空时还在验证这一步
     */
    private String mResetId;
    /**
     * Kept so that onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer mResendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must contain every id that initView looks up, since the views found are
        // used without null checks.
        if (MainScreenManager.getInstance().isMinScreen()) {
            setContentView(R.layout.activity_login_mini);
        } else {
            setContentView(R.layout.activity_login);
        }
        hideActionbar();
        initView();
        // This must run after initView, because it writes into the views that initView found.
        restoreAccount();
    }

    private void initView() {
        et_phone = findViewById(R.id.et_phone);
        et_merchant_id = findViewById(R.id.et_merchant_id);
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        et_verify_code = findViewById(R.id.et_verify_code);
        et_pwd = findViewById(R.id.et_pwd);
        et_confirm_password = findViewById(R.id.et_confirm_password);
        ll_phone = findViewById(R.id.ll_phone);
        ll_merchant_id = findViewById(R.id.ll_merchant_id);
        ll_login = findViewById(R.id.ll_login);
        ll_reset_pwd = findViewById(R.id.ll_reset_pwd);
        ll_register = findViewById(R.id.ll_register);
        ll_verify_code = findViewById(R.id.ll_verify_code);
        ll_password = findViewById(R.id.ll_password);
        ll_confirm_password = findViewById(R.id.ll_confirm_password);
        tv_choose_phone = findViewById(R.id.tv_choose_phone);
        tv_choose_account = findViewById(R.id.tv_choose_account);
        cb_save_password = findViewById(R.id.cb_save_password);
        btn_verify_code = findViewById(R.id.btn_verify_code);

        // All eight views share onClick, which dispatches by view id.
        int[] clickIds = {R.id.tv_choose_phone, R.id.tv_choose_account, R.id.btn_login, R.id.tv_reset_pwd,
                R.id.tv_exit, R.id.btn_verify_code, R.id.btn_next, R.id.btn_back};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }

        mDeviceNo = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (mDeviceNo == null) {
            mDeviceNo = "";
        }
        ((TextView) findViewById(R.id.tv_device_no)).setText(getString(R.string.device_no_colon) + mDeviceNo);
        // The register row is always hidden, and showResetPwd(false) opens the screen on the login
        // form with mResetId cleared.
        ll_register.setVisibility(View.GONE);
        showResetPwd(false);
    }

    /**
     * 读出记住的账号和密码(手机号、密码用 AESUtil 加密保存,同 AccountFragment)
     */
    private void restoreAccount() {
        SharedPreferences sp = CacheUtils.getOutsideSp();
        // An empty saved type keeps the default "1", so a first launch opens on phone login.
        String type = sp.getString(CacheKey.TYPE, "");
        if (!type.equals("")) {
            chooseType = type;
        }
        String phone = sp.getString(CacheKey.PHONE, "");
        // The phone is stored encrypted, so it is decrypted before display. An empty value is
        // skipped rather than decrypted.
        if (!phone.equals("")) {
            et_phone.setText(AESUtil.decrypt(phone));
        }
        et_merchant_id.setText(sp.getString(CacheKey.MERCHANT_ID, ""));
        et_username.setText(sp.getString(CacheKey.SUB_UID, ""));
        String password = sp.getString(CacheKey.PASSWORD, "");
        // A saved password also ticks cb_save_password, so the next login keeps it remembered
        // unless the box is cleared.
        if (!password.equals("")) {
            et_password.setText(AESUtil.decrypt(password));
            cb_save_password.setChecked(true);
        }
        showChooseType(chooseType);
    }

    private void showChooseType(String type) {
        chooseType = type;
        boolean account = "2".equals(type);
        // 找回密码的验证码发到手机号,子账号也要填手机号
        boolean resetting = ll_reset_pwd.getVisibility() == View.VISIBLE;
        // For example, tab "2" on the reset form shows both ll_phone and ll_merchant_id, while tab
        // "2" on the login form hides ll_phone.
        ll_phone.setVisibility(account && !resetting ? View.GONE : View.VISIBLE);
        ll_merchant_id.setVisibility(account ? View.VISIBLE : View.GONE);
        tv_choose_phone.setBackgroundResource(account ? R.drawable.bg_unchoose_text : R.drawable.bg_choose_text);
        tv_choose_phone.setTextColor(getResources().getColor(account ? R.color.black : R.color.white));
        tv_choose_account.setBackgroundResource(account ? R.drawable.bg_choose_text : R.drawable.bg_unchoose_text);
        tv_choose_account.setTextColor(getResources().getColor(account ? R.color.white : R.color.black));
    }

    /**
     * 登录和找回密码两个表单切换;找回密码从验证码这一步开始
     */
    private void showResetPwd(boolean show) {
        // Switching forms in either direction clears mResetId, so opening the reset form always
        // starts again at the verification-code step.
        mResetId = null;
        ll_login.setVisibility(show ? View.GONE : View.VISIBLE);
        ll_reset_pwd.setVisibility(show ? View.VISIBLE : View.GONE);
        ll_verify_code.setVisibility(show ? View.VISIBLE : View.GONE);
        ll_password.setVisibility(View.GONE);
        ll_confirm_password.setVisibility(View.GONE);
        // This is reapplied because whether ll_phone shows depends on which form is visible.
        showChooseType(chooseType);
    }

    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 手机号,或子账号和商户号,按登录类型必填
     */
    private boolean checkAccount() {
        // Type "1" needs only the phone. Any other type needs both the sub account and the
        // merchant number, checked in that order, so only the first missing one is reported.
        if ("1".equals(chooseType)) {
            if (text(et_phone).equals("")) {
                MyToast.makeText(R.string.please_input_phone_number);
                return false;
            }
        } else {
            if (text(et_username).equals("")) {
                MyToast.makeText(R.string.please_input_account);
                return false;
            }
            if (text(et_merchant_id).equals("")) {
                MyToast.makeText(R.string.please_input_merchant_number);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_phone:
                showChooseType("1");
                break;
            case R.id.tv_choose_account:
                showChooseType("2");
                break;
            // No request is sent until the account and password are filled; queryKey then leads
            // into login.
            case R.id.btn_login:
                if (checkAccount()) {
                    if (text(et_password).equals("")) {
                        MyToast.makeText(R.string.please_input_password);
                    } else {
                        queryKey();
                    }
                }
                break;
            case R.id.tv_reset_pwd:
                showResetPwd(true);
                break;
            case R.id.btn_back:
                showResetPwd(false);
                break;
            case R.id.btn_verify_code:
                sendCode();
                break;
            // For btn_next, null means the code step runs. Any other value, even an empty id,
            // submits the new password.
            case R.id.btn_next:
                if (mResetId == null) {
                    verifyAccount();
                } else {
                    resetPassword();
                }
                break;
            case R.id.tv_exit:
                finish();
                break;
        }
    }

    /**
     * 本机的 RSA 密钥对(pem),第一次登录时生成并缓存
     */
    private String[] getKeyPair() throws NoSuchAlgorithmException {
        // The pair is regenerated only when either pem is missing, and then both halves are
        // replaced and cached together so they stay matched.
        String publicPem = CacheUtils.getStringData(CacheKey.PUBLIC_PEM, "");
        String privatePem = CacheUtils.getStringData(CacheKey.PRIVATE_PEM, "");
        if (publicPem.equals("") || privatePem.equals("")) {
            // Judging by how it is read, key 0 holds the public key and key 1 the private key;
            // each is wrapped into pem text before caching.
            Map<Integer, String> keyMap = RSAEncrypt.genKeyPair();
            publicPem = RSAEncrypt.getFullPublicKey(keyMap.get(0));
            privatePem = RSAEncrypt.getFullPrivateKey(keyMap.get(1));
            CacheUtils.cacheStringData(CacheKey.PUBLIC_PEM, publicPem);
            CacheUtils.cacheStringData(CacheKey.PRIVATE_PEM, privatePem);
        }
        return new String[]{publicPem, privatePem};
    }

    /**
     * 服务端用本机公钥加密的 aes_key,用私钥解出;失败返回null
     */
    private static String decryptAesKey(String aesKey, String privatePem) {
        try {
            // The regex strips the pem header and footer lines and all whitespace, leaving the
            // Base64 body that is read as a PKCS#8 private key.
            byte[] der = Base64.decode(privatePem.replaceAll("-----[^-]+-----|\\s", ""), Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));
            // The server's ciphertext is Base64-decoded, decrypted with RSA and PKCS#1 padding,
            // and read as UTF-8 text.
            return new String(cipher.doFinal(Base64.decode(aesKey, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            // Any failure, such as a bad pem, a wrong key or malformed Base64, collapses to null,
            // which queryKey reports as a key failure.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 交换密钥:取得本次登录的临时秘钥(aes_key),密码用它加密;为空时用默认秘钥
     */
    private void queryKey() {
        final String[] keyPair;
        try {
            // This exception can only come from generating a new pair, and it stops the login
            // before any request is sent.
            keyPair = getKeyPair();
        } catch (NoSuchAlgorithmException e) {
            MyToast.makeText(getString(R.string.get_aes_key_fail_colon) + e.getMessage());
            return;
        }
        showLoading(false);
        NetManager.getNetService().queryKey(mDeviceNo, keyPair[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<QueryKeyEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<QueryKeyEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(QueryKeyEntity data) {
                        // An empty aes_key gives "" rather than null, so the login still proceeds.
                        // Only a failed decryption stops at this point.
                        String tempKey = TextUtils.isEmpty(data.aesKey) ? "" : decryptAesKey(data.aesKey, keyPair[1]);
                        if (tempKey == null) {
                            MyToast.makeText(getString(R.string.get_aes_key_fail_colon) + data.aesKey);
                        } else {
                            login(tempKey);
                        }
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(getString(R.string.get_aes_key_fail_colon) + msg);
                    }
                });
    }

    private void login(final String tempKey) {
        final String password = text(et_password);
        boolean account = "2".equals(chooseType);
        showLoading(false);
        // Each login type sends only its own fields and "" for the others. Type "2" sends the
        // merchant id and sub account, type "1" sends the phone, and the password goes encrypted
        // with tempKey.
        NetManager.getNetService().login(account ? text(et_merchant_id) : "", AESUtil.encrypt(password, tempKey),
                account ? "" : text(et_phone), account ? text(et_username) : "", mDeviceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<MachineEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<MachineEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(MachineEntity data) {
                        // The same tempKey that encrypted the password is passed along with the
                        // returned machine data.
                        UserCenter.login(data, tempKey);
                        CacheUtils.cacheStringData(CacheKey.USER_IS_ACTIVATED, data.isActivated);
                        // Saving uses the password captured before the request, not the field's
                        // current text, which may have been edited while the request was waiting.
                        saveAccount(password);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing removes the login screen from the back stack once MainActivity
                        // is started.
                        finish();
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

    /**
     * 记住密码:保存账号和密码;不记住时清除保存的密码
     */
    private void saveAccount(String password) {
        SharedPreferences.Editor editor = CacheUtils.getOutsideSp().edit();
        // When the box is unchecked, only the password is removed. The saved type, phone, sub
        // account and merchant id stay from the last remembered login.
        if (cb_save_password.isChecked()) {
            editor.putString(CacheKey.TYPE, chooseType);
            // The phone and password are stored with the one-argument AESUtil.encrypt, which
            // restoreAccount reverses with AESUtil.decrypt.
            editor.putString(CacheKey.PHONE, AESUtil.encrypt(text(et_phone)));
            editor.putString(CacheKey.SUB_UID, text(et_username));
            editor.putString(CacheKey.MERCHANT_ID, text(et_merchant_id));
            editor.putString(CacheKey.PASSWORD, AESUtil.encrypt(password));
        } else {
            editor.remove(CacheKey.PASSWORD);
        }
        // commit writes synchronously, so the preferences are stored before the screen finishes.
        editor.commit();
    }

    private void sendCode() {
        if (text(et_phone).equals("")) {
            MyToast.makeText(R.string.please_input_phone_number);
            return;
        }
        showLoading(false);
        // The code goes to et_phone whichever tab is chosen, which is why showChooseType keeps the
        // phone row visible while resetting.
        NetManager.getNetService().sendCode(SMS_TYPE_RESET_PWD, text(et_phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResponseEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button free to retry at once.
                        startResendCountDown();
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

    /**
     * 验证码发出后按钮倒计时,结束后可重发
     */
    private void startResendCountDown() {
        // The label is captured before the first tick overwrites it, so onFinish can restore it.
        final CharSequence label = btn_verify_code.getText();
        // Disabling the button blocks a second send, and with it a second timer, while the
        // countdown runs.
        btn_verify_code.setEnabled(false);
        mResendTimer = new CountDownTimer(RESEND_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, with 42500 ms left, the integer division shows 42.
                btn_verify_code.setText(getString(R.string.seconds_resend, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                btn_verify_code.setText(label);
                btn_verify_code.setEnabled(true);
            }
        }.start();
    }

    /**
     * 找回密码第一步:手机号(子账号)和短信验证码
     */
    private void verifyAccount() {
        if (text(et_phone).equals("")) {
            MyToast.makeText(R.string.please_input_phone_number);
            return;
        }
        // The sub account is required only for type "2"; the phone is required for both types.
        if ("2".equals(chooseType) && text(et_username).equals("")) {
            MyToast.makeText(R.string.please_input_account);
            return;
        }
        if (text(et_verify_code).equals("")) {
            MyToast.makeText(R.string.input_verification_code);
            return;
        }
        showLoading(false);
        NetManager.getNetService().verifyAccount(chooseType, text(et_phone), text(et_verify_code),
                "2".equals(chooseType) ? text(et_username) : "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GeneralResponseEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GeneralResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(GeneralResponseEntity data) {
                        // A missing attach or id becomes "", not null, so the next btn_next press
                        // goes on to resetPassword.
                        mResetId = data.attach == null || data.attach.id == null ? "" : data.attach.id;
                        // Swapping the rows moves the form to the new-password step without
                        // leaving the reset form.
                        ll_verify_code.setVisibility(View.GONE);
                        ll_password.setVisibility(View.VISIBLE);
                        ll_confirm_password.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

    /**
     * 找回密码第二步:新密码,两次输入须一致
     */
    private void resetPassword() {
        String pwd = text(et_pwd);
        // Only emptiness and the match between the two entries are checked; no length or strength
        // rule applies here.
        if (pwd.equals("")) {
            MyToast.makeText(R.string.please_input_password);
            return;
        }
        if (!pwd.equals(text(et_confirm_password))) {
            MyToast.makeText(R.string.confirm_password_incorrect);
            return;
        }
        showLoading(false);
        // The new password is encrypted with the one-argument AESUtil.encrypt rather than a
        // session key, and is sent with the login type and the id from verifyAccount.
        NetManager.getNetService().resetPassword(chooseType, AESUtil.encrypt(pwd), mResetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResponseEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        MyToast.makeText(R.string.reset_success);
                        // Clearing et_password removes the old password from the login form that
                        // showResetPwd(false) brings back.
                        et_password.setText("");
                        showResetPwd(false);
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending countdown from changing btn_verify_code after the screen is
        // gone.
        if (mResendTimer != null) {
            mResendTimer.cancel();
        }
        super.onDestroy();
    }
}
