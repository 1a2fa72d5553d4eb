/*
 * Paged SMS trade log query, filtered by a time range and a type.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 短信交易日志
 */
public class SmsTradeListReqMode {
    public String recordTimeTo;
    public String type;
    public String recordTimeFrom;
    public int objectsPerPage;
    public int pageNumber;
}
