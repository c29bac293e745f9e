package com.welletra.frontdesk.utils;

/**
 * @desc Bundle参数常量类
 */

public class BundleKey {
    //订单数据
    public static final String ORDER_DATA = "order_data";
    //商品列表
    public static final String GOODS_LIST = "goods_list";
    //商品位置
    public static final String POSITION = "position";
    //界面显示模式
    public static final String SHOW_MODE = "show_mode";
    //桌位详情
    public static final String TABLE_DETAIL = "table_detail";
    //结算来源
    public static final String FRAGMENT_FROM = "fragment_from";

}
