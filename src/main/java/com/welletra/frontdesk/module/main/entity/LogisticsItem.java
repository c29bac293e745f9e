/*
 * Holds one logistics company entry from JSON: code, name, header characters and icon, each a
 * string mapped by SerializedName.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

public class LogisticsItem {

    /**
     * 物流id
     */
    @SerializedName("logistics_code")
    public String logisticsCode;

    /**
     * 物流名称
     */
    @SerializedName("logistics_company")
    public String logisticsCompany;

    @SerializedName("header_chars")
    public String headerChars;

    @SerializedName("logistics_icon")
    public String logisticsIcon;


}
