/*
 * Home pickup statistics query; collectType defaults to "day" and appFlag to "app", while the
 * boxed filters stay null unless set.
 */
package com.ixvoro.android.nearby.model.request;

// 首页揽件统计
public class SendStatsReqModel {

    public String collectType = "day";
    public String mailBestType;
    public Long mailOrderTimeBegin;
    public Integer objectsPerPage;
    public String appFlag = "app";
    public Integer pageNumber;
    public Long mailOrderTimeEnd;
    public String mailOrdersource;
    public String mailOrderType;
}
