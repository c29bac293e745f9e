/*
 * Event with four public, mutable string fields; quantity is stored as text, so receivers must
 * parse it themselves.
 */
package com.welletra.frontdesk.module.event;

/**
 * 库存管理库存编辑事件
 */

public class StockEditEvent {
    public String goodsId;
    public String goodsUniqid;
    public String specUniqid;
    public String quantity;

    public StockEditEvent(String goodsId, String goodsUniqid, String specUniqid, String quantity) {
        this.goodsId = goodsId;
        this.goodsUniqid = goodsUniqid;
        this.specUniqid = specUniqid;
        this.quantity = quantity;
    }
}
