/*
 * Two int modes for the chosen-food list: 0 shows it, 1 edits it.
 */
package com.welletra.frontdesk.module.main.entity;

public class MyChooseFoodShowType {

    /**
     * 展示状态
     */
    public static final int TYPE_SHOW = 0;

    /**
     * 编辑状态
     */
    public static final int TYPE_EDIT = 1;
}
