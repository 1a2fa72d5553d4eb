/*
 * Holds paging fields only, and both are 0 when left unset.
 */
package com.ixvoro.android.nearby.model.request;

public class FeedbackRecordReqModel {
    
    public int objectsPerPage;
    public int pageNumber;
}
