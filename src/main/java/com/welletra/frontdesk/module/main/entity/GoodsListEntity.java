/*
 * Holds one sellable goods record as Gson maps it from the annotated JSON keys: identifiers,
 * prices and flags as strings, nested spec, multi-price and set-menu lists, and two local fields,
 * selected and remark. It is passed between components as a Parcelable. writeToParcel writes it,
 * and CREATOR rebuilds it through the Parcel constructor, which reads the fields in the same
 * order. remark is not parceled, so an unparceled copy starts with the empty list from its
 * initializer.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoodsListEntity implements Parcelable {

    public String id;
    public String uniqid;
    @SerializedName("goods_code")
    public String goodsCode;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("goods_pic")
    public String goodsPic;
    @SerializedName("first_pinyin_code")
    public String firstPinyinCode;
    @SerializedName("original_price")
    public String originalPrice;
    @SerializedName("discounted_price")
    public String discountedPrice;
    @SerializedName("member_price")
    public String memberPrice;
    @SerializedName("cost")
    public String costPrice;
    @SerializedName("bag_cost")
    public String bagCost;
    // 0-正常折扣 1-固定价格 2-关闭折扣
    @SerializedName("member_disc_type")
    public String memberDiscType;
    @SerializedName("discount_rate")
    public String discountRate;
    public String stock;
    @SerializedName("sold_qty")
    public String soldQty;
    @SerializedName("remark_list")
    public String remarkList;
    // 1-在售, 2-停售
    @SerializedName("goods_status")
    public String goodsStatus;
    //  0: 禁止输入 1: 允许输入
    @SerializedName("input_flag")
    public String inputFlag;
    @SerializedName("unit_name")
    public String unitName;
    //  0: 不弹窗 1: 弹窗
    @SerializedName("pop_up_flag")
    public String popUpFlag;
    @SerializedName("spec_uniqid")
    public String specUniqid;
    @SerializedName("category_uniqid")
    public String categoryUniqid;
    @SerializedName("is_set_menu")
    public String isSetMenu;
    // '0: 否 1: 是'
    @SerializedName("is_ruling_price")
    public String isRulingPrice = "0";
    @SerializedName("is_discountable")
    public String isDiscountable = "1";
    public String option_3;
    public String option_4;
    public String option_5;

    // 本地自定义字段 0 点击选中 1点击未选中
    public String selected = "0";
    public ArrayList<SpecDataEntity> spec;
    @SerializedName("multi_price")
    public ArrayList<PriceDataEntity> multiPrice;
    @SerializedName("set_menu")
    public ArrayList<SetMenuDataEntity> setMenu;

    // 本地自定义字段 添加时候选中的备注数据
    public ArrayList<RemarkDataEntity> remark = new ArrayList<>();


    /**
     * Field initializers still apply here: selected "0", isRulingPrice "0", isDiscountable "1" and
     * an empty remark list.
     */
    public GoodsListEntity() {
    }

    /**
     * Reads must mirror writeToParcel: 29 strings ending with selected, then the spec, multiPrice
     * and setMenu lists.
     */
    protected GoodsListEntity(Parcel in) {
        this.id = in.readString();
        this.uniqid = in.readString();
        this.goodsCode = in.readString();
        this.goodsName = in.readString();
        this.goodsPic = in.readString();
        this.firstPinyinCode = in.readString();
        this.originalPrice = in.readString();
        this.discountedPrice = in.readString();
        this.memberPrice = in.readString();
        this.costPrice = in.readString();
        this.bagCost = in.readString();
        this.memberDiscType = in.readString();
        this.discountRate = in.readString();
        this.stock = in.readString();
        this.soldQty = in.readString();
        this.remarkList = in.readString();
        this.goodsStatus = in.readString();
        this.inputFlag = in.readString();
        this.unitName = in.readString();
        this.popUpFlag = in.readString();
        this.specUniqid = in.readString();
        this.categoryUniqid = in.readString();
        this.isSetMenu = in.readString();
        this.isRulingPrice = in.readString();
        this.isDiscountable = in.readString();
        this.option_3 = in.readString();
        this.option_4 = in.readString();
        this.option_5 = in.readString();
        this.selected = in.readString();
        // Each list is rebuilt with its element type's CREATOR. A list written as null carries a
        // null marker and is read back as null, not as an empty list.
        this.spec = in.createTypedArrayList(SpecDataEntity.CREATOR);
        this.multiPrice = in.createTypedArrayList(PriceDataEntity.CREATOR);
        this.setMenu = in.createTypedArrayList(SetMenuDataEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads against. A field added on
        // only one side shifts every later value.
        dest.writeString(this.id);
        dest.writeString(this.uniqid);
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsPic);
        dest.writeString(this.firstPinyinCode);
        dest.writeString(this.originalPrice);
        dest.writeString(this.discountedPrice);
        dest.writeString(this.memberPrice);
        dest.writeString(this.costPrice);
        dest.writeString(this.bagCost);
        dest.writeString(this.memberDiscType);
        dest.writeString(this.discountRate);
        dest.writeString(this.stock);
        dest.writeString(this.soldQty);
        dest.writeString(this.remarkList);
        dest.writeString(this.goodsStatus);
        dest.writeString(this.inputFlag);
        dest.writeString(this.unitName);
        dest.writeString(this.popUpFlag);
        dest.writeString(this.specUniqid);
        dest.writeString(this.categoryUniqid);
        dest.writeString(this.isSetMenu);
        dest.writeString(this.isRulingPrice);
        dest.writeString(this.isDiscountable);
        dest.writeString(this.option_3);
        dest.writeString(this.option_4);
        dest.writeString(this.option_5);
        dest.writeString(this.selected);
        // writeTypedList writes a count, or a null marker, and then calls each element's own
        // writeToParcel, so each nested entity's layout must also match its own CREATOR.
        dest.writeTypedList(this.spec);
        dest.writeTypedList(this.multiPrice);
        dest.writeTypedList(this.setMenu);
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor; newArray just allocates a
     * null-filled array of the given size.
     */
    public static final Creator<GoodsListEntity> CREATOR = new Creator<GoodsListEntity>() {
        @Override
        public GoodsListEntity createFromParcel(Parcel source) {
            return new GoodsListEntity(source);
        }

        @Override
        public GoodsListEntity[] newArray(int size) {
            return new GoodsListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
