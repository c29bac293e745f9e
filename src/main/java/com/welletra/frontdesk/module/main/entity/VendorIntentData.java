/*
 * Immutable holder of one vendor's record id, vendor id, uniqid, name, contact, phone and address,
 * read only through getters. Instances come only from the nested Builder, whose chained setters
 * each return the same builder and whose build() passes it to the private constructor.
 */
package com.welletra.frontdesk.module.main.entity;

/**
 * 供应商信息：在供应商列表、供应商编辑对话框和入库单之间传递一行供应商数据。
 * Built from a VendorListEntity.VendorListData row or from the edit dialog's fields; any builder
 * field left unset is null.
 */
public class VendorIntentData {

    /** 记录id（编辑、删除时回传） */
    private String id;
    /** 供应商id */
    private String vendorId;
    /** 供应商uniqid */
    private String vendorUniqid;
    /** 供应商名称 */
    private String vendorName;
    /** 联系人 */
    private String contact;
    /** 电话 */
    private String phone;
    /** 地址 */
    private String address;

    /**
     * Fields are copied when build() runs, so values set on the builder afterwards leave this
     * instance unchanged.
     */
    private VendorIntentData(Builder builder) {
        id = builder.id;
        vendorId = builder.vendorId;
        vendorUniqid = builder.vendorUniqid;
        vendorName = builder.vendorName;
        contact = builder.contact;
        phone = builder.phone;
        address = builder.address;
    }

    public String getId() {
        return id;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorUniqid() {
        return vendorUniqid;
    }

    public String getVendorName() {
        return vendorName;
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
     * Any setter may be skipped or called twice. The last value set wins, and skipped fields are
     * null in the built object.
     */
    public static final class Builder {
        private String id;
        private String vendorId;
        private String vendorUniqid;
        private String vendorName;
        private String contact;
        private String phone;
        private String address;

        public Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder vendorId(String val) {
            vendorId = val;
            return this;
        }

        public Builder vendorUniqid(String val) {
            vendorUniqid = val;
            return this;
        }

        public Builder vendorName(String val) {
            vendorName = val;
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

        public VendorIntentData build() {
            return new VendorIntentData(this);
        }
    }
}
