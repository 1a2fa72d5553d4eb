/*
 * Reports whether the device has a connected network, and whether that network is Wi-Fi, using the
 * active network from ConnectivityManager. Both checks use the context given to setAppContext and
 * return false until it has been set.
 */
package com.ixvoro.android.nearby.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    /**
     * Must be called before either check; passing the application context keeps an activity out of
     * this static field.
     */
    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * 判断是否处于wifi网络状态
     */
    public static boolean isWifiConnected() {
        boolean wifiConnected = false;
        Context context = appContext;
        if (context != null) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    // Only a connected active network of Wi-Fi type counts; a connected mobile
                    // network, or Wi-Fi that is still connecting, gives false.
                    wifiConnected = networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                            && networkInfo.isConnected();
                }
            }
        }
        return wifiConnected;
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkConnected() {
        Context context = appContext;
        if (context != null) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    return networkInfo.isConnected();
                }
            }
        }
        // No context, no ConnectivityManager or no active network each give false.
        return false;
    }

}
