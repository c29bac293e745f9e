/*
 * Immutable holder of one customer's record id, customer id, uniqid, name, contact, phone and
 * address, read only through getters. Values are set on the nested Builder through chained
 * setters, each of which returns the same builder. build() copies them into a new instance, and
 * because the constructor is private the builder is the only way to create one.
 */
package com.welletra.frontdesk.module.main.entity;

/**
 * 客户信息：在客户列表、客户编辑对话框和出库单之间传递一行客户数据。
 * Built from a CustomerListEntity.CustomerListData row or from the edit dialog's fields; any builder
 * field left unset is null.
 */
public class CustomerIntentData {

    /** 记录id（编辑、删除时回传） */
    private String id;
    /** 客户id */
    private String customerId;
    /** 客户uniqid */
    private String customerUniqid;
    /** 客户名称 */
    private String customerName;
    /** 联系人 */
    private String contact;
    /** 电话 */
    private String phone;
    /** 地址 */
    private String address;

    /**
     * Every builder field is copied at build time, so later calls on the same builder do not
     * change instances already built.
     */
    private CustomerIntentData(Builder builder) {
        id = builder.id;
        customerId = builder.customerId;
        customerUniqid = builder.customerUniqid;
        customerName = builder.customerName;
        contact = builder.contact;
        phone = builder.phone;
        address = builder.address;
    }

    public String getId() {
        return id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerUniqid() {
        return customerUniqid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    /**
     * A builder can be reused: each build() returns a new instance holding the values set so far,
     * and any field never set stays null.
     */
    public static final class Builder {
        private String id;
        private String customerId;
        private String customerUniqid;
        private String customerName;
        private String contact;
        private String phone;
        private String address;

        public Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder customerId(String val) {
            customerId = val;
            return this;
        }

        public Builder customerUniqid(String val) {
            customerUniqid = val;
            return this;
        }

        public Builder customerName(String val) {
            customerName = val;
            return this;
        }

        public Builder contact(String val) {
            contact = val;
            return this;
        }

        public Builder phone(String val) {
            phone = val;
            return this;
        }

        public Builder address(String val) {
            address = val;
            return this;
        }

        public CustomerIntentData build() {
            return new CustomerIntentData(this);
        }
    }
}
