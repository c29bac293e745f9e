/*
 * Describes one goods mapping: a shop goods id, its takeout source code and a list of SKU pairs.
 * Instances are made only through the nested Builder, whose build() copies the three values.
 */
package com.welletra.frontdesk.module.main.entity;

import java.util.List;

public class MapGoodsService {

    /**
     * 商品id
     */
    public String dishId;
    /**
     * 外卖源商品id
     */
    public String eDishCode;

    public List<GoodsSkuData> waiMaiDishSkuMappings;

    private MapGoodsService(Builder builder) {
        dishId = builder.dishId;
        eDishCode = builder.eDishCode;
        waiMaiDishSkuMappings = builder.waiMaiDishSkuMappings;
    }

    public static final class Builder {
        private String dishId;
        private String eDishCode;
        private List<GoodsSkuData> waiMaiDishSkuMappings;

        public Builder() {
        }

        public Builder dishId(String val) {
            dishId = val;
            return this;
        }

        public Builder eDishCode(String val) {
            eDishCode = val;
            return this;
        }

        /**
         * The list is kept by reference, so later edits by the caller show up in every
         * MapGoodsService built from this builder.
         */
        public Builder waiMaiDishSkuMappings(List<GoodsSkuData> val) {
            waiMaiDishSkuMappings = val;
            return this;
        }

        public MapGoodsService build() {
            return new MapGoodsService(this);
        }
    }
}
