/*
 * Abstract base for scan screens that take barcodes from three sources: the camera preview in
 * ScanPreview, a Bluetooth SPP scanner whose MAC address is saved in SpConfig, and a built-in PDA
 * scanner from ScannerFactory. handheldMode chooses between camera and PDA and is persisted; a
 * Bluetooth connection closes the camera and a dropped one reopens it. onResume schedules the
 * first camera shot, connects Bluetooth and, in handheld mode, starts the PDA controller. onPause
 * destroys the PDA controller, and onDestroy detaches the preview callback and stops Bluetooth.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.bscan.core.scan.DecodeCallback;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.helper.IvrThrottle;
import com.ixvoro.android.nearby.pda.BarcodeScanner;
import com.ixvoro.android.nearby.pda.ScannerFactory;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothListener;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.number.CvBarcodeDecoder;
import com.ixvoro.android.number.OcrDecoder;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.io.IOException;
import java.util.List;

@SuppressLint("SetTextI18n")
public abstract class NewBaseScanActivity extends AppCompatActivity implements BaseView, BarcodeScanner.ScanResultListener, BluetoothListener, Runnable, DecodeCallback {
    /**
     * Request code passed with the enable-Bluetooth intent in connectBluetooth.
     */
    public static final int REQUEST_ENABLE_BT = 8002;

    protected CvBarcodeDecoder numberHelper;
    public DecodeConfig barcodeArea;
    protected ScanPreview scanPreview;
    protected boolean previewPaused;
    protected int connectRetryCount = 0;
    protected boolean needPicture = true;
    protected MenuItem scanItem;
    protected MenuItem bluetoothItem;
    protected MenuItem pdaItem;

    protected MenuItem imageItem;
    protected MenuItem barGunItem;

    /**
     * 蓝牙工具
     */
    protected BluetoothSppTool bluetoothTool;
    /**
     * Set once the enable prompt is launched and never cleared in this class, so the prompt
     * appears at most once per activity instance.
     */
    protected boolean bluetoothEnableRequested;
    //是否是手持模式
    protected boolean handheldMode;


    /**
     * PDA scanner controller
     */
    protected BarcodeScanner pdaScanner;

    /**
     * Messages go through IvrThrottle.triggerIvr instead of a toast.
     */
    protected void showMessage(String message) {
        IvrThrottle.triggerIvr(message);
    }


    public void initCameraAndDecoder() {

        //always keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //volume is music volume
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //preview callback
        scanPreview.setCallback(this);
        // needPicture defaults to true; a subclass that changes it must do so before onCreate
        // calls this method.
        scanPreview.setNeedPicture(needPicture);
        scanPreview.setEnableFocusArea(true);
        // The preview is toggled only when camera permission is already held; otherwise
        // onRequestPermissionsResult toggles it once permission is granted.
        if (PermissionUtil.checkCameraPermission(this, 0)) {
            scanPreview.toggle();
        }

        //decode config
        DecodeConfig decodeConfig = new DecodeConfig();
        // The OcrDecoder gets a fresh default DecodeConfig and this activity as its callback; no
        // reference to it is kept here.
        new OcrDecoder(decodeConfig, this);
    }

    /**
     * Acts only when the saved MAC passes checkBluetoothAddress; with no valid address nothing
     * happens. It runs from onResume and after each dropped connection, and it starts no new
     * connection while the tool is CONNECTED or CONNECTING.
     */
    protected void connectBluetooth() {
        //获取蓝牙工具
        String address = SpConfig.getInstance().getBluetoothMacAddress();
        bluetoothTool = BluetoothSppTool.getInstance();
        if (bluetoothTool != null) {
            if (BluetoothAdapter.checkBluetoothAddress(address)) {

                //注册监听
                bluetoothTool.addListener(this);
                // A null adapter means the device has no Bluetooth, so this case only shows a
                // toast.
                BluetoothAdapter adapter = bluetoothTool.getAdapter();
                if (adapter == null) {
                    // bluetooth not available
                    ToastUtil.showShort("\u84dd\u7259\u4e0d\u53ef\u7528");
                } else if (!adapter.isEnabled()) {
                    // bluetooth not enabled
                    if (!bluetoothEnableRequested) {
                        // The flag is set before the intent is launched, so repeated onResume
                        // calls do not stack enable prompts.
                        bluetoothEnableRequested = true;
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    }
                } else {
                    if (bluetoothTool.getStatus() != BluetoothSppTool.Status.CONNECTED
                            && bluetoothTool.getStatus() != BluetoothSppTool.Status.CONNECTING) {
                        // connect
                        BluetoothDevice remoteDevice = adapter.getRemoteDevice(address);
                        bluetoothTool.connect(remoteDevice);
                    }
                }
            }
        }
    }


    protected void toggleFlash() {
        //toggle flash
        try {
            // The flash can be changed only with an open camera; with none, and also when the
            // camera throws (the exception is caught and ignored), no toast is shown.
            if (scanPreview.getCamera() != null) {
                Camera.Parameters parameters = scanPreview.getCamera().getParameters();
                // Only OFF and TORCH are swapped. Any other flash mode is written back unchanged
                // and toasted as turned on, because the toast tests only for OFF.
                if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
                scanPreview.getCamera().setParameters(parameters);

                ToastUtil.showShort(Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode()) ? "\u5173\u95ed\u95ea\u5149\u706f" : "\u6253\u5f00\u95ea\u5149\u706f");
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onBluetoothDeviceChange(List<BluetoothDevice> devices) {

    }

    @Override
    public void onBluetoothStateChange(BluetoothSppTool.Status status) {
        // The state handling is posted to the UI thread because it touches the camera view and
        // shows toasts.
        runOnUiThread(() -> {

            switch (status) {
                case NONE:
                    // connectRetryCount counts consecutive NONE states and is reset only on
                    // CONNECTED. Example: three drops in a row give 1 and 2, which retry, then 3,
                    // which stops retrying and shows a toast; the camera is reopened each time so
                    // scanning continues.
                    connectRetryCount++;
                    //auto open camera when no device connected
                    scanPreview.openCamera();
                    if (connectRetryCount < 3) {
                        //auto connect
                        connectBluetooth();
                    } else {
                        // retry max 3 times
                        ToastUtil.showShort("\u65e0\u6cd5\u8fde\u63a5\u6765\u626b");
                    }

                    break;
                case CONNECTING:

                    // The connecting toast appears only on the first attempt, not on automatic
                    // retries.
                    if (connectRetryCount == 0) {

                        ToastUtil.showShort("\u6b63\u5728\u8fde\u63a5\u6765\u626b");
                    }

                    break;
                case CONNECTED:

                    ToastUtil.showShort("\u5df2\u8fde\u63a5\u6765\u626b");
                    // Resetting the count gives the next disconnect its full set of retries; the
                    // camera is closed because the Bluetooth scanner takes over.
                    connectRetryCount = 0;

                    //close barcode camera
                    scanPreview.closeCamera();

                    break;

                default:
                    break;
            }
        });
    }

    @Override
    public void onError(String error) {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //init
        scanPreview = findViewById(R.id.scan_preview);

        // pdaScanner is null when ScannerFactory has no scanner for this device, and then the
        // bar-gun menu item is hidden.
        pdaScanner = ScannerFactory.getInstance(this);
        // Handheld mode starts on for devices ScannerFactory recognises, or when it was saved as
        // on.
        if (ScannerFactory.isKnownDevice() || SpConfig.getInstance().isInboundBarGunMode()) {
            handheldMode = true;
        }

        //init camera decoder
        initCameraAndDecoder();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan_top, menu);

        scanItem = menu.findItem(R.id.scan_par);

        bluetoothItem = menu.findItem(R.id.bluetooth_par);
        pdaItem = menu.findItem(R.id.pda_par);
        imageItem = menu.findItem(R.id.image_par);

        //切换pda
        barGunItem = menu.findItem(R.id.bar_gun_par);

        com.jakewharton.rxbinding2.view.RxMenuItem.clicks(pdaItem).subscribe(o -> Router.build("/bluetooth/BTDeviceListActivity").navigation());
        barGunItem.setVisible(pdaScanner != null);
        // Each click flips and persists handheldMode, hands scanning to the camera or to the PDA
        // controller, and refreshes the item's title and icon.
        com.jakewharton.rxbinding2.view.RxMenuItem.clicks(barGunItem).subscribe(o -> {
            handheldMode = !handheldMode;
            SpConfig.getInstance().setInboundBarGunMode(handheldMode);
            // PDA scanner
            if (pdaScanner == null || handheldMode == false) {
                // Camera mode: the preview is reopened and the PDA controller, if there is one, is
                // released.
                scanPreview.openCamera();
                if (pdaScanner != null) {
                    pdaScanner.getScanController().destroy();
                }
            } else {
                // Handheld mode: the camera is closed so the PDA controller is the only source.
                scanPreview.closeCamera();
                pdaScanner.getScanController().start(this);
            }
            switchBarGunMode(menu);
        });
        switchBarGunMode(menu);

        imageItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // The "title" and "path" extras are the ones ImageFileExplorerActivity reads, and
                // the path is AppConstants.imagePath.
                RouteBuilder builder = Router.build("/scan/ImageFileExplorerActivity");
                builder.withString("title", "\u5f85\u4e0a\u4f20\u56fe\u7247");
                builder.withString("path", AppConstants.imagePath);
                builder.navigation();

                return true;
            }
        });

        scanItem.setVisible(true);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {

        // Clearing the callback first stops the preview from calling back into this activity
        // during teardown.
        scanPreview.setCallback(null);

        // bluetoothTool stays null until connectBluetooth has run, hence the check.
        if (bluetoothTool != null) {
            bluetoothTool.removeListener(this);
            bluetoothTool.stop();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (handheldMode && ScannerFactory.isScanKeyCode(keyCode)) {
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The PDA controller is destroyed on every pause, and onResume restarts it only when
        // handheld mode is on.
        if (pdaScanner != null) {
            pdaScanner.getScanController().destroy();
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        initMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked, so any fully granted request toggles the preview; a
        // denial only shows a toast.
        if (PermissionUtil.isAllGranted(grantResults)) {
            scanPreview.toggle();
        } else {
            ToastUtil.showShort("\u5df2\u62d2\u7edd\u6388\u6743\u76f8\u673a\u529f\u80fd,\u65e0\u6cd5\u626b\u63cf\u5355\u53f7");
        }
    }

    @Override

    protected void onResume() {
        super.onResume();
        // startScan only schedules the first camera shot 800 ms later; connectBluetooth can close
        // the camera again once a device connects.
        startScan();
        connectBluetooth();

        if (pdaScanner != null && handheldMode) {
            pdaScanner.getScanController().start(this);
            //close camera in PDA mode
            scanPreview.closeCamera();
        }
    }

    @Override
    public void run() {
        // Invoked on the preview view after the delay set by postScanTask; when previewPaused is
        // true, a scheduled run does nothing.
        if (scanPreview != null && !previewPaused) {
            scanPreview.startShotPreview();
        }
    }

    public void startScan() {
        postScanTask(this, 800);
    }

    protected void stopScan() {
        if (scanPreview != null) {

            scanPreview.stopShotPreview();
        }
    }

    /**
     * Handheld mode sets the phone icon with its title, and camera mode sets the gun icon with its
     * title.
     */
    public void switchBarGunMode(Menu menu) {
        if (handheldMode) {
            menu.findItem(R.id.bar_gun_par).setTitle("\u624b\u673a\u6a21\u5f0f");
            menu.findItem(R.id.bar_gun_par).setIcon(R.drawable.ic_phone_android_white_24dp);
        } else {
            menu.findItem(R.id.bar_gun_par).setTitle("\u628a\u67aa\u6a21\u5f0f");
            menu.findItem(R.id.bar_gun_par).setIcon(R.drawable.ic_gun);
        }
    }


    protected void postScanTask(Runnable runnable, long delayed) {
        // Does nothing when either the preview or the runnable is null; the delay is in
        // milliseconds.
        if (scanPreview != null && runnable != null) {
            scanPreview.postDelayed(runnable, delayed);
        }
    }

    @Override
    public void openPage(Activity activity, String pageName) {
        ActivityHelper.openPage(this, activity, pageName);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String type, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, type, bitmap);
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
    public void onSoftEvent(boolean show, View paddingView) {
        ActivityHelper.onSoftEvent(this, show, paddingView);
    }

    /**
     * The default PDA result handler ignores the data; subclasses override it.
     */
    @Override
    public void onScanSuccess(String[] dataArray) {
    }

    /**
     * The default camera decode callback ignores the results and returns false.
     */
    @Override
    public boolean ondecode(List<BarcodeResult> barcodeResults) {
        return false;
    }
}
