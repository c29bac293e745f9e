/*
 * Launches payment and refund requests through TPayCallApi, sending Gson JSON encrypted with a key
 * that PckEncodeUtil.getKeySign derives from this app's package name and signing certificate.
 * Payment also needs the openId and openKey from the JSON cached as third_pay_config, while refund
 * needs only its arguments. setActivity must be called first, because the Activity supplies both
 * the package name and the launch.
 */
package com.belritra;

import android.app.Activity;

import com.belritra.entity.AppData;
import com.belritra.entity.RefundData;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.entity.ThirdPayConfigEntity;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CryptoUtil;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MyToast;

public class TPay {
    private static TPay mBelritraPay = new TPay();

    private TPay() {
    }

    public static TPay getInstance() {
        return mBelritraPay;
    }

    private Activity context;

    public void setActivity(Activity context) {
        this.context = context;
    }

    public void belritraPay(String shoppingId, String trade_no, String amount, String pmt_tag) {
        String string = CacheUtils.getStringData("third_pay_config", "");
        ThirdPayConfigEntity thirdPayConfigEntity = GsonManager.getInstance().fromJson(string, ThirdPayConfigEntity.class);
        // Gson returns null for the empty default, so a config that was never cached stops here
        // with a toast.
        if (thirdPayConfigEntity == null) {
            MyToast.makeText("third pay config not loaded");
            return;
        }
        AppData data = new AppData.Builder()
                .setOpenId(thirdPayConfigEntity.openId)
                .setOpenKey(thirdPayConfigEntity.openKey)
                .setAmount(FormatUtils.tradeMoney(amount))
                .setTradeNo(trade_no)
                .setPmtTag(pmt_tag)
                .setRemark(shoppingId)
                .build();
        String app_data = GsonManager.getInstance().toJson(data);
        // getPackageName runs outside the try, so a null Activity throws to the caller here
        // instead of producing an error toast.
        String sign = PckEncodeUtil.getKeySign(context, context.getPackageName());
        try {
            int result = TPayCallApi.callConsume(context, CryptoUtil.AESEncrypt(app_data, sign));
            if (result != 0) {
                MyToast.makeText("err_code:" + result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The refund amount uses the same FormatUtils.tradeMoney conversion as payment.
     */
    public void belritraRefund(String trade_no, String refund_ord_no, String amount) {
        RefundData data = new RefundData.Builder()
                .setTradeNo(trade_no)
                .setRefundOrdNo(refund_ord_no)
                .setRefundAmount(FormatUtils.tradeMoney(amount))
                .setRemark("WelleTra Refund")
                .build();
        String app_data = GsonManager.getInstance().toJson(data);
        String sign = PckEncodeUtil.getKeySign(context, context.getPackageName());
        try {
            int result = TPayCallApi.callCancel(context, CryptoUtil.AESEncrypt(app_data, sign));
            if (result != 0) {
                MyToast.makeText("err_code:" + result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
