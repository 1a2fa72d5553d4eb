/*
 * Paged, filtered goods listing by delegation ids, express company, status code, and in-storage
 * and pickup date ranges as yyyy-MM-dd strings; Jackson renames the paging fields and the status
 * field on the wire.
 */
package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GoodsListReqModel {
    @JsonProperty("pageNumber")
    public int currentPage;

    @JsonProperty("objectsPerPage")
    public int pageSize;

    public List<Long> delegationIds;//代收列表：

    public String expressCompanyCode;

    @JsonProperty("statusCode")
    public String  goodsStatusCode; //PENDING 待出库 IN_WAREHOUSE 已入库 OUT_WAREHOUSE 已出库

    public String instorageTimeStart; //格式：yyyy-MM-dd

    public String instorageTimeEnd;//yyyy-MM-dd

    public String pickupTimeStart; //格式：yyyy-MM-dd

    public String pickupTimeEnd;//yyyy-MM-dd

    /**
     * Primitive boolean, so it is sent as false unless set.
     */
    public boolean containOwn;

}
