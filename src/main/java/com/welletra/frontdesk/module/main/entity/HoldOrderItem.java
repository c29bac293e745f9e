/*
 * Holds one good within a held order as read from JSON: ids, name, prices, spec, bag cost,
 * discount settings and remarks as strings, plus the chosen set-menu content and price options.
 * Unlike GoodsListService it has no builder and is filled directly by the parser.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HoldOrderItem {


    /**
     * Has no SerializedName, so under Gson's default naming the JSON key must be quantity itself.
     */
    public String quantity;
    @SerializedName("goods_id")
    public String goodsId;
    @SerializedName("goods_uniqid")
    public String goodsUniqid;
    /**
     * 打包费
     */
    @SerializedName("bag_cost")
    public String bagCost;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("original_price")
    public String originalPrice;
    @SerializedName("discounted_price")
    public String discountedPrice;
    @SerializedName("spec_uniqid")
    public String specUniqid;
    @SerializedName("spec_title")
    public String specTitle;
    /**
     * 是否为套餐商品
     * 0：否
     * 1：是
     */
    @SerializedName("is_set_menu")
    public String isSetMenu;
    @SerializedName("is_discountable")
    public String isDiscountable;
    @SerializedName("discount_rate")
    public String discountRate;
    @SerializedName("remark_list")
    public String remarkList;

    /**
     * 套餐中选择的套餐内容
     */
    @SerializedName("set_menu")
    public List<SetMenuDataEntity> setMenu;


    /**
     * 多价格选项
     */
    @SerializedName("multi_price")
    public List<PriceDataEntity> multiPrice;

}
