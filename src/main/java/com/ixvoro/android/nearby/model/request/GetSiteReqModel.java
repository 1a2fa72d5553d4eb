/*
 * Searches for a site by a single name-or-code string.
 */
package com.ixvoro.android.nearby.model.request;

public class GetSiteReqModel {
    public String siteNameOrCode;
}
