// Stand-in for Alipay smile-to-pay (com.alipay.zoloz.smile2pay, not served by the registries here).
// There is no smile-to-pay service behind it: install and uninstall do nothing, and every request
// answers at once, on the calling thread, with a failure code and a "not available" message, so no
// meta info or ftoken, and so no payment, ever comes back.
package com.alipay.zoloz.smile2pay.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Zoloz {

    private static final Zoloz INSTANCE = new Zoloz();

    private Zoloz() {
    }

    public static Zoloz getInstance(Context context) {
        return INSTANCE;
    }

    public void zolozInstall(Map<String, String> merchantInfo) {
    }

    public void zolozUninstall() {
    }

    public void zolozGetMetaInfo(Map<String, String> merchantInfo, ZolozCallback callback) {
        notAvailable(callback);
    }

    public void zolozVerify(String zimId, Map params, ZolozCallback callback) {
        notAvailable(callback);
    }

    private static void notAvailable(ZolozCallback callback) {
        if (callback == null) {
            return;
        }
        Map<String, String> response = new HashMap<>();
        response.put("code", "NOT_AVAILABLE");
        response.put("msg", "smile-to-pay service not available");
        callback.response(response);
    }
}
