/*
 * General helpers: a list emptiness check that accepts null, hiding the soft keyboard for an
 * activity's window, a click debounce that shares one static timestamp across all callers, and
 * reading the status bar height from the system dimension resource.
 */
package com.ixvoro.android.nearby.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.ixvoro.android.nearby.base.logging.Logger;

import java.util.List;

/**
 * 公共工具类
 */
public class CommonUtil {

    // 上一次点击的时间
    private static long lastClickTime;
    // 判定为快速点击的时间间隔
    private static int debounceInterval = 300;

    /**
     * 判断列表是否为空
     */
    public static <T> boolean isListEmpty(List<T> list) {
        // A null list counts as empty.
        return list == null || list.isEmpty();
    }

    /**
     * 获取当前窗口收起键盘
     */
    @Deprecated
    public static void hideKeyboard(Activity mActivity) {
        if (mActivity == null) {
            return;
        }
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) mActivity.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token hides the keyboard for the whole window, whichever view holds
            // focus.
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(),0);
        }
    }

    /**
     * 防止用户频繁点击
     * @return 是否是快速点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // For clicks at 1000 ms and 1200 ms, 200 < 300, so the second is fast; Math.abs also
        // treats a clock moved back by less than 300 ms as fast.
        boolean isFastClick = Math.abs(time - lastClickTime) < debounceInterval;
        // Updated even for fast clicks, so a steady stream of taps under 300 ms apart keeps
        // returning true.
        lastClickTime = time;
        return isFastClick;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension; an id of 0 means not found, and the
        // height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        Logger.info("CommonUtil", "==getStatusBarHeight==:" + statusBarHeight);
        return statusBarHeight;
    }

    public static <T> boolean isEmpty(List<T> list) { return isListEmpty(list); }
}
