/*
 * Request body for adding a courier: name, mobile and codes, the express company, the current and
 * previous site, and the area.
 */
package com.ixvoro.android.nearby.model.request;

public class AddNewCourierReqModel {
    public String userId;
    public String name;
    public String mobile;
    public String courierCode;
    public String expressCompanyCode;
    public String expressCompanyName;
    public String q9CourierCode;
    public String siteCode;
    public String siteName;
    public String previousSiteCode;
    public String previousSiteName;
    public String areaCode;
}
