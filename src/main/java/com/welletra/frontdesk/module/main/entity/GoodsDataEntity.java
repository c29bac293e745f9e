/*
 * Represents a goods category: its id, name, picture, parent id, a total string and the goods
 * listed under it. Gson fills it from the JSON keys named in the annotations, and it is passed
 * between components as a Parcelable. Child categories are held in children, which starts empty.
 * Only the six fields the Builder sets cross a parcel; children is not written, so a copy rebuilt
 * by CREATOR always has an empty children list.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoodsDataEntity implements Parcelable {

    public String uniqid;
    @SerializedName("name")
    public String categoryName;
    @SerializedName("pic")
    public String categoryPic;
    @SerializedName("p_id")
    public String parentUniqid;
    public String total;

    public ArrayList<GoodsListEntity> goods;

    // 父分类的子类列表 默认为空 父分类选中后 不为空
    public ArrayList<GoodsDataEntity> children = new ArrayList<>();

    public GoodsDataEntity() {
    }

    /**
     * The builder never sets children, so a built instance keeps the empty list from the field
     * initializer.
     */
    private GoodsDataEntity(Builder builder) {
        uniqid = builder.uniqid;
        categoryName = builder.categoryName;
        categoryPic = builder.categoryPic;
        parentUniqid = builder.parentUniqid;
        total = builder.total;
        goods = builder.goods;
    }

    /**
     * Reads the five strings and then the goods list, in the order writeToParcel writes them. The
     * children initializer runs before this body, which leaves that list empty.
     */
    protected GoodsDataEntity(Parcel in) {
        this.uniqid = in.readString();
        this.categoryName = in.readString();
        this.categoryPic = in.readString();
        this.parentUniqid = in.readString();
        this.total = in.readString();
        this.goods = in.createTypedArrayList(GoodsListEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uniqid);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryPic);
        dest.writeString(this.parentUniqid);
        dest.writeString(this.total);
        // writeTypedList stores a length or a null marker first, so createTypedArrayList reads a
        // null goods list back as null.
        dest.writeTypedList(this.goods);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any value not set here stays null in the built category.
     */
    public static final class Builder {
        private String uniqid;
        private String categoryName;
        private String categoryPic;
        private String parentUniqid;
        private String total;
        private ArrayList<GoodsListEntity> goods;

        public Builder() {
        }

        public Builder uniqid(String val) {
            uniqid = val;
            return this;
        }

        public Builder categoryName(String val) {
            categoryName = val;
            return this;
        }

        public Builder categoryPic(String val) {
            categoryPic = val;
            return this;
        }

        public Builder parentUniqid(String val) {
            parentUniqid = val;
            return this;
        }

        public Builder total(String val) {
            total = val;
            return this;
        }

        public Builder goods(ArrayList<GoodsListEntity> val) {
            goods = val;
            return this;
        }

        public GoodsDataEntity build() {
            return new GoodsDataEntity(this);
        }
    }

    public static final Parcelable.Creator<GoodsDataEntity> CREATOR = new Creator<GoodsDataEntity>() {
        @Override
        public GoodsDataEntity createFromParcel(Parcel source) {
            return new GoodsDataEntity(source);
        }

        @Override
        public GoodsDataEntity[] newArray(int size) {
            return new GoodsDataEntity[size];
        }
    };

}
