package com.ixvoro.android.scanner.core.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.number.CvBarcodeDecoder;
import com.ixvoro.android.number.OcrDecoder;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Camera frames through ScanPreview and the decoders a scan screen gives it: the ZXing decoder,
 * the OpenCV one and the phone-number OCR. The preview is 480x640 over 640x480 landscape frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanPreviewDecodeTest {
    private static final int W = 640;
    private static final int H = 480;

    private ScanPreview preview;
    private Camera camera;
    private List<BarcodeResult> delivered;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        preview = new ScanPreview(activity);
        preview.openCamera();
        preview.measure(View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY));
        preview.layout(0, 0, H, W);
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(W, H);
        camera.setParameters(parameters);

        DecodeConfig area = new DecodeConfig(0, 160, 480, 320);
        preview.addDecoder(new ScanDecoder(activity, area));
        preview.addDecoder(new CvBarcodeDecoder(activity, area));
        preview.addDecoder(new OcrDecoder(area, activity));
        preview.setCallback(results -> {
            delivered = results;
            return true;
        });
    }

    /** Runs one frame as the camera would hand it over and waits for the results on the main thread. */
    private List<BarcodeResult> scan(byte[] frame) throws InterruptedException {
        preview.onPreviewFrame(frame, camera);
        for (int i = 0; i < 1000 && delivered == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(delivered);
        return delivered;
    }

    /**
     * An NV21 frame of a white upright (portrait) scene, optionally with a code at (x, y); the
     * camera's landscape frame holds the scene turned a quarter: scene (x, y) is row H-1-x, column y.
     */
    private static byte[] frame(BitMatrix code, int x0, int y0) {
        byte[] nv21 = new byte[W * H * 3 / 2];
        Arrays.fill(nv21, (byte) 0xff);
        Arrays.fill(nv21, W * H, nv21.length, (byte) 128);
        for (int x = 0; code != null && x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                if (code.get(x, y)) {
                    nv21[(H - 1 - (x0 + x)) * W + (y0 + y)] = 0;
                }
            }
        }
        return nv21;
    }

    @Test
    public void code128InTheCaptureAreaIsReadByBothBarcodeDecoders() throws Exception {
        BitMatrix code = new MultiFormatWriter().encode("SF1402587742", BarcodeFormat.CODE_128, 400, 120);
        List<BarcodeResult> results = scan(frame(code, 40, 260));

        assertEquals(3, results.size());
        BarcodeResult zxing = results.get(0);
        assertTrue(zxing.valid);
        assertEquals("SF1402587742", ((Result) zxing.data).getText());
        BarcodeResult cv = results.get(1);
        assertEquals("SF1402587742", cv.text);
        assertEquals("SF1402587742", cv.data);
        // The number recogniser finds no phone on a waybill barcode.
        assertFalse(results.get(2).valid);
    }

    @Test
    public void frameWithoutCodeGivesNoResult() throws Exception {
        List<BarcodeResult> results = scan(frame(null, 0, 0));

        assertEquals(3, results.size());
        for (BarcodeResult r : results) {
            assertFalse(r.valid);
            assertNull(r.text);
        }
        assertNull(results.get(0).data);
    }
}
