/*
 * Stores an encrypted authorization record that marks one scan gun's address as not valid. It then
 * asks the shared BluetoothSppTool to connect to that address. The test expects exactly one error
 * message, built from the record's block reason, and a status left at NONE.
 */
package com.ixvoro.android.nearby.ui.bluetooth;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.ixvoro.android.crypto.AesHmacCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** I5: a scan gun whose authorization record is not valid is refused before any connection. */
@RunWith(RobolectricTestRunner.class)
public class ScanGunAuthTest {

    @Test
    public void gunWithAnInvalidRecordIsRefused() throws Exception {
        String address = "00:11:22:AA:BB:CC";
        // The preference key is a fixed prefix plus the device address, and the value is the JSON
        // record encrypted with AesHmacCipher. commit writes synchronously, so the record is
        // stored before connect runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putString("key_bluetooth_request" + address,
                        AesHmacCipher.encrypt("SP_ENCRYPT_KEY_PLACEHOLDER", "{\"isvalid\":false,\"blockreasonmessagecn\":\"expired\"}"))
                .commit();
        // Only onError records anything; every other callback below is left empty.
        List<String> errors = new ArrayList<>();
        BluetoothSppTool tool = BluetoothSppTool.getInstance();
        tool.addListener(new BluetoothListener() {
            @Override
            public void onBluetoothStateChange(BluetoothSppTool.Status status) {
            }

            @Override
            public void onBluetoothDeviceChange(List<BluetoothDevice> devices) {
            }

            @Override
            public void onError(String message) {
                errors.add(message);
            }

            @Override
            public void onScanSuccess(String result) {
            }

            @Override
            public void onScanSuccess(String[] results) {
            }
        });
        tool.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
        // The expected message ends with the record's blockreasonmessagecn value. The list must
        // hold that single entry and nothing more.
        assertEquals(List.of("未授权设备：expired"), errors);
        assertEquals(BluetoothSppTool.Status.NONE, tool.getStatus());
    }
}
