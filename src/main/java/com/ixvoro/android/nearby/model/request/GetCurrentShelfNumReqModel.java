/*
 * Asks for the current number of the named shelf.
 */
package com.ixvoro.android.nearby.model.request;

public class GetCurrentShelfNumReqModel {

    public String shelfName;
    
}
