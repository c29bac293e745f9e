/*
 * Holds one detail line's id, count, two prices, remark, picture and name, all as strings.
 */
package com.welletra.frontdesk.module.main.entity;

public class TransDetailEntity {

    public String detailId;
    public String num;
    public String originPrice;
    public String discountPrice;
    public String remark;
    public String goodsPic;
    public String goodsName;
}
