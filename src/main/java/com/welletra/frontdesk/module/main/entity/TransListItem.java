/*
 * Describes one goods line in an order or cart. It holds ids for the cart entry, detail, goods,
 * spec, remark tags and category, along with display names, several prices, quantity and stock,
 * and string flags. It also carries editing state such as isSelect, editNum and editing, and
 * optional multiPrice and setMenu lists. Its SerializedName keys map it to JSON, and code can also
 * assemble one through the chained Builder, whose build() hands itself to the public constructor
 * that copies its values field by field. Because that copy replaces the field initializers, a
 * built item's defaults are the Builder's defaults, not the ones written on the fields.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Prices, quantities, stock, amounts and flags such as isSetMenu or isDiscountable are strings, so
 * any sum or comparison needs parsing first; only isCancel, isSelect, isAlarm, editNum, editing
 * and intFrom are primitives that can be used directly.
 */
public class TransListItem {

    /**
     * 购物车ID
     */
    @SerializedName("shopping_id")
    public String shoppingId;

    /**
     * 明细id
     */
    @SerializedName("detail_id")
    public String detailId = "";

    /**
     * 交易订单号
     */
    @SerializedName("order_uniqid")
    public String orderUniqid = "";

    /**
     * 商品ID
     */
    @SerializedName("goods_id")
    public String goodsId;

    /**
     * 商品唯一ID
     */
    @SerializedName("goods_uniqid")
    public String goodsUniqid;

    /**
     * 规格唯一ID
     */
    @SerializedName("spec_uniqid")
    public String specUniqid;

    /**
     * 规格名称
     */
    @SerializedName("spec_title")
    public String specTitle;

    /**
     * 标签ID
     */
    @SerializedName("remark_id")
    public String remarkId;

    /**
     * 标签名称
     */
    @SerializedName("remark_list")
    public String remarkList;

    /**
     * 商品编码
     */
    @SerializedName("goods_code")
    public String goodsCode;

    /**
     * 商品名称
     */
    @SerializedName("goods_name")
    public String goodsName;

    /**
     * 单位
     */
    @SerializedName("unit_name")
    public String unitName;

    /**
     * 原价
     */
    @SerializedName("original_price")
    public String originalPrice;

    /**
     * 折后价
     */
    @SerializedName("discounted_price")
    public String discountedPrice;

    /**
     * 会员价
     *
     */
    @SerializedName("member_price")
    public String memberPrice;

    /**
     * 打包费
     */
    @SerializedName("bag_cost")
    public String bagCost;

    /**
     * 会员折扣方式
     */
    @SerializedName("member_disc_type")
    public String memberDiscType;

    /**
     * 商品折扣
     */
    @SerializedName("discount_rate")
    public String discountRate = "0";

    /**
     * 实付金额
     */
    @SerializedName("pay_price")
    public String payPrice;

    /**
     * 成本价
     */
    @SerializedName("cost_price")
    public String costPrice;

    /**
     * 数量
     */
    public String quantity;

    /**
     * 库存
     */
    public String stock;

    /**
     * 总价
     */
    public String amount;

    /**
     * 是否套餐
     */
    @SerializedName("is_set_menu")
    public String isSetMenu;

    /**
     * 是否时价
     */
    @SerializedName("is_ruling_price")
    public String isRulingPrice;

    /**
     * 是否起菜
     */
    @SerializedName("is_wait_call")
    public String isWaitCall;

    /**
     * 是否可打折
     */
    @SerializedName("is_discountable")
    public String isDiscountable = "1";

    /**
     * 录入方式
     */
    @SerializedName("input_flag")
    public String inputFlag;

    /**
     * 是否退菜
     */
    @SerializedName("cancel_flag")
    public String cancelFlag;

    /**
     * 备注
     */
    public String remark;

    /**
     * 分类唯一id
     */
    @SerializedName("category_uniqid")
    public String categoryUniqid;

    /**
     * 来源列表
     */
    public int intFrom;

    /**
     * Has no Builder counterpart, so the constructor never sets it and a built item's refundStatus
     * is null; orderUniqid is likewise skipped and keeps its initial empty string.
     */
    @SerializedName("refund_status")
    public String refundStatus;

    /**
     * 商品类型
     */
    @SerializedName("goods_type")
    public String goodsType = "1";

    /**
     * 是否退货
     */
    public boolean isCancel = false;

    /**
     * 是否选中当前item
     */
    public boolean isSelect = false;

    /**
     * 当前编辑数量
     */
    public double editNum = 1;

    /**
     * 当前为编辑状态
     */
    public int editing;

    /**
     * 是否有提醒标签
     */
    public boolean isAlarm = false;

    /**
     * Assigned by reference in the constructor, so a list passed to the Builder is the very list
     * the item holds, and later changes made through either one show up in both.
     */
    public List<PriceDataEntity> multiPrice;

    /**
     * Shares its list by reference just as multiPrice does; a list never set on the Builder stays
     * null.
     */
    public List<SetMenuDataEntity> setMenu;

    /**
     * Java runs the field initializers before this body, and then every line overwrites them with
     * the Builder's value. Example: new Builder().goodsName("Tea").build() gives goodsName "Tea",
     * but discountRate, isDiscountable and goodsType come out null instead of "0", "1" and "1",
     * and editNum comes out 0.0 instead of 1.
     */
    public TransListItem(Builder builder) {
        shoppingId = builder.shoppingId;
        // detailId is copied even when null, replacing the empty-string initializer, so code that
        // expects "" for a missing detail must set it on the Builder.
        detailId = builder.detailId;
        goodsId = builder.goodsId;
        goodsUniqid = builder.goodsUniqid;
        specUniqid = builder.specUniqid;
        specTitle = builder.specTitle;
        remarkId = builder.remarkId;
        remarkList = builder.remarkList;
        goodsCode = builder.goodsCode;
        goodsName = builder.goodsName;
        unitName = builder.unitName;
        originalPrice = builder.originalPrice;
        discountedPrice = builder.discountedPrice;
        memberPrice = builder.memberPrice;
        bagCost = builder.bagCost;
        memberDiscType = builder.memberDiscType;
        discountRate = builder.discountRate;
        payPrice = builder.payPrice;
        costPrice = builder.costPrice;
        quantity = builder.quantity;
        stock = builder.stock;
        amount = builder.amount;
        isSetMenu = builder.isSetMenu;
        isRulingPrice = builder.isRulingPrice;
        isWaitCall = builder.isWaitCall;
        isDiscountable = builder.isDiscountable;
        inputFlag = builder.inputFlag;
        cancelFlag = builder.cancelFlag;
        remark = builder.remark;
        categoryUniqid = builder.categoryUniqid;
        goodsType = builder.goodsType;
        isCancel = builder.isCancel;
        isSelect = builder.isSelect;
        // The Builder's double defaults to 0.0, so call editNum(1) explicitly when a built item
        // needs the same starting count of 1 as the field initializer.
        editNum = builder.editNum;
        // intFrom and editing are 0 on both paths, since neither the field nor the Builder gives
        // them another value.
        intFrom = builder.intFrom;
        editing = builder.editing;
        isAlarm = builder.isAlarm;
        multiPrice = builder.multiPrice;
        setMenu = builder.setMenu;
    }

    /**
     * {@code TransListItem} builder static inner class.
     */
    public static final class Builder {
        /**
         * Mirrors the item's fields except orderUniqid and refundStatus; none has an initializer,
         * so anything not set reaches the item as null, false or 0.
         */
        private String shoppingId;
        private String detailId;
        private String goodsId;
        private String goodsUniqid;
        private String specUniqid;
        private String specTitle;
        private String remarkId;
        private String remarkList;
        private String goodsCode;
        private String goodsName;
        private String unitName;
        private String originalPrice;
        private String discountedPrice;
        private String memberPrice;
        private String bagCost;
        private String memberDiscType;
        private String discountRate;
        private String payPrice;
        private String costPrice;
        private String quantity;
        private String stock;
        private String amount;
        private String isSetMenu;
        private String isRulingPrice;
        private String isWaitCall;
        private String isDiscountable;
        private String inputFlag;
        private String cancelFlag;
        private String remark;
        private String categoryUniqid;
        private String goodsType;
        private boolean isCancel;
        private boolean isSelect;
        private double editNum;
        private int intFrom;
        private int editing;
        private boolean isAlarm;
        private List<PriceDataEntity> multiPrice;
        private List<SetMenuDataEntity> setMenu;

        /**
         * A fresh Builder has every value unset; nothing is required before build().
         */
        public Builder() {
        }

        /**
         * Each setter stores its argument unchecked and returns this same Builder so calls chain;
         * calling a setter twice keeps the last value, and null is accepted.
         */
        public Builder shoppingId(String shoppingId) {
            this.shoppingId = shoppingId;
            return this;
        }

        public Builder detailId(String detailId) {
            this.detailId = detailId;
            return this;
        }

        public Builder goodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder goodsUniqid(String goodsUniqid) {
            this.goodsUniqid = goodsUniqid;
            return this;
        }

        public Builder specUniqid(String specUniqid) {
            this.specUniqid = specUniqid;
            return this;
        }

        public Builder specTitle(String specTitle) {
            this.specTitle = specTitle;
            return this;
        }

        public Builder remarkId(String remarkId) {
            this.remarkId = remarkId;
            return this;
        }

        public Builder remarkList(String remarkList) {
            this.remarkList = remarkList;
            return this;
        }

        public Builder goodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
            return this;
        }

        public Builder goodsName(String goodsName) {
            this.goodsName = goodsName;
            return this;
        }

        public Builder unitName(String unitName) {
            this.unitName = unitName;
            return this;
        }

        public Builder originalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
            return this;
        }

        public Builder discountedPrice(String discountedPrice) {
            this.discountedPrice = discountedPrice;
            return this;
        }

        public Builder memberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
            return this;
        }

        public Builder bagCost(String bagCost) {
            this.bagCost = bagCost;
            return this;
        }

        public Builder memberDiscType(String memberDiscType) {
            this.memberDiscType = memberDiscType;
            return this;
        }

        /**
         * Takes the rate as a string exactly as given; no range or format check happens here, so
         * "0", "8.5" or null all pass through.
         */
        public Builder discountRate(String discountRate) {
            this.discountRate = discountRate;
            return this;
        }

        public Builder payPrice(String payPrice) {
            this.payPrice = payPrice;
            return this;
        }

        public Builder costPrice(String costPrice) {
            this.costPrice = costPrice;
            return this;
        }

        public Builder quantity(String quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder stock(String stock) {
            this.stock = stock;
            return this;
        }

        public Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder isSetMenu(String isSetMenu) {
            this.isSetMenu = isSetMenu;
            return this;
        }

        public Builder isRulingPrice(String isRulingPrice) {
            this.isRulingPrice = isRulingPrice;
            return this;
        }

        public Builder isWaitCall(String isWaitCall) {
            this.isWaitCall = isWaitCall;
            return this;
        }

        /**
         * Unless this is called, the built item gets null here, not the "1" written on the field.
         */
        public Builder isDiscountable(String isDiscountable) {
            this.isDiscountable = isDiscountable;
            return this;
        }

        public Builder inputFlag(String inputFlag) {
            this.inputFlag = inputFlag;
            return this;
        }

        public Builder cancelFlag(String cancelFlag) {
            this.cancelFlag = cancelFlag;
            return this;
        }

        public Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder categoryUniqid(String categoryUniqid) {
            this.categoryUniqid = categoryUniqid;
            return this;
        }

        public Builder goodsType(String goodsType) {
            this.goodsType = goodsType;
            return this;
        }

        /**
         * isCancel is a boolean separate from the string cancelFlag; the Builder sets each one
         * independently and nothing keeps the two in step.
         */
        public Builder isCancel(boolean isCancel) {
            this.isCancel = isCancel;
            return this;
        }

        public Builder isSelect(boolean isSelect) {
            this.isSelect = isSelect;
            return this;
        }

        /**
         * Accepts any double, including negatives or fractions such as 0.5; the item stores it as
         * given.
         */
        public Builder editNum(double editNum) {
            this.editNum = editNum;
            return this;
        }

        public Builder intFrom(int intFrom) {
            this.intFrom = intFrom;
            return this;
        }

        public Builder editing(int editing) {
            this.editing = editing;
            return this;
        }

        public Builder isAlarm(boolean isAlarm) {
            this.isAlarm = isAlarm;
            return this;
        }

        /**
         * Stores the caller's list itself, not a copy, so the same list ends up inside every item
         * built afterwards from this Builder.
         */
        public Builder multiPrice(List<PriceDataEntity> multiPrice) {
            this.multiPrice = multiPrice;
            return this;
        }

        public Builder setMenu(List<SetMenuDataEntity> setMenu) {
            this.setMenu = setMenu;
            return this;
        }

        /**
         * Each call creates a new item from the Builder's current values, so one Builder can
         * produce several items; they share any list objects set on it, while reassigning a string
         * or primitive field on one item leaves the others untouched.
         */
        public TransListItem build() {
            return new TransListItem(this);
        }
    }
}
