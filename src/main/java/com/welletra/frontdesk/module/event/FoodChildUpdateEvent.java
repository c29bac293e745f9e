/*
 * Event wrapping a list of goods entities; getData returns the exact list given to the
 * constructor, which may be null.
 */
package com.welletra.frontdesk.module.event;

import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;

import java.util.List;

/**
 * 点餐返回子版自动数据刷新
 */

public class FoodChildUpdateEvent {

    private List<GoodsDataEntity> data;

    public FoodChildUpdateEvent(List<GoodsDataEntity> data) {
        this.data = data;
    }

    public List<GoodsDataEntity> getData() {
        return data;
    }
}
