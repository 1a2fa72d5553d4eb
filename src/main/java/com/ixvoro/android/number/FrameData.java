/*
 * Carries one camera frame's bytes and size, fixed at construction, plus a text, timestamp and
 * blur score that later stages set.
 */
package com.ixvoro.android.number;

public class FrameData {

    private final byte[] data;
    private final int width;
    private final int height;
    private String text;
    private long timestamp;
    private double blurValue;
    public FrameData(byte[]data,int width,int height){
        // The array is stored as given, so getData returns the caller's own buffer and changes
        // through either reference are shared.
        this.data = data;
        this.width  = width;
        this.height = height;
    }

    public void setBlurValue(double blurValue) {
        this.blurValue = blurValue;
    }

    public byte[] getData(){
        return data;
    }


    public int getHeight() {
        return height;
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getWidth() {
        return width;
    }

    public double getBlurValue() {
        return blurValue;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setText(String text) {
        this.text = text;
    }

}
