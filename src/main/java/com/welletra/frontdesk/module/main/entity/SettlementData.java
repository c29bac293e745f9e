/*
 * One settlement record with a shopping id, trade number and time, plus the breakdown list of
 * SettlementItem entries, mapped by Gson from snake_case keys.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettlementData {
    @SerializedName("shopping_id")public String shoppingId;
    @SerializedName("rec_trade_no")public String recTradeNo;
    @SerializedName("trade_time")public String tradeTime;
    @SerializedName("settlement_item_list")public List<SettlementItem> settlementItemList;
}
