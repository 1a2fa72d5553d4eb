/*
 * Serializable push message content with a fixed default title that can be overwritten.
 */
package com.ixvoro.android.nearby.model.response;

import java.io.Serializable;

public class CustomPushMessage implements Serializable {

    public String title = "星火通知";
    public String content;
}
