/*
 * Stand-in for the Sunmi PrinterX SDK (com.sunmi:printerx), which no package registry reachable here serves.
 * Only the values the project uses.
 */
package com.sunmi.printerx.enums;

public enum Status {
    READY, UNKNOWN
}
