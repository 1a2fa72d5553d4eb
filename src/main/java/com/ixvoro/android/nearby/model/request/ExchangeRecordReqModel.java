/*
 * Paged request whose page size defaults to 20; Jackson sends the fields as pageNumber and
 * objectsPerPage.
 */
package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExchangeRecordReqModel {

    @JsonProperty("pageNumber")
    public int currentPage;
    @JsonProperty("objectsPerPage")
    public int pageSize = 20;
}
