/*
 * Holds one line of goods data: ids, code, name, a double quantity, price, amount and cost as
 * strings, a discount rate, and category, spec and remark references, plus a local editing state
 * int. Gson fills it from the annotated JSON keys, the Builder assembles it in code, and
 * writeToParcel together with the Parcel constructor carries all fifteen fields across components
 * in one fixed order. Price-like values stay strings; only quantity is numeric.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GoodsItemEntity implements Parcelable {

    @SerializedName("id")
    public String detailId;
    @SerializedName("goods_uniqid")
    public String goodsUniqid;
    @SerializedName("goods_code")
    public String goodsCode;
    @SerializedName("goods_name")
    public String goodsName;
    /**
     * Stored as a double, so a fractional quantity such as 0.5 can be held. It is parceled with
     * writeDouble, not as a string like price and amount.
     */
    public double quantity;
    public String price;
    public String amount;
    @SerializedName("unit_name")
    public String unitName;
    /**
     * The "0" default holds only on the no-argument constructor path; the Builder path overwrites
     * it.
     */
    @SerializedName("discount_rate")
    public String discountRate = "0";
    // 分类组ID 套餐分类才有
    @SerializedName("category_uniqid")
    public String categoryUniqid;
    // 规格组ID 以逗号分割
    @SerializedName("spec_uniqid")
    public String specUniqid;
    // 规格组名称
    @SerializedName("spec_title")
    public String specTitle;
    // 备注组ID 以逗号分割
    @SerializedName("remark_list")
    public String remarkList;
    // 成本金额
    public String cost;
    // 本地自定义字段 （=0 列表未点点击 =1 列表选中 =2 列表点击正在编辑）
    public int editing;

    public GoodsItemEntity() {
    }

    private GoodsItemEntity(Builder builder) {
        detailId = builder.detailId;
        goodsUniqid = builder.goodsUniqid;
        goodsCode = builder.goodsCode;
        goodsName = builder.goodsName;
        quantity = builder.quantity;
        price = builder.price;
        amount = builder.amount;
        unitName = builder.unitName;
        // The builder's discountRate starts as null, so building without calling discountRate(...)
        // replaces the "0" field default with null.
        discountRate = builder.discountRate;
        categoryUniqid = builder.categoryUniqid;
        specUniqid = builder.specUniqid;
        specTitle = builder.specTitle;
        remarkList = builder.remarkList;
        cost = builder.cost;
        // The builder's editing starts at 0, so a built item begins in the first of the editing
        // states unless editing(...) is called.
        editing = builder.editing;
    }

    /**
     * Reads the fifteen fields in writeToParcel's exact order, with quantity fifth as a double and
     * editing last as an int. A new field needs its read and its write at the same position, or
     * every later value shifts.
     */
    protected GoodsItemEntity(Parcel in) {
        this.detailId = in.readString();
        this.goodsUniqid = in.readString();
        this.goodsCode = in.readString();
        this.goodsName = in.readString();
        this.quantity = in.readDouble();
        this.price = in.readString();
        this.amount = in.readString();
        this.unitName = in.readString();
        this.discountRate = in.readString();
        this.categoryUniqid = in.readString();
        this.specUniqid = in.readString();
        this.specTitle = in.readString();
        this.remarkList = in.readString();
        this.cost = in.readString();
        this.editing = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.detailId);
        dest.writeString(this.goodsUniqid);
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsName);
        // quantity is the only double in the sequence, so its position must line up with
        // readDouble in the Parcel constructor.
        dest.writeDouble(this.quantity);
        dest.writeString(this.price);
        dest.writeString(this.amount);
        dest.writeString(this.unitName);
        dest.writeString(this.discountRate);
        dest.writeString(this.categoryUniqid);
        dest.writeString(this.specUniqid);
        dest.writeString(this.specTitle);
        dest.writeString(this.remarkList);
        dest.writeString(this.cost);
        // editing is parceled too, so the local selection or edit state survives being passed to
        // another component.
        dest.writeInt(this.editing);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builder defaults are null for the strings and 0 for quantity and editing.
     */
    public static final class Builder {
        private String detailId;
        private String goodsUniqid;
        private String goodsCode;
        private String goodsName;
        private double quantity;
        private String price;
        private String amount;
        private String unitName;
        private String discountRate;
        private String categoryUniqid;
        private String specUniqid;
        private String specTitle;
        private String remarkList;
        private String cost;
        private int editing;

        public Builder() {
        }

        public Builder detailId(String val) {
            detailId = val;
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

        public Builder quantity(double val) {
            quantity = val;
            return this;
        }

        public Builder price(String val) {
            price = val;
            return this;
        }

        public Builder amount(String val) {
            amount = val;
            return this;
        }

        public Builder unitName(String val) {
            unitName = val;
            return this;
        }

        public Builder discountRate(String val) {
            discountRate = val;
            return this;
        }

        public Builder categoryUniqid(String val) {
            categoryUniqid = val;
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

        public Builder cost(String val) {
            cost = val;
            return this;
        }

        public Builder editing(int val) {
            editing = val;
            return this;
        }

        public GoodsItemEntity build() {
            return new GoodsItemEntity(this);
        }
    }


    /**
     * Rebuilds items through the Parcel constructor; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<GoodsItemEntity> CREATOR = new Parcelable.Creator<GoodsItemEntity>() {
        @Override
        public GoodsItemEntity createFromParcel(Parcel source) {
            return new GoodsItemEntity(source);
        }

        @Override
        public GoodsItemEntity[] newArray(int size) {
            return new GoodsItemEntity[size];
        }
    };
}
