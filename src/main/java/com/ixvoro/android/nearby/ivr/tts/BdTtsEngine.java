package com.ixvoro.android.nearby.ivr.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.ixvoro.android.nearby.ivr.speech.SpeechCallback;
import com.ixvoro.android.nearby.ivr.speech.SpeechSynthesizer;

import java.util.Locale;

/**
 * The synthesizer IvrManager speaks through: the device's text-to-speech engine, in Chinese.
 * Callbacks arrive on the main thread.
 */
public class BdTtsEngine implements SpeechSynthesizer {
    private static final BdTtsEngine INSTANCE = new BdTtsEngine();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextToSpeech tts;
    private SpeechCallback callback;
    private boolean prepared;
    private boolean preparing;
    private int utterances;

    private BdTtsEngine() {
    }

    public static BdTtsEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    /**
     * A prepare while one is running only replaces the callback.
     */
    @Override
    public void prepare(Context context, SpeechCallback callback) {
        this.callback = callback;
        if (prepared || preparing) {
            return;
        }
        preparing = true;
        tts = new TextToSpeech(context.getApplicationContext(), status -> handler.post(() -> {
            preparing = false;
            prepared = status == TextToSpeech.SUCCESS;
            if (prepared) {
                tts.setLanguage(Locale.CHINA);
                tts.setOnUtteranceProgressListener(new ProgressListener());
            }
            if (this.callback != null) {
                this.callback.onPrepared(prepared, prepared ? "" : "TTS init failed: " + status);
            }
        }));
    }

    @Override
    public void speak(String text) {
        if (!prepared) {
            return;
        }
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, "ivr-" + (++utterances));
    }

    @Override
    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }

    private class ProgressListener extends UtteranceProgressListener {
        @Override
        public void onStart(String utteranceId) {
            handler.post(() -> {
                if (callback != null) {
                    callback.onSynthesizeStart();
                }
            });
        }

        @Override
        public void onDone(String utteranceId) {
            handler.post(() -> {
                if (callback != null) {
                    callback.onSpeechFinish();
                }
            });
        }

        @Override
        public void onError(String utteranceId) {
            handler.post(() -> {
                if (callback != null) {
                    callback.onError(TextToSpeech.ERROR);
                }
            });
        }
    }
}
