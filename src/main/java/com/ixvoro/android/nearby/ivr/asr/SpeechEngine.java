package com.ixvoro.android.nearby.ivr.asr;

import android.content.Context;

/**
 * Recognition engine contract. IvrManager checks isReady before calling start, because
 * BdAsrEngine.start throws until it is ready.
 */
public interface SpeechEngine {
    /**
     * 初始化。
     */
    void init(Context context, RecognizeListener listener);

    /**
     * 开始识别语音。
     */
    void start();

    /**
     * 停止识别语音。
     * 如果要取消识别，请使用 {@link #cancel}。
     */
    void stop();

    /**
     * 取消识别语音。
     */
    void cancel();

    /**
     * 是否准备完毕了。
     */
    boolean isReady();
}
