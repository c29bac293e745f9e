package com.welletra.frontdesk.module.event;

/**
 * 切换授权事件（未授权 -> 已授权）
 */

public class AuthorizeEvent {
}
