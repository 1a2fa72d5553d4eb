/*
 * Builds the URLs of the app's server pages. Most append a fixed path to the base URL read from
 * SpConfig, so a base URL saved in NetConfigActivity applies to each later call. The host URL and
 * the item URL do not use that base.
 */
package com.ixvoro.android.nearby.base.net;

import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.base.prefs.SpConfig;

@SuppressWarnings("unused")
public class ApiUrls {

    public static String getUndeterminedPageUrl() {
        return getBaseUrl() + "/express/waybill/undeterminedPage";
    }

    /**
     * Read again on every call rather than cached, which is why every path-based getter follows a
     * changed setting without a restart.
     */
    public static String getBaseUrl() {
        return SpConfig.getInstance().getBaseUrl();
    }

    /**
     * The id is concatenated as given, without URL encoding.
     */
    public static String getMessageDetailUrl(String msgId) {
        return getBaseUrl() + "/messageNotice/detail?id=" + msgId;
    }

    public static String getPayingUrl() {
        return getBaseUrl() + "/walletPage/paying";
    }

    public static String getRechargeUrl() {
        return getBaseUrl() + "/walletPage/recharge";
    }

    public static String getRecordUrl() {
        return getBaseUrl() + "/walletPage/record";
    }

    public static String getServerSiteTemplateUrl() {
        return getBaseUrl() + "/mailOrder/inviteCode/serverSiteTemplate";
    }

    public static String getInviteTemplateCheckUrl() {
        return getBaseUrl() + "/user/serviceSite/invite/templateCheck";
    }

    /**
     * Chooses one of two fixed host addresses depending on AppContext.enabled and passes it
     * through ServerAddress.resolve, independent of the stored base URL.
     */
    public static String getHostUrl() {
        return ServerAddress.resolve(AppContext.enabled ? "http://test.m.app.example/NEARBY/" : "http://handset.app.example/NEARBY/");
    }

    public static String getSmsHelpUrl() {
        return getBaseUrl() + "/sms/help";
    }

    public static String getHelpDocsUrl() {
        return getBaseUrl() + "/helpCenter/docs";
    }

    public static String getHelpSearchUrl() {
        return getBaseUrl() + "/helpCenter/search";
    }

    public static String getHelpVideosUrl() {
        return getBaseUrl() + "/helpCenter/videos";
    }

    public static String getSmsComboUrl() {
        return getBaseUrl() + "/sms/chooseCombo";
    }

    public static String getSmsTemplateUrl() {
        return getBaseUrl() + "/sms/smsTemplate";
    }

    public static String getExplainPageUrl(String business) {
        return getBaseUrl() + "/walletPage/getExplainPage?type=" + business;
    }

    /**
     * The photo key is appended to the query string as given.
     */
    public static String getPhotoDownloadUrl(String photoKey) {
        return getBaseUrl() + "/image/downloadByPhotoKeyByByte?photoKey=" + photoKey;
    }

    public static String getInviteCodeTemplateUrl() {
        return getBaseUrl() + "/user/serviceSite/inviteCode/serverSiteTemplate";
    }

    /**
     * Maps template numbers 1, 2 and 3 to their pages; any other number, such as 0 or 4, falls
     * through the switch and returns an empty string.
     */
    public static String getInviteTemplateUrl(int template) {
        switch (template) {
            case 1:
                return getBaseUrl() + "/user/serviceSite/inviteCode/templateOne";
            case 2:
                return getBaseUrl() + "/user/serviceSite/inviteCode/templateTwo";
            case 3:
                return getBaseUrl() + "/user/serviceSite/inviteCode/templateThree";
        }
        return "";
    }

    /**
     * Returns a fixed external page address that does not depend on the base URL or on the host
     * setting.
     */
    public static String getItemUrl() {
        return "https://item.taobao.com/item.htm?spm=a1z10.5-c.w4002-17807713329.15.51f6547aUuowOq&id=592799226543";
    }
}
