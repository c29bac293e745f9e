/*
 * One salesperson entry with a uniqid, a sales_name read by Gson, a type and a selected flag,
 * passable between Android components as a Parcelable.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SalesmanData implements Parcelable {

    public String uniqid;
    @SerializedName("sales_name")
    public String salesName;
    public String type;
    public boolean selected = false;

    public SalesmanData(String uniqid, String salesName, String type, boolean selected) {
        this.uniqid = uniqid;
        this.salesName = salesName;
        this.type = type;
        this.selected = selected;
    }


    /**
     * Reads uniqid, salesName and type in the order writeToParcel writes them. selected is not in
     * the parcel, so a rebuilt copy keeps its starting value of false.
     */
    protected SalesmanData(Parcel in) {
        uniqid = in.readString();
        salesName = in.readString();
        type = in.readString();
    }

    /**
     * Android calls this when unparceling, and createFromParcel goes through the Parcel
     * constructor.
     */
    public static final Creator<SalesmanData> CREATOR = new Creator<SalesmanData>() {
        @Override
        public SalesmanData createFromParcel(Parcel in) {
            return new SalesmanData(in);
        }

        @Override
        public SalesmanData[] newArray(int size) {
            return new SalesmanData[size];
        }
    };

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqid);
        dest.writeString(salesName);
        dest.writeString(type);
    }
}
