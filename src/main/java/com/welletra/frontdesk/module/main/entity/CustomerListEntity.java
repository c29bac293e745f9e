/*
 * Customer list response; Gson fills list with entries whose customer fields come from snake_case
 * keys, and contact, phone and address from their own names.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

/**
 * 客户列表实体类
 */
public class CustomerListEntity extends BaseResponseEntity {
    public List<CustomerListData> list;

    public class CustomerListData {
        public String id;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("customer_name")
        public String customerName;
        public String contact;
        public String phone;
        public String address;
        /**
         * The Java name customerUniqid is read from the key uniqid, so the JSON payload shows it
         * under that key.
         */
        @SerializedName("uniqid")
        public String customerUniqid;
    }
}
