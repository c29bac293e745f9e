/*
 * Wraps a response's vendor list, with each entry giving uniqid, vendor_id, id, name, address,
 * contact and phone as strings.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class VendorListEntity extends BaseResponseEntity {

    /**
     * list
     */
    public List<VendorListData> list;

    /**
     * Declared as a non-static inner class, so each instance holds a reference to an enclosing
     * VendorListEntity and cannot be created with a plain new outside one; uniqid, vendor_id and
     * id are three distinct keys.
     */
    public class VendorListData {

        /**
         * 供应商uniqid
         */
        @SerializedName("uniqid")
        public String vendorUniqid;

        /**
         * 供应商id
         */
        @SerializedName("vendor_id")
        public String vendorId;

        /**
         * 供应商ID
         */
        public String id;

        /**
         * 供应商名称
         */
        @SerializedName("vendor_name")
        public String vendorName;

        /**
         * 地址
         */
        public String address;

        /**
         * 联系人
         */
        public String contact;

        /**
         * 电话
         */
        public String phone;

    }
}
