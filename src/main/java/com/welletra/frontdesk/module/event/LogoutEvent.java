package com.welletra.frontdesk.module.event;

/**
 * 注销事件（授权 -> 未授权）
 */

public class LogoutEvent {
}
