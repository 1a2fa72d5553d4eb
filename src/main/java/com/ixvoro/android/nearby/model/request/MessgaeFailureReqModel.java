/*
 * Paged query for failed messages by express company, channel type and an in-storage time range
 * given as boxed Long values, with Jackson-renamed paging keys.
 */
package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MessgaeFailureReqModel {


    @JsonProperty("pageNumber")
    public int currentPage;

    @JsonProperty("objectsPerPage")
    public int pageSize;

    public Long  instorageTimeStart;

    public Long  instorageTimeEnd;

    public String messageChannelType;

    public String expressCompanyCode;
}
