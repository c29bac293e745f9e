/*
 * Holds a source string, a title string and a list of DeliveryItemEntity, and passes them between
 * Android components as a Parcelable. An instance comes from the Builder, from the no-argument
 * constructor, or from CREATOR, which rebuilds one by reading the three fields in the same order
 * writeToParcel wrote them.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DeliveryOrderDataEntity implements Parcelable {

    public String source;
    public String srcTitle;
    public ArrayList<DeliveryItemEntity> orderList;

    /**
     * Copies the builder's values by reference, so the built object holds the same orderList
     * instance the builder was given.
     */
    private DeliveryOrderDataEntity(Builder builder) {
        source = builder.source;
        srcTitle = builder.srcTitle;
        orderList = builder.orderList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.source);
        dest.writeString(this.srcTitle);
        // writeTypedList writes a length, or a null marker, before the items, and
        // createTypedArrayList reads that back, so a null orderList comes back as null, not as an
        // empty list.
        dest.writeTypedList(this.orderList);
    }

    public DeliveryOrderDataEntity() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: source, srcTitle, then orderList.
     * Reordering either side shifts every later field.
     */
    protected DeliveryOrderDataEntity(Parcel in) {
        this.source = in.readString();
        this.srcTitle = in.readString();
        this.orderList = in.createTypedArrayList(DeliveryItemEntity.CREATOR);
    }

    public static final Creator<DeliveryOrderDataEntity> CREATOR = new Creator<DeliveryOrderDataEntity>() {
        @Override
        public DeliveryOrderDataEntity createFromParcel(Parcel source) {
            return new DeliveryOrderDataEntity(source);
        }

        @Override
        public DeliveryOrderDataEntity[] newArray(int size) {
            return new DeliveryOrderDataEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Collects the three values; any that are never set stay null in the built object.
     */
    public static final class Builder {
        private String source;
        private String srcTitle;
        private ArrayList<DeliveryItemEntity> orderList;

        public Builder() {
        }

        public Builder source(String val) {
            source = val;
            return this;
        }

        public Builder srcTitle(String val) {
            srcTitle = val;
            return this;
        }

        public Builder orderList(ArrayList<DeliveryItemEntity> val) {
            orderList = val;
            return this;
        }

        public DeliveryOrderDataEntity build() {
            return new DeliveryOrderDataEntity(this);
        }
    }
}
