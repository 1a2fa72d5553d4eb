/*
 * Callbacks through which BluetoothSppTool reports status changes, the found-device list, error
 * text and received lines; a non-empty line arrives through both onScanSuccess overloads.
 */
package com.ixvoro.android.nearby.ui.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * 蓝牙回调
 *
 */
public interface BluetoothListener {
    /**
     * 状态
     * @param status
     */
    void onBluetoothStateChange(BluetoothSppTool.Status status);

    /**
     * 蓝牙设备
     * @param mDevices
     */
    void onBluetoothDeviceChange(List<BluetoothDevice> mDevices);

    /**
     * 报错
     * @param message
     */
    void onError(String message);

    void onScanSuccess(String result);

    void onScanSuccess(String[] str);
}
