package com.welletra.frontdesk.module.present.bean;

import java.util.List;

/**
 * 副屏菜单 JSON（购物车页与支付时的 GOODS）里用到的部分：标题和合计列表。
 * 字段名即 JSON 的键名。
 */
public class MenuBean {
    public String title;
    /* 合计、优惠、数量、应收，依次四项 */
    public List<KVP> KVPList;

    public static class KVP {
        public String name;
        public String value;
    }
}
