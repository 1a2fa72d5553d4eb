/*
 * Paged request for the to-return list, with the page size fixed at 10.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 待寄回列表
 */
public class WaitRetreatReqModel {
    public int objectsPerPage = 10;
    public int pageNumber;//页码

    public WaitRetreatReqModel(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
