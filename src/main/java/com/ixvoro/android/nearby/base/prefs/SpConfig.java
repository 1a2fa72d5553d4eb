/*
 * Wraps one private SharedPreferences file as a lazily created, process-wide singleton, with a
 * typed getter and setter per setting. Most settings are stored under a fixed key and read back
 * with a default, and objects are stored as JSON through JsonUtil. User code, session, password
 * and account are encrypted with AesHmacCipher before writing; those values and the Bluetooth auth
 * record are decrypted on read, and read failures end in null. Most writes use apply and a few use
 * commit. AppContext.init must run before the first getInstance call.
 */
package com.ixvoro.android.nearby.base.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixvoro.android.crypto.AesHmacCipher;
import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.model.BtAuth;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;

import java.util.HashMap;

/**
 * 存放一些轻量级数据，例如会话id、用户信息
 */
public class SpConfig {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * instance.
     */
    private static volatile SpConfig instance;
    private SharedPreferences prefs = null;

    /**
     * Calls AppContext.getContext, so it throws NullPointerException if AppContext.init has not
     * run; every setting lives in the private file app_preferences.
     */
    private SpConfig() {
        this.prefs = AppContext.getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static SpConfig getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (SpConfig.class) {
                if (instance == null) {
                    instance = new SpConfig();
                }
            }
        }
        return instance;
    }

    public String getLastScanMode() {
        return prefs.getString("last_scan_mode_setting", "");
    }

    public Courier getSelectedCourier() {
        // Stored as JSON by setSelectedCourier; when nothing was saved, JsonUtil.fromJson receives
        // the empty default string.
        return JsonUtil.fromJson(prefs.getString("selectedCourierInfo", ""), Courier.class);
    }

    public int getSelectedCourierPosition() {
        return prefs.getInt("selectedCourierPosition", 0);
    }

    public String getShelfName() {
        return prefs.getString("shelf_name", "");
    }

    @Deprecated
    public int getLegacyShelfCode() {
        // Reads the older integer shelf code, which is -1 when absent; the string code read by
        // getShelfCode is kept under a separate key.
        return prefs.getInt("key_int_shelf_code", -1);
    }

    public String getShelfCode() {
        return prefs.getString("key_str_shelf_code", "1");
    }

    public HashMap<String, String> getShelfPrintStartCode() {
        // Parsed with the raw HashMap class; an absent key gives the JSON text {} to parse.
        return JsonUtil.fromJson(prefs.getString("shelf_print_startCode", "{}"), HashMap.class);
    }

    public int getShowedTimes() {
        return prefs.getInt("showed_times", 0);
    }

    public String getTallyShelfCode() {
        return prefs.getString("key_tally_str_shelf_code", "1");
    }

    public String getUserCode() {
        try {
            String enCodeStr = prefs.getString("key_username", "");
            // Three outcomes: the decrypted code when a value is stored, the empty string when the
            // key is absent or empty, and null when decryption throws.
            if (!TextUtils.isEmpty(enCodeStr))
                return AesHmacCipher.decrypt("SP_ENCRYPT_KEY_PLACEHOLDER", enCodeStr);
            else
                return enCodeStr;
        } catch (Exception e) {
            Logger.debug("SPConfig", "getUserCode error", e);
        }
        return null;
    }

    public long getWalletPasswordMillis() {
        return prefs.getLong("wallet_password_milliseconds", 0);
    }

    public boolean isAutoLogin() {
        return prefs.getBoolean("auto_login", false);
    }

    public boolean isInboundBarGunMode() {
        return prefs.getBoolean("inbound_bar_gun_mode", false);
    }

    public boolean isOutBoundPhotoMode() {
        return prefs.getBoolean("OutBoundPhotoMode", false);
    }

    public boolean isOutBoundUseWifiMode() {
        return prefs.getBoolean("OutBoundUseWifiMode", false);
    }


    public boolean isDialogNotShow() {
        return prefs.getBoolean("key_dialog_not_show", false);
    }

    /**
     * 选择了手动，否者自动
     */
    public boolean isSelectManual() {
        return prefs.getBoolean("key_isSelectManual", false);
    }

    public boolean isRefreshHome() {
        return prefs.getBoolean("key_refresh_home", false);
    }

    public void clearWalletPasswordMillis() {
        // Removing the key makes getWalletPasswordMillis return 0 again, the same as never set.
        prefs.edit().remove("wallet_password_milliseconds").apply();
    }

    public void saveAccount(SiteInfo site) {
        try {
            // A null site stores a null string, which SharedPreferences treats as removing the
            // key; if encryption throws, nothing is written and the old account stays.
            String enCodeStr = site == null ? null : AesHmacCipher.encrypt("SP_ENCRYPT_KEY_PLACEHOLDER", JsonUtil.toJson(site));
            prefs.edit().putString("key_account", enCodeStr).apply();
        } catch (Exception e) {
            Logger.debug("SPConfig", "saveAccount error", e);
        }
    }

    @Nullable
    public SiteInfo getAccount() {
        try {
            String enCodeStr = prefs.getString("key_account", "");
            // Returns null when the key is absent or empty, and also when decryption or JSON
            // parsing throws.
            if (!TextUtils.isEmpty(enCodeStr))
                return JsonUtil.fromJson(AesHmacCipher.decrypt("SP_ENCRYPT_KEY_PLACEHOLDER", enCodeStr), SiteInfo.class);
        } catch (Exception e) {
            Logger.debug("SPConfig", "getAccount error", e);
        }
        return null;
    }

    public String getBluetoothMacAddress() {
        return prefs.getString("key_bluetooth_mac_address", "");
    }

    public void setHomeExpandStatus(boolean isExpand) {
        prefs.edit().putBoolean("key_home_expand_status", isExpand).apply();
    }

    public String getSession() {
        try {
            String enCodeStr = prefs.getString("key_session", "");
            // Same outcomes as getUserCode: the decrypted session, the empty string when none was
            // saved, and null if decryption fails.
            if (!TextUtils.isEmpty(enCodeStr))
                return AesHmacCipher.decrypt("SP_ENCRYPT_KEY_PLACEHOLDER", enCodeStr);
            else
                return enCodeStr;
        } catch (Exception e) {
            Logger.debug("SPConfig", "getPassword error", e);
        }
        return null;
    }

    public boolean isInboundExpandStatus() {
        // Defaults to true, unlike isHomeExpandStatus, which defaults to false.
        return prefs.getBoolean("key_inbound_expand_status", true);
    }

    public void saveSession(@Nullable String session) {
        try {
            // Only non-empty values are encrypted; an empty string is stored as is and null
            // removes the key, so both read back through getSession as the empty string.
            if (!TextUtils.isEmpty(session))
                session = AesHmacCipher.encrypt("SP_ENCRYPT_KEY_PLACEHOLDER", session);

            prefs.edit().putString("key_session", session).apply();
        } catch (Exception e) {
            Logger.debug("SPConfig", "savePassword error", e);
        }
    }

    public void setHomeItemList(String itemList) {
        prefs.edit().putString("key_home_item_list", itemList).apply();
    }

    public InBoundBill getInBoundBillDraft() {
        try {
            String strInBoundBill = prefs.getString("key_scan_inBound_bill_draft", "");
            // An exception from parsing is logged and turned into null.
            return JsonUtil.fromJson(strInBoundBill, InBoundBill.class);
        } catch (Exception e) {
            Logger.debug("SPConfig", "getInBoundBillDraft error", e);
        }
        return null;
    }

    public void setAutoLogin(boolean auto_login) {
        prefs.edit().putBoolean("auto_login", auto_login).apply();
    }

    public boolean isFirstUseLocalSms() {
        // Defaults to true, so first use is assumed until false is stored.
        return prefs.getBoolean("is_first_use_local_sms", true);
    }

    public void setShelfPrintPaper(String selectSize) {
        prefs.edit().putString("shelf_print_paper", selectSize).apply();
    }

    public void savePassword(@Nullable String password) {
        try {
            if (!TextUtils.isEmpty(password))
                password = AesHmacCipher.encrypt("SP_ENCRYPT_KEY_PLACEHOLDER", password);

            prefs.edit().putString("key_password", password).apply();
        } catch (Exception e) {
            Logger.debug("SPConfig", "savePassword error", e);
        }
    }

    public void setShelfPrintTemplate(String templateType) {
        prefs.edit().putString("shelf_print_template", templateType).apply();
    }

    @SuppressLint("ApplySharedPref")
    public void setBluetoothPrinterMacAddress(String address) {
        // commit writes synchronously and blocks the calling thread, unlike the apply used by most
        // setters, so the address is on disk before this returns.
        prefs.edit().putString("key_bluetooth_printer_mac_address", address).commit();
    }

    @SuppressLint("ApplySharedPref")
    public void setBluetoothPrinterName(String name) {
        prefs.edit().putString("key_bluetooth_printer_name", name).commit();
    }

    public String getLocalTelPhoneNum() {
        // Defaults to null, not the empty string used by several other string getters.
        return prefs.getString("local_tel_phone_num", null);
    }

    public String getOrderPrintTemplate() {
        return prefs.getString("order_print_template", null);
    }

    public String getShelfPrintPaper() {
        return prefs.getString("shelf_print_paper", null);
    }

    public String getPassword() {
        try {
            String enCodeStr = prefs.getString("key_password", "");
            // Same outcomes as getUserCode; an empty saved password reads back as the empty
            // string.
            if (!TextUtils.isEmpty(enCodeStr))
                return AesHmacCipher.decrypt("SP_ENCRYPT_KEY_PLACEHOLDER", enCodeStr);
            else
                return enCodeStr;
        } catch (Exception e) {
            Logger.debug("SPConfig", "getPassword error", e);
        }
        return null;
    }

    public void setTallyShelfCode(String str_ShelfCode) {
        prefs.edit().putString("key_tally_str_shelf_code", str_ShelfCode).apply();
    }

    public void saveUserCode(@Nullable String username) {
        try {
            // Null or empty names skip encryption and reach putString unchanged; if encrypt
            // throws, the old value is kept.
            if (!TextUtils.isEmpty(username))
                username = AesHmacCipher.encrypt("SP_ENCRYPT_KEY_PLACEHOLDER", username);

            prefs.edit().putString("key_username", username).apply();
        } catch (Exception e) {
            Logger.debug("SPConfig", "saveUserCode error", e);
        }
    }

    public String getBluetoothPrinterName() {
        return prefs.getString("key_bluetooth_printer_name", "HM");
    }

    public void setLocalTelPhoneNum(String local) {
        // Uses commit, so the number is written synchronously before return.
        prefs.edit().putString("local_tel_phone_num", local).commit();
    }

    public String getRecentAccountSelect() {
        return prefs.getString("recent_Account_Select", "微信");
    }

    public void setRecentAccountSelect(String select) {
        prefs.edit().putString("recent_Account_Select", select).apply();
    }

    public void setInboundExpandStatus(boolean isExpand) {
        prefs.edit().putBoolean("key_inbound_expand_status", isExpand).apply();
    }

    public String getBaseUrl() {
        // Falls back to a fixed default address until setBaseUrl stores one.
        return prefs.getString("base_url", "http://api.example");
    }

    public void setBaseUrl(String url) {
        prefs.edit().putString("base_url", url).apply();
    }

    public String getHomeItemList() {
        return prefs.getString("key_home_item_list", "{}");
    }

    public void setLastSelectNoticeTimeType(String lastSelectNoticeTimeType) {
        prefs.edit().putString("last_select_notice_time_type", lastSelectNoticeTimeType).apply();
    }

    public void setInboundBarGunMode(boolean isInboundBarGunMode) {
        prefs.edit().putBoolean("inbound_bar_gun_mode", isInboundBarGunMode).apply();
    }

    public boolean isFirstUseOneKeySign() {
        return prefs.getBoolean("first_use_one_key_sign", true);
    }

    public String getLastSelectNoticeWay() {
        return prefs.getString("last_select_notice_way", null);
    }

    public String getLastSelectNoticeTimeType() {
        return prefs.getString("last_select_notice_time_type", "0");
    }

    public String getLastTallySelectNoticeWay() {
        return prefs.getString("last_tally_select_notice_way", null);
    }

    public void setProblemQ9CourierInfo(String problemQ9CourierInfo) {
        prefs.edit().putString("problem_q9_courier_info", problemQ9CourierInfo).apply();
    }

    public void setLastScanMode(String scanMode) {
        prefs.edit().putString("last_scan_mode_setting", scanMode).apply();
    }

    public void setShelfName(String name) {
        prefs.edit().putString("shelf_name", name).apply();
    }

    public String getShelfPrintTemplate() {
        return prefs.getString("shelf_print_template", null);
    }

    public void saveLastLoginDate(String now) {
        // Stores the current site's mobile joined directly to now, for example mobile m1 and now
        // d1 give m1d1; this needs getSiteInfo to return a site, since reading mobile from null
        // throws NullPointerException.
        prefs.edit().putString("last_login_date", SiteManager.getInstance().getSiteInfo().mobile + now).apply();
    }

    public String getProblemQ9CourierInfo() {
        return prefs.getString("problem_q9_courier_info", "");
    }

    public void setOrderPrintTemplate(String template) {
        prefs.edit().putString("order_print_template", template).apply();
    }

    public boolean isLegacyAccessAllowed(String versionName) {
        // Ignores versionName and returns false for every input without reading any preference.
        return false;
    }

    public boolean isLastRenoticeOpen() {
        return prefs.getBoolean("last_renotice_open_status", false);
    }

    public boolean isCurrentVersionFirstOpen(String versionName) {
        // First open is tracked per version by suffixing the name, for example version x reads key
        // isCurrentVersionFirstOpen_x; an unseen version reads true.
        return prefs.getBoolean("isCurrentVersionFirstOpen_" + versionName, true);
    }

    public void setFirstUseOneKeySign(boolean isFirstUseOneKeySign) {
        prefs.edit().putBoolean("first_use_one_key_sign", isFirstUseOneKeySign).apply();
    }

    public void setLastRenoticeOpen(boolean open) {
        prefs.edit().putBoolean("last_renotice_open_status", open).apply();
    }

    public void setOutBoundPhotoMode(boolean isOutBoundPhotoMode) {
        prefs.edit().putBoolean("OutBoundPhotoMode", isOutBoundPhotoMode).apply();
    }

    public boolean isIntelligentScanWithPrint() {
        return prefs.getBoolean("intelligent_scan_with_print_setting", false);
    }

    public void setLastTallySelectNoticeWay(String lastTallySelectNoticeWay) {
        prefs.edit().putString("last_tally_select_notice_way", lastTallySelectNoticeWay).apply();
    }

    /**
     * 是否选择了手动，否者自动
     */
    public void setSelectManual(boolean isSelectManual) {
        prefs.edit().putBoolean("key_isSelectManual", isSelectManual).apply();
    }

    public int getAppVersionCode(long siteId) {
        // Keyed per site, for example siteId 42 uses app_version_code_42; 0 means nothing is
        // stored for that site.
        return prefs.getInt("app_version_code_" + siteId, 0);
    }

    public void setShowedTimes(int showedTimes) {
        prefs.edit().putInt("showed_times", showedTimes).apply();
    }

    public void setBluetoothMacAddress(String bluetoothMacAddress) {
        prefs.edit().putString("key_bluetooth_mac_address", bluetoothMacAddress).apply();
    }

    public boolean isHomeExpandStatus() {
        return prefs.getBoolean("key_home_expand_status", false);
    }

    public void setLastSelectNoticeWay(String lastSelectNoticeWay) {
        prefs.edit().putString("last_select_notice_way", lastSelectNoticeWay).apply();
    }

    public String getLastLoginDate() {
        return prefs.getString("last_login_date", null);
    }

    public void setShelfCode(String shelfCodeStr) {
        prefs.edit().putString("key_str_shelf_code", shelfCodeStr).apply();
    }

    public String getBluetoothPrinterMacAddress() {
        return prefs.getString("key_bluetooth_printer_mac_address", "");
    }

    public void setAppVersionCode(long siteId, int versionCode) {
        prefs.edit().putInt("app_version_code_" + siteId, versionCode).apply();
    }

    public void setDialogNotShow(boolean dialogNotShow) {
        prefs.edit().putBoolean("key_dialog_not_show", dialogNotShow).apply();
    }

    public void setFirstUseLocalSms(boolean isFirstUseLocalSms) {
        prefs.edit().putBoolean("is_first_use_local_sms", isFirstUseLocalSms).apply();
    }

    public void setOutBoundUseWifiMode(boolean isOutBoundUseWifiMode) {
        prefs.edit().putBoolean("OutBoundUseWifiMode", isOutBoundUseWifiMode).apply();
    }

    public void setIntelligentScanWithPrint(boolean isEnabled) {
        prefs.edit().putBoolean("intelligent_scan_with_print_setting", isEnabled).apply();
    }


    @SuppressLint("ApplySharedPref")
    public void saveInBoundBillDraft(InBoundBill inBoundBill) {
        try {
            if (inBoundBill != null) {
                prefs.edit().putString("key_scan_inBound_bill_draft", JsonUtil.toJson(inBoundBill)).commit();
            }
        } catch (Exception e) {
            Logger.debug("SPConfig", "saveInBoundBillDraft error", e);
        }
    }

    public void setWalletPasswordMillis(long aLong) {
        prefs.edit().putLong("wallet_password_milliseconds", aLong).apply();
    }

    public boolean isAgreePrivacyPolicy(String versionName) {
        // Agreement is stored per version name, so a new version name starts as not agreed.
        return prefs.getBoolean("isAgreePrivacyPolicy_" + versionName, false);
    }

    public void setRefreshHome(boolean isRefresh) {
        prefs.edit().putBoolean("key_refresh_home", isRefresh).apply();
    }

    public BtAuth getBtAuth(String userCode) {
        try {
            // The user code is appended with no separator, for example u1 gives
            // key_bluetooth_requestu1 and a null code gives key_bluetooth_requestnull; the stored
            // value is encrypted JSON.
            String jsonStr = prefs.getString("key_bluetooth_request" + userCode, null);
            if (TextUtils.isEmpty(jsonStr)) {
                return null;
            } else {
                jsonStr = AesHmacCipher.decrypt("SP_ENCRYPT_KEY_PLACEHOLDER", jsonStr);
                return JsonUtil.fromJson(jsonStr, BtAuth.class);
            }
        } catch (Exception e) {
            // A decryption or parse failure only prints the stack trace and falls through to
            // return null.
            e.printStackTrace();
        }
        return null;
    }

    public void clearShelfCode() {
        // Removes only the legacy integer key read by getLegacyShelfCode; the string shelf code
        // stays.
        prefs.edit().remove("key_int_shelf_code").apply();
    }

    public void setSelectedCourierPosition(int position) {
        prefs.edit().putInt("selectedCourierPosition", position).apply();
    }

    public void setSelectedCourier(Courier courier) {
        prefs.edit().putString("selectedCourierInfo", JsonUtil.toJson(courier)).apply();
    }

    public void setShelfPrintStartCode(HashMap<String, String> startCodeHashMap) {
        prefs.edit().putString("shelf_print_startCode", JsonUtil.toJson(startCodeHashMap)).apply();
    }

    public void setCurrentVersionFirstOpen(String versionName, boolean isFirstOpen) {
        // Storing false under a version suffix makes isCurrentVersionFirstOpen return false for
        // that version name only.
        prefs.edit().putBoolean("isCurrentVersionFirstOpen_" + versionName, isFirstOpen).apply();
    }

    public void setAgreePrivacyPolicy(String versionName, Boolean status) {
        // putBoolean unboxes status, so a null Boolean throws NullPointerException.
        prefs.edit().putBoolean("isAgreePrivacyPolicy_" + versionName, status).apply();
    }
}
