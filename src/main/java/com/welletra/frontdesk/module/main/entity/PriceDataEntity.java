/*
 * One discount or price option, built with its Builder and passed between Android components as a
 * Parcelable. writeToParcel writes the seven strings in a fixed order, and the Parcel constructor
 * reads them back in that same order, so any field added or moved must change in both places
 * together. CREATOR is what the platform calls to rebuild instances.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceDataEntity implements Parcelable {
    public String id; // 商品产品id，随单出入
    public String type; // 类型，1=满减；2=折扣
    public String price; // 产品金额
    public String balance; // 响应金额
    public String points; // 产品积分
    public String status; // 状态，是否是选择的优惠
    public String title; // 产品标题

    private PriceDataEntity(Builder builder) {
        id = builder.id;
        type = builder.type;
        price = builder.price;
        balance = builder.balance;
        points = builder.points;
        status = builder.status;
        title = builder.title;
    }

    /**
     * The order is id, type, price, balance, points, status, title. The Parcel constructor depends
     * on exactly this sequence because a Parcel carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(price);
        dest.writeString(balance);
        dest.writeString(points);
        dest.writeString(status);
        dest.writeString(title);
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them. Swapping two reads would, for
     * example, put the price into type.
     */
    protected PriceDataEntity(Parcel in) {
        id = in.readString();
        type = in.readString();
        price = in.readString();
        balance = in.readString();
        points = in.readString();
        status = in.readString();
        title = in.readString();
    }

    /**
     * Android looks up this static field by name when unparceling. createFromParcel delegates to
     * the Parcel constructor, and newArray allocates an empty array of the given size.
     */
    public static final Creator<PriceDataEntity> CREATOR = new Creator<PriceDataEntity>() {
        @Override
        public PriceDataEntity createFromParcel(Parcel source) {
            return new PriceDataEntity(source);
        }

        @Override
        public PriceDataEntity[] newArray(int size) {
            return new PriceDataEntity[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Setters store their value and return this. Unset fields stay null and are written to the
     * parcel as null strings, which read back as null.
     */
    public static final class Builder {
        private String id;
        private String type;
        private String price;
        private String balance;
        private String points;
        private String status;
        private String title;

        public Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder price(String price) {
            this.price = price;
            return this;
        }

        public Builder balance(String balance) {
            this.balance = balance;
            return this;
        }

        public Builder points(String points) {
            this.points = points;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public PriceDataEntity build() {
            return new PriceDataEntity(this);
        }
    }
}
