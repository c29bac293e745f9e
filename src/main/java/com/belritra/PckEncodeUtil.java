/*
 * Derives an MD5 hex key sign from a package name and its signing certificate. getKeySign gets the
 * signatures through getRawSignature and hashes the first certificate to hex with
 * getMessageDigest. It then appends that hex to the package name and hashes the result again with
 * getMD5Code. getRawDigest returns a raw MD5 digest and is outside that chain.
 */
package com.belritra;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PckEncodeUtil {
    /**
     * 通过应用包名获取签名证书信息
     *
     * @param context
     * @param pkgName
     * @return
     */
    public static Signature[] getRawSignature(Context context, String pkgName) {
        // A null or empty name returns null without asking the PackageManager.
        if ((pkgName == null) || (pkgName.length() == 0)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // A package that is not installed also yields null.
            packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (packageInfo == null) {
            return null;
        }
        return packageInfo.signatures;
    }

    /**
     * 根据包名和签名证书生成MD5信息
     *
     * @param context
     * @param pkgName
     * @return
     */
    public static String getKeySign(Context context, String pkgName) {
        Signature[] signs = getRawSignature(context, pkgName);
        // A missing package or an empty signature list gives an empty string, not null.
        if (signs == null || signs.length == 0)
            return "";
        // Only the first certificate counts toward the sign.
        byte[] rawCert = signs[0].toByteArray();
        String messageDigest = getMessageDigest(rawCert);
        // Example: for package a.b, the source is "a.b" plus the 32 hex characters of the
        // certificate digest, 35 characters in all, which are hashed again.
        String source = pkgName + messageDigest;
        return getMD5Code(source);
    }

    /**
     * 把证书的二进制数据转换成16进制输出。
     *
     * @param bytes
     * @return
     */
    public static final String getMessageDigest(byte[] bytes) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] mdbyte = md.digest();
            int j = mdbyte.length;
            char s[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = mdbyte[i];
                // The shift binds tighter than &, so the high nibble survives sign extension. Byte
                // 0xA5 widens to 0xFFFFFFA5, shifts to 0x0FFFFFFA and masks to 0xA, giving 'a'.
                // The low nibble gives '5', so the pair is "a5".
                s[k++] = hexDigits[byte0 >>> 4 & 0xf];
                s[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(s);
        } catch (Exception e) {
            // Any failure, including a missing MD5 provider, returns null.
            return null;
        }
    }

    /**
     * @param bytes
     * @return 返回的数据为字节数据，无法打印，需要转换成十六进制显示
     */
    public static final byte[] getRawDigest(byte[] bytes) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            digest = md.digest();
        } catch (Exception e) {
        }
        return digest;
    }

    public static String getMD5Code(String sources) {
        String rtn_md5 = null;
        StringBuffer source2fLen = new StringBuffer(sources);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            StringBuffer hexString = new StringBuffer();
            try {
                // Each nibble is 0 to 15, so Integer.toHexString prints it as one lowercase digit.
                // The output has the same 32-character form as getMessageDigest.
                byte[] md5Bytes = md5.digest(source2fLen.toString().getBytes("UTF-8"));
                for (byte md5Byte : md5Bytes) {
                    hexString.append(Integer.toHexString((0xf0 & md5Byte) >>> 4));
                    hexString.append(Integer.toHexString(0x0f & md5Byte));
                }
            } catch (UnsupportedEncodingException ee) {
                // Falls back to the platform default charset if UTF-8 is reported unsupported.
                byte[] md5Bytes = md5.digest(source2fLen.toString().getBytes());
                for (byte md5Byte : md5Bytes) {
                    hexString.append(Integer.toHexString((0xf0 & md5Byte) >>> 4));
                    hexString.append(Integer.toHexString(0x0f & md5Byte));
                }
            }
            rtn_md5 = hexString.toString();
        } catch (NoSuchAlgorithmException ex) {
        }
        return rtn_md5;
    }
}
