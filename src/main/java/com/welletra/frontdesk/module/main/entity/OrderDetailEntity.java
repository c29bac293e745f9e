/*
 * Order detail response for a delivery order. It holds the goods detail text, fees, customer
 * contact and address, serial numbers, payment type, totals, reminder data, remarks, attached
 * key-value entries, rider info and a transport status code.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class OrderDetailEntity extends BaseResponseEntity {

    /**
     * 购买商品详情
     */
    public String detail;

    /**
     * 打包费
     */
    public String bagCost;

    /**
     * 已配送时间
     */
    public long deliveryTime;

    /**
     * 顾客名称
     */
    public String recipientName;

    /**
     * 配送地址
     */
    public String recipientAddress;

    /**
     * 顾客电话
     */
    public String recipientPhone;

    /**
     * No field in this class carries SerializedName, unlike its sibling entities. If the JSON is
     * parsed with Gson's default naming, daySeq, orderId and the rest must match the JSON keys
     * exactly. deliveryTime is the only numeric field here.
     */
    public String daySeq;

    public String orderId;

    /**
     * 订单流水号
     */
    public String orderIdView;

    /**
     * 支付类型
     */
    public String payType;

    /**
     * 订单总金额
     */
    public String total;

    /**
     * 总数量
     */
    public String quantity;

    /**
     * 配送费
     */
    public String shippingFee;

    /**
     * 提醒接单次数
     */
    public String notifyCount;

    /**
     * 提醒接单时间
     */
    public String remindTime;

    /**
     * 备注
     */
    public String caution;


    /**
     *  { "key": "仅保留取件码和手机尾号后四位", "value": "0" }
     */
    public List<AttachDataEntity> attach;


    /**
     * 骑手坐标
     */
    public String shippingTip;

    /**
     * 订单物流
     * 10 已预约
     * 11 待配送
     * 12 已分配
     * 13 待取件
     * 14 已取件
     * 16 异常件
     */
    public String transStatus;


}
