// Stand-in for the WeChat face-pay SDK (com.tencent.wxpayface, not served by the registries here).
// There is no face-pay service behind it: every call answers at once, on the calling thread, with
// return_code "ERROR" and a "not available" message, so init fails and no face code, scanned code
// or payment ever comes back.
package com.tencent.wxpayface;

import android.content.Context;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class WxPayFace {

    private static final WxPayFace INSTANCE = new WxPayFace();

    private WxPayFace() {
    }

    public static WxPayFace getInstance() {
        return INSTANCE;
    }

    public void initWxpayface(Context context, IWxPayfaceCallback callback) {
        notAvailable(callback);
    }

    public void releaseWxpayface(Context context) {
    }

    public void getWxpayfaceRawdata(IWxPayfaceCallback callback) {
        notAvailable(callback);
    }

    public void getWxpayfaceCode(Map<String, String> info, IWxPayfaceCallback callback) {
        notAvailable(callback);
    }

    public void updateWxpayfacePayResult(Map<String, String> info, IWxPayfaceCallback callback) {
        notAvailable(callback);
    }

    public void startCodeScanner(IWxPayfaceCallback callback) {
        notAvailable(callback);
    }

    public void stopCodeScanner() {
    }

    private static void notAvailable(IWxPayfaceCallback callback) {
        if (callback == null) {
            return;
        }
        Map<String, String> info = new HashMap<>();
        info.put("return_code", "ERROR");
        info.put("return_msg", "face-pay service not available");
        try {
            callback.response(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
