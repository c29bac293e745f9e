/*
 * Response with per-day print count rows and two print message strings, all read under their Java
 * field names, since no annotation renames them.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class DatePrintEntity extends BaseResponseEntity {

    /** 当日打印条数 */
    public List<DatePrintNum> printerNum;

    /** 充值打印默认力奇信息（80mm） */
    public String printMsg;

    /** 充值打印快信息（58mm使用） */
    public String printMsg58;
}
