/*
 * Holds the owning site's name, manager phone number and address.
 */
package com.ixvoro.android.nearby.model.response;

public class BelongSiteResponse {
    public String siteName;//  所属网点名称
    public String managerPhone;// 所属网点电话
    public String siteAddress;//网点地址
}
