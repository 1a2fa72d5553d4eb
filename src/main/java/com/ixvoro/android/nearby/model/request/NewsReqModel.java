/*
 * Holds paging fields only, and both are 0 until set.
 */
package com.ixvoro.android.nearby.model.request;

public class NewsReqModel {
    public int objectsPerPage;
    public int pageNumber;
}
