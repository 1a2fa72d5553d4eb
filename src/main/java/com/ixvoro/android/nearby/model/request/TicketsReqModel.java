package com.ixvoro.android.nearby.model.request;

/**
 * 点票列表
 */
public class TicketsReqModel {
    public String status;//待点票：WAIT 已点票：DONE
    /**
     * Ten per page by default, and pageNumber starts at 0.
     */
    public int objectsPerPage = 10;//每页大小
    public int pageNumber;//页码
}
