package com.ixvoro.android.nearby.config;

import android.os.Environment;
import android.text.TextUtils;

import com.ixvoro.android.nearby.R;

/**
 * 应用常量：文件目录、新手引导标签、快递公司与通知渠道图标、状态文字。
 */
public class AppConstants {

    /**
     * The app's own folder on external storage (its external files dir), without a trailing
     * separator; the folders below it are made by the code that writes there.
     */
    public static final String rootPath = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/com.ixvoro.android.nearby/files";

    /** Log files, written as logPath + "/" + name + ".log" and uploaded as a folder. */
    public static final String logPath = rootPath + "/log";

    /** Photos taken or saved by the app; ends with a separator. */
    public static final String imagePath = rootPath + "/image/";

    /** Images cut by the OCR scan before upload; ends with a separator. */
    public static final String ocrImagePath = rootPath + "/ocr/";

    /** Promotion posters saved for sharing; ends with a separator. */
    public static final String linliPath = rootPath + "/poster/";

    /** Copies of the local databases; ends with a separator. */
    public static final String dbPath = rootPath + "/db/";

    /**
     * Labels of the first and the second Home guide; the guide library counts each label's showings
     * in its SharedPreferences under the label.
     */
    public static final String versionOneTag = "home_guide_v1";
    public static final String versionTwoTag = "home_guide_v2";

    /** WeChat open-platform app id, the same one the WeChat entry activities register. */
    public static String getWechatAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    /**
     * Icon of an express company by its code; a company without its own icon gets the generic
     * one.
     */
    public static int getCourierIconRes(String expressCompanyCode) {
        if (expressCompanyCode == null) {
            return R.drawable.ic_express_default;
        }
        switch (expressCompanyCode.toUpperCase()) {
            case "BESTEXP":
                return R.drawable.ic_express_best;
            case "ZTO":
                return R.drawable.ic_express_zto;
            case "YTO":
                return R.drawable.ic_express_yto;
            case "STO":
                return R.drawable.ic_express_sto;
            case "YUNDA":
                return R.drawable.ic_express_yunda;
            case "SF":
                return R.drawable.ic_express_sf;
            case "EMS":
                return R.drawable.ic_express_ems;
            case "JD":
                return R.drawable.ic_express_jd;
            default:
                return R.drawable.ic_express_default;
        }
    }

    public static int getExpressIconRes(String expressCompanyCode) { return getCourierIconRes(expressCompanyCode); }

    /**
     * Icon of a notice channel (sms, voice, wechat, any case), or -1 for a channel without one.
     */
    public static int getChannelIconRes(String channel) {
        if (channel == null) {
            return -1;
        }
        switch (channel.toLowerCase()) {
            case "sms":
                return R.drawable.ic_channel_sms;
            case "voice":
                return R.drawable.ic_channel_voice;
            case "wechat":
            case "wx":
                return R.drawable.ic_channel_wechat;
            default:
                return -1;
        }
    }

    /**
     * Text of a parcel's status code: 10 waiting for pick-up, 20 picked up, 30 stranded, 40 and 60
     * picked up as an exception; empty for any other code.
     */
    public static String getPickupStatusText(String statusCode) {
        if (statusCode == null) {
            return "";
        }
        switch (statusCode) {
            case "10":
                return "待取件";
            case "20":
                return "已取件";
            case "30":
                return "滞留件";
            case "40":
            case "60":
                return "异常出库";
            default:
                return "";
        }
    }

    public static String getStatusText(String statusCode) { return getPickupStatusText(statusCode); }

    /**
     * The status code that each tab of the parcel list shows, by tab position: all (00), waiting
     * (10), stranded (30), exception (40), picked up (20); null for any other position.
     */
    public static String getSendStatusCode(int position) {
        switch (position) {
            case 0:
                return "00";
            case 1:
                return "10";
            case 2:
                return "30";
            case 3:
                return "40";
            case 4:
                return "20";
            default:
                return null;
        }
    }

    /**
     * Text of a notice's send status: 0 not sent, anything else sent.
     */
    public static String getSendStatusText(int isSendStatus) {
        return isSendStatus == 0 ? "未发送" : "已发送";
    }

    /**
     * Text of how a parcel was picked up: by phone number (tel), pick-up code (pwd) or scan.
     */
    public static String getOutTypeText(String pickupType) {
        if (TextUtils.equals("tel", pickupType)) {
            return "手机号出库";
        } else if (TextUtils.equals("pwd", pickupType)) {
            return "取件码出库";
        } else if (TextUtils.equals("scan", pickupType)) {
            return "扫码出库";
        }
        return "";
    }
}
