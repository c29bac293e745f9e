/*
 * Holds one goods line of an order, with public string fields that callers set directly or through
 * the setters. The setters return nothing, so unlike the builders they cannot be chained.
 */
package com.belritra.data.util;

/**
 * 订单中的一行商品，随 AppData.ord_sales 发给收款应用
 */
public class Item {
    //商品名称
    public String name;
    //数量
    public String quantity;
    //金额
    public String amount;
    //单价
    public String unit_price;
    //备注
    public String remark;

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUnitPrice(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
