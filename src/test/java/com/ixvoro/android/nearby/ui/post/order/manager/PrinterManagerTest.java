/*
 * Walks the printer setup screen through Bluetooth discovery using Robolectric's shadows.
 * Permissions, an enabled adapter and a named remote device whose bonding succeeds are all
 * prepared before the activity is built, so the screen finds them when it starts. An ACTION_FOUND
 * broadcast then hands the device to the screen. Clicking the single row must save the device's
 * address and name through SpConfig and show the toast 开始配对.
 */
package com.ixvoro.android.nearby.ui.post.order.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** I4: a printer found by discovery is chosen, saved as the print target and paired. */
@RunWith(RobolectricTestRunner.class)
public class PrinterManagerTest {

    @Test
    public void discoveredPrinterIsSavedAndPaired() throws Exception {
        // Both permissions are granted before the screen starts, so neither discovery nor bonding
        // is blocked by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("66:55:44:33:22:11");
        shadowOf(printer).setName("HM-A300");
        // Bonding with this shadowed device reports success, so the pairing step goes ahead and
        // its toast is shown.
        shadowOf(printer).setCreatedBond(true);
        PrinterManagerActivity screen = Robolectric.buildActivity(PrinterManagerActivity.class).setup().get();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        RecyclerView list = screen.findViewById(R.id.recycler_printers);
        // The row appears only after the broadcast has been handled and the list laid out, so the
        // test polls until exactly one child exists.
        assertTrue(TestSession.await(() -> list.getChildCount() == 1));
        list.getChildAt(0).performClick();
        // The saved address and name are the ones given to the shadowed device above.
        assertEquals("66:55:44:33:22:11", SpConfig.getInstance().getBluetoothPrinterMacAddress());
        assertEquals("HM-A300", SpConfig.getInstance().getBluetoothPrinterName());
        assertEquals("开始配对", ShadowToast.getTextOfLatestToast());
    }
}
