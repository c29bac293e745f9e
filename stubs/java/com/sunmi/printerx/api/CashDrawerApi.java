/*
 * Stand-in for the Sunmi PrinterX SDK (com.sunmi:printerx), which no package registry reachable here serves.
 * Only the members the project calls; the project passes null as the callback.
 */
package com.sunmi.printerx.api;

import com.sunmi.printerx.SdkException;

public interface CashDrawerApi {

    void open(Object callback) throws SdkException;
}
