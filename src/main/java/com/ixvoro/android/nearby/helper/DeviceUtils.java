package com.ixvoro.android.nearby.helper;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备与安装包信息
 */
public class DeviceUtils {

    /**
     * The installed app's version code, or 0 when the package cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
