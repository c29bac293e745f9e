/*
 * Runs the hashing, symmetric and RSA helpers through round trips. Text sealed by one helper must
 * open with its counterpart. Generated key pairs wrapped as PEM must decode with the standard
 * KeyFactory and must encrypt and decrypt together. The request signature must match a fixed SHA-1
 * hex.
 */
package com.welletra.frontdesk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {

    @Test
    public void md5AndAesAsThePaymentsUseThem() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptoUtil.Md5("abc"));
        // TPay's key is a 32 character MD5 text; the terminal decrypts with the same key.
        String key = CryptoUtil.Md5("com.welletra.frontdesk");
        String appData = "{\"amount\":\"12.50\",\"trade_no\":\"T1\"}";
        // CryptoUtil encrypts and AESUtil decrypts, so the round trip holds only while both agree
        // on mode, padding and text encoding.
        String sealed = CryptoUtil.AESEncrypt(appData, key);
        assertEquals(appData, AESUtil.decrypt(sealed, key));
    }

    /** The report page gets PEM texts; the keys in them must belong together. */
    @Test
    public void generatedKeyPairRoundTripsThroughPem() throws Exception {
        Map<Integer, String> keys = RSAEncrypt.genKeyPair();
        String publicPem = RSAEncrypt.getFullPublicKey(keys.get(0));
        String privatePem = RSAEncrypt.getFullPrivateKey(keys.get(1));
        assertTrue(publicPem.startsWith("-----BEGIN PUBLIC KEY-----\n"));
        assertTrue(privatePem.endsWith("\n-----END PRIVATE KEY-----"));
        // Every row, including the header and footer, must fit in 64 characters, the PEM line
        // width.
        for (String row : privatePem.split("\n")) {
            assertTrue(row.length() <= 64);
        }

        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = factory.generatePublic(new X509EncodedKeySpec(Base64.decode(pemBody(publicPem), Base64.DEFAULT)));
        PrivateKey privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(pemBody(privatePem), Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] sealed = cipher.doFinal("secret".getBytes("UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        assertEquals("secret", new String(cipher.doFinal(sealed), "UTF-8"));
    }

    private static String pemBody(String pem) {
        // Removes the BEGIN and END lines by pattern and joins the rows, leaving the Base64 body
        // that the key specs decode.
        return pem.replaceAll("-----[A-Z ]+-----", "").replace("\n", "");
    }

    /** Meituan's store mapping: sorted key+value pairs after the sign key, empty values left out, SHA-1. */
    @Test
    public void meituanSignIsSha1OfSortedPairs() {
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", "1700000000");
        params.put("ePoiName", "测试店");
        params.put("developerId", "1001");
        // The empty value is left out of the signed text, and the remaining pairs are joined in
        // key order after the sign key.
        params.put("ePoiId", "");
        // sha1("k1" + "developerId1001" + "ePoiName测试店" + "timestamp1700000000")
        assertEquals("bfed00b4bfcf34353ceeac76181459d33e17988a", SignUtil.getSign("k1", params));
    }
}
