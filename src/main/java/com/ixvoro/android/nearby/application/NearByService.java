/*
 * A foreground service that keeps a daily alarm. onCreate builds a broadcast PendingIntent for
 * PushServiceReceiver with Action_clear and sets the base trigger time. onStartCommand moves that
 * time to today's date and schedules a repeating RTC_WAKEUP alarm every INTERVAL_DAY, and
 * onDestroy cancels it. On Android O and later each start also creates a low-importance channel
 * and calls startForeground with a minimal sync-icon notification.
 */
package com.ixvoro.android.nearby.application;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.ixvoro.android.nearby.base.logging.Logger;

import java.util.Calendar;

public class NearByService extends Service {
    private static final String TAG = "NearByService";
    public static final int broadcast_request_code = 17;
    public static final int Notification_id = 257;
    public static final String Action_clear = "NearByServiceClearAction";
    private Calendar triggerTime;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, PushServiceReceiver.class);
        intent.setAction(Action_clear);
        // The fixed request code and FLAG_UPDATE_CURRENT give back the same PendingIntent each
        // time, so onDestroy cancels exactly the alarm set here.
        pendingIntent = PendingIntent.getBroadcast(this, broadcast_request_code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Today at 23:59:59 local time; the date is refreshed in onStartCommand. Milliseconds are left at their
        // creation value. If the service starts after that time, the first trigger is already past
        // and fires at once, then every 24 hours.
        triggerTime = Calendar.getInstance();
        triggerTime.set(Calendar.HOUR_OF_DAY, 23);//24小时
        triggerTime.set(Calendar.MINUTE, 59);
        triggerTime.set(Calendar.SECOND, 59);
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("NearByService", "onStartCommand");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_LOW));
            // Needed because BaseApplication uses startForegroundService; the system ends a
            // service started that way if it does not call startForeground in time.
            startForeground(Notification_id, new Notification.Builder(this, TAG).setSmallIcon(android.R.drawable.stat_notify_sync).build());
        }
        Calendar now = Calendar.getInstance();
        // Only the date fields change; hour, minute and second stay at 23:59:59 from onCreate.
        triggerTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (alarmManager != null) {
            // Setting an alarm with a matching PendingIntent replaces the earlier one, so repeated
            // starts reschedule the alarm rather than stacking more.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean stopService(Intent name) {
        Log.e(TAG, "stopService: ");
        return super.stopService(name);
    }

}
