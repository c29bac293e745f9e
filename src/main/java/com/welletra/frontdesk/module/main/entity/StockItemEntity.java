/*
 * One stock line for a goods specification: goods id, uniqid and name, specification id and
 * quantity, all strings. Gson fills it from snake_case JSON. It is Parcelable and is used as the
 * element type of StockEntity's parcelled list.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StockItemEntity implements Parcelable {
    @SerializedName("goods_id")public String goodsId;
    @SerializedName("goods_uniqid")public String goodsUniqid;
    @SerializedName("goods_name")public String goodsName;
    @SerializedName("spec_uniqid")public String specUniqid;
    public String quantity;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes quantity first and then the remaining fields in declaration order; the Parcel
     * constructor must follow this same sequence, not the field declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(quantity);
        dest.writeString(goodsId);
        dest.writeString(goodsUniqid);
        dest.writeString(goodsName);
        dest.writeString(specUniqid);
    }

    public StockItemEntity() {
    }

    /**
     * Reads quantity, goodsId, goodsUniqid, goodsName and specUniqid, matching writeToParcel one
     * for one.
     */
    protected StockItemEntity(Parcel in) {
        quantity = in.readString();
        goodsId = in.readString();
        goodsUniqid = in.readString();
        goodsName = in.readString();
        specUniqid = in.readString();
    }

    public static final Creator<StockItemEntity> CREATOR = new Creator<StockItemEntity>() {
        @Override
        public StockItemEntity createFromParcel(Parcel in) {
            return new StockItemEntity(in);
        }

        @Override
        public StockItemEntity[] newArray(int size) {
            return new StockItemEntity[size];
        }
    };
}
