/*
 * Stand-in for the Sunmi PrinterX SDK (com.sunmi:printerx), which no package registry reachable here serves.
 * Only the members the project calls. There is no Sunmi printer service here: every call that would
 * reach it throws SdkException.
 */
package com.sunmi.printerx;

public class SdkException extends Exception {

    public SdkException(String message) {
        super(message);
    }
}
