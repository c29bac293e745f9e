/*
 * Response type that adds two public string fields, app_id and aes_key, to the shared response
 * base.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

public class AesKeyEntity extends BaseResponseEntity {

    public String app_id;

    public String aes_key;

}
