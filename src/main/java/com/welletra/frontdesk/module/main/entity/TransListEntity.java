/*
 * Maps one transaction order from a response onto flat string fields: identifiers, payment and
 * order status, amounts, member, table and buyer details, and the printed and refunded shopping id
 * lists, plus its goods as a list of TransListItem. Every amount, count and point value is a
 * string, so callers parse them before doing arithmetic, and nothing here checks their format.
 * Fields without SerializedName, such as id, remark, cashier, salesman, source and goods, carry no
 * key annotation, so renaming them changes the key they are matched against.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

/**
 * Extends BaseResponseEntity, so the shared response fields arrive on the same object as the order
 * data; discountRate is the only field given a starting value, "0", which stays until a parsed or
 * assigned value replaces it.
 */
public class TransListEntity extends BaseResponseEntity {

    /**
     * 交易订单id
     */
    public String id;

    /**
     * 交易流水号
     */
    @SerializedName("rec_trade_no")
    public String recTradeNo;

    /**
     * 订单类型
     */
    @SerializedName("order_type")
    public String orderType;

    /**
     * 支付方式
     */
    @SerializedName("pay_type_desc")
    public String payTypeDesc;

    /**
     * 支付时间
     */
    @SerializedName("pay_time")
    public String payTime;

    /**
     * 支付状态
     */
    @SerializedName("pay_status")
    public String payStatus;

    /**
     * 支付状态描述
     */
    @SerializedName("pay_status_desc")
    public String payStatusDesc;

    /**
     * 订单状态描述
     */
    @SerializedName("order_status_desc")
    public String orderStatusDesc;

    /**
     * 订单来源
     */
    @SerializedName("app_from")
    public String appFrom;

    /**
     * 支付金额
     */
    @SerializedName("pay_amount")
    public String payAmount;

    /**
     * 交易时间
     */
    @SerializedName("order_time")
    public String orderTime;

    /**
     * 交易订单号
     */
    @SerializedName("order_uniqid")
    public String orderUniqid;

    /**
     * 总原价
     */
    @SerializedName("total_orig_amt")
    public String totalOriginalAmount;

    /**
     * 总折后价
     */
    @SerializedName("total_disc_amt")
    public String totalDiscountedAmount;

    /**
     * 总金额
     */
    @SerializedName("total_amount")
    public String totalAmount;

    /**
     * 优惠金额
     */
    @SerializedName("reduce_amount")
    public String reduceAmount;

    /**
     * 订单备注
     */
    public String remark;

    /**
     * 收银员
     */
    public String cashier;

    /**
     * 日结编码
     */
    @SerializedName("day_code")
    public String daycode;

    /**
     * 餐桌
     */
    @SerializedName("table_order")
    public String tableOrder;

    /**
     * 会员昵称
     */
    @SerializedName("member_name")
    public String memberName;

    /**
     * 会员编号
     */
    @SerializedName("member_id")
    public String memberId;

    /**
     * 会员等级名称
     */
    @SerializedName("member_level")
    public String memberLevel;

    /**
     * 赠送积分
     */
    @SerializedName("give_points")
    public String givePoints;

    /**
     * 开台时间
     */
    @SerializedName("open_time")
    public String openTime;

    /**
     * 消耗积分
     */
    @SerializedName("spend_points")
    public String spendPoints;

    /**
     * 总数量
     */
    @SerializedName("total_quantity")
    public String totalQuantity;

    /**
     * 销售员姓名
     */
    public String salesman;

    /**
     * 接收状态
     */
    @SerializedName("received_status")
    public String receivedStatus;

    /**
     * 票据号
     */
    @SerializedName("inv_num")
    public String invNum;

    /**
     * 支付减免金额
     */
    @SerializedName("pay_reduce_amt")
    public String payReduceAmount;

    /**
     * 支付服务费
     */
    @SerializedName("pay_service_charge")
    public String payServiceCharge;

    /**
     * 会员余额
     */
    @SerializedName("member_balance")
    public String memberBalance;

    /**
     * 就餐人数
     */
    @SerializedName("consumers_num")
    public String consumersNum;

    /**
     * Shares the book_uniqid key with TableListItem and TableStatusEntity, so code can match an
     * order to a table record by comparing these strings.
     */
    @SerializedName("book_uniqid")
    public String bookUniqid;

    /**
     * 打包费
     */
    @SerializedName("total_bag_cost")
    public String totalBagCost;

    /**
     * 商品折扣
     */
    @SerializedName("discount_rate")
    public String discountRate = "0";

    /**
     * buyer_name
     */
    @SerializedName("buyer_name")
    public String buyerName;

    /**
     * buyer_phone
     */
    @SerializedName("buyer_phone")
    public String buyerPhone;

    /**
     * buyer_address
     */
    @SerializedName("buyer_address")
    public String buyerAddress;

    /**
     * 配送费
     */
    @SerializedName("delivery_cost")
    public String deliveryCost;

    /**
     * 服务费
     */
    @SerializedName("service_charge")
    public String serviceCharge;

    /**
     * 店铺折扣
     */
    @SerializedName("shop_discount")
    public String shopDiscount;

    /**
     * 已打印购物车id列表
     */
    @SerializedName("print_shopping_id_list")
    public String printShoppingIdList;

    /**
     * 已退款购物车id列表
     */
    @SerializedName("refund_shopping_id_list")
    public String refundShoppingIdList;

    /**
     * Uses the same shopping_id_list key as TableListItem and sits beside printShoppingIdList and
     * refundShoppingIdList; all three are single strings whose internal layout is not defined
     * here, so any splitting or comparison lives with the caller.
     */
    @SerializedName("shopping_id_list")
    public String shoppingIdList;

    /**
     * Unannotated like id and remark, and kept as a free string with no set of allowed values
     * enforced in this class.
     */
    public String source;

    /**
     * goods
     */
    public List<TransListItem> goods;


}
