/*
 * Builds a request signature: the secret key followed by each non-empty parameter as name then
 * value in sorted order, hashed with SHA-1 and written as lowercase hex.
 */
package com.welletra.frontdesk.utils;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 美团开放平台的请求签名：参数（sign 和空值除外）按参数名字典序排列，拼成 key1value1key2value2...，
 * 前面加上 signKey，取 SHA-1，转小写十六进制。
 */
public class SignUtil {

    private SignUtil() {
    }

    public static String getSign(String signKey, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(signKey);
        // The TreeMap copy sorts names by String order, uppercase before lowercase; with key "k"
        // and {b=2, a=1, sign=x, c=""} the hashed input is "ka1b2".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            sb.append(entry.getKey()).append(entry.getValue());
        }
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest = sha1.digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                // Each byte becomes two hex digits, keeping leading zeros, giving 40 characters.
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-1 是每个 Java 平台都必须提供的算法
            throw new IllegalStateException(e);
        }
    }
}
