/*
 * Server response carrying the print jobs of one order: front-desk and delivery receipt contents,
 * the front printers to use, and kitchen and label items as lists.
 */
package com.welletra.frontdesk.module.print.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

/**
 * 服务器返回的打印内容：前台小票、厨房联、标签、外卖小票
 */
public class PrintContentEntity extends BaseResponseEntity {

    public MachineData machineData;

    public DeliveryData deliveryData;

    /** 打印前台小票的打印机 */
    public List<FrontPrintItemEntity> frontPrintMachineNum;

    public List<CookPrintItemEntity> cookPrintData;

    public List<LabelPrintItemEntity> labelPrintData;
}
