package com.ixvoro.android.nearby.ivr.speech;

import android.content.Context;

/**
 * Text-to-speech engine contract. IvrManager prepares it once and queues text until
 * onPrepared reports success.
 */
public interface SpeechSynthesizer {
    boolean isPrepared();

    void prepare(Context context, SpeechCallback callback);

    void speak(String text);

    void stop();
}
