/*
 * Holds one table row as nine strings (id, status and its description, number, bookUniqid, open
 * time, total amount, number of people and shopping id list), mapped to JSON keys by the
 * SerializedName annotations and passed between Android components as a Parcelable. Writing and
 * reading go field by field in one fixed order, so the Parcel constructor and writeToParcel must
 * always change together.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TableListItem implements Parcelable {

    /**
     * 台桌id
     */
    @SerializedName("table_id")
    public String tableId;

    /**
     * 台桌状态
     */
    @SerializedName("table_status")
    public String tableStatus;

    /**
     * 台桌状态描述
     */
    @SerializedName("table_status_desc")
    public String tableStatusDesc;

    /**
     * 台桌号
     */
    @SerializedName("table_num")
    public String tableNum;

    /**
     * 台桌对应bookUniqid
     */
    @SerializedName("book_uniqid")
    public String bookUniqid;

    /**
     * 开台时间
     */
    @SerializedName("open_time")
    public String openTime;

    /**
     * 台桌总金额
     */
    @SerializedName("total_amount")
    public String totalAmount;

    /**
     * 到店人数
     */
    @SerializedName("consumers_num")
    public String consumersNum;

    @SerializedName("shopping_id_list")
    public String shoppingIdList;

    /**
     * Lets code create an empty item and assign fields directly; every field starts null because
     * none has an initializer.
     */
    public TableListItem() {
    }

    /**
     * Reads the nine strings in exactly the order writeToParcel wrote them; swapping two lines
     * would silently put, say, the status text into tableNum. Null strings come back as null.
     */
    protected TableListItem(Parcel in) {
        tableId = in.readString();
        tableStatus = in.readString();
        tableStatusDesc = in.readString();
        tableNum = in.readString();
        bookUniqid = in.readString();
        openTime = in.readString();
        totalAmount = in.readString();
        consumersNum = in.readString();
        shoppingIdList = in.readString();
    }

    public static final Creator<TableListItem> CREATOR = new Creator<TableListItem>() {
        @Override
        public TableListItem createFromParcel(Parcel in) {
            return new TableListItem(in);
        }

        @Override
        public TableListItem[] newArray(int size) {
            return new TableListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tableId);
        dest.writeString(tableStatus);
        dest.writeString(tableStatusDesc);
        dest.writeString(tableNum);
        dest.writeString(bookUniqid);
        dest.writeString(openTime);
        dest.writeString(totalAmount);
        dest.writeString(consumersNum);
        dest.writeString(shoppingIdList);
    }
}
