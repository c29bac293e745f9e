/*
 * Response wrapper whose data field lists member levels with their discount rates.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class MemberLevelEntity extends BaseResponseEntity {

    public List<MemberLevelItem> data;
}
