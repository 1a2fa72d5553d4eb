package com.ixvoro.android.nearby.ivr.speech;

/**
 * Callbacks of a SpeechSynthesizer.
 */
public interface SpeechCallback {
    /**
     * Preparation finished; val describes a failure.
     */
    void onPrepared(boolean success, String val);

    void onSynthesizeStart();

    /**
     * The text given to speak has been spoken.
     */
    void onSpeechFinish();

    void onError(int code);
}
