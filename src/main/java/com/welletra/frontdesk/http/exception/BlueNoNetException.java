package com.welletra.frontdesk.http.exception;

/**
 * 无网络连接异常
 */

public class BlueNoNetException extends BlueException {

    /**
     * Only the message is passed up to BlueException; no cause is kept.
     */
    public BlueNoNetException(String message) {
        super(message);
    }
}
