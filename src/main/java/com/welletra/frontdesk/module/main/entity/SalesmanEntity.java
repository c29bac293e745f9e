/*
 * Response body whose data field carries the list of SalesmanData entries, alongside whatever
 * BaseResponseEntity holds.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class SalesmanEntity extends BaseResponseEntity {
    public List<SalesmanData> data;
}
