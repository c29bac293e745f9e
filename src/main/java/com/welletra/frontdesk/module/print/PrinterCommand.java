package com.welletra.frontdesk.module.print;

/**
 * 打印机指令集：ESC 小票（ESC/POS），TSC 标签
 */
public enum PrinterCommand {
    ESC,
    TSC
}
