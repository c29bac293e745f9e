/*
 * Member lookup response holding member id, level, balance and member name as strings; only the id
 * and name keys are renamed.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

public class MemLevelEntity extends BaseResponseEntity {

    @SerializedName("member_id")
    public String memberId;

    public String level;

    public String balance;

    @SerializedName("member_name")
    public String memberName;
}
