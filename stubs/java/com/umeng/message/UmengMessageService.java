// Stand-in for Umeng push (com.umeng.message): the service that receives pushed messages, delivered by startService.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * A message is delivered by starting the subclass with an Intent whose "body" extra holds the
 * message JSON (as the push channel would): onStartCommand hands the Intent to onMessage on the
 * main thread.
 */
public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
