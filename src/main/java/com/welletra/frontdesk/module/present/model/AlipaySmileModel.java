/*
 * Sends the Alipay payment requests and holds the Alipay ids they use. getAlipayConfig overwrites
 * the static ids with server values. buildMerchantInfo then combines those ids with shop, device
 * and merchant data from UserCenter, so calling it after a successful config call picks up the
 * server ids. getInitClientData and startChargeBack each send one request and hand the parsed
 * result to an AlipayModelCallBack. When a request fails, the server message is shown as a toast
 * and the callback is not called.
 */
package com.welletra.frontdesk.module.present.model;

import com.trello.rxlifecycle4.RxLifecycle;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.present.bean.MenuBean;
import com.welletra.frontdesk.module.present.entity.AlipayConfigEntity;
import com.welletra.frontdesk.module.present.entity.SmilePayInitEntity;
import com.welletra.frontdesk.module.present.presenter.AlipaySmilePresenter;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.UserCenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;

public class AlipaySmileModel {

    /**
     * These fields are static and mutable, so one successful getAlipayConfig changes them for
     * every instance, and buildMerchantInfo reads whatever they hold at call time.
     */
    public static String partnerId = "YOUR_ALIPAY_PARTNER_ID";
    public static String merchantId = "";
    public static String appId = "YOUR_ALIPAY_APP_ID";
    public static String version = "1.0";

    private AlipaySmilePresenter alipaySmilePresenter;
    private MenuBean menuBean;
    private static final String S_SUCCESS = "200";

    public interface AlipayModelCallBack {

        void onFail(String error);

        void onConfigResult(String result);

        void onInitResult(String result_zimId, String result_zimInitClientData);

        void onPayResult(ScanPayEntity scanPayResp);
    }

    /**
     * Builds a fresh map on each call. Keys with no data get empty strings rather than being left
     * out, and the store, brand and device codes are read from UserCenter at call time.
     */
    public Map<String, String> buildMerchantInfo() {
        String shopId = UserCenter.getShopId();
        String deviceNum = UserCenter.getUid();
        String brandCode = UserCenter.getMerchantId();
        Map<String, String> merchantInfo = new HashMap<>();
        merchantInfo.put("partnerId", partnerId);
        merchantInfo.put("merchantId", merchantId);
        merchantInfo.put("appId", appId);
        merchantInfo.put("merchantKey", "");
        merchantInfo.put("storeCode", shopId);
        merchantInfo.put("brandCode", brandCode);
        merchantInfo.put("areaCode", "");
        merchantInfo.put("geo", "0.000000,0.000000");
        merchantInfo.put("wifiMac", "");
        merchantInfo.put("wifiName", "");
        merchantInfo.put("deviceNum", deviceNum);
        merchantInfo.put("deviceMac", "CC:B8:A8:0F:63:3C");

        return merchantInfo;
    }

    public void getAlipayConfig(final AlipayModelCallBack alipayModelCallBack) {
        BehaviorSubject behaviorSubject = BehaviorSubject.create();
        NetManager.getNetService().alipayConfig("").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(behaviorSubject))
                .subscribe(new EasyPaySubscriber<AlipayConfigEntity>(null) {
                    // Only the server message is shown, and the callback receives nothing, so a
                    // caller waiting on onConfigResult is never told that the request failed.
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(AlipayConfigEntity alipayConfigEntity) {
                        // Keep the default ids unless the server supplies non-empty ones
                        if (alipayConfigEntity.appId != null && alipayConfigEntity.appId.length() > 0) {
                            appId = alipayConfigEntity.appId;
                        }
                        if (alipayConfigEntity.partnerId != null && alipayConfigEntity.partnerId.length() > 0) {
                            partnerId = alipayConfigEntity.partnerId;
                        }
                        // Unlike the two ids above, merchantId is replaced unconditionally, so a
                        // response with a null merchantId leaves the field null and
                        // buildMerchantInfo then stores null under that key.
                        merchantId = alipayConfigEntity.merchantId;
                        // Success is reported with the literal string "200", not with any field of
                        // the response.
                        alipayModelCallBack.onConfigResult("200");
                    }
                });
    }


    public void startChargeBack(String authCode, String orderPrice, String title, String retark, String outTradeNo,
                                final AlipayModelCallBack alipayModelCallBack) {

        // The logged-in employee's name is read here and sent with the payment, rather than passed
        // in by the caller.
        String employeeName = UserCenter.getEmployeeName();

        BehaviorSubject behaviorSubject = BehaviorSubject.create();
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so every callback method runs on the main thread.
        NetManager.getNetService().alipaySmilePay(authCode, orderPrice, title, employeeName, retark, outTradeNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(behaviorSubject))
                .subscribe(new EasyPaySubscriber<ScanPayEntity>(null) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(ScanPayEntity scanEntity) {
                        alipayModelCallBack.onPayResult(scanEntity);
                    }
                });
    }

    public void setGoods(MenuBean menuBean) {
        this.menuBean = menuBean;
    }

    /**
     * Sends the url as the only request argument and forwards the two init fields, zimId and
     * zimInitClientData, to onInitResult as separate strings.
     */
    public void getInitClientData(String url, final AlipayModelCallBack alipayModelCallBack) {

        BehaviorSubject behaviorSubject = BehaviorSubject.create();
        NetManager.getNetService().alipaySmilePayInit(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(behaviorSubject))
                .subscribe(new EasyPaySubscriber<SmilePayInitEntity>(null) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(SmilePayInitEntity smilePayInitEntity) {
                        alipayModelCallBack.onInitResult(smilePayInitEntity.zimId, smilePayInitEntity.zimInitClientData);
                    }
                });
    }
}
