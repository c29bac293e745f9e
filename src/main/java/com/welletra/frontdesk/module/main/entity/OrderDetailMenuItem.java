/*
 * Holds one dish line of an order detail as Gson maps it: each annotated field takes the JSON key
 * in its SerializedName, and quantity, which has none, uses its own field name.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

public class OrderDetailMenuItem {
    // 退款json参数
    @SerializedName("sku_id")
    public String specUniqid;
    @SerializedName("mt_spu_id")
    public long mtSpuId;
    @SerializedName("mt_sku_id")
    public long mtSkuId;
    @SerializedName("skuId")
    public long eleSkuId;
    @SerializedName("uniqueId")
    public String eleUniqueId;

    /**
     * The three price fields have different types (price is a float, actual_price a String and
     * original_price a double), so comparing them needs a conversion first.
     */
    @SerializedName("price")
    public float price;
    @SerializedName("actual_price")
    public String actualPrice;
    @SerializedName("original_price")
    public double originalPrice;
    @SerializedName("food_name")
    public String goodsName;
    @SerializedName("spec")
    public String specTitle;
    @SerializedName("unit")
    public String unitName;
    @SerializedName("box_price")
    public String bagCost;
    @SerializedName("box_num")
    public String bagNum;
    @SerializedName("food_discount")
    public String countRate;
    @SerializedName("app_food_code")
    public String goodsUniqid;
    @SerializedName("food_property")
    public String remarkList;
    public String quantity;
    /**
     * editNum starts at 1 and isCancel at false. When the object comes from the implicit
     * no-argument constructor and the JSON lacks edit_num or is_cancel, those starting values
     * stay.
     */
    @SerializedName("edit_num")
    public double editNum = 1;
    @SerializedName("is_cancel")
    public boolean isCancel = false;
}
