/*
 * Tags telling onPayResult whether a charge used face pay or a scanned code.
 */
package com.tencent.utils;

public class Params {
    public static final int CODE_TYPE_FACE = 0X1101;
    public static final int CODE_TYPE_AUTH = 0X1102;
}
