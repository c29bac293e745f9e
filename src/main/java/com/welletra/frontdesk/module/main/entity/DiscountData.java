/*
 * Plain holder for one discount: an icon int, a name and a type code.
 */
package com.welletra.frontdesk.module.main.entity;

public class DiscountData {
    public int discountIcon;
    public String discountName;
    public String discountType; // “1” 商家优惠 “2” 会员折扣 "3" 自定义
}
