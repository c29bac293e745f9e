/*
 * Carries four scale status flags: light weight, overload, zero-clearing error and calibration
 * error. They are filled through the nested Builder, whose setters each return the builder for
 * chaining; build() passes the builder to the public constructor.
 */
package com.welletra.frontdesk.module.main.entity;

public class ScaleStatusEntity {
    public boolean isLightWeight,overload,clearZeroErr,calibrationErr;

    /**
     * Copies each flag from the builder by value, so one builder can produce several independent
     * status objects.
     */
    public ScaleStatusEntity(Builder builder){
        this.isLightWeight = builder.isLightWeight;
        this.overload = builder.overload;
        this.clearZeroErr = builder.clearZeroErr;
        this.calibrationErr = builder.calibrationErr;
    }

    /**
     * Any flag whose setter is never called stays at the boolean default, false, in the built
     * entity.
     */
    public static final class Builder{
        private boolean isLightWeight;
        private boolean overload;
        private boolean clearZeroErr;
        private boolean calibrationErr;

        public Builder isLightWeight(boolean isLightWeight){
            this.isLightWeight = isLightWeight;
            return this;
        }

        public Builder overload(boolean overload){
            this.overload = overload;
            return this;
        }

        public Builder clearZeroErr(boolean clearZeroErr){
            this.clearZeroErr = clearZeroErr;
            return this;
        }

        public Builder calibrationErr(boolean calibrationErr){
            this.calibrationErr = calibrationErr;
            return this;
        }

        public ScaleStatusEntity build(){
            return new ScaleStatusEntity(this);
        }
    }
}
