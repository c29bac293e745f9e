/*
 * Response body whose data field carries a list of EmployeeListItem entries.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class EmployeeListEntity extends BaseResponseEntity{

    public List<EmployeeListItem> data;

}
