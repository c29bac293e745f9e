/*
 * Pairs a goods SKU id with the SKU code from the takeout source. Instances are built only through
 * the nested Builder, whose build() copies both strings into a new instance.
 */
package com.welletra.frontdesk.module.main.entity;

/**
 * 商品sku
 */
public class GoodsSkuData {
    /**
     * 商品skuid
     */
    public String dishSkuId;
    /**
     * 外卖源商品skuid
     */
    public String eDishSkuCode;

    private GoodsSkuData(Builder builder) {
        dishSkuId = builder.dishSkuId;
        eDishSkuCode = builder.eDishSkuCode;
    }

    public static final class Builder {
        private String dishSkuId;
        private String eDishSkuCode;

        public Builder() {
        }

        public Builder dishSkuId(String val) {
            dishSkuId = val;
            return this;
        }

        public Builder eDishSkuCode(String val) {
            eDishSkuCode = val;
            return this;
        }

        /**
         * Each call makes a new object; values that were never set stay null.
         */
        public GoodsSkuData build() {
            return new GoodsSkuData(this);
        }
    }
}
