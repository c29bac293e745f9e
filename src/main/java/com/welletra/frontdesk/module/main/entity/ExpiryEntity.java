/*
 * Response body that Gson fills with the expiry_date JSON value, kept as an unparsed string in
 * expiryDate.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

public class ExpiryEntity extends BaseResponseEntity {

    @SerializedName("expiry_date")
    public String expiryDate;

}
