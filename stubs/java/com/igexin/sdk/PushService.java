// Stand-in for the GeTui push SDK's PushService (com.igexin.sdk), the service an app subclasses and names in initialize.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * With no push connection to hold, the service does nothing but stay bound-less.
 */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
