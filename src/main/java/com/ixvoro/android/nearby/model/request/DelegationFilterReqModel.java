/*
 * Filter by site name that starts as an empty string, not null.
 */
package com.ixvoro.android.nearby.model.request;

public class DelegationFilterReqModel {
    public String delegationSiteName = "";
}
