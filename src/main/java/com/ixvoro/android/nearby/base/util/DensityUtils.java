package com.ixvoro.android.nearby.base.util;

import android.content.Context;

/**
 * 屏幕密度换算工具类：dp、sp 与像素之间的换算。
 */
public class DensityUtils {

    /**
     * Converts dp to whole pixels for the context's screen density, rounded to the nearest pixel
     * (16 dp at density 2.0 gives 32 px; 0.3 dp at density 1.5 gives 0 px).
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) { return dp2px(context, dp); }

    public static int dip2px(Context context, float dp) { return dp2px(context, dp); }

    public static int dipToPx(Context context, float dp) { return dp2px(context, dp); }

    public static int dp(Context context, float dp) { return dp2px(context, dp); }

    /**
     * Converts sp to whole pixels with the scaled density, so the user's font size setting counts.
     */
    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int spToPx(Context context, float sp) { return sp2px(context, sp); }

    public static int getStatusBarHeight(Context context) { return CommonUtil.getStatusBarHeight(context); }
}
