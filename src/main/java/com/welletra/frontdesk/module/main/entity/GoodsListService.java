/*
 * Describes one line of goods in an order as plain string fields, each mapped by Gson's
 * SerializedName to a snake_case JSON key, plus lists of the chosen set-menu content and price
 * options. Outside code can only make instances through the nested Builder. A caller chains
 * setters, each storing one value and returning the same builder, then calls build(), which passes
 * the builder to the private constructor that copies every field across. Amounts and 0/1 flags are
 * all carried as strings, so any arithmetic on them is left to the code that reads them.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品
 */
public class GoodsListService {
    /**
     * Maps the JSON key goods_id. The unannotated quantity field further down is instead keyed by
     * its own Java name under Gson's default naming.
     */
    @SerializedName("goods_id")
    public String goodsId;

    @SerializedName("goods_uniqid")
    public String goodsUniqid;

    /**
     * 原价
     */
    @SerializedName("original_price")
    public String originalPrice;

    /**
     * 不参与营销价格
     */
    @SerializedName("discounted_price")
    public String discountedPrice;

    /**
     * 会员价格，0表示不是会员购买
     */
    @SerializedName("member_price")
    public String memberPrice;

    /**
     * 折扣之后钱
     */
    @SerializedName("pay_price")
    public String payPrice;

    @SerializedName("spec_uniqid")
    public String specUniqid;

    @SerializedName("spec_title")
    public String specTitle;

    /**
     * 备注内容id
     */
    @SerializedName("remark_id")
    public String remarkId;

    /**
     * 商品的备注
     */
    @SerializedName("remark_list")
    public String remarkList;

    /**
     * 商品的数量
     */
    public String quantity;

    /**
     * 商品类型
     * 1 产品 2 套餐 3 优惠券 4 商品券
     */
    @SerializedName("goods_type")
    public String goodsType = "1";//默认为1

    /**
     * 是否叫起
     * 0：否
     * 1：是
     */
    @SerializedName("is_wait_call")
    public String isWaitCall;

    /**
     * 是否为套餐商品
     * 0：否
     * 1：是
     */
    @SerializedName("is_set_menu")
    public String isSetMenu;

    /**
     * 是否是时价商品
     * 0：否
     * 1：是
     */
    @SerializedName("is_ruling_price")
    public String isRulingPrice;

    /**
     * 是否可以参与优惠
     * 0：否
     * 1：是
     */
    @SerializedName("is_discountable")
    public String isDiscountable;

    /**
     * 折扣乘积
     * 用来做折中运算
     */
    @SerializedName("discount_rate")
    public String discountRate;

    /**
     * 套餐中选择的套餐内容
     */
    @SerializedName("set_menu")
    public List<SetMenuDataEntity> setMenu;

    /**
     * 多价格选项
     */
    @SerializedName("multi_price")
    public List<PriceDataEntity> multiPrice;

    /**
     * Copies each of the builder's nineteen values field by field. Because goodsType is copied
     * too, the "1" from the field initializer is replaced by the builder's value, which stays null
     * unless goodsType(...) was called.
     */
    private GoodsListService(Builder builder) {
        goodsId = builder.goodsId;
        goodsUniqid = builder.goodsUniqid;
        originalPrice = builder.originalPrice;
        discountedPrice = builder.discountedPrice;
        memberPrice = builder.memberPrice;
        payPrice = builder.payPrice;
        specUniqid = builder.specUniqid;
        specTitle = builder.specTitle;
        remarkId = builder.remarkId;
        remarkList = builder.remarkList;
        quantity = builder.quantity;
        goodsType = builder.goodsType;
        isWaitCall = builder.isWaitCall;
        isSetMenu = builder.isSetMenu;
        isRulingPrice = builder.isRulingPrice;
        isDiscountable = builder.isDiscountable;
        discountRate = builder.discountRate;
        // The list references are assigned, not copied, so the built object, the builder and the
        // caller share the same list. Changing it after build() changes it for every holder.
        setMenu = builder.setMenu;
        multiPrice = builder.multiPrice;
    }

    /**
     * Collects values before construction. Every field starts null and nothing is checked, so
     * build() succeeds even when ids or prices were never set. One builder can call build() more
     * than once, each time producing a new object with its current values.
     */
    public static final class Builder {
        private String goodsId;
        private String goodsUniqid;
        private String originalPrice;
        private String discountedPrice;
        private String memberPrice;
        private String payPrice;
        private String specUniqid;
        private String specTitle;
        private String remarkId;
        private String remarkList;
        private String quantity;
        private String goodsType;
        private String isWaitCall;
        private String isSetMenu;
        private String isRulingPrice;
        private String isDiscountable;
        private String discountRate;
        private List<SetMenuDataEntity> setMenu;
        private List<PriceDataEntity> multiPrice;

        public Builder() {
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder goodsUniqid(String val) {
            goodsUniqid = val;
            return this;
        }

        public Builder originalPrice(String val) {
            originalPrice = val;
            return this;
        }

        public Builder discountedPrice(String val) {
            discountedPrice = val;
            return this;
        }

        public Builder memberPrice(String val) {
            memberPrice = val;
            return this;
        }

        public Builder payPrice(String val) {
            payPrice = val;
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

        public Builder remarkId(String val) {
            remarkId = val;
            return this;
        }

        public Builder remarkList(String val) {
            remarkList = val;
            return this;
        }

        public Builder quantity(String val) {
            quantity = val;
            return this;
        }

        public Builder goodsType(String val) {
            goodsType = val;
            return this;
        }

        public Builder isWaitCall(String val) {
            isWaitCall = val;
            return this;
        }

        public Builder isSetMenu(String val) {
            isSetMenu = val;
            return this;
        }

        public Builder isRulingPrice(String val) {
            isRulingPrice = val;
            return this;
        }

        public Builder isDiscountable(String val) {
            isDiscountable = val;
            return this;
        }

        public Builder discountRate(String val) {
            discountRate = val;
            return this;
        }

        /**
         * Stores the caller's list as is; pass a fresh list if the caller keeps editing its own.
         */
        public Builder setMenu(List<SetMenuDataEntity> val) {
            setMenu = val;
            return this;
        }

        public Builder multiPrice(List<PriceDataEntity> val) {
            multiPrice = val;
            return this;
        }

        /**
         * Hands this builder to the private constructor, the only way outside code can obtain a
         * GoodsListService.
         */
        public GoodsListService build() {
            return new GoodsListService(this);
        }
    }
}
