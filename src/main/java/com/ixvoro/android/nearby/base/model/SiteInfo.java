/*
 * Profile of the logged-in service site: identity, contact, site and service type, address and
 * coordinates, QR and invite links, opening hours, feature flags, mail-order account and wallet
 * state. HeaderInterceptor reads userId from it to set the X-Auth-User header, and the two helper
 * methods give null-safe access to the configs map and a delegation check.
 */
package com.ixvoro.android.nearby.base.model;

import java.util.HashMap;
import java.util.Map;

public class SiteInfo {

	public long userId;

	public String name;

	public String mobile;

	public String telephone;

	public String userTypeCode;

	public String userTypeName;

	public String serviceSiteCode;

	public String serviceSiteName;

	public int checkState;

	public String serviceTypeCode;

	public String serviceTypeName;

	public String areaTypeCode;

	public String areaTypeName;

	public String managerPhone;

	public String spBindCode;

	public String newServiceSiteName;

	public String newAddress;

    public String address;

	/**
	 * 省级
	 */
	public String province;

	/**
	 * 市级
	 */
	public String city;

	/**
	 * 区县级
	 */
	public String county;

	/**
	 * 街道
	 */
	public String street;

	/**
	 * Stored as a double with no range check, so a missing value stays 0.0.
	 */
	public double longitude;

	public double latitude;

	public String inviteCode;

	public String qrCodeUrl;

	public String displayQrUrl;

	public String miniQrUrl;

	public String siteName;

	public String siteAddress;

	public String openHourBegin;

	public String openHourEnd;

	public boolean hasCompleteInfo;

	/**
	 * 是否已完成身份（身份证）认证
	 */
	public boolean verified;

	public String gaodeShortAddress;

	/**
	 * 促销到期时间
	 */
	public String promotionExpire;

	public boolean useAndroidBackPlatform;

	public int delegationSiteNum;

	public boolean hasDianJiaSurvey;

	/**
	 * May be null when read directly; use getConfigs() for a map that is never null.
	 */
	public Map<String, String> configs;

	public boolean permitSendNotice;

	public boolean isForceSurvey;

	public boolean isPermitSetVoice;

	public boolean isPermitSetDisp;

	/**
	 * 是否弹窗
	 */
	public boolean isPopUp;

	/**
	 * 是否设置了交易密码
	 */
	public boolean isHasTradePwd;

	/**
	 * 邮件购账号
	 */
	public String mailOrderAccountUsername;

	/**
	 * 邮件购密码
	 */
	public String mailOrderAccountPassword;

	/**
	 * 邮件购类型
	 */
	public String mailOrderType;

	/**
	 * 是否开通邮件购
	 */
	public boolean mailOrderServiceEnable;

	/**
	 * 钱包是否初始化
	 */
	public boolean walletInit;

    public boolean isApplyContractor;

	/**
	 * Creates and keeps an empty map the first time it finds none, so callers can read and put
	 * entries without a null check, and later calls return that same map.
	 */
	public Map<String, String> getConfigs() {
    	if (configs == null) {
    		configs = new HashMap<>();
		}
		return configs;
	}

	/**
	 * Counts above zero mean the site has delegation addresses: 0 gives false, 3 gives true, and a
	 * negative count also gives false.
	 */
	public boolean hasDelegationAddress() {
		return delegationSiteNum > 0;
	}


}
