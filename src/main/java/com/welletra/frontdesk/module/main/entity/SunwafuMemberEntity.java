/*
 * Member lookup response whose id, mobile, nickname, credit and mid strings are read from JSON
 * keys of the same names.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

public class SunwafuMemberEntity extends BaseResponseEntity {
    public String id;
    public String mobile;
    public String nickname;
    public String credit;
    public String mid;
}
