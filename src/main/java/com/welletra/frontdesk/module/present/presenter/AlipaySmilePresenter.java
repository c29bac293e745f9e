/*
 * Runs a face-payment flow on the Zoloz SDK in stages, where each model callback starts the next
 * stage. init stores the order data and asks the model for config, and onConfigResult builds
 * merchant info and installs the SDK. startFaceService then fetches meta info, which the model
 * turns into a zimId and init response for execute to verify the face. A verified ftoken goes back
 * to the model to charge, and the charge result arrives in onPayResult. The caller's
 * AlipaySmileCallBack, set in startFaceService, hears progress and failures at each stage.
 */
package com.welletra.frontdesk.module.present.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.zoloz.smile2pay.service.Zoloz;
import com.alipay.zoloz.smile2pay.service.ZolozCallback;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.present.bean.MenuBean;
import com.welletra.frontdesk.module.present.model.AlipaySmileModel;
import com.welletra.frontdesk.module.present.utils.ScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class AlipaySmilePresenter implements AlipaySmileModel.AlipayModelCallBack{
    AlipaySmileModel model;
    private Zoloz zoloz;
    private static final String TAG = AlipaySmilePresenter.class.getName();
    /**
     * Starts empty and is replaced by the model's map only after a successful config, so
     * startFaceService returns false until then.
     */
    Map<String, String> merchantInfo = new HashMap<>();
    public static final String KEY_INIT_RESP_NAME = "zim.init.resp";
    public static final String KEY_IPHONE_NUMBER = "phone_number";
    String money;
    String subject;
    String store;
    String shoppingId;
    String prepayId;
    String paidData;
    private String phoneNumber;
    Context context;

    /**
     * Config result code that onConfigResult treats as success, separate from the Zoloz code
     * RESPONSE_SUCCESS.
     */
    private static final String S_SUCCESS = "200";

    public static final String RESPONSE_SUCCESS = "1000";
    public static final String RESPONSE_CANCEL_BY_USER = "1003"; // 用户取消
    public static final String RESPONSE_TIMEOUT_BY_USER = "1004";// 用户没按照操作要求操作导致人脸识别超时
    public static final String RESPONSE_CHOOSE_OTHER_PAYMENT = "1005";

    public AlipaySmilePresenter(Context context, AlipaySmileModel model) {
        this.context = context;
        zoloz = Zoloz.getInstance(context);
        this.model = model;
    }

    /**
     * Only stores the order data that startChargeBack uses later; the config outcome arrives
     * asynchronously in onConfigResult.
     */
    public void init(String money, String subject, String store, String shoppingId,
                     String prepayId, String paidData){
        this.money = money;
        this.subject = subject;
        this.store = store;
        this.shoppingId = shoppingId;
        this.prepayId = prepayId;
        this.paidData = paidData;
        model.getAlipayConfig(this);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setGoods(MenuBean menuBean) {
            model.setGoods(menuBean);
    }


    /**
     * Asks Zoloz for meta info using merchantInfo. On code "1000" with non-empty metainfo it
     * notifies the caller and sends the meta info to the model, which answers through
     * onInitResult; any other code goes to onFail. A null response is only logged, so the caller
     * is never told.
     */
    private void GetMetaInfo() {
        zoloz.zolozGetMetaInfo(merchantInfo, new ZolozCallback() {
            @Override
            public void response(Map response) {
                if (response == null) {
                    Log.e(TAG, "zolozGetMetaInfo response is null");
                    return;
                }

                String code = (String) response.get("code");
                String metaInfo = (String) response.get("metainfo");
                Log.e(TAG, "zolozGetMetaInfo response is " + code);
                if (RESPONSE_SUCCESS.equalsIgnoreCase(code)
                        && metaInfo != null && !TextUtils.isEmpty(metaInfo)) {
                    alipaySmileCallBack.onGetMetaInfo(metaInfo);

                    // 调用服务接口
                    model.getInitClientData(metaInfo, AlipaySmilePresenter.this);
                }else{
                    alipaySmileCallBack.onFail(code, metaInfo);
                }
            }
        });

    }


    public boolean startFaceService(AlipaySmileCallBack callBack) {

        if (merchantInfo == null || merchantInfo.isEmpty()) {
            return false;
        }

        // Must be assigned before GetMetaInfo, because every later SDK and model response reports
        // through this callback.
        alipaySmileCallBack = callBack;
        GetMetaInfo();
        return true;
    }


    /**
     * Verifies the face using the zimId and init response from the model. The phone number is
     * added only when set, and smile_mode "1" is added only when ScreenManager reports
     * presentation displays.
     */
    public void execute(String zimId, String initResp) {
        alipaySmileCallBack.onStartFaceService();
        // 刷脸
        Map params = new HashMap<>();
        params.put(KEY_INIT_RESP_NAME, initResp);
        if (!TextUtils.isEmpty(phoneNumber)){
            params.put(KEY_IPHONE_NUMBER, phoneNumber);
        }
        if (ScreenManager.getInstance().getPresentationDisplays() != null){
            params.put("smile_mode", "1");
        }


        zoloz.zolozVerify(zimId, params, new ZolozCallback() {
            @Override
            public void response(Map response) {
                if (response == null) {
                    Log.e(TAG, "zolozVerify response is null");
                    return;
                }

                String code = (String)response.get("code");
                String ftoken = (String)response.get("ftoken");
                String subCode = (String)response.get("subCode");
                String msg = (String)response.get("msg");
                Log.e(TAG,"zolozVerify , code:" + code + "subcode:" + subCode + "msg" + msg + " ftoken" + ftoken );

                // Success needs both code "1000" and an ftoken; for example, code "1003" (user
                // cancel) or "1004" (timeout) goes to onFail with the SDK message.
                if (RESPONSE_SUCCESS.equalsIgnoreCase(code) && ftoken != null){
                    // 人脸支付成功，开始调用创单接口
                    alipaySmileCallBack.onFaceSuccess(code, msg);
                    // Charges with the order fields stored by init, so init must have run with
                    // this order's data.
                    model.startChargeBack(shoppingId, ftoken, paidData, prepayId, money, AlipaySmilePresenter.this);

                }else{
                    alipaySmileCallBack.onFail(code, msg);

                }

            }
        });

    }

    @Override
    public void onPayResult(ScanPayEntity data) {
        alipaySmileCallBack.onSuccess(data);

    }

    @Override
    public void onConfigResult(String result) {
        // Only "200" builds merchant info and installs the SDK; any other result shows a toast and
        // leaves merchantInfo as it was.
        if (result.equals(S_SUCCESS)){
            merchantInfo = model.buildMerchantInfo();
            MyLog.iModule("Init partnerId:" + merchantInfo.get("partnerId"));
            MyLog.iModule("Init merchantId:" + merchantInfo.get("merchantId"));
            MyLog.iModule("Init appId:" + merchantInfo.get("appId"));
            zoloz.zolozInstall(merchantInfo);
        }else {
            MyToast.makeText(StringUtil.getString(R.string.get_alipay_config_fail));
        }

    }

    @Override
    public void onInitResult(String zimId, String initResp) {
        execute(zimId, initResp);

    }

    @Override
    public void onFail(String message) {
        // Model failures reach the caller with code "-1", which keeps them apart from Zoloz result
        // codes.
        Log.i("@@@@@@@@", "支付异常" +message);
        alipaySmileCallBack.onFail("-1", message);


    }



    public interface AlipaySmileCallBack {
        void onGetMetaInfo(String metaInfo);
        void onSuccess(ScanPayEntity data);
        void onStartFaceService();
        void onFaceSuccess(String code, String msg);
        void onGetZimIdSuccess(String zimId);
        void onFail(String code, String msg);

    }

    AlipaySmileCallBack alipaySmileCallBack;

    /**
     * Uninstalls the SDK that onConfigResult installed.
     */
    public void destory() {
        zoloz.zolozUninstall();

    }


    /**
     * Drops the caller's callback; startFaceService must set a new one before the flow runs again.
     */
    public void close() {
        alipaySmileCallBack = null;
    }
}
