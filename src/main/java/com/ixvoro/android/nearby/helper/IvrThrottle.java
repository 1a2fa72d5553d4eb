/*
 * Drops speech requests for empty text or requests that come less than a second after the last
 * accepted one; an accepted request stops the current synthesis and starts the new text. The
 * synthesizer is prepared once, when the class is first used.
 */
package com.ixvoro.android.nearby.helper;

import android.text.TextUtils;

import com.ixvoro.android.nearby.ivr.IvrManager;

/**
 * 语音合成节流器。
 */

public class IvrThrottle {

    static {
        IvrManager.getInstance().prepareSynthesizer();
    }

    private static volatile long lastCallTime;

    public static void triggerIvr(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        synchronized (IvrThrottle.class) {
            // Example: with calls at 0 ms, 600 ms and 1200 ms, the second is ignored because 600 <
            // 1000, and the third plays because 1200 - 0 >= 1000.
            if (System.currentTimeMillis() - lastCallTime < 1000L) {
                return;
            }
            lastCallTime = System.currentTimeMillis();
        }
        IvrManager.getInstance().stopSynthesize();
        IvrManager.getInstance().startSynthesize(text, null);
    }
}
