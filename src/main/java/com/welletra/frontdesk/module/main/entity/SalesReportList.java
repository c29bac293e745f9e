/*
 * One group of the sales report: a time string and the SalesReportListItem rows under order.
 */
package com.welletra.frontdesk.module.main.entity;

import java.util.List;

public class SalesReportList {
    public String time;
    public List<SalesReportListItem> order;
}
