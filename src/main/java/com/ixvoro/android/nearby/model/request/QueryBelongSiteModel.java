/*
 * Holds province, city, county and a detail address line.
 */
package com.ixvoro.android.nearby.model.request;

public class QueryBelongSiteModel {

    public String province;//省
    public String city;//市
    public String county;//区

    public String address;

}
