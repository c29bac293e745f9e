/*
 * Builds a query string from a map, URL-encoding each value as UTF-8 and appending the encoded
 * sign as the last pair.
 */
package com.welletra.frontdesk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * @desc URL参数拼接
 */
public class Params {

    /**
     * 把参数拼成 key=value&... 并在末尾加上 sign,值按UTF-8编码
     */
    public static String getUrlParams(String sign, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Keys go in unencoded, in the map's iteration order; the trailing '&' keeps sign
            // last, so an empty map gives just "sign=...".
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue())).append('&');
        }
        sb.append("sign=").append(encode(sign));
        return sb.toString();
    }

    private static String encode(String value) {
        if (value == null) {
            // A null value becomes an empty string, producing "key=".
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
