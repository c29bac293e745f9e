/*
 * Looks up the raw audio clip for one character of a sequence number and opens it as a stream.
 * Digits and letters index two arrays ordered '0' to '9' and 'a' to 'z'.
 */
package com.welletra.frontdesk.utils;

import android.content.Context;

import com.welletra.frontdesk.R;

import java.io.InputStream;

/**
 * @desc raw语音资源工具类
 * One character of a sequence number maps to raw/w_<char>; "#" is w_no (号).
 */
public class RawResourceUtils {

    private static final int[] DIGITS = {R.raw.w_0, R.raw.w_1, R.raw.w_2, R.raw.w_3, R.raw.w_4,
            R.raw.w_5, R.raw.w_6, R.raw.w_7, R.raw.w_8, R.raw.w_9};

    private static final int[] LETTERS = {R.raw.w_a, R.raw.w_b, R.raw.w_c, R.raw.w_d, R.raw.w_e,
            R.raw.w_f, R.raw.w_g, R.raw.w_h, R.raw.w_i, R.raw.w_j, R.raw.w_k, R.raw.w_l, R.raw.w_m,
            R.raw.w_n, R.raw.w_o, R.raw.w_p, R.raw.w_q, R.raw.w_r, R.raw.w_s, R.raw.w_t, R.raw.w_u,
            R.raw.w_v, R.raw.w_w, R.raw.w_x, R.raw.w_y, R.raw.w_z};

    /**
     * @return 该字符的语音流,没有对应语音时返回null
     */
    public static InputStream getInputStream(Context context, String oneChar) {
        // Only the first character is read, lower-cased so 'A' and 'a' share a clip; an empty
        // string throws StringIndexOutOfBoundsException.
        char c = Character.toLowerCase(oneChar.charAt(0));
        int resId;
        if (c == '#') {
            resId = R.raw.w_no;
        } else if (c >= '0' && c <= '9') {
            // For example '7' gives DIGITS[7], R.raw.w_7.
            resId = DIGITS[c - '0'];
        } else if (c >= 'a' && c <= 'z') {
            resId = LETTERS[c - 'a'];
        } else {
            return null;
        }
        // The caller owns the returned stream and must close it.
        return context.getResources().openRawResource(resId);
    }
}
