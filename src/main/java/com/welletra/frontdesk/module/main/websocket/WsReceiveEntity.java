package com.welletra.frontdesk.module.main.websocket;

import com.welletra.frontdesk.base.BaseResponseEntity;

/**
 * 服务器推送的消息。status 决定其余字段的含义：
 * "1" 新订单（prepayId、shoppingId），"4" 营业单据打印（id，data 为 PrintData 列表的 JSON），
 * "6" 餐台更新（data 为台号），"7" 外卖订单（data 为 WsDataEntity 的 JSON），"8" 支付状态播报，
 * "9" 商家授权完成，"11" AI 映射（data 为 "1" 或下载地址）。Same envelope as WsReceiveLineUpEntity.
 */
public class WsReceiveEntity extends BaseResponseEntity {
    public String id;
    public String data;
    public String prepayId;
    public String shoppingId;
}
