package com.ixvoro.android.nearby.model.response;

public class MonthOperateResModel {

    public String dayStr;//标题日期
    /**
     * Counts default to 0 when the response omits them.
     */
    public int storeCount = 0;//入库数
    public int pickupCount = 0;//揽件数
    public int waitPickupCount = 0;//待揽件数
    public int rejectCount = 0;//被拒件数
    public int retentCount = 0;//滞留件数
}
