/*
 * Stock response whose data field is a list of StockItemEntity. The class is Parcelable so that
 * the whole list can be passed between components. The list is written as a typed list and read
 * back through StockItemEntity.CREATOR.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class StockEntity extends BaseResponseEntity implements Parcelable {
    public List<StockItemEntity> data;

    /**
     * createTypedArrayList rebuilds each element with StockItemEntity's CREATOR; a null list
     * written by writeTypedList comes back as null rather than empty.
     */
    protected StockEntity(Parcel in) {
        data = in.createTypedArrayList(StockItemEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates each element to StockItemEntity.writeToParcel, so that class's field order
        // governs the stream.
        dest.writeTypedList(data);
    }

    public StockEntity() {
    }

    public static final Creator<StockEntity> CREATOR = new Creator<StockEntity>() {
        @Override
        public StockEntity createFromParcel(Parcel in) {
            return new StockEntity(in);
        }

        @Override
        public StockEntity[] newArray(int size) {
            return new StockEntity[size];
        }
    };
}
