/*
 * Parcelable carrying a name and a prune flag between screens, made with the Builder or the empty
 * constructor. Writing and reading must keep the same order, name first and then the flag.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 销毁订单跳转到删除台位原因页面参数
 */
public class DeleteItemEntity implements Parcelable {

    /** 台位名称 */
    public String name;

    /** 是否已经删除订单 */
    public boolean prune;

    /**
     * Leaves name null and prune false.
     */
    public DeleteItemEntity() {
    }

    private DeleteItemEntity(Builder builder) {
        name = builder.name;
        prune = builder.prune;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // On API 29 (Q) and later the flag is written as a boolean; older devices store it as 1 or
        // 0. Both methods test the same run-time SDK level, so writer and reader on one device
        // pick the same encoding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            dest.writeBoolean(this.prune);
        } else {
            dest.writeInt(this.prune ? 1:0);
        }
    }

    protected DeleteItemEntity(Parcel in) {
        this.name = in.readString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            this.prune = in.readBoolean();
        } else {
            // Any value other than 1 reads as false, so 0 gives false and 1 gives true.
            this.prune = (in.readInt() == 1);
        }
    }

    public static final Creator<DeleteItemEntity> CREATOR = new Creator<DeleteItemEntity>() {
        @Override
        public DeleteItemEntity createFromParcel(Parcel source) {
            return new DeleteItemEntity(source);
        }

        @Override
        public DeleteItemEntity[] newArray(int size) {
            return new DeleteItemEntity[size];
        }
    };

    /**
     * Fluent builder; an unset name stays null and an unset prune stays false.
     */
    public static final class Builder {
        private String name;
        private boolean prune;

        public Builder() {
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder prune(boolean val) {
            prune = val;
            return this;
        }

        public DeleteItemEntity build() {
            return new DeleteItemEntity(this);
        }
    }
}
