/*
 * Paged query for one courier and express company on a single day; Jackson writes currentPage as
 * pageNumber and pageSize as objectsPerPage.
 */
package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CourierOperateDetailsReqModel {

    public String courierCode;//网点编号

    public String expressCompanyCode;//快递公司编号

    @JsonProperty("pageNumber")
    public int    currentPage;//查询第几页

    @JsonProperty("objectsPerPage")
    public int pageSize;//每页条数

    public String dayStr;//  月份为yyyy-MM-dd 的格式
}
