package com.ixvoro.android.nearby.ivr.tts;

/**
 * Recognition settings shared by the recognizer: the mode and the model id (pid) it selects.
 */
public class AsrParams {
    private static final AsrParams INSTANCE = new AsrParams();

    private String mode = "search";

    public static AsrParams getInstance() {
        return INSTANCE;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * The Mandarin model of the mode: the input model for "input", the search model otherwise.
     */
    public int getPid() {
        return "input".equals(mode) ? 1537 : 1536;
    }
}
