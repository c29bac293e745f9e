/*
 * One specification of a goods item, with prices, stock, bag cost and sold quantity, all as
 * strings. Gson fills it from JSON, and it is passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the nine fields in the same order, and CREATOR
 * rebuilds instances from that stream.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpecDataEntity implements Parcelable {
    public String uniqid;
    public String title;
    /**
     * The original, discounted and member prices are raw strings, so any arithmetic needs parsing
     * by the caller.
     */
    @SerializedName("original_price")public String originalPrice;
    @SerializedName("discounted_price")public String discountedPrice;
    @SerializedName("member_price")public String memberPrice;
    public String stock;
    /**
     * Ties this specification back to its goods item through the goods_uniqid key.
     */
    @SerializedName("goods_uniqid")public String goodsUniqid;
    @SerializedName("bag_cost")public String bagCost;
    @SerializedName("sold_qty")public String soldQty;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here, from uniqid through soldQty, is the contract the Parcel constructor reads
     * against; reordering one side alone shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqid);
        dest.writeString(title);
        dest.writeString(originalPrice);
        dest.writeString(discountedPrice);
        dest.writeString(memberPrice);
        dest.writeString(stock);
        dest.writeString(goodsUniqid);
        dest.writeString(bagCost);
        dest.writeString(soldQty);
    }

    public SpecDataEntity() {
    }

    /**
     * Mirrors writeToParcel field for field; a null string written on one side is read back as
     * null.
     */
    protected SpecDataEntity(Parcel in) {
        uniqid = in.readString();
        title = in.readString();
        originalPrice = in.readString();
        discountedPrice = in.readString();
        memberPrice = in.readString();
        stock = in.readString();
        goodsUniqid = in.readString();
        bagCost = in.readString();
        soldQty = in.readString();
    }

    public static final Creator<SpecDataEntity> CREATOR = new Creator<SpecDataEntity>() {
        @Override
        public SpecDataEntity createFromParcel(Parcel in) {
            return new SpecDataEntity(in);
        }

        @Override
        public SpecDataEntity[] newArray(int size) {
            return new SpecDataEntity[size];
        }
    };
}
