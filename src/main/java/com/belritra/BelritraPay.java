/*
 * Launches payment and refund requests in an external payment app through TPayApi, sending the
 * order as Gson JSON encrypted with an AES key. Both public methods first go through checkKey. If
 * a non-empty key is cached under belritra_aes_key, checkKey uses it with the cached
 * belritra_app_id. Otherwise it fetches both from the server with the cached device_no and caches
 * them. setActivity must be called before either request, and results reach the user only as
 * toasts.
 */
package com.belritra;

import android.app.Activity;
import android.text.TextUtils;

import com.belritra.data.util.AppData;
import com.belritra.data.util.Item;
import com.belritra.data.util.RefundData;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.entity.AesKeyEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CryptoUtil;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class BelritraPay {
    /**
     * Created eagerly at class load, so every getInstance caller shares this instance and its
     * Activity.
     */
    private static BelritraPay mBelritraPay = new BelritraPay();

    private BelritraPay() {
    }

    public static BelritraPay getInstance() {
        return mBelritraPay;
    }

    /**
     * Shared by both request methods. If it is still null at launch, TPayApi.callBelritra catches
     * the resulting exception and returns -1, which shows the toast err_code:-1.
     */
    private Activity context;

    public void setActivity(Activity context) {
        this.context = context;
    }

    /**
     * The amount, after FormatUtils.belritraMoney, is sent as both the original and the trade
     * amount. The no-discount amount is fixed at "0" and shoppingId travels as the remark.
     */
    public void belritraPay(String shoppingId, String trade_no, String amount, List<Item> ord_sales) {
        String app_id = CacheUtils.getStringData("belritra_app_id", null);
        // With a cached key this callback runs at once on the caller's thread; otherwise it runs
        // on the main thread after the key request returns.
        checkKey(CacheUtils.getStringData("belritra_aes_key", null), app_id, new CheckKeyListener() {
            @Override
            public void onComplete(String aes_key, String appId) {
                AppData data = new AppData.Builder()
                        .setOriginalAmount(FormatUtils.belritraMoney(amount))
                        .setTradeNo(trade_no)
                        .setTradeAmount(FormatUtils.belritraMoney(amount))
                        .setNoDiscountAmount("0")
                        .setOrdName("Welletra Pay")
                        .setRemark(shoppingId)
                        .setCardBag("1")
                        .setType("20")
                        .setOrdSales(ord_sales)
                        .build();
                String app_data = GsonManager.getInstance().toJson(data);
                MyLog.iModule("app_data->" + app_data);
                try {
                    // The AES ciphertext is the appdata extra. A zero result only means the
                    // payment app was launched; its outcome comes back to the Activity under
                    // request code 4641.
                    int result = TPayApi.callConsume(context, appId, CryptoUtil.AESEncrypt(app_data, aes_key));
                    if (result != 0) {
                        MyToast.makeText("err_code:" + result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message) {
                MyToast.makeText(StringUtil.getString(R.string.get_aes_key_fail_colon) + message);
            }
        });
    }

    /**
     * The refund names the original trade_no and a new refund_ord_no, with discount and
     * no-discount amounts fixed at "0".
     */
    public void belritraRefund(String trade_no, String refund_ord_no, String amount) {
        String app_id = CacheUtils.getStringData("belritra_app_id", null);
        checkKey(CacheUtils.getStringData("belritra_aes_key", null), app_id, new CheckKeyListener() {
            @Override
            public void onComplete(String aes_key, String appId) {
                RefundData data = new RefundData.Builder()
                        .setTradeNo(trade_no)
                        .setRefundOrdNo(refund_ord_no)
                        .setRefundOrdName("Welletra Refund")
                        .setDiscountAmount("0")
                        .setNoDiscountAmount("0")
                        .build();
                String app_data = GsonManager.getInstance().toJson(data);
                try {
                    int result = TPayApi.callCancel(context, appId, CryptoUtil.AESEncrypt(app_data, aes_key));
                    if (result != 0) {
                        MyToast.makeText("err_code:" + result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message) {
                MyToast.makeText(StringUtil.getString(R.string.get_aes_key_fail_colon) + message);
            }
        });
    }

    /**
     * onComplete receives the key and app id to use. When device_no is missing, neither method
     * runs.
     */
    interface CheckKeyListener {
        void onComplete(String aes_key, String appId);

        void onFail(String msg);
    }

    /**
     * Only the key's presence decides whether the server is asked; when a key is cached, the
     * cached app id is passed on as it is.
     */
    private void checkKey(String aes_key, String appId, CheckKeyListener checkListener) {
        if (aes_key != null && aes_key.length() != 0) {
            //只有AESkey 有效时该key才有效
            checkListener.onComplete(aes_key, appId);
        } else {
            // device_no is the token for the key request, and without it no request is sent.
            String app_token = CacheUtils.getStringData("device_no", null);
            if (app_token == null || app_token.length() == 0) {
                MyToast.makeText(R.string.app_token_not_exist);
                return;
            }
            // The request runs on the IO scheduler and its result is delivered on the Android main
            // thread, so the listener and any toasts run on the UI thread.
            NetManager.getNetService().getKey(app_token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EasyPaySubscriber<AesKeyEntity>(null) {
                        @Override
                        protected void onFail(String code, String msg, Object results) {
                            checkListener.onFail(msg);
                        }

                        @Override
                        protected void onSuccess(AesKeyEntity results) {
                            // An empty key counts as failure and nothing is cached, so the next
                            // call asks the server again.
                            if (TextUtils.isEmpty(results.aes_key)) {
                                checkListener.onFail("aes_key is null");
                            } else {
                                //缓存密钥
                                CacheUtils.cacheStringData("belritra_aes_key", results.aes_key);
                                //缓存AppId
                                CacheUtils.cacheStringData("belritra_app_id", results.app_id);
                                //只有AESkey 有效时该key才有效
                                checkListener.onComplete(results.aes_key, results.app_id);
                            }
                        }
                    });
        }
    }
}
