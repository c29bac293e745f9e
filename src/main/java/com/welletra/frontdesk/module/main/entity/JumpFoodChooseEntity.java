/*
 * Carries order and member context across Android components as a Parcelable: order type, diner
 * count, table, booking id, member name, balance, level, discount rate, member flag and an
 * optional TableStatusEntity. writeToParcel and the Parcel constructor must handle fields in the
 * same order, since a Parcel stores no field names. CREATOR is what the platform uses to rebuild
 * instances.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class JumpFoodChooseEntity implements Parcelable {
    public String orderType;
    public String consumersNum;
    public String tableId;
    public String tableNum;
    public String bookUniqid;
    public String memberName;
    public String memberBalance;
    public String levelName;
    public double discountRate;
    public boolean isMember;
    /**
     * Stays null when the ten-argument constructor is used; the parcel code writes and reads it
     * null-safe.
     */
    public TableStatusEntity tableStatusEntity = null;

    protected JumpFoodChooseEntity(Parcel in) {
        orderType = in.readString();
        consumersNum = in.readString();
        tableId = in.readString();
        tableNum = in.readString();
        bookUniqid = in.readString();
        memberName = in.readString();
        memberBalance = in.readString();
        levelName = in.readString();
        discountRate = in.readDouble();
        // The boolean read must mirror the write branch. On Android 10 (Q) and up readBoolean is
        // used; earlier, the int written as 1 or 0 is compared to 1, so true travels as 1 and
        // reads back as 1 == 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isMember = in.readBoolean();
        } else {
            isMember = in.readInt() == 1;
        }
        // readTypedObject first reads a presence flag and returns null when writeTypedObject
        // recorded a null object. Otherwise it builds the table status through that class's
        // CREATOR.
        tableStatusEntity = in.readTypedObject(TableStatusEntity.CREATOR);
    }

    public static final Creator<JumpFoodChooseEntity> CREATOR = new Creator<JumpFoodChooseEntity>() {
        @Override
        public JumpFoodChooseEntity createFromParcel(Parcel in) {
            return new JumpFoodChooseEntity(in);
        }

        @Override
        public JumpFoodChooseEntity[] newArray(int size) {
            return new JumpFoodChooseEntity[size];
        }
    };

    public JumpFoodChooseEntity(String orderType, String consumersNum, String tableId, String tableNum, String bookUniqid, String memberName, String memberBalance, String levelName, double discountRate, boolean isMember) {
        this.orderType = orderType;
        this.consumersNum = consumersNum;
        this.tableId = tableId;
        this.tableNum = tableNum;
        this.bookUniqid = bookUniqid;
        this.memberName = memberName;
        this.memberBalance = memberBalance;
        this.levelName = levelName;
        this.discountRate = discountRate;
        this.isMember = isMember;
    }

    public JumpFoodChooseEntity(String orderType, String consumersNum, String tableId, String tableNum, String bookUniqid, String memberName, String memberBalance, String levelName, double discountRate, boolean isMember, TableStatusEntity tableStatusEntity) {
        this.orderType = orderType;
        this.consumersNum = consumersNum;
        this.tableId = tableId;
        this.tableNum = tableNum;
        this.bookUniqid = bookUniqid;
        this.memberName = memberName;
        this.memberBalance = memberBalance;
        this.levelName = levelName;
        this.discountRate = discountRate;
        this.isMember = isMember;
        this.tableStatusEntity = tableStatusEntity;
    }

    /**
     * The write order here is the read order in the Parcel constructor; adding a field means
     * inserting it at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderType);
        dest.writeString(consumersNum);
        dest.writeString(tableId);
        dest.writeString(tableNum);
        dest.writeString(bookUniqid);
        dest.writeString(memberName);
        dest.writeString(memberBalance);
        dest.writeString(levelName);
        dest.writeDouble(discountRate);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(isMember);
        } else {
            dest.writeInt(isMember ? 1 : 0);
        }
        dest.writeTypedObject(tableStatusEntity, 0);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
