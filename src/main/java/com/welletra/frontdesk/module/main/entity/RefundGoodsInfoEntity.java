/*
 * One goods entry for a refund. The only constructor sets all three fields: uniqueId, a long skuId
 * taken from its skuid argument, and an int quantity.
 */
package com.welletra.frontdesk.module.main.entity;

public class RefundGoodsInfoEntity {
    /**
     * uniqueID : skuid
     * skuid : skuid
     * quantity : 1
     */

    public RefundGoodsInfoEntity( String uniqueId, long skuid, int quantity) {
        this.uniqueId = uniqueId;
        this.skuId = skuid;
        this.quantity = quantity;
    }

    public String uniqueId;
    public long skuId;
    public int quantity;
}
