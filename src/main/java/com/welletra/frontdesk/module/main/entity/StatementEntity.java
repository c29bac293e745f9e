/*
 * Statement summary response with order count, customer count, average, original, discounted and
 * total amounts, and descriptive texts for two of the amounts, all strings.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

public class StatementEntity extends BaseResponseEntity {
    public String num;
    @SerializedName("consumers_num")public String consumersNum;
    public String avg;
    /**
     * The JSON uses the shortened keys orig_amount and disc_amount, mapped here onto the longer
     * field names.
     */
    @SerializedName("orig_amount")public String originalAmount;
    @SerializedName("disc_amount")public String discountedAmount;
    @SerializedName("total_amount")public String totalAmount;
    @SerializedName("orig_amount_desc")public String originalAmountDesc;
    @SerializedName("total_amount_desc")public String totalAmountDesc;
}
