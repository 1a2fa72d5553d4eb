package com.ixvoro.android.scanner.core.decode;

import android.content.Context;
import android.text.TextUtils;

/**
 * Base of the app's decoders: keeps the context and capture area and fills in what every result
 * shares after decodeFrame.
 *
 * @param <I> the frame the decoder reads
 * @param <O> the image its results carry
 */
public abstract class BarcodeDecoderBase<I, O> extends Decoder {
    protected Context context;
    protected DecodeConfig decodeConfig;
    /**
     * Picks the decoding path of decoders that have two (CvBarcodeDecoder: below 2015 ZXing,
     * otherwise the native decoder). ZXing by default.
     */
    protected int decodeMode = 0;

    public BarcodeDecoderBase(Context context, DecodeConfig decodeConfig) {
        this.context = context;
        this.decodeConfig = decodeConfig;
    }

    public abstract BarcodeResult decodeFrame(byte[] frame, int width, int height, int left, int top, int cropWidth, int cropHeight);

    public DecodeConfig getDecodeConfig() {
        return decodeConfig;
    }

    @Override
    public DecodeConfig getCaptureArea() {
        return getDecodeConfig();
    }

    /**
     * Runs decodeFrame. A result with text is valid; its payload is the text unless the decoder
     * set one, and its image is the grey crop unless the decoder set one.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BarcodeResult decode(byte[] frame, int width, int height, int left, int top, int cropWidth, int cropHeight) {
        BarcodeResult r = decodeFrame(frame, width, height, left, top, cropWidth, cropHeight);
        if (r == null) {
            r = new BarcodeResult<>();
        }
        r.valid = !TextUtils.isEmpty(r.text);
        if (r.valid && r.data == null) {
            r.data = r.text;
        }
        if (r.image == null) {
            r.image = r.grayImage;
        }
        return r;
    }

    /**
     * True for text that is no code: nothing was read.
     */
    protected boolean shouldDiscard(String text) {
        return TextUtils.isEmpty(text);
    }
}
