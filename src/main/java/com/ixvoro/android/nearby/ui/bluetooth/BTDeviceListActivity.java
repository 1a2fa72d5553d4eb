/*
 * Fills a list with Bluetooth devices reported by BluetoothSppTool and connects to the one tapped.
 * onResume registers the screen as listener and starts discovery, and onPause unregisters it, so
 * callbacks arrive only while the screen is in front. Device updates redraw the rows, and a
 * CONNECTED status closes the screen. The devices list and the adapter rows are kept in the same
 * order, so a row's position is also its device's index.
 */
package com.ixvoro.android.nearby.ui.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.BtDeviceListBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙设备列表：列出已配对和搜索到的设备（扫描枪、打印机），点击即连接。
 * Opened from the scanning screens' Bluetooth menu item.
 */
public class BTDeviceListActivity extends AppCompatActivity implements BaseView, BluetoothListener {

    private BtDeviceListBinding binding;
    /**
     * The tool from BluetoothSppTool.getInstance(); it does discovery, connection state and
     * listener calls.
     */
    private BluetoothSppTool sppTool;
    /** The devices shown, in the order of the list rows. */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    /**
     * Row texts, one per entry of devices and at the same index.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (BtDeviceListBinding) binding;
    }

    @Override
    public void initView() {
        sppTool = BluetoothSppTool.getInstance();
        // The layout holds only its root, so the list is added to it here.
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        // Works because showDevices adds the rows in the same order as devices.
        listView.setOnItemClickListener((parent, view, position, id) -> connect(devices.get(position)));
        ((ViewGroup) binding.getRoot()).addView(listView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void connect(BluetoothDevice device) {
        // An already connected device is not connected a second time; a toast is shown instead.
        if (sppTool.isDeviceConnected(device)) {
            ToastUtil.showShort("设备已连接");
            return;
        }
        sppTool.connect(device);
    }

    private void showDevices(List<BluetoothDevice> list) {
        devices.clear();
        devices.addAll(list);
        adapter.clear();
        for (BluetoothDevice device : devices) {
            // A device can report a null name; it shows as an empty name rather than the text
            // "null".
            String name = device.getName() == null ? "" : device.getName();
            // The state is read when the rows are built, so a change of connection shows only at
            // the next redraw.
            String state = sppTool.isDeviceConnected(device) ? "（已连接）" : "";
            adapter.add(name + state + "\n" + device.getAddress());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered before the adapter check, so the removeListener in onPause always has a
        // matching add.
        sppTool.addListener(this);
        if (sppTool.getAdapter() == null) {
            ToastUtil.showShort("此设备不支持蓝牙");
            return;
        }
        // Seeds the list with the bonded devices, then found devices arrive through the listener.
        sppTool.startDiscovery();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this, a paused screen would keep getting callbacks and redrawing its rows.
        sppTool.removeListener(this);
    }

    @Override
    public void onBluetoothStateChange(BluetoothSppTool.Status status) {
        // Callbacks are posted to the UI thread, so the adapter is only changed there, whichever
        // thread the tool calls back on.
        runOnUiThread(() -> {
            if (status == BluetoothSppTool.Status.CONNECTED) {
                ToastUtil.showShort("连接成功");
                finish();
            } else {
                // Passes a copy because showDevices clears devices before adding the list; passing
                // devices itself would empty the screen.
                showDevices(new ArrayList<>(devices));
            }
        });
    }

    @Override
    public void onBluetoothDeviceChange(List<BluetoothDevice> mDevices) {
        // The reported list replaces the shown one completely; nothing is merged.
        runOnUiThread(() -> showDevices(mDevices));
    }

    @Override
    public void onError(String message) {
        runOnUiThread(() -> ToastUtil.showShort(message));
    }

    @Override
    public void onScanSuccess(String result) {
    }

    @Override
    public void onScanSuccess(String[] str) {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public String getActivityTitle() {
        return "蓝牙设备";
    }

    @Override
    public int getLayoutId() {
        return R.layout.bt_device_list;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }
}
