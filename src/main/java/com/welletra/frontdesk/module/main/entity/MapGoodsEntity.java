/*
 * Response holding a source count and mapped goods grouped by category, each group made of a name
 * and a list of MapGoodsData.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class MapGoodsEntity  extends BaseResponseEntity {

    public int sourceCount;

    public List<MapGoodsCatData> data;

    public class MapGoodsCatData{
        public String categoryName;
        public List<MapGoodsData> goods;
    }
}
