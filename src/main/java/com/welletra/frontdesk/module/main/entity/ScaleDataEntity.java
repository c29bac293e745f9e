/*
 * Holds one scale reading: integer net and tare values plus a stability flag. Callers chain the
 * nested Builder's setters and call build(), which hands the builder to the public constructor.
 * Any setter left uncalled leaves 0 or false.
 */
package com.welletra.frontdesk.module.main.entity;

public class ScaleDataEntity {
    public int net,tare;
    public boolean isStable;
    /**
     * Copies the three primitive fields once, so changing the builder after build() does not alter
     * an entity already built.
     */
    public ScaleDataEntity(Builder builder) {
        net = builder.net;
        tare = builder.tare;
        isStable = builder.isStable;
    }

    public static final class Builder{
        private int net;
        private int tare;
        private boolean isStable;

        public Builder net(int net){
            this.net = net;
            return this;
        }

        public Builder tare(int tare){
            this.tare = tare;
            return this;
        }

        public Builder isStable(boolean isStable){
            this.isStable = isStable;
            return this;
        }

        public ScaleDataEntity build(){
            return new ScaleDataEntity(this);
        }
    }
}
