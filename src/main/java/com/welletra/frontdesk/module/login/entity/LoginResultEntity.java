/*
 * Holds a login result's fields as public strings, with no logic.
 */
package com.welletra.frontdesk.module.login.entity;

public class LoginResultEntity {
    public String status;
    public String statusMsg;
    public String uid;
    public String shopId;
    public String userName;
    public String userPic;
}
