/*
 * Exception with a message plus an optional tag object of any type, which stays null until setTag
 * is called.
 */
package com.welletra.frontdesk.http.exception;

/**
 * 其他异常
 */

public class BlueOtherException extends BlueException {

    private Object mTag;


    public BlueOtherException(String message) {
        super(message);

    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object mTag) {
        this.mTag = mTag;
    }

}
