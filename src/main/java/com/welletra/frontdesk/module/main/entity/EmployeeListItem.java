/*
 * Gson maps the JSON key cashier onto the cashierName field.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

public class EmployeeListItem {

    @SerializedName("cashier")
    public String cashierName;

}
