/*
 * Response carrying two key strings, read from the public_key and aes_key JSON fields.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

public class QueryKeyEntity extends BaseResponseEntity {
    @SerializedName("public_key")
    public String publicKey;
    @SerializedName("aes_key")
    public String aesKey;
}
