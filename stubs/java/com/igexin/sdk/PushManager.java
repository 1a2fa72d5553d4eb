// Stand-in for the GeTui push SDK (com.igexin.sdk): no server; aliases are kept in SharedPreferences("getui").
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Push without a server. initialize gives the device a client id (kept in SharedPreferences
 * "getui", key "cid") and, once an intent service is registered, delivers it to that service.
 * Messages reach the app when they are handed to the registered GTIntentService subclass, as
 * described there. bindAlias and unBindAlias record the alias under the key "alias".
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        this.context = context.getApplicationContext();
        deliverClientId();
    }

    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
        this.context = context.getApplicationContext();
        this.intentService = intentServiceClass;
        deliverClientId();
    }

    public boolean bindAlias(Context context, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        return true;
    }

    /**
     * Unbinds the alias when it is the one bound; the last argument (only this device) changes
     * nothing with a single device.
     */
    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        SharedPreferences prefs = prefs(context);
        if (!alias.equals(prefs.getString("alias", null))) {
            return false;
        }
        prefs.edit().remove("alias").apply();
        return true;
    }

    private void deliverClientId() {
        if (context == null || intentService == null) {
            return;
        }
        SharedPreferences prefs = prefs(context);
        String cid = prefs.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", cid).apply();
        }
        context.startService(new Intent(context, intentService)
                .putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_DATA, cid));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui", Context.MODE_PRIVATE);
    }
}
