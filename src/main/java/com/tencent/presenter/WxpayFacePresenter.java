/*
 * Runs a face-payment or payment-code charge by calling WxPayFace and WxpayFaceModel in order and
 * reporting to a WxpayFaceCallBack. init stores the order fields and asks the model for config; a
 * "200" answer in onConfigResult fills merchantInfo, which startFaceService needs non-empty. Face
 * pay then goes through getAuthInfo, model.getAuthInfo, onInitResult, execute and
 * model.startChargeBack, and ends in onPayResult. codePay goes straight to startChargeBack with
 * the scanned code. All steps share the order fields, merchantInfo and the callback, so init must
 * come before either path.
 */
package com.tencent.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.model.WxpayFaceModel;
import com.tencent.utils.Params;
import com.tencent.wxpayface.IWxPayfaceCallback;
import com.tencent.wxpayface.WxPayFace;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.MediaPlayManager;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.present.bean.MenuBean;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class WxpayFacePresenter implements WxpayFaceModel.WxpayModelCallBack {
    private static final String TAG = WxpayFacePresenter.class.getName();
    //返回成功码
    public static final String RETURN_SUCCESS = "SUCCESS";
    //返回失败码
    public static final String RETURN_FAILE = "SUCCESS";
    public static final String RETURN_CODE = "return_code";
    public static final String RETURN_MSG = "return_msg";
    //刷脸码
    public static final String FACE_CODE = "face_code";

    Context context;
    WxpayFaceModel model;
    /**
     * Bound to the main looper, so the delayed success callback runs on the UI thread whatever
     * thread WxPayFace answers on.
     */
    private Handler myHandle = new Handler(Looper.getMainLooper());
    //模块调用业务相关参数
    public static final String KEY_IPHONE_NUMBER = "phone_number";
    private static final String PARAMS_AUTHINFO = "authinfo";
    private static final String PARAMS_TOTAL_FEE = "total_fee";
    private static final String PARAMS_SCREEN_INDEX = "screen_index";
    private static final String PARAMS_TELEPHONE = "telephone";
    public static final String KEY_INIT_RESP_NAME = "zim.init.resp";
    //错误码
    public static final String RESPONSE_SUCCESS = "1000";         //成功
    public static final String RESPONSE_CANCEL_BY_USER = "1003";      //用户取消
    public static final String RESPONSE_TIMEOUT_BY_USER = "1004";      //用户操作超时
    public static final String RESPONSE_CHOOSE_OTHER_PAYMENT = "1005";      //用户选择其它支付方式

    /**
     * Empty until a config result replaces it with the model's map. execute then adds authinfo,
     * the total fee and, when they apply, the telephone and screen index.
     */
    Map<String, String> merchantInfo = new HashMap<>();
    String money, subject, store, shoppingId, prepayId, paidData, pmtTag;
    //模块支付结果异步回调

    WxpayFaceCallBack wxpayFaceCallBack;
    private String phoneNumber;

    public WxpayFacePresenter(Context context, WxpayFaceModel model) {
        this.context = context;
        this.model = model;
    }

    /**
     * //初始化
     *
     * @param money
     * @param subject
     * @param store
     * @param shoppingId
     * @param prepayId
     * @param paidData
     * @param pmtTag
     */
    public void init(String money, String subject, String store, String shoppingId, String prepayId, String paidData, String pmtTag) {
        this.money = money;
        this.subject = subject;
        this.store = store;
        this.shoppingId = shoppingId;
        this.prepayId = prepayId;
        this.paidData = paidData;
        this.pmtTag = pmtTag;
        // The answer arrives in onConfigResult, and until it succeeds startFaceService returns
        // false.
        model.getWxpayConfig(this);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setGoods(MenuBean menu_orders){
        model.setGoods(menu_orders);
    };

    //1.获取rawdata
    private void getAuthInfo() {
        // A null or failed response is only logged by isSuccessInfo, and the caller's callback is
        // not told.
        WxPayFace.getInstance().getWxpayfaceRawdata(new IWxPayfaceCallback() {
            @Override
            public void response(Map info) throws RemoteException {
                if (!isSuccessInfo(info)) {
                    return;
                }
                MyLog.iModule("response | getWxpayfaceRawdata");
                String rawdata = info.get("rawdata").toString();
                try {
                    // Exceptions from the caller's onGetRawData or from model.getAuthInfo are
                    // caught and printed, which also ends the flow.
                    wxpayFaceCallBack.onGetRawData(rawdata);
                    //第二步、拿到rawdata后获取authInfo,拿到authInfo后才能进行后续操作
                    model.getAuthInfo(rawdata, WxpayFacePresenter.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Returns true only for a non-null map whose return_code equals SUCCESS. Each RuntimeException
     * is created only to print a stack trace and is never thrown, and the log names
     * getWxpayfaceRawdata even when execute is the caller.
     */
    private boolean isSuccessInfo(Map info) {
        if (info == null) {
            MyLog.iModule("调用返回为空, 请查看日志");
            new RuntimeException("调用返回为空").printStackTrace();
            return false;
        }
        String return_code = (String) info.get(RETURN_CODE);
        String return_msg = (String) info.get(RETURN_MSG);
        MyLog.iModule("response | getWxpayfaceRawdata " + return_code + " | " + return_msg);

        if (return_code == null || !return_code.equals(RETURN_SUCCESS)) {
            MyLog.iModule("调用返回非成功信息, 请查看日志");
            new RuntimeException("调用返回非成功信息: " + return_msg).printStackTrace();
            return false;
        } else {
            MyLog.iModule("调用返回成功");
        }
        return true;
    }

    /**
     * 开启刷脸付
     *
     * @param wxpayFaceCallBack 刷脸付结果回调
     * @return 是否成功
     */
    public boolean startFaceService(final WxpayFaceCallBack wxpayFaceCallBack) {
        // Stays false when init was never called or config failed, because merchantInfo is still
        // empty.
        if (merchantInfo == null || merchantInfo.isEmpty()) {
            return false;
        }
        this.wxpayFaceCallBack = wxpayFaceCallBack;
        getAuthInfo();
        //播放语音提示
        MediaPlayManager.getInstance().play(R.raw.m16);
        return true;

    }

    //第三步、获取Authinfo后开启刷脸付
    public void execute(String authinfo) {
        //回调业务需要处理的操作
        wxpayFaceCallBack.onStartFaceService();
        MyLog.iModule("authinfo:" + authinfo);
        // The puts go into the model's map, so repeat attempts overwrite the same keys. A
        // telephone, once added, stays until a new config result replaces the map.
        merchantInfo.put(PARAMS_AUTHINFO, authinfo);
        merchantInfo.put(PARAMS_TOTAL_FEE, money);
        if (!TextUtils.isEmpty(phoneNumber)) {
            merchantInfo.put(PARAMS_TELEPHONE, phoneNumber);
        }
        if ("1".equals(CacheUtils.getStringData("has_presentation", "0"))) {
            //第二屏的id
            merchantInfo.put(PARAMS_SCREEN_INDEX, "3");
        }
        WxPayFace.getInstance().getWxpayfaceCode(merchantInfo, new IWxPayfaceCallback() {
            @Override
            public void response(Map info) throws RemoteException {
                Log.d(TAG, "response | getWxpayfaceCode");
                // A null response goes to isSuccessInfo only for logging, and no callback runs.
                if (info == null) {
                    isSuccessInfo(info);
                    return;
                }
                String return_code = (String) info.get("return_code");
                String faceCode = (String) info.get("face_code");
                String msg = (String) info.get("return_msg");

                MyLog.iModule("face_code->" + faceCode);
                // Only SUCCESS moves on to the charge, with the face code and CODE_TYPE_FACE.
                // Every other code, the three named ones included, reaches onFail with the SDK's
                // code and message; the branches differ only in what they log.
                if (TextUtils.equals(return_code, RETURN_SUCCESS)) {
                    wxpayFaceCallBack.onFaceSuccess(return_code, msg);
                    model.startChargeBack(shoppingId, faceCode, paidData, prepayId, pmtTag, money, WxpayFacePresenter.this, Params.CODE_TYPE_FACE);

                } else if (TextUtils.equals(return_code, "USER_CANCEL")) {
                    MyLog.iModule("用户取消");
                    wxpayFaceCallBack.onFail(return_code, msg);
                } else if (TextUtils.equals(return_code, "SCAN_PAYMENT")) {
                    MyLog.iModule("扫码支付");
                    wxpayFaceCallBack.onFail(return_code, msg);
                } else if (TextUtils.equals(return_code, "FACEPAY_NOT_AUTH")) {
                    MyLog.iModule("无即时支付无权限");
                    wxpayFaceCallBack.onFail(return_code, msg);
                } else {
                    wxpayFaceCallBack.onFail(return_code, msg);
                }
            }
        });

    }

    @Override
    public void onPayResult(final ScanPayEntity result, final int codeType) {
        // The codeType given to startChargeBack comes back here. A payment-code charge reports
        // success at once. A face charge first sends WxPayFace an empty result map, then reports
        // success one second later whatever that response holds.
        if (codeType == Params.CODE_TYPE_AUTH) {
            //付款码付款  直接返回成功
            wxpayFaceCallBack.onSuccess(result, codeType);
        } else {
            WxPayFace.getInstance().updateWxpayfacePayResult(new HashMap<String, String>(), new IWxPayfaceCallback() {
                @Override
                public void response(Map info) throws RemoteException {
                    // 切回主线程延迟回调结果
                    myHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            wxpayFaceCallBack.onSuccess(result, codeType);
                        }
                    }, 1000);
                }
            });
        }

    }

    @Override
    public void onConfigResult(String result) {
        // Any value other than "200" keeps the current merchantInfo and shows a toast.
        if ("200".equals(result)) {
            merchantInfo = model.buildMerchantInfo();
        } else {
            MyToast.makeText(StringUtil.getString(R.string.get_weixin_config_fail));
        }
    }

    @Override
    public void onInitResult(String authInfo) {
        execute(authInfo);
    }

    @Override
    public void onFail(String message) {
        Log.i("@@@@@@@@", "支付异常" + message);
        // Model failures reach the caller with code "-1".
        wxpayFaceCallBack.onFail("-1", message);
    }

    public void close() {
        // Drops the caller's callback; startFaceService or codePay sets a new one.
        wxpayFaceCallBack = null;
    }


    //付款码支付
    public void codePay(String code, WxpayFaceCallBack wxpayFaceCallBack) {
        this.wxpayFaceCallBack = wxpayFaceCallBack;
        // Uses the order fields stored by init with CODE_TYPE_AUTH, so onPayResult skips the
        // WxPayFace result update.
        model.startChargeBack(shoppingId, code, paidData, prepayId, pmtTag, money, this, Params.CODE_TYPE_AUTH);

    }

    public interface WxpayFaceCallBack {
        void onGetRawData(String rawdata);

        void onGetAuthInfoSuccess(String authinfo);

        void onStartFaceService();

        void onFaceSuccess(String errorcode, String errormsg);

        void onSuccess(ScanPayEntity result, int codeType);

        void onFail(String errorcode, String errormsg);
    }
}
