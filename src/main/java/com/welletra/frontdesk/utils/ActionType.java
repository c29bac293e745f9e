/*
 * String codes "0" through "5" naming the kind of action being performed; compare them with
 * equals.
 */
package com.welletra.frontdesk.utils;

/**
 * @desc 操作类型枚举
 *
 */
public class ActionType {

    public static final String ACTION_DETAILS = "0";
    public static final String ACTION_ADD = "1";
    public static final String ACTION_EDIT = "2";
    public static final String ACTION_DELETE = "3";
    public static final String ACTION_AUTHORIZE = "4";
    public static final String ACTION_ENTRY = "5";
    public static final String ACTION_DELIVER = "5";
}
