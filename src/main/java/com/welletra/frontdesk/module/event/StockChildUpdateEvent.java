/*
 * Event wrapping a list of goods entities; getFoodList returns the same list reference passed to
 * the constructor, not a copy.
 */
package com.welletra.frontdesk.module.event;

import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;

import java.util.List;

/**
 * 库存管理 子版数据刷新
 */

public class StockChildUpdateEvent {

    private List<GoodsDataEntity> foodList;

    public StockChildUpdateEvent(List<GoodsDataEntity> items) {
        this.foodList = items;
    }

    public List<GoodsDataEntity> getFoodList() {
        return foodList;
    }
}
