/*
 * One remark option group, read by Gson through its annotated keys and passed between Android
 * components as a Parcelable. The public no-argument constructor leaves every field null. The
 * Parcel constructor reads the five strings in the exact order writeToParcel writes them, so the
 * two must change together.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RemarkDataEntity implements Parcelable {
    public String uniqid;
    /**
     * Both choice flags are strings, so callers compare their text rather than testing a boolean.
     */
    @SerializedName("is_must_choose")
    public String isMustChoose; // 是否必选
    @SerializedName("is_multi_choose")
    public String isMultiChoose; // 能否多选
    public String title;
    @SerializedName("parent_uniqid")
    public String parentUniqid;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqid);
        dest.writeString(isMustChoose);
        dest.writeString(isMultiChoose);
        dest.writeString(title);
        dest.writeString(parentUniqid);
    }

    public RemarkDataEntity() {
    }

    protected RemarkDataEntity(Parcel in) {
        uniqid = in.readString();
        isMustChoose = in.readString();
        isMultiChoose = in.readString();
        title = in.readString();
        parentUniqid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android when unparceling: createFromParcel calls the Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<RemarkDataEntity> CREATOR = new Creator<RemarkDataEntity>() {
        @Override
        public RemarkDataEntity createFromParcel(Parcel source) {
            return new RemarkDataEntity(source);
        }

        @Override
        public RemarkDataEntity[] newArray(int size) {
            return new RemarkDataEntity[size];
        }
    };
}
