package com.welletra.frontdesk.module.event;

/**
 * 返回到基础桌态
 */

public class BackBaseTableEvent {
}
