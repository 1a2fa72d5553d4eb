package com.ixvoro.android.nearby.model.request;

/**
 * 统计类
 */
public class SurveyReqModel {
    /**
     * Both bounds are strings, so formatting is up to the caller.
     */
    public String fromDate;//起始时间
    public String toDate;//结束时间
}
