/*
 * A shop-defined remark option, filled by Gson and passed as a Parcelable. The remark id, title,
 * limit flag and maximum count travel as four strings. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShopRemarkEntity implements Parcelable {
    /**
     * The JSON key "uniqid" lands in remarkId.
     */
    @SerializedName("uniqid")public String remarkId;
    public String title;
    /**
     * Limit flag and maximum count are both raw strings; no parsing or range check is done here.
     */
    @SerializedName("is_limited")public String isLimited;
    @SerializedName("max_number")public String maxNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remarkId);
        dest.writeString(title);
        dest.writeString(isLimited);
        dest.writeString(maxNumber);
    }

    public ShopRemarkEntity() {
    }

    /**
     * Reads back in the write order remarkId, title, isLimited, maxNumber.
     */
    protected ShopRemarkEntity(Parcel in) {
        remarkId = in.readString();
        title = in.readString();
        isLimited = in.readString();
        maxNumber = in.readString();
    }

    public static final Creator<ShopRemarkEntity> CREATOR = new Creator<ShopRemarkEntity>() {
        @Override
        public ShopRemarkEntity createFromParcel(Parcel in) {
            return new ShopRemarkEntity(in);
        }

        @Override
        public ShopRemarkEntity[] newArray(int size) {
            return new ShopRemarkEntity[size];
        }
    };
}
