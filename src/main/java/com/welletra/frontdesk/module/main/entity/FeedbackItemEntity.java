/*
 * Holds a feedback string, a boolean flag and a name, built through the Builder and passed between
 * components as a Parcelable. writeToParcel and the Parcel constructor each pick how to encode the
 * flag from the running SDK level, so on any one device the write and the read use the same
 * layout.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackItemEntity implements Parcelable {

    public String feedback;
    public boolean backpropagation;
    public String name;

    /**
     * If the Builder's setters were skipped, the fields keep their defaults: null strings and
     * false.
     */
    private FeedbackItemEntity(Builder builder) {
        feedback = builder.feedback;
        backpropagation = builder.backpropagation;
        name = builder.name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.feedback);
        // Parcel.writeBoolean exists only from Android Q; on older levels the flag is stored as an
        // int, 1 for true and 0 for false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(this.backpropagation);
        }else {
            dest.writeInt(this.backpropagation ? 1 : 0);
        }
        dest.writeString(this.name);
    }

    public FeedbackItemEntity() {
    }

    protected FeedbackItemEntity(Parcel in) {
        this.feedback = in.readString();
        // Uses the same SDK check as writeToParcel, so the read matches the write on the same
        // device. feedback, the flag and name are read in the order they were written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.backpropagation = in.readBoolean();
        }else {
            int tmpInt = in.readInt();
            // Only exactly 1 becomes true; any other int, for example 0 or 2, gives false.
            this.backpropagation = tmpInt == 1;
        }
        this.name = in.readString();
    }

    public static final Creator<FeedbackItemEntity> CREATOR = new Creator<FeedbackItemEntity>() {
        @Override
        public FeedbackItemEntity createFromParcel(Parcel source) {
            return new FeedbackItemEntity(source);
        }

        @Override
        public FeedbackItemEntity[] newArray(int size) {
            return new FeedbackItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Builder {
        private String feedback;
        private boolean backpropagation;
        private String name;

        public Builder() {
        }

        public Builder feedback(String val) {
            feedback = val;
            return this;
        }

        public Builder backpropagation(boolean val) {
            backpropagation = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public FeedbackItemEntity build() {
            return new FeedbackItemEntity(this);
        }
    }
}
