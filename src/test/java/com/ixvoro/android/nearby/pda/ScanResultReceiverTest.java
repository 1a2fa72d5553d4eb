/*
 * Checks that a scan broadcast reaches the listener given to the scan controller of the scanner
 * ScannerFactory returns, with surrounding whitespace removed.
 */
package com.ixvoro.android.nearby.pda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A PDA's scan broadcast reaches the screen's listener through the scanner the factory picks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanResultReceiverTest {

    @Test
    public void broadcastScanReachesTheListenerTrimmed() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> scanned = new ArrayList<>();
        BarcodeScanner scanner = ScannerFactory.getInstance(app);
        // start comes before the broadcast so the listener is in place when the broadcast arrives.
        scanner.getScanController().start(scanned::add);

        app.sendBroadcast(new Intent("com.ixvoro.android.receivescanaction").putExtra("data", " YT7000123456789\n"));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver.
        shadowOf(Looper.getMainLooper()).idle();

        // The leading space and the trailing newline are both trimmed.
        assertEquals(List.of("YT7000123456789"), scanned);
        // The controller is destroyed so it does not stay started after this test.
        scanner.getScanController().destroy();
    }
}
