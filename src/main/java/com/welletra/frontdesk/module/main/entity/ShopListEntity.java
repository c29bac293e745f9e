/*
 * Response whose data field is the list of ShopData entries.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class ShopListEntity extends BaseResponseEntity {
    public List<ShopData> data;
}
