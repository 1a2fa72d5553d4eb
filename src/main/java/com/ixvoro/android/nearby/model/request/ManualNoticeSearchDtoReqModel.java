/*
 * Paged search by an in-storage time range given as strings.
 */
package com.ixvoro.android.nearby.model.request;

public class ManualNoticeSearchDtoReqModel {
    public String instorageTimeEnd;
    public String instorageTimeStart;
    public int objectsPerPage;
    public int pageNumber;
}
