/*
 * Response for sales statistics whose data is a list of SalesReportList groups.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

/**
 * 销售统计包括商品的热销金额、销量排行
 */
public class SalesReportEntity extends BaseResponseEntity {
    public List<SalesReportList> data;
}
