package com.ixvoro.android.nearby.base.greendao.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * A courier bound to the station. Comes from the server as JSON, is kept in SpConfig as the last
 * selected courier and is handed between screens as a Serializable extra.
 */
public class Courier implements Serializable {

    /**
     * Local row key only; the server knows a courier by userId and courierCode.
     */
    @JsonIgnore
    public Long id;
    public String userId;
    public String courierCode;
    public String courierName;
    public String mobile;
    public String expressCompanyCode;
    public String expressCompanyName;
    public String siteCode;
    public String siteName;
    public String previousSiteCode;
    public String previousSiteName;
    /**
     * The courier's code in the express company's own system.
     */
    public String q9CourierCode;
    public String areaCode;
    /**
     * Courier kind as the server names it, e.g. "mailBest" for mail-order couriers.
     */
    public String type;
    /**
     * True for couriers the system provides; their name, company, codes and sites cannot be edited.
     */
    public boolean isSystemCourier;
    /**
     * Whether the courier holds the station's dispatch authorization.
     */
    public boolean isAccredit;
    /**
     * Whether the courier is bound to this station; sent by the courier list, not stored.
     */
    public boolean courierBindStatus;

    public Courier() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getPreviousSiteCode() {
        return previousSiteCode;
    }

    public void setPreviousSiteCode(String previousSiteCode) {
        this.previousSiteCode = previousSiteCode;
    }

    public String getPreviousSiteName() {
        return previousSiteName;
    }

    public void setPreviousSiteName(String previousSiteName) {
        this.previousSiteName = previousSiteName;
    }

    public String getQ9CourierCode() {
        return q9CourierCode;
    }

    public void setQ9CourierCode(String q9CourierCode) {
        this.q9CourierCode = q9CourierCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getIsSystemCourier() {
        return isSystemCourier;
    }

    public void setIsSystemCourier(boolean isSystemCourier) {
        this.isSystemCourier = isSystemCourier;
    }

    public boolean getIsAccredit() {
        return isAccredit;
    }

    public void setIsAccredit(boolean isAccredit) {
        this.isAccredit = isAccredit;
    }
}
