/*
 * A singleton front end that pairs a speech recogniser (BdAsrEngine) with a speech synthesiser
 * (BdTtsEngine) and relays each engine's callbacks to one caller-supplied listener. Recognition
 * runs from startRecognize to startEngine to the engine's init. When the engine reports a
 * successful prepare, notifyRecognizePrepare cancels and restarts it so a session begins, and
 * later calls on a ready engine restart it directly. Synthesis holds its text in pendingText until
 * the synthesiser reports it is prepared. initialize must run before any path that needs the
 * Context, or getContext throws.
 */
package com.ixvoro.android.nearby.ivr;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.nearby.ivr.asr.RecognizeListener;
import com.ixvoro.android.nearby.ivr.asr.SpeechEngine;
import com.ixvoro.android.nearby.ivr.speech.SpeechCallback;
import com.ixvoro.android.nearby.ivr.speech.SpeechSynthesizer;
import com.ixvoro.android.nearby.ivr.tts.BdAsrEngine;
import com.ixvoro.android.nearby.ivr.tts.BdTtsEngine;

import java.lang.ref.WeakReference;

public final class IvrManager {
    /**
     * The listeners are held only weakly, so callers must keep their own strong reference or
     * callbacks are silently dropped once the listener is collected.
     */
    private WeakReference<RecognizeListener> recognizeListenerRef;
    private WeakReference<SpeechCallback> synthesizeListenerRef;
    private WeakReference<Context> contextRef;
    private SpeechEngine recognizer;
    private SpeechSynthesizer synthesizer;
    /**
     * The same adapter instances go to every engine call, so each engine always reports back into
     * this manager, which forwards to whichever listener is current.
     */
    private RecognizeCallback recognizeCallback = new RecognizeCallback();
    private SynthesizeCallback synthesizeCallback = new SynthesizeCallback();
    /**
     * Text requested before the synthesiser was prepared. Only the latest request is kept, and it
     * is spoken and cleared on the first successful prepare.
     */
    private String pendingText;

    private class RecognizeCallback implements RecognizeListener {
        @Override
        public void onExit() {
            IvrManager.this.notifyExit();
        }

        @Override
        public void onRecognizePartial(String val) {
            IvrManager.this.notifyRecognizePartial(val);
        }

        @Override
        public void onRecognizeError(int code, String val) {
            IvrManager.this.notifyRecognizeError(code, val);
        }

        @Override
        public void onRecognizePrepare(boolean success, String val) {
            IvrManager.this.notifyRecognizePrepare(success, val);
        }

        @Override
        public void onRecognizeResult(int code, String val) {
            IvrManager.this.notifyRecognizeResult(code, val);
        }

        @Override
        public void onVolumeChange(int volume) {
            IvrManager.this.notifyVolumeChange(volume);
        }
    }

    private void notifyRecognizeResult(int code, String val) {
        Log.d("BestIvr", "onRecognizeResult:" + val);
        if (getRecognizeListener() != null) {
            getRecognizeListener().onRecognizeResult(code, val);
        }
    }

    private void notifyRecognizePartial(String val) {
        Log.d("BestIvr", "onRecognizePartial:" + val);
        if (getRecognizeListener() != null) {
            getRecognizeListener().onRecognizePartial(val);
        }
    }

    private void notifyVolumeChange(int vol) {
        Log.d("BestIvr", "onVolumeChange: volume=" + vol);
        if (getRecognizeListener() != null) {
            getRecognizeListener().onVolumeChange(vol);
        }
    }

    private void notifyRecognizeError(int code, String val) {
        Log.d("BestIvr", "onRecognizeError: code=" + code);
        if (getRecognizeListener() != null) {
            getRecognizeListener().onRecognizeError(code, val);
        }
    }

    private void notifyExit() {
        Log.d("BestIvr", "onExit:");
        if (getRecognizeListener() != null) {
            getRecognizeListener().onExit();
        }
    }

    private void notifyRecognizePrepare(boolean success, String val) {
        Log.d("BestIvr", "onRecognizePrepare: " + val);
        if (getRecognizeListener() != null) {
            getRecognizeListener().onRecognizePrepare(success, val);
        }
        // 准备回调后立即启动
        if (success) {
            // The cancel first clears the engine's started flag, because BdAsrEngine.start returns
            // early while a session is still marked as started.
            getRecognizer().cancel();
            getRecognizer().start();
        }
    }


    private class SynthesizeCallback implements SpeechCallback {
        @Override
        public void onPrepared(boolean success, String val) {
            IvrManager.this.notifySynthesizeResult(success, val);
        }

        @Override
        public void onSynthesizeStart() {
            IvrManager.this.notifySynthesizeStart();
        }

        @Override
        public void onSpeechFinish() {
            IvrManager.this.notifySpeechFinish();
        }

        @Override
        public void onError(int code) {
            IvrManager.this.notifySynthesizeError(code);
        }
    }

    private void notifySynthesizeResult(boolean success, String val) {
        // On failure pendingText is kept, so a later successful prepare still speaks it unless
        // stopSynthesize clears it. The text is spoken before the listener hears onPrepared.
        if (success && !TextUtils.isEmpty(pendingText)) {
            // 有待播放的内容，播放它
            synthesizer.speak(pendingText);
            pendingText = null;
        }
        if (getSynthesizeListener() != null) {
            getSynthesizeListener().onPrepared(success, val);
        }
    }

    private void notifySynthesizeStart() {
        if (getSynthesizeListener() != null) {
            getSynthesizeListener().onSynthesizeStart();
        }
    }

    private void notifySpeechFinish() {
        if (getSynthesizeListener() != null) {
            getSynthesizeListener().onSpeechFinish();
        }
    }

    private void notifySynthesizeError(int code) {
        if (getSynthesizeListener() != null) {
            getSynthesizeListener().onError(code);
        }
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that single creation hold across threads.
     */
    private static class IvrManagerHolder {
        private static IvrManager instance = new IvrManager();
    }

    private IvrManager() {
    }

    public static IvrManager getInstance() {
        return IvrManagerHolder.instance;
    }

    /**
     * 初始化
     */
    private void init(@NonNull Context context) {
        // Only the application Context is kept, so an Activity passed in is not retained.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
    }

    @Nullable
    private RecognizeListener getRecognizeListener() {
        return recognizeListenerRef != null ? recognizeListenerRef.get() : null;
    }

    @Nullable
    private SpeechCallback getSynthesizeListener() {
        return synthesizeListenerRef != null ? synthesizeListenerRef.get() : null;
    }

    @Nullable
    private Context getContext() {
        // contextRef is null only before initialize. After that the method can still return null
        // once the reference is cleared, and callers treat that as failure.
        if (contextRef == null) {
            throw new IllegalStateException("Must call init() firstly.");
        }
        return contextRef.get();
    }

    /**
     * Returns false only when the engine still needs initialising and the Context is gone. An
     * engine that is not ready gets init, and recognition starts later from the prepare callback;
     * a ready engine is cancelled and restarted at once.
     */
    private boolean startEngine(RecognizeListener listener) {
        getRecognizer();
        if (!recognizer.isReady()) {
            if (getContext() == null) {
                return false;
            }
            recognizer.init(getContext(), listener);
        } else {
            recognizer.cancel();
            recognizer.start();
        }
        return true;
    }

    /**
     * 开始识别语音。
     */
    public void startRecognize(@Nullable RecognizeListener listener) {
        Log.d("BestIvr", "startRecognize");
        setRecognizeListener(listener);
        // The internal adapter, not the caller's listener, goes to the engine. On failure the
        // caller still receives onRecognizePrepare(false, …).
        if (!startEngine(recognizeCallback)) {
            notifyRecognizePrepare(false, "BestIvr start failed: context is released");
        }
    }

    /**
     * 取消识别语音。
     */
    public void cancelRecognize() {
        Log.d("BestIvr", "stopRecognize");
        if (getRecognizer() != null) {
            recognizer.cancel();
        }
    }

    /**
     * Sends stop rather than cancel to the engine; BdAsrEngine ignores either one unless a session
     * is running.
     */
    public void stopRecognize() {
        Log.d("BestIvr", "stopRecognize");
        if (getRecognizer() != null) {
            recognizer.stop();
        }
    }

    /**
     * 预准备。
     */
    public void prepareSynthesizer() {
        // Lets a caller warm up the synthesiser before the first startSynthesize. It does nothing
        // when the synthesiser is already prepared, and getContext is read only when it is not.
        if (synthesizer == null) {
            synthesizer = BdTtsEngine.getInstance();
        }
        if (!synthesizer.isPrepared() && getContext() != null) {
            synthesizer.prepare(getContext(), synthesizeCallback);
        }
    }

    /**
     * 开始语音合成。
     */
    public void startSynthesize(String text, SpeechCallback callback) {
        Log.d("BestIvr", "startSynthesize: content=" + text);
        setSynthesizeListener(callback);
        if (synthesizer == null) {
            synthesizer = BdTtsEngine.getInstance();
        }
        // When the synthesiser is not prepared, the text waits in pendingText and
        // notifySynthesizeResult speaks it once prepare succeeds. If the Context is gone, nothing
        // is queued and no callback fires.
        if (!synthesizer.isPrepared()) {
            if (getContext() != null) {
                pendingText = text;
                synthesizer.prepare(getContext(), synthesizeCallback);
            }
        } else {
            synthesizer.speak(text);
        }
    }

    public void stopSynthesize() {
        // Clearing pendingText stops a prepare that is still in progress from speaking the text
        // afterwards.
        pendingText = null;
        if (synthesizer != null) {
            synthesizer.stop();
        }
    }

    @NonNull
    private SpeechEngine getRecognizer() {
        if (recognizer == null) {
            recognizer = BdAsrEngine.getInstance();
        }
        return recognizer;
    }

    private void setRecognizeListener(@Nullable RecognizeListener listener) {
        if (listener != null) {
            recognizeListenerRef = new WeakReference<>(listener);
        } else {
            recognizeListenerRef = null;
        }
    }

    private void setSynthesizeListener(SpeechCallback listener) {
        if (listener == null) {
            synthesizeListenerRef = null;
        } else {
            synthesizeListenerRef = new WeakReference<>(listener);
        }
    }

    /**
     * Must run before startRecognize or the synthesis calls need the Context; a null context fails
     * here at once instead of later.
     */
    public static void initialize(Context context){
        if (context == null) {
            throw new IllegalArgumentException("context is null.");
        }
        getInstance().init(context);
    }
}
