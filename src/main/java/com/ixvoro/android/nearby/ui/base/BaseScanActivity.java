/*
 * Base activity for scanning screens that take codes from the phone camera, from a hardware
 * scanner chosen by ScannerFactory, or from a Bluetooth SPP scanner. onCreate sets up the hardware
 * scanner and the camera decoders. onResume starts camera preview and tries the Bluetooth link,
 * and in bar-gun mode it closes the camera and starts the hardware scanner. onPause stops preview,
 * destroys the scanner controller and unregisters the Bluetooth listener. Bluetooth state changes
 * close the camera on connect, and on a lost link they reopen it and retry up to three times.
 */
package com.ixvoro.android.nearby.ui.base;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.bscan.core.scan.DecodeCallback;
import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.pda.BarcodeScanner;
import com.ixvoro.android.nearby.pda.ScannerFactory;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothListener;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.number.CvBarcodeDecoder;
import com.ixvoro.android.number.OcrDecoder;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.ScanDecoder;

import java.io.IOException;
import java.util.List;

public abstract class BaseScanActivity extends AppCompatActivity implements BaseView, DecodeCallback, BarcodeScanner.ScanResultListener, BluetoothListener {
    /**
     * Request code sent with the enable-Bluetooth intent, so its result can be told apart from
     * other activity results.
     */
    public static final int REQUEST_ENABLE_BT = 8002;

    /**
     * initScanDevice sets this when ScannerFactory recognises the device; onResume then uses the
     * hardware scanner instead of the camera.
     */
    public boolean isBarGunMode = false;
    protected BarcodeScanner scanDevice;
    /**
     * True while the Bluetooth scanner is connected; onBluetoothStateChange sets and clears it.
     */
    public boolean isLaiSaoMode;
    /**
     * Counts consecutive NONE states; a successful connection resets it to zero, and it caps
     * retries at three.
     */
    public int connectCount;
    /**
     * Set when the enable dialog is launched, so repeated calls to connectBluetooth don't stack
     * more dialogs.
     */
    protected boolean bluetoothEnablePending;

    public abstract ScanPreview getCameraView();

    public abstract ScanLine getCaptureLine();

    public abstract CvBarcodeDecoder getBarCodeDecoder();

    /**
     * Optional fallback decoder, which initCamera uses only when getBarCodeDecoder returns null.
     */
    public ScanDecoder getBDDecoder() {
        return null;
    }

    public abstract OcrDecoder getOcrDecoder();

    /**
     * 获取预览图像控件
     *
     * @return ImageView
     */
    public ImageView getPreviewImageView() {
        return null;
    }

    /**
     * 是否预览图像
     *
     * @return bool
     */
    public boolean isPreviewImage() {
        return false;
    }

    //初始化摄像头配置
    public void initCamera() {
        // Keeps the screen on while scanning and sends the volume keys to the music stream.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getCameraView().setCallback(this);
        getCaptureLine().setLineAnimate(false);
        getCameraView().setNeedPicture(isPreviewImage());
        //设置区域预览
        getCameraView().setEnableFocusArea(true);
        //权限检查
        if (PermissionUtil.checkCameraPermission(this, 0)) {
            openCamera();
        }
        //添加解码器
        if (getBarCodeDecoder() != null) {
            getCameraView().addDecoder(getBarCodeDecoder());
        } else if (getBDDecoder() != null) {
            getCameraView().addDecoder(getBDDecoder());
        }
        if (getOcrDecoder() != null) {
            getCameraView().addDecoder(getOcrDecoder());
        }

    }

    public void initScanDevice() {
        scanDevice = ScannerFactory.getInstance(this);
        // The factory instance is kept even for unknown devices; only a known device switches
        // bar-gun mode on.
        if (ScannerFactory.isKnownDevice()) {
            isBarGunMode = true;
        }
    }

    public boolean isBarGunMode() {
        return isBarGunMode;
    }

    public void setBarGunMode(boolean barGunMode) {
        isBarGunMode = barGunMode;
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        getCameraView().openCamera();
    }

    /**
     * 关闭相机
     */
    public void closeCamera() {
        getCameraView().closeCamera();
    }

    /**
     * 开始扫描(持续处理图像帧)
     */
    public void startScan() {
        getCameraView().startShotPreview();
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        getCameraView().stopShotPreview();
    }

    /**
     * Does nothing when no valid MAC address is saved or the SPP tool is missing. The listener is
     * registered before the adapter checks, so state callbacks reach this activity. When Bluetooth
     * is off, the enable dialog is launched once and the method returns without connecting. A
     * session that is already connected or connecting is left alone, so calls from onResume and
     * from retries don't start duplicate connections.
     */
    protected void connectBluetooth() {
        String addr = SpConfig.getInstance().getBluetoothMacAddress();
        BluetoothSppTool btTool = BluetoothSppTool.getInstance();

        if (btTool == null || !BluetoothAdapter.checkBluetoothAddress(addr)) {
            return;
        }
        btTool.addListener(BaseScanActivity.this);

        BluetoothAdapter adapter = btTool.getAdapter();
        if (adapter == null) {
            ToastUtil.showShort("蓝牙不可用");
            return;
        }
        if (!adapter.isEnabled()) {
            if (bluetoothEnablePending) {
                return;
            }

            bluetoothEnablePending = true;

            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
            return;
        }
        if (btTool.getStatus() == BluetoothSppTool.Status.CONNECTED
                || btTool.getStatus() == BluetoothSppTool.Status.CONNECTING) {
            return;
        }

        BluetoothDevice device = adapter.getRemoteDevice(addr);
        btTool.connect(device);
    }

    protected void toggleFlashlight() {
        try {

            // Switches between off and torch only; any other flash mode is written back as it was.
            if (getCameraView().getCamera() != null) {
                Camera.Parameters mParameters = getCameraView().getCamera().getParameters();
                if (Camera.Parameters.FLASH_MODE_OFF.equals(mParameters.getFlashMode())) {
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(mParameters.getFlashMode())) {
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }

                getCameraView().getCamera().setParameters(mParameters);
                ToastUtil.showShort(Camera.Parameters.FLASH_MODE_OFF.equals(mParameters.getFlashMode()) ?
                        "关闭闪光灯" : "打开闪光灯");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBluetoothStateChange(BluetoothSppTool.Status status) {
        // Posted to the UI thread because this code shows toasts and opens and closes the camera.
        runOnUiThread(() -> {
            switch (status) {
                case CONNECTED:
                    isLaiSaoMode = true;
                    ToastUtil.showShort("已连接来扫");
                    connectCount = 0;
                    // While the Bluetooth scanner is connected it replaces the camera.
                    getCameraView().closeCamera();
                    break;
                case CONNECTING:
                    // Only the first attempt shows the connecting toast, so retries stay quiet.
                    if (connectCount == 0) {
                        ToastUtil.showShort("正在连接来扫");
                    }
                    break;
                case NONE:
                    // NONE counts as a lost or failed link, so the camera comes back and a
                    // reconnect is tried. Example: three drops in a row take connectCount to 1, 2
                    // and 3; the first two retry and the third shows the cannot-connect toast
                    // instead.
                    connectCount++;
                    getCameraView().openCamera();
                    isLaiSaoMode = false;
                    if (connectCount < 3) {
                        connectBluetooth();
                    } else {
                        ToastUtil.showShort("无法连接来扫");
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onBluetoothDeviceChange(List<BluetoothDevice> deviceList) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScanDevice();
        initCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the SPP tool here ends the shared Bluetooth session when the scanning screen
        // goes away.
        closeCamera();
        BluetoothSppTool.getInstance().stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopScan();
        if (scanDevice != null) {
            // The controller is destroyed on every pause, and onResume starts it again in bar-gun
            // mode.
            scanDevice.getScanController().destroy();
        }
        // Pairs with addListener in connectBluetooth, which runs again on resume.
        BluetoothSppTool.getInstance().removeListener(this);
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PermissionUtil.isAllGranted(grantResults)) {
            getCameraView().openCamera();
        } else {
            ToastUtil.showShort("已拒绝授权相机功能,无法扫描单号");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScan();
        connectBluetooth();
        // In bar-gun mode the camera opened by initCamera is closed, so the hardware scanner alone
        // supplies codes.
        if (scanDevice != null && isBarGunMode) {
            getCameraView().closeCamera();
            scanDevice.getScanController().start(this);
        }
    }

    @Override
    public void openPage(Activity activity, String path) {
        ActivityHelper.openPage(this, activity, path);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String fname, Bitmap data) throws IOException {
        return ActivityHelper.saveImage(this, fname, data);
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
    public String resolveTitle(String path) {
        return ActivityHelper.resolveTitle(this, path);
    }

    @Override
    public void onSoftEvent(boolean open, View view) {
        ActivityHelper.onSoftEvent(this, open, view);
    }

    /**
     * 扫描结果
     *
     * @param data 数据
     */
    @Override
    public void onScanSuccess(String[] data) {

    }

    /**
     * Default camera decode handler that takes no action and returns false; subclasses override it
     * to act on decode results.
     */
    @Override
    public boolean ondecode(List<BarcodeResult> results) {
        return false;
    }
}
