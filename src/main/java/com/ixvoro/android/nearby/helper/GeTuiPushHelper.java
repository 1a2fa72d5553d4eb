/*
 * Wraps the push SDK's PushManager: initPush starts the push service and registers the intent
 * service, and bindAlias and unBindAlias link or unlink a user id as the alias for this device. A
 * failed bind is retried through CountdownTimer, and each retry goes through bindAliasRetry back
 * into doBindAlias with one attempt less.
 */
package com.ixvoro.android.nearby.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.nearby.application.BaseApplication;
import com.ixvoro.android.nearby.application.GeTuiPushService;
import com.ixvoro.android.nearby.application.GetTuiIntentService;
import com.igexin.sdk.PushManager;

public class GeTuiPushHelper {

    static void bindAliasRetry(String userId, int retryCount) {
        doBindAlias(userId, retryCount);
    }

    private static void doBindAlias(String userId, int retryCount) {
        Log.e("GeTuiPushManager", "bindAlias -> userId=" + userId);
        // An empty or null userId does nothing, and it uses up no attempts.
        if (!TextUtils.isEmpty(userId)) {
            boolean isSuccess = PushManager.getInstance().bindAlias(BaseApplication.applicationContext, userId);
            // Example with bindAlias's 3: the first failure sees 2>0 and retries with 2, the
            // second sees 1>0 and retries with 1, and the third sees 0>0 is false and stops. So
            // PushManager.bindAlias is called at most three times.
            boolean nextRetryCount = ((retryCount - 1) > 0);
            if (isSuccess) {
                Log.e("GeTuiPushManager", "bindAliasRetryWhenError: " + "success ");
            } else {
                //绑定别名失败重试机制
                Log.e("GeTuiPushManager", "bindAliasRetryWhenError: " + "fail" + (retryCount - 1));
                if (nextRetryCount) {
                    //绑定别名失败重试机制
                    CountdownTimer.startCountdown(5, new CountdownTimer.CountdownListener() {
                        @Override
                        public void onTick(int countdownValue) {
                        }

                        @Override
                        public void onFinish() {
                            // After the countdown of 5 ends, the next try runs with the count
                            // lowered by one.
                            bindAliasRetry(userId, (retryCount - 1));
                        }
                    });
                } else {
                    Log.e("GeTuiPushManager", "bindAliasRetryWhenError: " + "fail");
                }
            }
        }
    }

    /**
     * 初始化推送服务
     *
     * @param context 上下文
     */
    public static void initPush(Context context) {
        // 初始化推送
        PushManager.getInstance().initialize(context.getApplicationContext(), GeTuiPushService.class);
        // 注册个推意图服务
        PushManager.getInstance().registerPushIntentService(context, GetTuiIntentService.class);
    }

    /**
     * 绑定别名
     *
     * @param userId 作为区分不同推送的key
     */
    public static void bindAlias(String userId) {
        // Allows at most three bind attempts in all.
        doBindAlias(userId, 3);
    }

    /**
     * 解绑别名
     *
     * @param userId 作为区分不同推送的key
     */
    public static void unBindAlias(String userId){
        Log.e("GeTuiPushManager", "unBindAlias -> userId=" + userId);
        if (!TextUtils.isEmpty(userId)){
            // The result is only logged. The call is neither retried nor checked.
            boolean result = PushManager.getInstance().unBindAlias(BaseApplication.applicationContext, userId, true);
            Log.e("GeTuiPushManager", "unBindAlias-> result =" + result);
        }
    }
}
