/*
 * Paged list of parcels not yet out, optionally filtered by shelf.
 */
package com.ixvoro.android.nearby.model.request;

public class UnoutboundListReqModel {

    public int pageNumber;
    public int objectsPerPage = 10;
    public String shelfName;
}
