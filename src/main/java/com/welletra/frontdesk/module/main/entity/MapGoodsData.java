/*
 * Holds a pairing of one shop goods SKU with a takeout source SKU: both sides' goods ids, SKU ids
 * and names, a category name, a numeric id and an editing marker. Instances come from the nested
 * Builder, whose build() passes it to the private constructor that copies its nine values. The
 * same class also appears as the goods list element of MapGoodsEntity.
 */
package com.welletra.frontdesk.module.main.entity;

public class MapGoodsData {

    public int id;
    public String categoryName;
    /**
     * 商品id
     */
    public String dishId;
    /**
     * 外卖源商品id
     */
    public String eDishCode;
    /**
     * 商品skuId
     */
    public String dishSkuId;
    /**
     * 外卖源商品skuId
     */
    public String eDishSkuCode;
    /**
     * 商品名称
     */
    public String dishNameWithSpec;
    /**
     * 外卖源商品名称
     */
    public String goodsNameWithSpec;
    /**
     * The 0 initializer has no effect on built objects. The constructor copies builder.editing, an
     * int that also starts at 0 when editing(...) is not called.
     */
    public int editing = 0;

    private MapGoodsData(Builder builder) {
        id = builder.id;
        categoryName = builder.categoryName;
        dishId = builder.dishId;
        eDishCode = builder.eDishCode;
        dishSkuId = builder.dishSkuId;
        eDishSkuCode = builder.eDishSkuCode;
        dishNameWithSpec = builder.dishNameWithSpec;
        goodsNameWithSpec = builder.goodsNameWithSpec;
        editing = builder.editing;
    }

    public static final class Builder {
        /**
         * id and editing are primitives, so unset values become 0 instead of null, unlike the
         * string fields.
         */
        private int id;
        private String categoryName;
        private String dishId;
        private String eDishCode;
        private String dishSkuId;
        private String eDishSkuCode;
        private String dishNameWithSpec;
        private String goodsNameWithSpec;
        private int editing;

        public Builder() {
        }

        public Builder id(int val) {
            id = val;
            return this;
        }

        public Builder categoryName(String val) {
            categoryName = val;
            return this;
        }

        public Builder dishId(String val) {
            dishId = val;
            return this;
        }

        public Builder eDishCode(String val) {
            eDishCode = val;
            return this;
        }

        public Builder dishSkuId(String val) {
            dishSkuId = val;
            return this;
        }

        public Builder eDishSkuCode(String val) {
            eDishSkuCode = val;
            return this;
        }

        public Builder dishNameWithSpec(String val) {
            dishNameWithSpec = val;
            return this;
        }

        public Builder goodsNameWithSpec(String val) {
            goodsNameWithSpec = val;
            return this;
        }

        public Builder editing(int val) {
            editing = val;
            return this;
        }

        /**
         * Each call builds a new MapGoodsData from the builder's current values.
         */
        public MapGoodsData build() {
            return new MapGoodsData(this);
        }
    }
}
