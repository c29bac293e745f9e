/*
 * Cover charge goods record that Gson fills from JSON and Android passes between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the seven strings in the same
 * order, id first and unitName last; a new field has to be added at the same position in both, or
 * every later field is read into the wrong slot.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * description: 茶位费商品
 */
public class CoverChargeGoods implements Parcelable {
    public String id;
    public String uniqid;

    @SerializedName("goods_code")
    public String goodsCode;

    @SerializedName("goods_name")
    public String goodsName;

    @SerializedName("original_price")
    public String originalPrice;

    @SerializedName("discounted_price")
    public String discountedPrice;

    @SerializedName("unit_name")
    public String unitName;

    /**
     * Holds no file descriptors, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uniqid);
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsName);
        dest.writeString(this.originalPrice);
        dest.writeString(this.discountedPrice);
        dest.writeString(this.unitName);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; readString returns null for each null
     * that writeString stored.
     */
    protected CoverChargeGoods(Parcel in) {
        this.id = in.readString();
        this.uniqid = in.readString();
        this.goodsCode = in.readString();
        this.goodsName = in.readString();
        this.originalPrice = in.readString();
        this.discountedPrice = in.readString();
        this.unitName = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild single instances and
     * arrays when unparceling.
     */
    public static final Parcelable.Creator<CoverChargeGoods> CREATOR = new Parcelable.Creator<CoverChargeGoods>() {
        @Override
        public CoverChargeGoods createFromParcel(Parcel source) {
            return new CoverChargeGoods(source);
        }

        @Override
        public CoverChargeGoods[] newArray(int size) {
            return new CoverChargeGoods[size];
        }
    };
}
