package com.ixvoro.android.nearby.model.response;

/**
 * 短信当日条数统计
 */
public class SmsDailyCountResModel {
    /**
     * 成功条数
     */
    public int successCount;
    /**
     * 发送中短信条数
     */
    public int inSendCount;
    /**
     * 发送失败条数
     */
    public int failCount;
}
