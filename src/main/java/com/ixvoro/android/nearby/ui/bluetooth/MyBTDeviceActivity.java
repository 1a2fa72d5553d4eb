/*
 * Shows the device connected through BluetoothSppTool and lets the user request its firmware
 * version, open three settings pages, or ignore or disconnect it. initView captures the connected
 * device and wires the buttons; onResume subscribes a listener only if that same device is still
 * connected, and onPause unsubscribes it. The listener posts its UI work to the UI thread, where
 * status changes update the status label and received lines can fill the firmware field. Ignore
 * and disconnect stop the tool and finish with RESULT_OK and a command extra naming the choice.
 */
package com.ixvoro.android.nearby.ui.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.MyBtDeviceBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

/**
 * 当前设备页面
 *
 */
public class MyBTDeviceActivity extends AppCompatActivity implements BaseView {

    public static final int REQUEST_MY_BLUETOOTH = 8001;
    /**
     * The result Intent carries COMMAND_IGNORE or COMMAND_DISCONNECT under this key, depending on
     * which confirm button finished the page.
     */
    public static final String KEY_COMMAND = "command";
    public static final String COMMAND_IGNORE = "ignore";
    public static final String COMMAND_DISCONNECT = "disconnect";

    BluetoothSppTool sppTool;
    private String deviceName;
    private String deviceAddress;
    /**
     * Page-side connection flag read by sendCommand; starts true, then set by onResume and status
     * callbacks.
     */
    private boolean connected = true;
    /**
     * Raised by the firmware button; the next non-empty received line is shown as the version and
     * clears it.
     */
    private boolean awaitingFirmwareVersion = false;

    private MyBtDeviceBinding binding;
    private CompositeDisposable disposables;

    private BluetoothListener sppListener = new BluetoothListener() {

        @Override
        public void onBluetoothStateChange(BluetoothSppTool.Status status) {
            // Callbacks can come from ConnectionThread, so view updates are posted to the UI
            // thread; statuses other than CONNECTED and NONE leave the label unchanged.
            runOnUiThread(() -> {
                switch (status) {
                    case CONNECTED:
                        Log.d("我的设备", "STATE_CONNECTED " );
                        connected = true;
                        updateStatusText("已连接");
                        break;
                    case NONE:
                        Log.d("我的设备", "STATE_NONE ");
                        connected = false;
                        updateStatusText("未连接");
                        break;
                }
            });

        }

        @Override
        public void onBluetoothDeviceChange(List<BluetoothDevice> devices) {

        }

        @Override
        public void onError(String message) {

            // Errors and send results from the tool both arrive here and show as a short toast.
            runOnUiThread(() -> ToastUtil.showShort(message));

        }

        // Gets every received line, or null for a blank one; only this overload is handled because
        // the tool calls both for each non-empty line.
        @Override
        public void onScanSuccess(String result) {
                    Log.d("我的设备", "onScanSuccess: " + result);
            runOnUiThread(() -> showScanResult(result));

        }

        @Override
        public void onScanSuccess(String[] str) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Null or blank clears the firmware field; other text is shown only while a version is
     * awaited. Example: after a tap, lines 'V1' then 'ABC' arrive: the field shows 'V1' and 'ABC'
     * is ignored.
     */
    private void showScanResult(String result) {
        if (TextUtils.isEmpty(result)) {
            binding.i.setText("");
            return;
        }
        if (awaitingFirmwareVersion) {
            binding.i.setText(result);
            awaitingFirmwareVersion = false;
        }
    }

    /**
     * Green only for the exact text 已连接; any other text uses colorPrimary and clears the firmware
     * field, as a version from an earlier connection no longer applies.
     */
    private void updateStatusText(String status) {
        binding.h.setText(status);
        final int color = TextUtils.equals("已连接", status) ? R.color.green : R.color.colorPrimary;
        binding.h.setTextColor(getResources().getColor(color));
        if (!TextUtils.equals("已连接", status)) {
            // 清空固件
            binding.i.setText("");
        }
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (MyBtDeviceBinding) binding;
    }

    /**
     * Name and address are read once; if no device is connected both stay null and onResume will
     * treat the page as not connected.
     */
    @Override
    public void initView() {
        sppTool = BluetoothSppTool.getInstance();
        BluetoothDevice connectedDevice = sppTool.getConnectedDevice();
        if (connectedDevice != null) {
            deviceName = connectedDevice.getName();
            deviceAddress = connectedDevice.getAddress();
        }
        binding.e.setText(deviceName + "\n" + deviceAddress);
        disposables = new CompositeDisposable();
        // 固件版本点击
        Disposable firmwareDisposable = RxView.clicks(binding.c)
                .subscribe(o -> {
                    // The flag is raised before sending, and replies are handled on the UI thread
                    // after this handler returns, so a reply cannot arrive before it.
                    awaitingFirmwareVersion = true;
                    sendCommand(("%%FIRM-VER").getBytes());
                });
        disposables.add(firmwareDisposable);

        // 功能设置点击
        Disposable settingsDisposable = RxView.clicks(binding.a)
                .subscribe(o -> {
                    // The three settings buttons open the same route and differ only in the
                    // settingType string taken from the SettingType constant.
                    RouteBuilder builder = Router.build("/bluetooth/BTSettingsActivity");
                    builder.withString("settingType", BTSettingsActivity.SettingType.全部功能.toString());
                    builder.navigate();
                });
        disposables.add(settingsDisposable);

        // 扫描设置点击
        Disposable scanSettingsDisposable = RxView.clicks(binding.g)
                .subscribe(o -> {
                    RouteBuilder builder = Router.build("/bluetooth/BTSettingsActivity");
                    builder.withString("settingType", BTSettingsActivity.SettingType.扫描设置.toString());
                    builder.navigate();
                });
        disposables.add(scanSettingsDisposable);

        // 其他功能设置点击
        Disposable otherSettingsDisposable = RxView.clicks(binding.f)
                .subscribe(o -> {
                    RouteBuilder builder = Router.build("/bluetooth/BTSettingsActivity");
                    builder.withString("settingType", BTSettingsActivity.SettingType.其他功能设置.toString());
                    builder.navigate();
                });
        disposables.add(otherSettingsDisposable);

        // 忽略按钮点击
        Disposable ignoreDisposable = RxView.clicks(binding.d)
                .subscribe(o -> {
                    // Ignore and disconnect do the same work and differ only in the returned
                    // command, leaving its meaning to the caller; the null negative listener just
                    // dismisses the dialog.
                    new AlertDialog.Builder(this)
                            .setMessage("是否确认忽略此设备？")
                            .setPositiveButton("确认", (dialog, which) -> {
                                BluetoothSppTool.getInstance().stop();
                                setResult(RESULT_OK, new Intent().putExtra(KEY_COMMAND, COMMAND_IGNORE));
                                finish();
                            })
                            .setNegativeButton("取消", null)
                            .show();
                });
        disposables.add(ignoreDisposable);

        // 断开按钮点击
        Disposable disconnectDisposable = RxView.clicks(binding.b)
                .subscribe(o -> {
                    new AlertDialog.Builder(this)
                            .setMessage("是否确认断开连接？")
                            .setPositiveButton("确认", (dialog, which) -> {
                                BluetoothSppTool.getInstance().stop();
                                setResult(RESULT_OK, new Intent().putExtra(KEY_COMMAND, COMMAND_DISCONNECT));
                                finish();
                            })
                            .setNegativeButton("取消", null)
                            .show();
                });
        disposables.add(disconnectDisposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends all click subscriptions so no handler runs after destruction; it assumes
        // initView created the container.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed while in the background; onResume re-checks the connection instead of relying on
        // missed callbacks.
        if (sppTool != null) {
            sppTool .removeListener(sppListener);
        }
    }

    @Override
    public void onResume() {
        // Needs sppTool and deviceAddress from initView. The listener is added only when the
        // tool's connected device has the captured address; otherwise the page shows 未连接 and gets
        // no callbacks until the next resume.
        super.onResume();
        // 检查连接状态
        if (sppTool.getConnectedDevice() != null && sppTool.getConnectedDevice().getAddress().equals(deviceAddress)) {
            sppTool.addListener(sppListener);
            connected = true;
            updateStatusText("已连接");
        } else {
            connected = false;
            updateStatusText("未连接");
        }
    }
    /**
     * Uses the page flag, not the tool's status; when not connected it also clears the awaiting
     * flag so a later line is not taken for the version, and the tool's write drops bytes anyway
     * unless CONNECTED.
     */
    private void sendCommand(byte[] command) {
        if (connected) {
              sppTool.write(command);
        } else {
            awaitingFirmwareVersion = false;
            ToastUtil.showShort("请先连接设备");
        }

    }
    /**
     * The BaseView methods delegate to ActivityHelper; this page has no presenter, so
     * initPresenter is empty and getPresenter returns null.
     */
    @Override
    public void openPage(Activity activity, String nextPageName) {
        ActivityHelper.openPage(this, activity, nextPageName);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onSoftEvent(boolean visible, View bottomView) {
        ActivityHelper.onSoftEvent(this, visible, bottomView);
    }

    @Override
    public String getActivityTitle() {
        return "我的设备";
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String imageName, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, imageName, image);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_bt_device;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public String resolveTitle(String nextPageName) {
        return ActivityHelper.resolveTitle(this, nextPageName);
    }
}
