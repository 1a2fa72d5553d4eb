/*
 * Query for a page of records, 10 per page by default, filtered by bill code, status and error
 * fields.
 */
package com.ixvoro.android.nearby.model.request;

public class InvalidSingListReqModel {
    public String statusCode;
    public String errorCode;
    public String errorMessage;
    public boolean successFlag;
    public String billCode;
    public int pageNumber;//当前请求的页码
    public int objectsPerPage=10;//页大小
}
