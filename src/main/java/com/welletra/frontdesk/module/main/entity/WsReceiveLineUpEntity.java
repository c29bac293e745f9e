/*
 * Adds a type string and a cleanTableName string to the shared response fields.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

public class WsReceiveLineUpEntity extends BaseResponseEntity {

    public String type;

    public String cleanTableName;


}
