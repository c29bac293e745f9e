/*
 * Generates a 2048-bit RSA key pair as single-line Base64 strings, and wraps such strings in PEM
 * armour with 64-character lines.
 */
package com.welletra.frontdesk.utils;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * RSA 密钥对生成，供网页（报表中心）使用
 */
public class RSAEncrypt {

    private static final int KEY_SIZE = 2048;
    // PEM 每行64个字符
    private static final int PEM_LINE_LENGTH = 64;

    private RSAEncrypt() {
    }

    /**
     * 随机生成密钥对
     *
     * @return 0：公钥（X.509 编码），1：私钥（PKCS#8 编码），都是不换行的 Base64
     */
    public static Map<Integer, String> genKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        keyPairGen.initialize(KEY_SIZE, new SecureRandom());
        KeyPair keyPair = keyPairGen.generateKeyPair();
        Map<Integer, String> keyMap = new HashMap<>();
        // Key 0 is the public key and key 1 the private key; NO_WRAP leaves out line breaks so
        // toPem can add its own.
        keyMap.put(0, Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP));
        keyMap.put(1, Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.NO_WRAP));
        return keyMap;
    }

    /**
     * Base64 公钥转成 PEM 文本
     */
    public static String getFullPublicKey(String publicKey) {
        return toPem("PUBLIC KEY", publicKey);
    }

    /**
     * Base64 私钥（PKCS#8）转成 PEM 文本
     */
    public static String getFullPrivateKey(String privateKey) {
        return toPem("PRIVATE KEY", privateKey);
    }

    private static String toPem(String type, String base64) {
        StringBuilder sb = new StringBuilder();
        sb.append("-----BEGIN ").append(type).append("-----\n");
        // Cuts the Base64 into 64-character slices, the last one shorter: a 392-character string
        // gives six full lines and one of 8.
        for (int i = 0; i < base64.length(); i += PEM_LINE_LENGTH) {
            sb.append(base64, i, Math.min(base64.length(), i + PEM_LINE_LENGTH)).append('\n');
        }
        // No newline follows the END line, and an empty input yields only the two armour lines.
        sb.append("-----END ").append(type).append("-----");
        return sb.toString();
    }
}
