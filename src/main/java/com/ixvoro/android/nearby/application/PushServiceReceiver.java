/*
 * Handles two broadcasts. The daily Action_clear alarm from NearByService clears the stored shelf
 * code. Taps on PushMessageService notifications bring the app forward when needed and repost the
 * tapped message as a sticky PushMessageHolder.
 */
package com.ixvoro.android.nearby.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvoro.android.nearby.ActivityCallbacks;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.bean.PushMessageHolder;
import com.ixvoro.android.nearby.model.response.CustomPushMessage;
import com.ixvoro.android.nearby.ui.main.MainActivity;
import com.ixvoro.android.route.RouteManager;

/**
 * 推送消息点击及定时清理的广播
 */
public class PushServiceReceiver extends BroadcastReceiver {
    private static final String TAG = "PushServiceReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(TAG, "" + intent.getAction());
        if (TextUtils.equals(intent.getAction(), NearByService.Action_clear)) {
            SpConfig.getInstance().clearShelfCode();
            return;
        }
        if (ActivityCallbacks.resumeState == 0 || RouteManager.getInstance().findActivity(MainActivity.class) == null) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(launchIntent);
        }
        PushMessageHolder holder = new PushMessageHolder();
        // Any intent without the Action_clear action is treated as a tap; a missing extra posts a
        // holder with a null message.
        holder.message = (CustomPushMessage) intent.getSerializableExtra("msg");
        // Posted as sticky after the launch, so a screen that subscribes once the app has started
        // still receives the message.
        EventBus.getInstance().postSticky(holder);
    }

}
