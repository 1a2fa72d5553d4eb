/*
 * Unread counts for the discovery, system and notification categories.
 */
package com.ixvoro.android.nearby.model.response;

public class NoticeUnreadCountResModel {

    public int discoveryCount;//发现未读数
    public int systemCount;//系统未读数
    public int notificationCount;//通知未读数

}
