/*
 * Paged request for flash delivery trades.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 获取闪送交易
 */
public class TwinkleTradeReqModel {
    public int objectsPerPage;//每页大小
    public int pageNumber;//页码
}
