/*
 * Holds one update-check response parsed from JSON: whether an update exists, whether it is forced
 * or backgrounded, its description and version name, and the names and MD5 digests of the full APK
 * and of the patch file.
 */
package com.ixvoro.android.appupdate;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * App update info
 */
public class UpdateInfo {
    public boolean hasUpdate;
    public boolean forceUpdate;
    public boolean backgroundUpdate;
    public String description;
    public String apkFileMd5;

    public String apkFileName;
    public String patchFileName;
    public String patchFileMd5;

    /**
     * The offered version's name, shown in the update dialog when set.
     */
    public String versionName;

    /**
     * When set, the update dialog is not shown on the main screen.
     */
    public boolean hideOnMain;

    UpdateInfo() {

    }

    /**
     * Missing keys give defaults rather than errors: optBoolean yields false and optString yields
     * an empty string. So only malformed JSON throws, and the method either returns an object or
     * throws.
     */
    public static UpdateInfo parse(String content) throws JSONException {
        UpdateInfo res = new UpdateInfo();
        JSONTokener tokener = new JSONTokener(content);
        JSONObject jsonObject = new JSONObject(tokener);
        res.hasUpdate = jsonObject.optBoolean("hasupdate");
        // This key, the publish date, the two lengths and the server fields below are read but
        // their values are discarded. Only the fields assigned to res are kept.
        jsonObject.optInt("currentrevision");
        res.forceUpdate = jsonObject.optBoolean("forceupdate");
        res.backgroundUpdate = jsonObject.optBoolean("backgroudupdate");
        jsonObject.optString("publishdate");
        res.description = jsonObject.optString("description");
        res.apkFileName = jsonObject.optString("apkfilename");
        res.apkFileMd5 = jsonObject.optString("apkfilemd5");
        res.patchFileName = jsonObject.optString("patchfilename");
        res.patchFileMd5 = jsonObject.optString("patchfilemd5");
        res.versionName = jsonObject.optString("versionname");
        res.hideOnMain = jsonObject.optBoolean("hideonmain");
        jsonObject.optLong("apkfilelength");
        jsonObject.optLong("patchfilelength");
        jsonObject.optInt("serverflag");
        jsonObject.optString("servermessage");
        return res;
    }
}
