/*
 * Pairs a type string with a shop id mapped from the key shop_id.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

public class WsLineUpConnEntity {

    public String type;
    @SerializedName("shop_id")
    public String shopId;

}
