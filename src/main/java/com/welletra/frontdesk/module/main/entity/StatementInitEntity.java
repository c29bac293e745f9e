/*
 * Data used to set up a statement: shop id and name, the today, week and month strings, and the
 * cashier list.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class StatementInitEntity extends BaseResponseEntity {
    @SerializedName("shop_id")public String shopId;
    @SerializedName("shop_name")public String shopName;
    public String today;
    public String week;
    public String month;
    /**
     * The JSON key cashier_list fills employeeList.
     */
    @SerializedName("cashier_list")public List<EmployeeListItem> employeeList;
}
