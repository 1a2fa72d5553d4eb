package com.ixvoro.android.nearby.model.response;

/**
 * All counters are primitive ints, so a key missing from the JSON reads as 0.
 */
public class TodayOperateResModel {
    /**短信获取数*/
    public int smsCount;
    /**短信失败数*/
    public int failMsgCount;
    /**揽件数*/
    public int pickupCount;
    /**在库数*/
    public int storeCount;
    /**问题件数*/
    public int problemCount;
    /**库存不足数*/
    public int withholdingCount;
    /**退件数*/
    public int retentCount;
    /**无效数*/
    public int invalidCount;
    /**待退数*/
    public int waitToBackCount;
}
