/*
 * One item within a set menu, filled by Gson from snake_case JSON and passed between Android
 * components as a Parcelable. Only the nine String fields travel through the parcel, written and
 * read in the same fixed order. The remark list is never parcelled.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SetMenuDataEntity implements Parcelable {
    @SerializedName("goods_uniqid")public String goodsUniqid;
    @SerializedName("goods_name")public String goodsName;
    public String quantity;
    @SerializedName("unit_name")public String unitName;
    @SerializedName("prt_num")public String prtNum;
    @SerializedName("ext_prt_num")public String extPrtNum;
    /**
     * Gson can build this class through its no-arg constructor, so "0" stays in place when the
     * JSON omits spec_uniqid.
     */
    @SerializedName("spec_uniqid")public String specUniqid = "0";
    @SerializedName("spec_title")public String specTitle;
    /**
     * Stays "" when remark_list is absent from the JSON; a parcelled copy instead carries whatever
     * was written, including null.
     */
    @SerializedName("remark_list")public String remarkList = "";
    /**
     * Never written to a parcel, so a copy made through CREATOR starts with this empty list and
     * loses any remarks.
     */
    public ArrayList<RemarkDataEntity> remark = new ArrayList<>();

    public SetMenuDataEntity() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; adding a field means
     * inserting it at the same position in both methods.
     */
    protected SetMenuDataEntity(Parcel in) {
        goodsUniqid = in.readString();
        goodsName = in.readString();
        quantity = in.readString();
        unitName = in.readString();
        prtNum = in.readString();
        extPrtNum = in.readString();
        specUniqid = in.readString();
        specTitle = in.readString();
        remarkList = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsUniqid);
        dest.writeString(goodsName);
        dest.writeString(quantity);
        dest.writeString(unitName);
        dest.writeString(prtNum);
        dest.writeString(extPrtNum);
        dest.writeString(specUniqid);
        dest.writeString(specTitle);
        dest.writeString(remarkList);
    }

    public static final Creator<SetMenuDataEntity> CREATOR = new Creator<SetMenuDataEntity>() {
        @Override
        public SetMenuDataEntity createFromParcel(Parcel in) {
            return new SetMenuDataEntity(in);
        }

        @Override
        public SetMenuDataEntity[] newArray(int size) {
            return new SetMenuDataEntity[size];
        }
    };
}
