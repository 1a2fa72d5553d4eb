package com.ixvoro.android.nearby.ui.outbound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.scan.OutBoundScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The outbound scan page at a phone's size reads a waybill from a camera frame and sends the parcel out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScanPageFrameTest {
    private static final int W = 640;
    private static final int H = 480;
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        station.parcel("PE900000000001", "13911112222");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        station.stop();
    }

    @Test
    public void aWaybillInTheScanBandGoesOut() throws Exception {
        OutBoundScanActivity activity = Robolectric.buildActivity(OutBoundScanActivity.class).setup().get();
        ScanPreview preview = activity.findViewById(R.id.scan_preview);
        View window = activity.findViewById(R.id.scan_line);
        TestSession.await(() -> preview.getHeight() > 0 && window.getHeight() > 0);
        // The drawn window sits over the band the decoder reads (180-296dp down the preview, 360-592px),
        // and the typed-number row starts below it.
        int[] previewAt = new int[2];
        int[] windowAt = new int[2];
        int[] rowAt = new int[2];
        preview.getLocationInWindow(previewAt);
        window.getLocationInWindow(windowAt);
        ((View) window.getParent()).findViewById(R.id.titleView).getLocationInWindow(rowAt);
        assertEquals(360, windowAt[1] - previewAt[1]);
        assertEquals(232, window.getHeight());
        assertTrue(rowAt[1] >= windowAt[1] + window.getHeight());
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(W, H);
        camera.setParameters(parameters);

        // The page's band: from half the screen's width down, 116dp high; its middle in the
        // landscape frame, where the scene's height runs along the frame's width.
        int middle = Math.min((360 + 116) * W / preview.getHeight(), W - 41);
        BitMatrix code = new MultiFormatWriter().encode("PE900000000001", BarcodeFormat.CODE_128, 400, 80);
        byte[] nv21 = new byte[W * H * 3 / 2];
        Arrays.fill(nv21, (byte) 0xff);
        Arrays.fill(nv21, W * H, nv21.length, (byte) 128);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                if (code.get(x, y)) {
                    nv21[(H - 1 - (40 + x)) * W + (middle - 40 + y)] = 0;
                }
            }
        }
        preview.onPreviewFrame(nv21, camera);
        assertTrue(TestSession.await(() -> "PICKED_UP".equals(station.row("PE900000000001").path("status").asText())));
    }
}
