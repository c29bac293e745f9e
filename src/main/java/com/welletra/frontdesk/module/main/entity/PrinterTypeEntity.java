/*
 * One automatic-printing option with an id, a message, a title and a choose flag that starts
 * false.
 */
package com.welletra.frontdesk.module.main.entity;

/**
 * 自动打印参数设置
 */
public class PrinterTypeEntity {
    public String id;
    public String msg;
    public boolean choose;
    public String title;
}
