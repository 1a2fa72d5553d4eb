/*
 * Keeps one app-wide Bluetooth SPP client that scans for devices, opens an RFCOMM socket to a
 * chosen device on a background thread, splits incoming text into lines and writes raw bytes back.
 * getInstance creates the single instance, whose broadcast receiver collects found devices and
 * follows scan start and end. connect() sets CONNECTING, checks stored authorization and starts
 * ConnectionThread, which moves the status to CONNECTED or back to NONE. Each status change goes
 * through setStatus, which notifies every registered BluetoothListener on the calling thread.
 */
package com.ixvoro.android.nearby.ui.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.nearby.application.BaseApplication;
import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.model.BtAuth;
import com.ixvoro.android.nearby.base.prefs.SpConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 蓝牙SPP连接
 */
public class BluetoothSppTool {

    /**
     * The standard Serial Port Profile service UUID, so the remote device must offer an SPP
     * service for the socket to connect.
     */
    UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /**
     * Set from the device in the ConnectionThread constructor, before any connect attempt, so they
     * keep their values even when that attempt fails.
     */
    public String deviceAddress;
    public String deviceName;


    /**
     * 发现的设备集合
     */
    private LinkedHashMap<String, BluetoothDevice> foundDevices = new LinkedHashMap<>();

    /**
     * 连接的线程
     */
    private ConnectionThread connectThread;

    /**
     * 已连接的设备
     */
    private BluetoothDevice connectedDevice;

    /**
     * 监听
     */
    public List<BluetoothListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * 蓝牙服务状态广播接收
     */
    private BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.info("BluetoothSppTool", "onReceive-->", action);
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                // 开始搜索
                if (!isConnected() && !isConnecting()) {
                    // While connected or connecting, a scan start must not replace the status, so
                    // listeners are only re-sent the current one.
                    setStatus(Status.DISCOVERING);
                } else {
                    // 已连接或正在连接时仅刷新状态
                    notifyStateChanged();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // 搜索结束
                if (!isConnected() && !isDiscovering() && !isConnecting()) {
                    // A finish is not recorded while a connection is active or pending, or while
                    // the adapter is already scanning again, such as after startDiscovery cancels
                    // and restarts a scan; DISCOVERY_FINISHED also pushes the final device list
                    // through setStatus.
                    setStatus(Status.DISCOVERY_FINISHED);
                } else {
                    // 仅刷新状态
                    notifyStateChanged();
                }
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 发现设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && device.getAddress() != null) {
                    String address = device.getAddress();
                    // Keyed by address, so a device reported twice in one scan is stored and
                    // announced once, in first-seen order.
                    if (!foundDevices.containsKey(address)) {
                        foundDevices.put(address, device);
                        notifyDeviceChanged();
                    }
                }
            }
        }
    };
    /**
     * 蓝牙实例
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * 状态
     */
    private Status status = Status.NONE;
    /**
     * 最后状态
     */
    private Status lastStatus = status;

    private BluetoothSppTool() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        registerReceiver();
    }

    /**
     * Lazy singleton held in a static field of BaseApplication; synchronized so concurrent callers
     * cannot create two tools with two registered receivers.
     */
    public static synchronized BluetoothSppTool getInstance() {
        if (BaseApplication.bluetoothSppTool == null) {
            BaseApplication.bluetoothSppTool = new BluetoothSppTool();
        }
        return BaseApplication.bluetoothSppTool;
    }

    private boolean isConnecting() {
        return Status.CONNECTING == getStatus();
    }

    /**
     * Asks the adapter itself rather than the stored status, so it reflects any scan the adapter
     * is running.
     */
    private boolean isDiscovering() {
        return bluetoothAdapter != null && bluetoothAdapter.isDiscovering();
    }

    /**
     * lastStatus is updated before the loop, so every listener receives the current status;
     * listeners run on whichever thread changed it, including ConnectionThread.
     */
    private void notifyStateChanged() {

        Logger.info("BluetoothSppTool", "onConnectChanged-->", getStatus().name());
        Log.d("BluetoothSppTool", "onConnectChanged() " + lastStatus + " -> " + status);
        lastStatus = status;
        for (BluetoothListener l : listeners) {
            l.onBluetoothStateChange(lastStatus);
            Log.d("BluetoothSppTool", "onConnectChanged() " + lastStatus + " -> " + status);
        }
    }

    /**
     * Each listener gets its own list copied from foundDevices, so changing or keeping it does not
     * touch the map or other listeners.
     */
    private void notifyDeviceChanged() {
        Logger.info("BluetoothSppTool", "onDeviceChanged-->", foundDevices.size());
        for (BluetoothListener l : listeners) {
            l.onBluetoothDeviceChange(new ArrayList<>(foundDevices.values()));
            Log.d("BluetoothSppTool", "onConnectChanged() " + lastStatus + " -> " + status);
        }
    }

    private void registerReceiver() {
        // 注册广播
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        getContext().registerReceiver(discoveryReceiver, filter);

    }

    // 取消搜索
    private void cancelDiscovery() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    // 连接失败
    private void notifyConnectFailed() {
        // Failure is reported as error text and the status returns to NONE, not CONNECT_FAILED.
        for (BluetoothListener l : listeners) {
            l.onError("无法连接设备");

        }
        // 重置状态
        setStatus(Status.NONE);
    }

    // 意外断开连接
    private void notifyConnectionLost() {

        for (BluetoothListener l : listeners) { l.onError("设备连接丢失"); }
        // 重置状态
        setStatus(Status.NONE);
    }

    private Context getContext() {
        return AppContext.getContext();
    }

    //已连接的设备
    public BluetoothDevice getConnectedDevice() {
        // connectedDevice keeps the last device after a disconnect; the status check makes this
        // return null unless CONNECTED.
        if (getStatus() == Status.CONNECTED) {
            return connectedDevice;
        }
        return null;
    }

    // 连接状态
    public Status getStatus() {
        return status;
    }

    public boolean isConnected() {
        return Status.CONNECTED == getStatus();
    }

    // 扫描配对蓝牙
    public void startDiscovery() {

        // Empties the found list, cancels any running scan and starts a new one, then adds paired
        // devices at once so listeners get them without waiting for discovery. Any exception,
        // including one from a null adapter, is only logged.
        try {
            foundDevices.clear();
            // 正在搜索
            if (isDiscovering()) {
                // 取消搜索
                cancelDiscovery();
            }
            bluetoothAdapter.startDiscovery();
            Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
            if (devices != null) {
                for (BluetoothDevice device : devices) {
                    if (device != null && device.getAddress() != null) {
                        String address = device.getAddress();
                        if (!foundDevices.containsKey(address)) {
                            foundDevices.put(address, device);
                        }
                    }
                }
                // Sent whenever getBondedDevices returns a set, even an empty one, which clears a
                // list a listener was showing.
                notifyDeviceChanged();
            }
        } catch (Exception e) {
            Logger.debug("BluetoothSppTool", e.getMessage());
        }
    }
    /**
     * Closing the thread's socket ends its blocking read; since stop() holds the lock, the
     * thread's replacement check waits until connectThread is null and the status is NONE.
     */
    public synchronized void stop() {
        Log.d("BluetoothSppTool", "stop");
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        setStatus(Status.NONE);
    }
    public BluetoothAdapter getAdapter() {
        return bluetoothAdapter;
    }

    // 连接 SPP
    public synchronized void connect(BluetoothDevice device) {

        // Synchronized with stop() and write() so the thread reference changes atomically; a
        // previous attempt or connection is cancelled before the new one begins.
        Log.d("BluetoothSppTool", "connect to: " + device);
        // 取消任何线程试图建立连接
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }

        // 进入连接中状态
        setStatus(Status.CONNECTING);

        // 授权检查
        final String address = device.getAddress();
        // For an address isLegacyAccessAllowed rejects, a stored BtAuth marked invalid ends the
        // attempt with an error and status NONE; no record or a valid one lets the thread start.
        if (!SpConfig.getInstance().isLegacyAccessAllowed(address)) {
            BtAuth auth = SpConfig.getInstance().getBtAuth(address);
            if (auth != null && !auth.isValid) {
                notifyUnauthorized(auth.message);
                return;
            }
            // 启动线程连接到给定的设备
            connectThread = new ConnectionThread(device);
            connectThread.start();

        }
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        return device != null && getConnectedDevice() != null
                && TextUtils.equals(getConnectedDevice().getAddress(), device.getAddress());
    }

    /**
     * 移除监听器
     *
     * @param listener
     */
    public void removeListener(BluetoothListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
    private void notifyUnauthorized(String message) {

        for (BluetoothListener l : listeners) { l.onError("未授权设备：" + message); }
        // 重置状态
        setStatus(Status.NONE);
    }

    /**
     * Stores the status and notifies listeners even when it is unchanged; only DISCOVERY_FINISHED
     * does more, sending the device list before the status so listeners hold the final list when
     * they see it.
     */
    public void setStatus(Status status) {
        this.status = status;
        switch (status) {
            case CONNECTING:
                break;
            case CONNECTED:
                break;
            case CONNECT_FAILED:

                break;
            case DISCOVERING:
                break;
            case DISCOVERY_FINISHED:
                notifyDeviceChanged();
                break;
        }
        notifyStateChanged();
    }


    // 启动连接的线程管理蓝牙连接并执行传输
    private class ConnectionThread extends Thread {
        private InputStream inStream;
        private OutputStream outStream;
        private BluetoothSocket socket;

        /**
         * Runs on the caller's thread inside connect(), so the device fields and the saved MAC
         * address change before any socket exists, even if connecting later fails.
         */
        public ConnectionThread(BluetoothDevice device) {
            connectedDevice = device;
            deviceAddress = connectedDevice.getAddress();
            deviceName = connectedDevice.getName();
            SpConfig.getInstance().setBluetoothMacAddress(deviceAddress);
        }
        /**
         * Both outcomes reach listeners as onError text, which MyBTDeviceActivity shows as a
         * toast; a write failure does not change the status.
         */
        public void write(byte[] buf) {
            try {
                outStream.write(buf);
                for (BluetoothListener l : listeners) { l.onError("发送指令成功"); }
            } catch (IOException e) {
                for (BluetoothListener l : listeners) { l.onError("发送指令失败"); }
                Log.e("BluetoothSppTool", "Exception during write", e);
            }

        }

        /**
         * Creates the socket, cancels discovery, blocks in connect(), then reads until the status
         * leaves CONNECTED or the stream fails. A creation error leaves socket null, which is
         * reported as a failed connection.
         */
        public void run() {
            try {
             socket = connectedDevice.createRfcommSocketToServiceRecord(sppUuid);
            } catch (Exception e) {
                Log.e("BluetoothSppTool", "Socket create() failed", e);
            }
            Log.i("BluetoothSppTool", "BEGIN mConnectThread ");
            // Discovery is cancelled first because a running scan slows the RFCOMM connection.
            setName("ConnectThread");
            // 取消搜索
            bluetoothAdapter.cancelDiscovery();

             if (socket == null) {
                 notifyConnectFailed();
                 return;
             }
            // 连接蓝牙套接字。
            // 这是一个阻塞调用，将只返回一个
            // 成功的连接或异常
            try {
                // A failed connect closes the socket, resets the status to NONE and ends the
                // thread.
                if (!socket.isConnected()) {
                    socket.connect();
                }
            } catch (IOException e) {
                Log.e("BluetoothSppTool", "unable to connect() socket", e);
                // 已经连接失败，请关闭套接字和退出
                try {
                    socket.close();
                } catch (IOException e2) {
                    Log.e("BluetoothSppTool", "unable to close() socket during connection failure", e2);
                }
                // 通知连接失败
                notifyConnectFailed();
                return;
            }
            Log.d("BluetoothSppTool", "socket connected ");
            setStatus(Status.CONNECTED);
            try {
                inStream = socket.getInputStream();
                outStream = socket.getOutputStream();

            } catch (IOException e) {
                Log.e("BluetoothSppTool", "mmInStream mmOutStream not created", e);
            }

            Log.i("BluetoothSppTool", "BEGIN mConnectedThread");

            // Bytes are decoded per read with the platform default charset and a line is assembled
            // across reads. Example: reads 'AB' then 'C\r\n' build 'ABC', sent at the \r; the \n
            // then finds the builder empty, so a CRLF yields one line.
            byte[] buffer = new byte[1024];
            int bytes;
            // 跨多次读取累积一行，遇到 \r、\n、\t 时分发
            StringBuilder sb = new StringBuilder();
            //   首先检查状态
            while (status == Status.CONNECTED) {
                try {
                    if (( bytes = inStream .read(buffer)) > 0) {
                       String str = new String(buffer, 0, bytes);
                        for (int i = 0; i < str.length(); i++) {
                            char item = str.charAt(i);
                            if (item == '\r' || item == '\n' || item == '\t') {
                                if (sb.length() != 0) {
                                    // Trimmed; a line of only spaces becomes empty and is sent as
                                    // onScanSuccess(null), while a non-empty line goes to both
                                    // overloads of each listener.
                                    String result = sb.toString().trim();
                                    for (BluetoothListener listener : listeners) {

                                        if (!TextUtils.isEmpty(result)) {
                                            listener.onScanSuccess(result);
                                            listener.onScanSuccess(new String[]{result});
                                        } else {
                                            listener.onScanSuccess((String) null);
                                        }
                                    }
                                    sb.setLength(0);
                                }
                            } else {
                                sb.append(str.charAt(i));
                                }
                            }
                        }
                    } catch (IOException e) {
                        // replaced is true only when connect() has installed a different thread,
                        // which now owns the status, so this thread exits without resetting it;
                        // after stop() the field is null and replaced is false.
                        Log.e("BluetoothSppTool", "disconnected", e);
                        boolean replaced;
                        synchronized (BluetoothSppTool.this) {
                            replaced = connectThread != null && connectThread != this;
                        }
                        if (!replaced) {
                            notifyConnectionLost();
                        }
                        break;
                    }
                }
            }
            /**
             * 关闭流和套接字并中断线程
             */
            public void cancel () {
                // Closing the socket makes a read blocked in run() throw and end the loop;
                // interrupt alone does not unblock a stream read.
                try {
                    if (inStream != null) {
                        inStream.close();
                    }

                    if (outStream != null) {
                        outStream.close();
                    }

                    if (socket != null) {
                        socket.close();
                    }
                    interrupt();
                } catch (IOException e) {
                    Log.e("BluetoothSppTool", "close() of connect socket failed", e);
                }
            }


    }

    /**
     * The shown flow goes NONE, CONNECTING, CONNECTED and back to NONE on failure, loss, stop or a
     * rejected authorization; scans move between DISCOVERING and DISCOVERY_FINISHED.
     */
    public enum Status {
        NONE,
        DISCOVERING,
        DISCOVERY_FINISHED,
        CONNECTING,
        CONNECTED,
        DISCONNECTED,//已断开
        CONNECT_FAILED,//连接失败状态
    }

    /**
     * Writes are dropped when not CONNECTED. The thread reference is read under the lock so stop()
     * or connect() cannot swap it between check and use, and the write runs outside the lock so
     * slow I/O does not block them.
     */
    public void write(byte[] b) {
        // forward SPP command to thread to write out
        ConnectionThread r;

        // Synchronize a copy of the ConnectedThread
        synchronized (this) {
            if (status != Status.CONNECTED) return;
            r = connectThread;
        }
        // Perform the write unsynchronized
        r.write(b);

    }

    /**
     * Add and remove keep the list free of duplicates, so a listener is notified once per event;
     * the copy-on-write list lets notify loops iterate a snapshot while listeners change.
     */
    public void addListener(BluetoothListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
