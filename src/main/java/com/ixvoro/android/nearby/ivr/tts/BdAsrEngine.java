/*
 * Wraps the Baidu speech EventManager as a singleton SpeechEngine. init loads a keyword grammar
 * and marks the engine prepared through a Handler on the main thread. start, stop and cancel send
 * asr.* commands, guarded by the started flag. SDK events reach EventCallback, become Handler
 * messages and are delivered on the main thread to the weakly held RecognizeListener. The last
 * partial result is kept in lastResult and becomes the final text when asr.finish arrives.
 */
package com.ixvoro.android.nearby.ivr.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.ixvoro.android.nearby.ivr.asr.RecognizeListener;
import com.ixvoro.android.nearby.ivr.asr.SpeechEngine;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音识别，基于百度 asr。
 */
public class BdAsrEngine implements SpeechEngine {
    /**
     * Static and shared, so a setTimeout call affects the next start, not a session already
     * running.
     */
    private static int timeoutMs = 800;
    /**
     * prepared is set only by a successful notifyPrepared and never cleared here. preparing blocks
     * repeat init calls while a load is pending. started guards start, stop and cancel so each
     * command is sent at most once per session.
     */
    private boolean prepared = false;
    private boolean preparing = false;
    private boolean started = false;
    private WeakReference<RecognizeListener> listenerRef;
    private File regDir;
    private EventManager eventManager;
    /**
     * The most recent error-free partial result of the current session; start resets it.
     */
    private RecognizeResult lastResult;
    private EventHandler handler = new EventHandler(this);
    private EventCallback eventCallback = new EventCallback();
    private File outFile;

    private static class BdAsrHolder {
        private static BdAsrEngine instance = new BdAsrEngine();
    }

    public static BdAsrEngine getInstance() {
        return BdAsrHolder.instance;
    }

    private BdAsrEngine() {
    }

    /**
     * 设置 vad.endpoint-timeout（毫秒）
     */
    public static void setTimeout(int ms) {
        BdAsrEngine.timeoutMs = ms;
    }

    public void setListener(RecognizeListener listener) {
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        } else {
            listenerRef = null;
        }
    }

    @Nullable
    private RecognizeListener getListener() {
        return listenerRef != null ? listenerRef.get() : null;
    }

    /**
     * 加载识别引擎，结果通过 onRecognizePrepare 通知。
     */
    @Override
    public synchronized void init(Context context, RecognizeListener listener) {
        // The listener is replaced even when init returns early, so a second caller takes over the
        // callbacks.
        setListener(listener);
        if (prepared) {
            // 已准备完毕，立即通知
            notifyPrepared(true, "BestIvr-BdAsr is prepared.");
            return;
        }
        if (preparing) {
            // 正在准备中，请等待结果通知
            return;
        }
        preparing = true;
        // 开始 init，过后会调用 notifyPrepared
        regDir = context.getDir("bd_reg", Context.MODE_PRIVATE);
        eventManager = EventManagerFactory.create(context, "asr");
        eventManager.registerListener(eventCallback);
        String json = new JSONObject(buildKwsParams()).toString();
        eventManager.send("asr.kws.load", json, null, 0, 0);
        // MSG_PREPARED is posted right after the load command, without waiting for an SDK reply,
        // so the listener hears success on a later pass of the main loop. An error message that
        // reaches the handler before it is reported as a failed prepare instead.
        handler.sendPrepared();
    }

    @Override
    public boolean isReady() {
        return prepared;
    }

    private Map<String, Object> buildKwsParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("decoder", 2);
        params.put("grammar", "assets:///baidu_speech_grammar.bsg");
        return params;
    }

    @Override
    public void start() {
        // Throws instead of queueing, so callers must wait for onRecognizePrepare(true, …), as
        // IvrManager does.
        if (!prepared) {
            throw new IllegalStateException("BestIvr-BdAsr is not prepared.");
        }
        if (started) {
            // 已启动则不再启第二次
            return;
        }
        started = true;
        // Cleared so that a session which finishes without any partial result reports an empty
        // string.
        lastResult = null;
        Map<String, Object> params = new LinkedHashMap<>();
        AsrParams asrParams = AsrParams.getInstance();
        asrParams.setMode("search");
        int pid = asrParams.getPid();
        params.put("appid", "YOUR_APP_ID");
        params.put("key", "YOUR_API_KEY");
        params.put("secret", "YOUR_SECRET_KEY");
        params.put("pid", pid);
        params.put("vad", "dnn");
        params.put("vad.endpoint-timeout", timeoutMs);
        params.put("decoder", 2);
        params.put("accept-audio-data", true);
        // 输出的音频文件
        outFile = new File(regDir, System.currentTimeMillis() + ".pcm");
        // The file is named with the current time in milliseconds, so each session writes a new
        // file in regDir instead of overwriting an older one.
        params.put("outfile", outFile.getAbsoluteFile());
        params.put("accept-audio-volume", true);
        params.put("sample", 16000);
        String json = new JSONObject(params).toString();
        eventManager.send("asr.start", json, null, 0, 0);
    }

    @Override
    public void stop() {
        if (!started) {
            // 已停止则不再停第二次
            return;
        }
        // The flag is cleared before sending, so a stop followed by a cancel sends only asr.stop.
        started = false;
        eventManager.send("asr.stop", "{}", null, 0, 0);
    }

    @Override
    public void cancel() {
        if (started) {
            started = false;
            eventManager.send("asr.cancel", "{}", null, 0, 0);
        }
    }

    /**
     * Only success sets prepared. A failure just clears preparing, so the next init tries the load
     * again.
     */
    private void notifyPrepared(boolean success, String text) {
        preparing = false;
        if (success) {
            prepared = true;
        }
        if (getListener() != null) {
            getListener().onRecognizePrepare(success, text);
        }
    }

    private void notifyError(RecognizeResult res) {
        // While preparing, errors are reported as a failed prepare. After that they go to
        // onRecognizeError, except those whose getError() is 10, which are dropped. The message
        // text comes from getError(), while the code passed on comes from getErrorCode().
        if (preparing) {
            String err = IvrUtils.getErrorMessage(res);
            notifyPrepared(false, err);
        } else if (getListener() != null && res.getError() != 10) {
            getListener().onRecognizeError(res.getErrorCode(), IvrUtils.getErrorMessage(res));
        }
    }

    private void notifyVolume(int percent) {
        if (getListener() != null) {
            getListener().onVolumeChange(percent);
        }
    }

    /**
     * The final text comes from lastResult, the last error-free asr.partial, not from the
     * asr.finish payload. The code is always 0 because finish events that carry errors are routed
     * to notifyError.
     */
    private void notifyRecognizeResult() {
        if (getListener() != null) {
            String result = this.lastResult != null ? lastResult.getResult() : "";
            getListener().onRecognizeResult(0, result);
        }
    }

    /**
     * Bound to the main Looper. The engine is held weakly, and messages that arrive after it is
     * collected are ignored.
     */
    private static class EventHandler extends Handler {
        private final static int MSG_PREPARED = 90, MSG_PARTIAL = 100, MSG_FINISH = 101, MSG_ERR = 102, MSG_VOLUME = 103, MSG_EXIT = 104;

        private final WeakReference<BdAsrEngine> engineRef;

        private EventHandler(BdAsrEngine engine) {
            super(Looper.getMainLooper());
            engineRef = new WeakReference<>(engine);
        }

        // 消息都在主线程处理

        @Override
        public void handleMessage(Message msg) {
            BdAsrEngine engine = engineRef.get();
            if (engine == null) {
                return;
            }

            switch (msg.what) {
                case MSG_PREPARED:
                    engine.notifyPrepared(true, "BestIvr-BdAsr is prepared.");
                    break;
                case MSG_PARTIAL:
                    engine.onPartialResult((RecognizeResult) msg.obj);
                    break;
                case MSG_FINISH:
                    engine.notifyRecognizeResult();
                    break;
                case MSG_ERR:
                    engine.notifyError((RecognizeResult) msg.obj);
                    break;
                case MSG_VOLUME:
                    engine.notifyVolume(msg.arg1);
                    break;
                case MSG_EXIT:
                    engine.notifyExit();
                    break;
            }
        }

        private void sendPrepared() {
            obtainMessage(MSG_PREPARED).sendToTarget();
        }

        private void sendPartial(RecognizeResult res) {
            obtainMessage(MSG_PARTIAL, res).sendToTarget();
        }

        private void sendError(RecognizeResult res) {
            obtainMessage(MSG_ERR, res).sendToTarget();
        }

        private void sendFinish() {
            obtainMessage(MSG_FINISH).sendToTarget();
        }

        private void sendVolume(int percent) {
            // The volume percent travels in arg1, which handleMessage reads back for notifyVolume.
            obtainMessage(MSG_VOLUME, percent, 0).sendToTarget();
        }

        private void sendExit() {
            obtainMessage(MSG_EXIT).sendToTarget();
        }
    }

    private void notifyExit() {
        if (getListener() != null) {
            getListener().onExit();
        }
    }

    /**
     * A null result is ignored and leaves lastResult as it was.
     */
    private void onPartialResult(RecognizeResult result) {
        Log.d("BestIvr-BdAsr", "onRecognizePartial");
        if (result != null) {
            this.lastResult = result;
            if (getListener() != null) {
                getListener().onRecognizePartial(result.getResult());
            }
        }
    }

    /**
     * 将百度 SDK 的事件转交给 handler 处理。
     */
    private class EventCallback implements EventListener {

        @Override
        public void onEvent(String name, String par, byte[] data, int offset, int length) {
            Log.d("BestIvr-BdAsr", "onRecognizeEvent: name=" + name + " params=" + par + " offset=" + offset + " length=" + length);
            if (handler == null) {
                return;
            }

            // Event names are first mapped to a number and then acted on. Unknown names become -1
            // and match no case, so they are only logged.
            int flag;
            switch (name) {
                case "asr.ready":
                    flag = 0;
                    break;
                case "asr.partial":
                    flag = 1;
                    break;
                case "asr.finish":
                    flag = 2;
                    break;
                case "asr.error":
                    flag = 3;
                    break;
                case "asr.volume":
                    flag = 4;
                    break;
                case "asr.exit":
                    flag = 5;
                    break;
                default:
                    flag = -1;
                    break;
            }

            switch (flag) {
                case 0:
                    // asr.ready 不做处理
                    break;
                case 1:
                    // A partial or finish payload that carries an error goes down the error path
                    // instead, where notifyError decides whether it counts as a prepare failure.
                    RecognizeResult res = RecognizeResult.parseJson(par);
                    if (!res.hasError()) {
                        handler.sendPartial(res);
                    } else {
                        handler.sendError(res);
                    }
                    break;
                case 2:
                    res = RecognizeResult.parseJson(par);
                    if (!res.hasError()) {
                        handler.sendFinish();
                    } else {
                        handler.sendError(res);
                    }
                    break;
                case 3:
                    res = RecognizeResult.parseJson(par);
                    handler.sendError(res);
                    break;
                case 4:
                    try {
                        JSONObject json = new JSONObject(par);
                        // A payload that is not JSON or lacks volume-percent is logged, and no
                        // volume message is sent.
                        int percent = json.getInt("volume-percent");
                        handler.sendVolume(percent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    handler.sendExit();
                    break;
            }
        }
    }
}
