package com.ixvoro.android.nearby.model.request;

/**
 * A single filter field; noticeType stays null unless set.
 */
public class NoticeReqModel {
    /**
     * 公告类型   PUBLIC 公共消息    VERSION 版本公告    TICKER 系统公告
     */
    public String noticeType;

}
