package com.ixvoro.android.scanner.core.decode;

/**
 * The capture area of a decoder, in view pixels of the scan preview: left and top from the view's
 * top-left corner, width and height of the area. ScanPreview scales it to the camera frame.
 */
public class DecodeConfig {
    public int left;
    public int top;
    public int width;
    public int height;

    public DecodeConfig() {
    }

    public DecodeConfig(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
