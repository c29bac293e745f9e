/*
 * Carries a table-status answer (bookUniqid, two flag strings about entering the number of people
 * and about the cover charge, and the cover-charge goods object) and moves those four values
 * across a Parcel, with writeToParcel paired to the protected constructor.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

public class TableStatusEntity extends BaseResponseEntity implements Parcelable {

    @SerializedName("book_uniqid")
    public String bookUniqid;
    @SerializedName("is_input_consumers_num")
    public String isInputConsumersNum;
    @SerializedName("is_cover_charge")
    public String isCoverCharge;
    @SerializedName("cover_charge_goods")
    public CoverChargeGoods coverChargeGoods;

    /**
     * Only the four fields declared here cross the parcel; anything inherited from
     * BaseResponseEntity is neither written nor read.
     */
    protected TableStatusEntity(Parcel in) {
        bookUniqid = in.readString();
        isInputConsumersNum = in.readString();
        isCoverCharge = in.readString();
        // readTypedObject reads the presence marker that writeTypedObject wrote, so a null
        // coverChargeGoods comes back as null instead of failing.
        coverChargeGoods = in.readTypedObject(CoverChargeGoods.CREATOR);
    }

    public static final Creator<TableStatusEntity> CREATOR = new Creator<TableStatusEntity>() {
        @Override
        public TableStatusEntity createFromParcel(Parcel in) {
            return new TableStatusEntity(in);
        }

        @Override
        public TableStatusEntity[] newArray(int size) {
            return new TableStatusEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookUniqid);
        dest.writeString(isInputConsumersNum);
        dest.writeString(isCoverCharge);
        dest.writeTypedObject(coverChargeGoods, 0);
    }
}
