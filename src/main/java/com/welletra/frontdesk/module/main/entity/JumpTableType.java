/*
 * Integer codes for table actions, numbered 0 to 3: open a table, choose a table, change table and
 * move goods.
 */
package com.welletra.frontdesk.module.main.entity;

public class JumpTableType {
    /**
     * 开台
     */
    public static final int OPEN_TABLE = 0;
    /**
     * 选择桌台
     */
    public static final int CHOOSE_TABLE = 1;
    /**
     * 转台
     */
    public static final int CHANGE_TABLE = 2;
    /**
     * 商品转移
     */
    public static final int MOVE_ITEM = 3;
}
