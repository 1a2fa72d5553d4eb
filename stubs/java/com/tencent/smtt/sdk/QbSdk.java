// Stand-in for the Tencent X5 QbSdk (com.tencent.smtt.sdk): there is no X5 core to load; the platform WebView serves.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** True when the X5 core is in use, false when the platform WebView is. */
        void onViewInitFinished(boolean isX5Core);
    }

    /**
     * Reports on the main thread that initialisation finished without an X5 core.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
