package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.module.print.entity.PrintData;

import java.util.List;

/**
 * description: 退菜结果
 */
public class CancelFoodResultEntity extends BaseResponseEntity {

    /** 打印数据 */
    public List<PrintData> data;
}
