/*
 * Paged query for one courier and express company over one month; the two paging fields go out
 * under Jackson's renamed keys pageNumber and objectsPerPage.
 */
package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CourierOperateReqModel {

    public String courierCode;//网点编号

    public String expressCompanyCode;//快递公司编号

    @JsonProperty("pageNumber")
    public int    currentPage;//查询第几页

    @JsonProperty("objectsPerPage")
    public int pageSize;//每页条数

    public String dayStr;//  月份为yyyy-MM的格式
}
