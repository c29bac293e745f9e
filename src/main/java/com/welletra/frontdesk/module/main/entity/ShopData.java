/*
 * Shop id and name pair that can be passed in a Parcel. With no @SerializedName, Gson expects the
 * JSON keys shopId and shopName.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopData implements Parcelable {
    public String shopId;
    public String shopName;

    /**
     * The only constructor reads shopId then shopName, matching the order in writeToParcel; it is
     * reached from CREATOR.createFromParcel.
     */
    protected ShopData(Parcel in) {
        shopId = in.readString();
        shopName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopId);
        dest.writeString(shopName);
    }

    public static final Creator<ShopData> CREATOR = new Creator<ShopData>() {
        @Override
        public ShopData createFromParcel(Parcel in) {
            return new ShopData(in);
        }

        @Override
        public ShopData[] newArray(int size) {
            return new ShopData[size];
        }
    };
}
