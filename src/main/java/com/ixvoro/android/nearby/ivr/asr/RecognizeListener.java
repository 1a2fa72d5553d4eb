package com.ixvoro.android.nearby.ivr.asr;

/**
 * In BdAsrEngine these callbacks arrive on the main thread. onRecognizeResult always gets code 0
 * there, and failures come through onRecognizeError.
 */
public interface RecognizeListener {

    /**
     * 产生了识别过程的中间结果。
     *
     * @param text 中间结果。
     */
    void onRecognizePartial(String text);

    /**
     * 发生了识别错误。
     *
     * @param errorCode 识别错误码。
     * @param desc      错误描述文本。
     */
    void onRecognizeError(int errorCode, String desc);

    /**
     * 识别准备完毕或失败。
     *
     * @param success 是否成功准备好。
     * @param desc    描述文本，失败时为错误描述。
     */
    void onRecognizePrepare(boolean success, String desc);

    /**
     * 得到了识别结果。如出错时的情况，请参阅 {@link #onRecognizeError}。
     *
     * @param errorCode  识别错误码。
     * @param resultText 识别到的文本。
     */
    void onRecognizeResult(int errorCode, String resultText);

    /**
     * 当前输入音量变化。
     *
     * @param percent 当前输入音量百分比数字。
     */
    void onVolumeChange(int percent);

    /**
     * 当退出引擎时，表示已完全停止。
     */
    void onExit();
}
