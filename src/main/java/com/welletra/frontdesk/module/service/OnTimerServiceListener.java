/*
 * Called once per timer tick by both services, on the Timer thread.
 */
package com.welletra.frontdesk.module.service;

/**
 * 定时任务回调
 */
public interface OnTimerServiceListener {

    void heartbeat();
}
