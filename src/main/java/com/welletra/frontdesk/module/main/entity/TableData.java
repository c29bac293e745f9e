/*
 * One table category with its ext value, id, name and list of TableListItem entries, filled by
 * Gson from snake_case JSON. It is Parcelable so that a category and its tables can be passed
 * together. The three strings are followed in the parcel by the typed table list.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableData implements Parcelable {
    @SerializedName("category_ext")public String categoryExt;
    @SerializedName("category_id")public String categoryId;
    @SerializedName("category_name")public String categoryName;
    @SerializedName("table_list")public List<TableListItem> tableList;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three strings go first and the table list last; each element is written by
     * TableListItem's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryExt);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeTypedList(tableList);
    }

    public TableData() {
    }

    /**
     * Reads the strings in write order, then rebuilds tableList through TableListItem.CREATOR; a
     * list written as null is read back as null.
     */
    protected TableData(Parcel in) {
        categoryExt = in.readString();
        categoryId = in.readString();
        categoryName = in.readString();
        tableList = in.createTypedArrayList(TableListItem.CREATOR);
    }

    public static final Creator<TableData> CREATOR = new Creator<TableData>() {
        @Override
        public TableData createFromParcel(Parcel in) {
            return new TableData(in);
        }

        @Override
        public TableData[] newArray(int size) {
            return new TableData[size];
        }
    };
}
