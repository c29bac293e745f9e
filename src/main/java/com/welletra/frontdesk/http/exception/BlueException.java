package com.welletra.frontdesk.http.exception;

import java.io.IOException;

/**
 * 请求异常基类
 * An IOException, so interceptors can throw it; the error code tells the subscriber what failed.
 */

public class BlueException extends IOException {

    private String errorCode;

    public BlueException(String message) {
        super(message);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
