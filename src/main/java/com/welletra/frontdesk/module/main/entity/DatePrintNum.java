/*
 * Holds a single print count, read from prt_num as a string.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

/**
 * description:切班记录，员工打印切班记录
 */
public class DatePrintNum{
    @SerializedName("prt_num")
    public String prtNum;
}
