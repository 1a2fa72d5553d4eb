/*
 * Keeps the logged-in site's user record and session data. SiteInfo is cached in memory and also
 * persisted through SpConfig, while the session token, the key from setSessionKey, the device id
 * and the auto-login flag are kept only in SpConfig. isLoggedIn needs the flag from markLoggedIn,
 * a token from setToken and a stored account, and logout clears all three. getSiteInfo reloads the
 * record from SpConfig when the cache is empty, and if nothing is stored while auto-login is on,
 * it sends the user to the login screen.
 */
package com.ixvoro.android.nearby.base.util;

import android.text.TextUtils;

import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.route.Router;

/**
 * 当前网点管理类：保存当前登录用户，登录Token等信息，以及判断是否需要登录
 */
public class SiteManager {

    /**
     * Created lazily on the first getInstance call and shared by all callers.
     */
    private static SiteManager instance;

    private SiteInfo siteInfo;

    public static SiteManager getInstance() {
        if (instance == null) {
            instance = new SiteManager();
        }
        return instance;
    }

    public void setSiteInfo(SiteInfo site) {
        this.siteInfo = site;
        // Persisted as well as cached, so getSiteInfo can restore the record after the process
        // restarts.
        SpConfig.getInstance().saveAccount(site);
    }

    public void setSessionKey(String apikey) {
        // Stored through savePassword, so getAccount returns this same value.
        SpConfig.getInstance().savePassword(apikey);
    }

    public void setDeviceId(String deviceId) {
        SpConfig.getInstance().saveUserCode(deviceId);
    }

    public String getSessionToken() {
        return SpConfig.getInstance().getSession();
    }

    public String getAccount() {
        return SpConfig.getInstance().getPassword();
    }

    public String getDeviceId() {
        return SpConfig.getInstance().getUserCode();
    }

    public boolean isLoggedIn() {
        // All three must hold: the auto-login flag is on, the session token is non-empty and an
        // account is stored; for example a token with no stored account gives false.
        return SpConfig.getInstance().isAutoLogin() && !TextUtils.isEmpty(SpConfig.getInstance().getSession()) && SpConfig.getInstance().getAccount() != null;
    }

    public void logout() {
        //清除sp
        SpConfig.getInstance().saveSession(null);
        siteInfo = null;
        SpConfig.getInstance().saveAccount(null);
        SpConfig.getInstance().setAutoLogin(false);
    }

    public SiteInfo getSiteInfo() {
        if (siteInfo == null) {
            // Restores the cached record from SpConfig after a restart or a logout.
            siteInfo = SpConfig.getInstance().getAccount();
        }
        SiteInfo info = siteInfo;
        if (info == null) {
            // With auto-login still on, a missing record is treated as an expired login: navigate
            // to login, show a toast and call logout, which turns auto-login off so later calls do
            // not navigate again.
            if (SpConfig.getInstance().isAutoLogin()) {
                Router.build("/login/LoginActivity").navigate();
                ToastUtil.showShort("用户信息过期，验证失败，请重新登录");
                logout();
            }
            // 返回空对象但不缓存，下次调用时重新读取
            info = new SiteInfo();
        }
        // Never null: callers get either the real record or a fresh empty SiteInfo.
        return info;
    }

    public void setToken(String session) {
        SpConfig.getInstance().saveSession(session);
    }

    public void markLoggedIn() {
        SpConfig.getInstance().setAutoLogin(true);
    }

    public SiteInfo getUserInfo() { return getSiteInfo(); }

    /** The Cookie header value of the session, as the API requests send it. */
    public String getCookie() { return getSessionToken(); }
}
