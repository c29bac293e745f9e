/*
 * Holds one cart row for the customer display. id, name and money each have a getter and a setter.
 * type and code can only be set through this class.
 */
package com.welletra.frontdesk.module.present.bean;

/**
 * 副屏购物车的一行
 */
public class MenusBean {
    /* 序号 */
    private String id;
    /* 品名 */
    private String name;
    /* 金额 */
    private String money;
    /* 0 加菜，1 退菜 */
    private int type;
    /* 商品 id */
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * The field note gives 0 for an added dish and 1 for a returned one; the setter stores any int
     * as given.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
