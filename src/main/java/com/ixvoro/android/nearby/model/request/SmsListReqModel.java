/*
 * Daily SMS bill query; monthStr goes out as dailyTimeStr, and pageSize and currentPage as the
 * paging keys.
 */
package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 短信日账单请求类
 */
public class SmsListReqModel {

    @JsonProperty("dailyTimeStr")
    public String monthStr;
    @JsonProperty("objectsPerPage")
    public int pageSize;
    @JsonProperty("pageNumber")
    public int currentPage;
}
