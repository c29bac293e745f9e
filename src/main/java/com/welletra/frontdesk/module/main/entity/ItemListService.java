/*
 * Describes one dish line with ids, code, name, unit, quantity, price, cost, amount, spec,
 * remarks, category and discount rate, all as strings keyed for Gson. Like GoodsListService, it is
 * built only through its nested Builder. Setters store values and return the builder, and build()
 * passes the builder to the private constructor, which copies all fifteen fields.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 菜品
 */
public class ItemListService {

    /**
     * The Java name detailId is serialized under the JSON key id, so the two names differ; search
     * by either when tracing this value.
     */
    @SerializedName("id")
    public String detailId;

    @SerializedName("goods_id")
    public String goodsId;

    @SerializedName("goods_uniqid")
    public String goodsUniqid;

    @SerializedName("goods_code")
    public String goodsCode;

    @SerializedName("goods_name")
    public String goodsName;

    @SerializedName("unit_name")
    public String unitName;

    /**
     * 商品的数量
     */
    public String quantity;

    /**
     * 商品的价格
     */
    public String price;

    /**
     * cost and amount, like quantity and price, carry no SerializedName and use their Java names
     * as JSON keys under Gson's default naming.
     */
    public String cost;

    public String amount;

    @SerializedName("spec_uniqid")
    public String specUniqid;

    @SerializedName("spec_title")
    public String specTitle;

    @SerializedName("remark_list")
    public String remarkList;


    @SerializedName("category_uniqid")
    public String categoryUniqid;

    /**
     * 折扣乘积
     * 用来做折中运算
     */
    @SerializedName("discount_rate")
    public String discountRate;

    /**
     * Plain field-by-field copy with no validation; any value the builder never received ends up
     * null.
     */
    private ItemListService(Builder builder) {
        detailId = builder.detailId;
        goodsId = builder.goodsId;
        goodsUniqid = builder.goodsUniqid;
        goodsCode = builder.goodsCode;
        goodsName = builder.goodsName;
        unitName = builder.unitName;
        quantity = builder.quantity;
        price = builder.price;
        cost = builder.cost;
        amount = builder.amount;
        specUniqid = builder.specUniqid;
        specTitle = builder.specTitle;
        remarkList = builder.remarkList;
        categoryUniqid = builder.categoryUniqid;
        discountRate = builder.discountRate;
    }

    /**
     * All builder fields start null. Setters can be called in any order and repeated, and the last
     * value wins.
     */
    public static final class Builder {
        private String detailId;
        private String goodsId;
        private String goodsUniqid;
        private String goodsCode;
        private String goodsName;
        private String unitName;
        private String quantity;
        private String price;
        private String cost;
        private String amount;
        private String specUniqid;
        private String specTitle;
        private String remarkList;
        private String categoryUniqid;
        private String discountRate;

        public Builder() {
        }

        public Builder detailId(String val) {
            detailId = val;
            return this;
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder goodsUniqid(String val) {
            goodsUniqid = val;
            return this;
        }
        public Builder goodsCode(String val) {
            goodsCode = val;
            return this;
        }
        public Builder goodsName(String val) {
            goodsName = val;
            return this;
        }
        public Builder unitName(String val) {
            unitName = val;
            return this;
        }
        public Builder quantity(String val) {
            quantity = val;
            return this;
        }

        public Builder price(String val) {
            price = val;
            return this;
        }

        public Builder cost(String val) {
            cost = val;
            return this;
        }

        public Builder amount(String val) {
            amount = val;
            return this;
        }

        public Builder specUniqid(String val) {
            specUniqid = val;
            return this;
        }

        public Builder specTitle(String val) {
            specTitle = val;
            return this;
        }

        public Builder remarkList(String val) {
            remarkList = val;
            return this;
        }

        public Builder categoryUniqid(String val) {
            categoryUniqid = val;
            return this;
        }

        public Builder discountRate(String val) {
            discountRate = val;
            return this;
        }

        /**
         * Returns a new ItemListService holding the builder's current values; the builder stays
         * usable afterwards.
         */
        public ItemListService build() {
            return new ItemListService(this);
        }
    }
}
