/*
 * Filters mail orders by id, status, order and print time ranges and a free-text query;
 * mailOrderType starts as LING, and both paging ints are 0 until set.
 */
package com.ixvoro.android.nearby.model.request;

public class ListMailOrdersReqModel {
    
    public String mailOrderId;
    public String mailOrderType="LING";
    public String mailOrderStatusCode;
    public String mailOrderTimeBegin;
    public String mailOrderTimeEnd;
    public String printTimeBegin;
    public String printTimeEnd;
    public int pageNumber;//页码，默认为1
    public int objectsPerPage;//页数 默认为20
    public String queryInfo;
}
