/*
 * Holds one member level: its id, name and discount rate.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

public class MemberLevelItem {

    @SerializedName("level_id")
    public String levelId;

    @SerializedName("level_name")
    public String levelName;

    /**
     * Stays "0" when the JSON has no discount_rate key.
     */
    @SerializedName("discount_rate")
    public String discountRate = "0";

}
