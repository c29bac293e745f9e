/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS7 padding, turning ciphertext into
 * Base64 text and back. The key string's UTF-8 bytes are used directly as the AES key, so the key
 * must encode to 16, 24 or 32 bytes. Any other length makes cipher.init throw, and the method
 * returns null. A null or zero-length key falls back to DEFAULT_AES_KEY, and getAesKey produces
 * random alphanumeric keys of a chosen length. Every failure is caught, printed and turned into a
 * null result.
 */
package com.welletra.frontdesk.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @desc AES加密、解密工具
 */
public class AESUtil {

    /**
     * 加密/解密算法:工作模式：ECB（Electronic Code Book，电子密码本）、填充方式：PKCS7Padding
     */
    public static final String ALGORITHM = "AES/ECB/PKCS7Padding";
    private static final String AES_NAME = "AES";
    private static final String CHARSET_NAME = "UTF-8";
    // 默认秘钥
    private static final String DEFAULT_AES_KEY = "PLACEHOLDER_DEFAULT_AES_KEY_0000";

    /**
     * AES加密(秘钥使用默认秘钥)
     *
     * @param content 待加密字符串
     * @return 密文字符串
     */
    public static String encrypt(String content) {
        return encrypt(content, DEFAULT_AES_KEY);
    }

    /**
     * AES加密
     *
     * @param content 待加密字符串
     * @param key     秘钥(若秘钥为空使用默认秘钥)
     * @return 密文字符串
     */
    public static String encrypt(String content, String key) {
        byte[] encryptResult;
        try {
            // 若未指定秘钥,则使用默认秘钥
            String secretKey;
            // TextUtils.isEmpty is true for both null and zero-length input, so either one selects
            // the default key.
            if (TextUtils.isEmpty(key)) {
                secretKey = DEFAULT_AES_KEY;
            } else {
                secretKey = key;
            }

            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secretKey.getBytes(CHARSET_NAME), AES_NAME));
            // PKCS7 pads to whole 16-byte blocks: 5 bytes of content become one 16-byte block, and
            // 16 bytes become 32 because a full padding block is added. A null content throws here
            // and yields null.
            encryptResult = cipher.doFinal(content.getBytes(CHARSET_NAME));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Base64.DEFAULT wraps lines, so the returned text can contain newline characters;
        // decrypt's DEFAULT decode accepts them.
        return Base64.encodeToString(encryptResult, Base64.DEFAULT);
    }

    /**
     * AES解密(秘钥使用默认秘钥)
     *
     * @param encryptContent 加密后密文字符串
     * @return 明文字符串
     */
    public static String decrypt(String encryptContent) {
        return decrypt(encryptContent, DEFAULT_AES_KEY);
    }

    /**
     * AES解密
     *
     * @param encryptContent 加密后密文字符串
     * @param key            秘钥(若秘钥为空使用默认秘钥)
     * @return 明文字符串
     */
    public static String decrypt(String encryptContent, String key) {
        String decryptContent;
        try {
            // 若未指定秘钥,则使用默认秘钥
            String secretKey;
            if (TextUtils.isEmpty(key)) {
                secretKey = DEFAULT_AES_KEY;
            } else {
                secretKey = key;
            }

            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey.getBytes(CHARSET_NAME), AES_NAME));
            // A wrong key or altered ciphertext usually fails the padding check and returns null;
            // invalid Base64 also lands in the catch.
            byte[] bytes = cipher.doFinal(Base64.decode(encryptContent, Base64.DEFAULT));
            decryptContent = new String(bytes, CHARSET_NAME);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return decryptContent;
    }

    /**
     * 返回默认的key
     *
     * @return 返回默认的key
     */
    public static String getDefaultKey() {
        // Exposes the same constant that encrypt and decrypt use whenever the key argument is
        // empty.
        return DEFAULT_AES_KEY;
    }


    /**
     * 获取随机字符串
     *
     * @param aesKeyLength 字符串的长度
     * @return 字符串
     */
    public static String getAesKey(int aesKeyLength) {
        // The pool holds 26 lowercase letters, 26 uppercase letters and 10 digits, 62 in all,
        // matching nextInt(62) so every index is reachable. Each character is one UTF-8 byte, so
        // getAesKey(16) gives a 16-byte AES-128 key usable by encrypt.
        String str = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < aesKeyLength; i++) {
            char ch = str.charAt(random.nextInt(62));
            sb.append(ch);
        }
        return sb.toString();
    }
}
