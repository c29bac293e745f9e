/*
 * One partial-refund entry holding an app_food_code, a sku_id and a count, all strings and all set
 * by the only constructor.
 */
package com.welletra.frontdesk.module.main.entity;

public class PartRefundEntity {
    /**
     * app_food_code : 1
     * sku_id : 1
     * count : 2
     */
    public PartRefundEntity(String app_food_code, String sku_id, String count) {
        this.app_food_code = app_food_code;
        this.sku_id = sku_id;
        this.count = count;
    }

    public String app_food_code;
    public String sku_id;
    public String count;
}
