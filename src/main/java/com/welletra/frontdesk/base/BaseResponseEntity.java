/*
 * Plain holder for a response's status and statusMsg strings, extended by GeneralResponseEntity.
 */
package com.welletra.frontdesk.base;

public class BaseResponseEntity {

    public String status;
    public String statusMsg;
}
