package com.ixvoro.android.nearby.model.response;

/**
 * 问题件未读信息条数
 */
public class UnreadCountResModel {
    /**
     * 问题记录未读条数
     */
    public int problemReplyUnreadCount;
    /**
     * 通知未读条数
     */
    public int noticeUnreadCount;
}
