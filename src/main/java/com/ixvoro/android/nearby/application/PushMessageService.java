/*
 * Handles Umeng push messages. onMessage parses the "body" extra into a UMessage and reads its
 * custom field as a CustomPushMessage. dealWith then posts that message as a sticky
 * PushMessageHolder and shows a system notification. Tapping the notification sends a broadcast to
 * PushServiceReceiver that carries the message under "msg".
 */
package com.ixvoro.android.nearby.application;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.app.NotificationChannel;
import android.os.Build;
import android.text.TextUtils;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.bean.PushMessageHolder;
import com.ixvoro.android.nearby.model.response.CustomPushMessage;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Umeng 推送消息到达时的处理
 */
public class PushMessageService extends UmengMessageService {
    private static final String TAG = "PushMessageService";
    public static final int NOTIFICATIONS_ID = 4387;
    private static final String CHANNEL_ID = "push_message";

    public void dealWith(final CustomPushMessage pushMessageInfo) {
        // Messages that are null or have empty content are dropped with no event and no
        // notification.
        if (pushMessageInfo != null && !TextUtils.isEmpty(pushMessageInfo.content)) {
            PushMessageHolder holder = new PushMessageHolder();
            holder.message = pushMessageInfo;
            EventBus.getInstance().postSticky(holder);

            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            Intent mipushClickIntent = new Intent(getApplicationContext(), PushServiceReceiver.class);
            // Stored as a Serializable extra; PushServiceReceiver reads it back with
            // getSerializableExtra and a cast.
            mipushClickIntent.putExtra("msg", pushMessageInfo);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with those of the newest message.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, mipushClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder = new Notification.Builder(PushMessageService.this);
            // Before Android O no channel is used; from O the channel is created first and the
            // builder is then tied to it by id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "星火通知", NotificationManager.IMPORTANCE_DEFAULT));
                builder.setChannelId(CHANNEL_ID);
            }
            Notification notification = builder
                    .setSmallIcon(R.drawable.nearby_icon_small)
                    .setContentTitle(pushMessageInfo.title == null ? "星火通知" : pushMessageInfo.title)
                    .setContentText(pushMessageInfo.content)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(false)//点通知时，通知不会消失掉
                    .setDefaults(Notification.DEFAULT_ALL)
                    .build();
            if (manager != null) {
                // The fixed id makes each new message replace the previous notification instead of
                // adding another.
                manager.notify(NOTIFICATIONS_ID, notification);
            }
        }
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        String message = intent.getStringExtra("body");//拿到message消息
        Logger.debug(TAG, message);
        try {
            UMessage msg = new UMessage(new JSONObject(message));
            CustomPushMessage pushMessageInfo = JsonUtil.fromJson(msg.custom, CustomPushMessage.class);
            dealWith(pushMessageInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
