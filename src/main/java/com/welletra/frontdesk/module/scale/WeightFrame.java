/*
 * Turns a stream of ASCII bytes from a scale into integer gram strings. append keeps any
 * unfinished frame in buffer between calls, so a frame split over two reads is parsed once its
 * separator arrives. toGrams applies the pattern and unit conversion to one frame.
 */
package com.welletra.frontdesk.module.scale;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电子秤连续输出的 ASCII 重量帧，如 "ST,GS,+  1.234kg\r\n"、"-15g\r\n"：
 * 帧以 CR、LF、STX 或 ETX 分隔，取帧中第一个带符号的数和它后面的单位，g 为克，kg 或没有单位按千克算。
 */
class WeightFrame {

    /**
     * Groups are sign, number and optional unit, with whitespace allowed between them, for example
     * "+  1.234kg". find takes the first match, so a prefix such as "ST,GS," is skipped.
     */
    private static final Pattern WEIGHT = Pattern.compile("([+-]?)\\s*(\\d+(?:\\.\\d+)?)\\s*(kg|g)?", Pattern.CASE_INSENSITIVE);

    private final StringBuilder buffer = new StringBuilder();

    /**
     * 加入收到的数据，返回其中最后一个完整帧的重量（克）；没有可解析的完整帧时返回 null
     */
    String append(byte[] data, int length) {
        // Non-ASCII bytes become replacement characters, which simply fail to match.
        buffer.append(new String(data, 0, length, StandardCharsets.US_ASCII));
        String grams = null;
        int end;
        while ((end = indexOfSeparator()) >= 0) {
            String frame = buffer.substring(0, end);
            // The separator is removed as well. A pair such as CRLF leaves an empty frame that
            // yields null.
            buffer.delete(0, end + 1);
            String weight = toGrams(frame);
            // Frames that cannot be parsed keep the earlier result, so only the last good weight
            // in this batch is returned.
            if (weight != null) {
                grams = weight;
            }
        }
        return grams;
    }

    private int indexOfSeparator() {
        for (int i = 0; i < buffer.length(); i++) {
            char c = buffer.charAt(i);
            if (c == '\r' || c == '\n' || c == 0x02 || c == 0x03) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 一帧的重量换算成整数克，负数带 "-"；帧里没有数字（如超载 "OL"）返回 null
     */
    static String toGrams(String frame) {
        Matcher matcher = WEIGHT.matcher(frame);
        if (!matcher.find()) {
            return null;
        }
        BigDecimal value = new BigDecimal(matcher.group(2));
        // kg or no unit is multiplied by 1000; for example, "1.234kg" gives 1234, and "1.2345"
        // gives 1234.5, which rounds to 1235.
        if (!"g".equalsIgnoreCase(matcher.group(3))) {
            value = value.multiply(BigDecimal.valueOf(1000));
        }
        value = value.setScale(0, RoundingMode.HALF_UP);
        // A tiny negative weight such as -0.0004kg rounds to 0 and returns "0", not "-0".
        if ("-".equals(matcher.group(1)) && value.signum() != 0) {
            return "-" + value.toPlainString();
        }
        return value.toPlainString();
    }
}
