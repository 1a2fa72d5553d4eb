/*
 * Initializes the UMConfigure SDK for a phone device with an app Context, selects the normal
 * analytics scenario for MobclickAgent and turns SDK logging off.
 */
package com.ixvoro.android.nearby.helper;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 数据分析初始化辅助类。
 *
 */

public class AnalyticsInitializer {

    public static void init(Context context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "UMENG_SECRET_PLACEHOLDER");
        // 友盟普通场景，如果代码中包含集成游戏SDK，请使用E_UM_GAME类型
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        UMConfigure.setLogEnabled(false);
    }

}
