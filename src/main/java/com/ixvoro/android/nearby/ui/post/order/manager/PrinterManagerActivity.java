/*
 * Lets the user pick a Bluetooth printer. initView shows the printer saved in SpConfig, registers
 * this activity as a BluetoothSppTool listener and starts discovery. Found devices arrive through
 * onBluetoothDeviceChange and fill the list, and discovery progress drives the loading icon
 * through onBluetoothStateChange. Tapping a device saves its address and name; if the device is
 * not yet bonded, it asks the system to bond, and a bond state receiver reports the outcome as
 * toasts. onDestroy removes the listener, stops the tool and unregisters the receiver.
 */
package com.ixvoro.android.nearby.ui.post.order.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityPrinterManagerBinding;
import com.ixvoro.android.nearby.databinding.PrinterItemBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.ui.post.BasePrintActivity;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.util.List;
import java.util.Set;

public class PrinterManagerActivity extends BasePrintActivity implements BaseView {

    /**
     * The adapter's callbacks reach this as PrinterManagerActivity.this.binding, because their own
     * parameter is also named binding.
     */
    public ActivityPrinterManagerBinding binding;
    /**
     * Loaded from SpConfig in initView and read only there. Clearing or choosing a printer does
     * not update it.
     */
    public String lastConnectedPrinterMac;
    private BroadcastReceiver bluetoothReceiver;

    /**
     * Created once and then reused, so onDestroy unregisters the same instance that
     * registerBondReceiver registered.
     */
    public BroadcastReceiver getBluetoothReceiver() {
        if (bluetoothReceiver == null) {
            bluetoothReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // The filter also delivers ACTION_FOUND, which this receiver ignores.
                    if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                        // 配对成功
                        if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1) == BluetoothDevice.BOND_BONDED) {
                            ToastUtil.showShort("配对成功");
                        }
                        if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1) == BluetoothDevice.BOND_NONE) {
                            ToastUtil.showShort("配对失败");
                        }
                        if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1) == BluetoothDevice.BOND_BONDING) {
                            ToastUtil.showShort("正在配对...");
                        }
                    }
                }
            };
        }
        return bluetoothReceiver;
    }

    public BindingAdapter<PrinterItemBinding, BluetoothDevice> adapter = new BindingAdapter<PrinterItemBinding, BluetoothDevice>(R.layout.printer_item) {
        @SuppressLint("SetTextI18n")
        @Override
        public void bindItem(PrinterItemBinding binding, int position) {
            BluetoothDevice device = getItem(position);
            if (device == null) return;
            // A null name shows the address alone; otherwise the row shows the name, a tab and the
            // address.
            binding.itemText.setText((device.getName() == null ? "" : device.getName() + "\t") + device.getAddress());
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onItemClick(PrinterItemBinding binding, int position) {
            super.onItemClick(binding, position);
            BluetoothDevice device = getItem(position);
            if (device == null) return;
            // The choice is saved before any Bluetooth check, so it is kept even if bonding never
            // starts.
            SpConfig.getInstance().setBluetoothPrinterMacAddress(device.getAddress());
            SpConfig.getInstance().setBluetoothPrinterName(device.getName());
            PrinterManagerActivity.this.binding.layoutList.setVisibility(View.VISIBLE);
            PrinterManagerActivity.this.binding.textName.setVisibility(View.GONE);
            PrinterManagerActivity.this.binding.textAction.setText((device.getName() == null ? "" : device.getName() + "\t")
                    + device.getAddress());
            BluetoothDevice rDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getAddress());
            if (rDevice != null) {
                // When isBtAvailable reports false, the tap ends here, after the choice has been
                // saved and shown.
                if (!isBtAvailable()) {
                    return;
                }
                boolean alreadyPair = false;
                Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter()
                        .getBondedDevices();
                // Compares addresses against the bonded set. The loop does not stop at the first
                // match.
                for (BluetoothDevice bluetoothDevice : bondedDevices) {
                    if (TextUtils.equals(bluetoothDevice.getAddress(), rDevice.getAddress()))
                        alreadyPair = true;
                }

                // createBond is only called on API 19 and later. A true result means the bond
                // request started, and its outcome arrives later through the bond state receiver.
                if (!alreadyPair && Build.VERSION.SDK_INT >= 19) {
                    boolean isDevicePair = rDevice.createBond();

                    if (!isDevicePair) {
                        ToastUtil.showShort("蓝牙配对失败");
                    } else {
                        ToastUtil.showShort("开始配对");
                    }
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_printer_manager;
    }

    @Override
    public Destroyable getPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityPrinterManagerBinding) binding;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Until discovery reports devices, the header is shown in place of the empty list.
        binding.recyclerPrinters.setVisibility(View.GONE);
        binding.layoutHeader.setVisibility(View.VISIBLE);

        lastConnectedPrinterMac = SpConfig.getInstance().getBluetoothPrinterMacAddress();
        BluetoothSppTool.getInstance().addListener(this);

        // With a saved address, the saved printer row is filled from a remote device for that
        // address, whose name may be null. Without a saved address, the placeholder text is shown.
        if (!TextUtils.isEmpty(lastConnectedPrinterMac)) {
            binding.layoutList.setVisibility(View.VISIBLE);
            binding.textName.setVisibility(View.GONE);
            BluetoothSppTool bluetoothSppTool = BluetoothSppTool.getInstance();
            BluetoothDevice remoteDevice = bluetoothSppTool.getAdapter()
                    .getRemoteDevice(lastConnectedPrinterMac);
            binding.textAction.setText((remoteDevice.getName() == null ? "" : remoteDevice.getName() + "\t") + remoteDevice.getAddress());
        } else {
            binding.textName.setVisibility(View.VISIBLE);
            binding.layoutList.setVisibility(View.GONE);
        }

        binding.recyclerPrinters.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerPrinters.setAdapter(adapter);
        binding.textStatus.setOnClickListener(v -> searchDevices());
        // Discovery starts as soon as the screen opens, and the bond receiver is registered after
        // it.
        searchDevices();
        registerBondReceiver();
    }

    @Override
    public void onBackPressed() {
        // When opened from IntelligentScanActivity, back returns RESULT_OK with the shelf_name
        // extra passed straight through. Otherwise the normal back handling runs.
        String formType = getIntent().getStringExtra("form");
        if (TextUtils.equals(formType, "IntelligentScanActivity")) {
            Intent intent = new Intent();
            intent.putExtra("shelf_name", getIntent()
                    .getStringExtra("shelf_name"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getActivityTitle() {
        return "打印机管理";
    }

    /**
     * These three callbacks are overridden with empty bodies, since this screen does not scan.
     */
    @Override
    public void onScanSuccess(String code) {

    }

    @Override
    public void onScanSuccess(String[] batch) {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onBluetoothDeviceChange(List<BluetoothDevice> predicateDevices) {
        // Views change on the UI thread through runOnUiThread. A null or empty list shows the
        // header instead of the list.
        runOnUiThread(() -> {
            if (predicateDevices == null || predicateDevices.size() == 0) {
                binding.layoutHeader.setVisibility(View.VISIBLE);
                binding.recyclerPrinters.setVisibility(View.GONE);
            } else {
                binding.layoutHeader.setVisibility(View.GONE);
                binding.recyclerPrinters.setVisibility(View.VISIBLE);
            }
            adapter.replaceItems(false, predicateDevices);
        });
    }

    @Override
    public void onBluetoothStateChange(BluetoothSppTool.Status status) {
        // Only the start and end of discovery matter here; other statuses leave the loading icon
        // as it is.
        switch (status) {
            case DISCOVERING:
                binding.ivLoading.setVisibility(View.VISIBLE);
                break;
            case DISCOVERY_FINISHED:
                binding.ivLoading.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载 menu file 到当前的 menu实例里面
        getMenuInflater().inflate(R.menu.menu_printer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // From here on the activity gets no more callbacks from the tool, which is then stopped.
        BluetoothSppTool.getInstance().removeListener(this);
        BluetoothSppTool.getInstance().stop();
        super.onDestroy();
        // The receiver is unregistered only if it was ever created, which happens in
        // registerBondReceiver.
        if (bluetoothReceiver != null) unregisterReceiver(bluetoothReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_clear:
                // Clears the saved printer in SpConfig and shows the placeholder;
                // lastConnectedPrinterMac is not changed.
                binding.layoutList.setVisibility(View.GONE);
                binding.textName.setVisibility(View.VISIBLE);
                SpConfig.getInstance().setBluetoothPrinterMacAddress(null);
                SpConfig.getInstance().setBluetoothPrinterName(null);
                break;
            case R.id.action_refresh:
                searchDevices();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void registerBondReceiver() {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(getBluetoothReceiver(), filter);
    }

    public void searchDevices() {
        // Without Bluetooth permission nothing happens, and the loading icon stays as it was.
        if (hasBTPermission()) {
            binding.ivLoading.setVisibility(View.VISIBLE);
            BluetoothSppTool.getInstance().startDiscovery();
        }
    }


}
