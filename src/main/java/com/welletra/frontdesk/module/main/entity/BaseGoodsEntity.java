/*
 * Response whose data field holds the goods item list decoded from the payload, or null if the key
 * is absent.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

/**
 * Description:商品列表
 */

public class BaseGoodsEntity extends BaseResponseEntity {

    public List<GoodsItemEntity> data;
}
