/*
 * Gives an AES entry point that delegates to AESUtil and an MD5 hex digest of UTF-8 text.
 */
package com.welletra.frontdesk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密、摘要工具
 */
public class CryptoUtil {

    private CryptoUtil() {
    }

    /**
     * AES加密，算法与 {@link AESUtil#encrypt(String, String)} 相同（AES/ECB/PKCS7Padding，Base64输出）
     *
     * @param data 明文
     * @param key  秘钥
     * @return 密文，失败时为null
     */
    public static String AESEncrypt(String data, String key) {
        return AESUtil.encrypt(data, key);
    }

    /**
     * 字符串的MD5（UTF-8），32位小写十六进制
     */
    public static String Md5(String content) throws NoSuchAlgorithmException {
        // A missing MD5 provider reaches the caller as NoSuchAlgorithmException; null content
        // throws NullPointerException at getBytes.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] digest = md5.digest(content.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xf drops the sign extension of negative bytes and each byte yields two
            // digits, so 0x0A becomes "0a" and the result is 32 characters.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16));
            sb.append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
