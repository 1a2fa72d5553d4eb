/*
 * Holds one CustomPushMessage in a public field; with no constructor it stays null until assigned.
 */
package com.ixvoro.android.nearby.bean;

import com.ixvoro.android.nearby.model.response.CustomPushMessage;

/**
 * 消息占位对象
 */
public class PushMessageHolder {
    public CustomPushMessage message;
}
