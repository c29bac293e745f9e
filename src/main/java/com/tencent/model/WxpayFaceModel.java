/*
 * Keeps the merchant ids for face payment in static fields and runs three requests through
 * NetManager, each on an io thread with results delivered on the Android main thread.
 * getWxpayConfig and getAuthInfo overwrite those ids from server replies and report through
 * WxpayModelCallBack. buildMerchantInfo then packs the current ids, the shop id and a time-based
 * trade number into a parameter map. startChargeBack finds the payment name for a pay id in cached
 * settings and submits a code payment, passing the reply or the failure message to the callback.
 */
package com.tencent.model;

import com.tencent.entity.FacePayAuthInfoEntity;
import com.tencent.entity.WxpayConfigEntity;
import com.tencent.presenter.WxpayFacePresenter;
import com.trello.rxlifecycle4.RxLifecycle;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.entity.PaymentData;
import com.welletra.frontdesk.module.main.entity.PaymentTypeEntity;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.present.bean.MenuBean;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.UserCenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WxpayFaceModel {
    
    private static final String PARAMS_FACE_AUTHTYPE = "face_authtype";
    private static final String PARAMS_FACE_CODE_TYPE = "face_code_type";
    private static final String PARAMS_APPID = "appid";
    private static final String PARAMS_MCH_ID = "mch_id";
    private static final String PARAMS_SUB_APPID = "sub_appid";
    private static final String PARAMS_SUB_MCH_ID = "sub_mch_id";
    private static final String PARAMS_AUTHINFO = "authinfo";
    private static final String PARAMS_OUT_TRADE_NO = "out_trade_no";
    private static final String PARAMS_MCH_NAME = "mch_name";
    private static final String PARAMS_STORE_ID = "store_id";

    /**
     * Static, so every instance shares these; buildMerchantInfo reads whatever the last successful
     * reply left.
     */
    public static String appid = "YOUR_WECHAT_APP_ID";
    public static String mchid = "YOUR_MCH_ID";
    public static String sub_appid = "";
    public static String sub_mchid = "";
    public static String version = "1.0";
    private MenuBean menuBean;
    private WxpayFacePresenter wxpayFacePresenter;

    /**
     * Builds a new map on each call, so callers may change it; call after a config or auth-info
     * reply has set the ids.
     */
    public Map<String, String> buildMerchantInfo() {
        String strTmp = UserCenter.getShopId();
        Map<String, String> info = new HashMap<String, String>();
        info.put(PARAMS_FACE_AUTHTYPE, "FACEPAY");
        info.put(PARAMS_FACE_CODE_TYPE, "1");
        info.put(PARAMS_APPID, appid);
        info.put(PARAMS_MCH_ID, mchid);
        info.put(PARAMS_STORE_ID, strTmp);
        info.put(PARAMS_SUB_MCH_ID,sub_mchid);
        // The full current time in milliseconds, e.g. "1234567890123", so calls made in
        // different milliseconds produce different numbers.
        String out_trade_no = System.currentTimeMillis() +"";
        info.put(PARAMS_OUT_TRADE_NO,out_trade_no);

        return info;
    }

    public void getWxpayConfig(final WxpayModelCallBack wxpayModelCallBack) {
        // third_pay_type defaults to "0"; only that value sends the config request, and any other
        // value reports "200" at once and leaves the ids as they are.
        String payType = CacheUtils.getStringData("third_pay_type","0");
        if("0".equals(payType)){
            // A fresh subject that nothing else holds never emits, so the lifecycle binding never
            // ends this request early.
            BehaviorSubject<Object> lifecycleSubject = BehaviorSubject.create();
            NetManager.getNetService().wxpayConfig("")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bind(lifecycleSubject))
                    .subscribe(new EasyPaySubscriber<WxpayConfigEntity>(null) {
                        @Override
                        protected void onFail(String code, String message, Object data) {
                            MyToast.makeText(message);
                        }

                        @Override
                        protected void onSuccess(WxpayConfigEntity wxpayConfigEntity) {
                            // appid and mchid keep their old values when the reply's field is null
                            // or empty, while sub_mchid is copied as is, even when null.
                            if(wxpayConfigEntity.appid != null && wxpayConfigEntity.appid.length()>0){
                                appid = wxpayConfigEntity.appid;
                            }
                            if(wxpayConfigEntity.mchid != null && wxpayConfigEntity.mchid.length()>0){
                                mchid = wxpayConfigEntity.mchid;
                            }
                            sub_mchid = wxpayConfigEntity.sub_mchid;
                            wxpayModelCallBack.onConfigResult(wxpayConfigEntity.status);
                        }
                    });
        }else{
            wxpayModelCallBack.onConfigResult("200");
        }

    }

    public void setGoods(MenuBean menuBean){
        this.menuBean = menuBean;
    }



    /**
     * Sends the code URL with the cached third_pay_type, default "0"; unlike getWxpayConfig it has
     * no lifecycle binding.
     */
    public void getAuthInfo(String codeUrl,final WxpayModelCallBack wxpayModelCallBack){
        String payType = CacheUtils.getStringData("third_pay_type","0");
        NetManager.getNetService().getWxpayFaceAuthInfo(codeUrl,payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<FacePayAuthInfoEntity>(null) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(FacePayAuthInfoEntity facePayAuthInfoEntity) {
                        // All four ids are replaced, and onConfigResult is called before
                        // onInitResult, only when appid is non-empty; otherwise the ids stay and
                        // just onInitResult runs.
                        if(facePayAuthInfoEntity.appid != null && facePayAuthInfoEntity.appid.length()>0){
                            appid = facePayAuthInfoEntity.appid;
                            mchid = facePayAuthInfoEntity.mch_id;
                            sub_appid = facePayAuthInfoEntity.sub_appid;
                            sub_mchid = facePayAuthInfoEntity.sub_mch_id;
                            wxpayModelCallBack.onConfigResult(facePayAuthInfoEntity.status);
                        }
                        // authinfo is passed on even when null; the log line below records only
                        // whether it arrived, never its content.
                        wxpayModelCallBack.onInitResult(facePayAuthInfoEntity.authinfo);
                        MyLog.iModule("AuthInfo->"+(facePayAuthInfoEntity.authinfo == null ? "null" : "received"));
                    }
                });
    }

    /**
     * codeType is not sent to the server; it comes back unchanged with the reply through
     * onPayResult.
     */
    public void startChargeBack(String authCode,String price, String number, String memo,
                                       String payId, String discount,
                                       final WxpayModelCallBack wxpayModelCallBack,final int codeType) {

        String strTmp = UserCenter.getEmployeeName();

        String payName = "";
        // payId must be non-null. An empty one skips the lookup and sends an empty payName;
        // otherwise the payment_type cache must hold JSON with a paymentData list.
        if(!"".equals(payId)){
            String pmtActvitySettings = CacheUtils.getStringData("payment_type","");
            PaymentTypeEntity paymentTypeEntity = GsonManager.getInstance().fromJson(pmtActvitySettings, PaymentTypeEntity.class);

            List<PaymentData> mlist = paymentTypeEntity.paymentData;
            // Takes the first entry whose pmtTag equals payId; with no match payName stays empty.
            for (int i = 0; i < mlist.size(); i++) {
                if (payId.equals(mlist.get(i).pmtTag)) {
                    payName = mlist.get(i).payName;
                    break;
                }
            }
        }

        NetManager.getNetService().codePay(authCode,
                price,
                number,
                strTmp,
                memo,
                payId,
                payName,
                "1",
                discount,
                "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<ScanPayEntity>(null) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        // Only this request both shows a toast and reaches the callback's onFail;
                        // the other two only show a toast.
                        MyToast.makeText(message);
                        wxpayModelCallBack.onFail(message);
                    }

                    @Override
                    protected void onSuccess(ScanPayEntity scanPayEntity) {
                        wxpayModelCallBack.onPayResult(scanPayEntity,codeType);
                    }
                });


    }

    /**
     * Reply callbacks arrive on the main thread because each request observes there, but the "200"
     * result from getWxpayConfig's else branch comes on the caller's thread. onPayResult's int is
     * the codeType passed to startChargeBack.
     */
    public interface WxpayModelCallBack{
        void onConfigResult(String msg);
        void onInitResult(String msg);
        void onPayResult(ScanPayEntity message,int orderId);
        void onFail(String msg);
    }
}
