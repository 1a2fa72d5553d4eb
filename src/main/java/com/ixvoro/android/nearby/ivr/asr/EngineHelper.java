/*
 * Declares two static hooks that take a RecognizeListener, one with extra text.
 */
package com.ixvoro.android.nearby.ivr.asr;

public final class EngineHelper {

    public static void setListener(RecognizeListener listener) {
    }

    public static void setListenerWithText(RecognizeListener listener, String text) {
    }
}
