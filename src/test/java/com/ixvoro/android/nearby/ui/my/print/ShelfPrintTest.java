/*
 * Prints shelf-number labels from ShelfPrintActivity to a Bluetooth printer whose address and name
 * are stored in SpConfig, with the Bluetooth connect permission granted. TestSession.printerOutput
 * returns the byte stream for that address, so the test can read the TSPL text the app sends.
 * After printing, the test checks the TSPL header, the bitmap command, and the start code that
 * advances for the next run.
 */
package com.ixvoro.android.nearby.ui.my.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** I3: shelf-number labels printed through the app's TSPL driver to the Bluetooth printer. */
@RunWith(RobolectricTestRunner.class)
public class ShelfPrintTest {
    /**
     * The same address is stored in SpConfig and used to capture output, so the app writes to the
     * stream the test reads.
     */
    private static final String PRINTER = "00:11:22:33:44:55";
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        SpConfig.getInstance().setBluetoothPrinterMacAddress(PRINTER);
        SpConfig.getInstance().setBluetoothPrinterName("N41BT");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void labelsForShelfAGoToThePrinterAndAdvanceTheStartCode() throws Exception {
        // The capture stream is taken before the activity starts, so no bytes are missed.
        ByteArrayOutputStream sent = TestSession.printerOutput(PRINTER);

        ShelfPrintActivity activity = Robolectric.buildActivity(ShelfPrintActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.shelf_name)).setText("A");
        ((TextView) activity.findViewById(R.id.start_code)).setText("001");
        ((TextView) activity.findViewById(R.id.print_count)).setText("2");
        activity.findViewById(R.id.print_button).performClick();

        // Splitting on "PRINT 1,1" gives more than two parts only when the command appears at
        // least twice, once for each of the two labels. ISO-8859-1 maps each byte to one
        // character, so binary bitmap bytes cannot break the text.
        assertTrue(TestSession.await(() -> new String(sent.toByteArray(), StandardCharsets.ISO_8859_1).split("PRINT 1,1").length > 2));
        String tspl = new String(sent.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(tspl.startsWith("SIZE 40 mm,30 mm\r\n"));
        assertTrue(tspl.contains("BITMAP 0,0,40,240,0,"));
        // Starting at 001 and printing 2 labels uses 001 and 002, so the field advances to 003.
        assertEquals("003", ((TextView) activity.findViewById(R.id.start_code)).getText().toString());
        // The next start code is saved for each shelf name, here under "A".
        assertEquals("003", SpConfig.getInstance().getShelfPrintStartCode().get("A"));
    }
}
