/*
 * Paged listing by in-storage date range and delegation ids; limit goes out as objectsPerPage and
 * offset as pageNumber, so offset must hold a page number, not a row offset.
 */
package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MassOutBoundGetListReqModel {
    public String instorageTimeStart; //格式：yyyy-MM-dd
    public String instorageTimeEnd;//格式：yyyy-MM-dd
    @JsonProperty("objectsPerPage")
    public int limit;
    @JsonProperty("pageNumber")
    public int offset;
    public List<Long> delegationIds;//代收列表：
    public boolean containOwn;


   
}
