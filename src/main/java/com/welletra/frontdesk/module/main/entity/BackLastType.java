/*
 * Eight distinct static integer codes, 0 through 7, one per screen; no two fields share a value,
 * so each code maps back to exactly one field.
 */
package com.welletra.frontdesk.module.main.entity;

/**
 * Description: 返回上个界面的标识
 */

public class BackLastType {
    public static int FOOD = 0;
    public static int TABLE = 1;
    public static int ORDER = 2;
    public static int STOCK = 3;
    public static int CLASS_CHANGE = 4;
    public static int STOCK_IN = 5;
    public static int MORE = 6;
    public static int STOCK_OUT = 7;
}
