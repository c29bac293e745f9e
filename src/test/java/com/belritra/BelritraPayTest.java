/*
 * Checks under Robolectric that the pay and refund calls start the terminal app for a result. Each
 * intent carries the cached app id and an appdata extra holding the order as JSON, AES-encrypted
 * under the cached key. The test stores the key and the app id, pays one cart line, and decrypts
 * and checks the order fields. It then refunds the same trade and checks the refund fields.
 */
package com.belritra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belritra.data.util.Item;
import com.welletra.frontdesk.utils.AESUtil;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.FormatUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/**
 * BelriTra terminal pay and refund: the order data handed sealed to the terminal app.
 */
@RunWith(RobolectricTestRunner.class)
public class BelritraPayTest {

    private static final String KEY = "0123456789abcdef0123456789abcdef";

    @Test
    public void payAndRefundHandTheTerminalTheSealedOrderUnderItsKeys() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The pay class reads the key and the app id from the cache, so both must be stored before
        // it builds an intent.
        CacheUtils.cacheStringData("belritra_aes_key", KEY);
        CacheUtils.cacheStringData("belritra_app_id", "APP1");
        BelritraPay pay = BelritraPay.getInstance();
        // The intents are started from this activity, which is why shadowOf(activity) can hand
        // them back below.
        pay.setActivity(activity);

        // a cart line as FoodFragment/SellDetailFragment build it: 2 x 12.5
        Item item = new Item();
        item.setName("Tea");
        item.setQuantity(FormatUtils.formatWeight("2"));
        // 12.5 * 2 = 25, so the line amount matches the order total of "25" passed to the pay
        // call.
        item.setAmount(FormatUtils.belritraMoney(12.5 * 2));
        item.setUnitPrice(FormatUtils.belritraMoney("12.5"));
        item.setRemark("");
        // The asserts below pin down the mapping: "S1" ends up in remark, "P1" in trade_no, and
        // "25" in both original_amount and trade_amount.
        pay.belritraPay("S1", "P1", "25", Collections.singletonList(item));

        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4641, sent.requestCode);
        Intent intent = sent.intent;
        assertEquals("belritra_pay://", intent.getDataString());
        assertEquals(4387, intent.getIntExtra("reqType", 0));
        assertEquals("APP1", intent.getStringExtra("appid"));
        // Decrypting with the same key shows that appdata was encrypted under the cached key.
        JSONObject order = new JSONObject(AESUtil.decrypt(intent.getStringExtra("appdata"), KEY));
        assertEquals("P1", order.getString("trade_no"));
        assertEquals("S1", order.getString("remark"));
        assertEquals(FormatUtils.belritraMoney("25"), order.getString("original_amount"));
        assertEquals(FormatUtils.belritraMoney("25"), order.getString("trade_amount"));
        // no_discount_amount is the plain string "0", not a value passed through belritraMoney.
        assertEquals("0", order.getString("no_discount_amount"));
        JSONObject line = order.getJSONArray("ord_sales").getJSONObject(0);
        assertEquals("Tea", line.getString("name"));
        assertEquals(FormatUtils.belritraMoney("12.5"), line.getString("unit_price"));
        assertEquals(FormatUtils.belritraMoney("25"), line.getString("amount"));

        pay.belritraRefund("P1", "R1", "25");
        // Each call to getNextStartedActivityForResult takes the next recorded start, so this one
        // returns the refund intent now that the pay intent has been taken.
        intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(4389, intent.getIntExtra("reqType", 0));
        JSONObject refund = new JSONObject(AESUtil.decrypt(intent.getStringExtra("appdata"), KEY));
        assertEquals("P1", refund.getString("trade_no"));
        assertEquals("R1", refund.getString("refund_ord_no"));
        assertEquals("0", refund.getString("discount_amount"));
        assertEquals("0", refund.getString("no_discount_amount"));
    }
}
