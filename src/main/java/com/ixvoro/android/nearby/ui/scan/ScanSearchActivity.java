/*
 * Scanning screen that reads a barcode from the camera preview, from a built-in PDA scanner, or
 * while a Bluetooth SPP scanner connection is managed. gunMode chooses between camera and PDA. A
 * Bluetooth connection closes the camera while it is connected and reopens it on failure, retrying
 * a limited number of times. Each single scanned string goes through processResult, which either
 * returns the text to GoodsSearchActivity if that page is already in the stack or launches it.
 * Most BaseView methods are delegated to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.scan;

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
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.bscan.core.scan.DecodeCallback;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.scanner.core.decode.ScanDecoder;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ScanSearchBinding;
import com.ixvoro.android.nearby.pda.BarcodeScanner;
import com.ixvoro.android.nearby.pda.ScannerFactory;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothListener;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.ui.manage.search.GoodsSearchActivity;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.RouteManager;
import com.ixvoro.android.route.Router;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.List;

public class ScanSearchActivity extends AppCompatActivity implements BaseView, BarcodeScanner.ScanResultListener, Runnable, BluetoothListener, DecodeCallback {

  /**
   * Intent extra key under which processResult hands the scanned text back to the caller.
   */
  public static final String KEY_SCAN_RESULT = "result";
  public static final int SCAN_REQUEST_CODE = 1000;
  /**
   * Request code for the system dialog that asks the user to turn Bluetooth on.
   */
  public static final int REQUEST_ENABLE_BT = 8002;

  protected ScanSearchBinding binding;
  protected ScanDecoder decoder;
  /**
   * Checked by run(); while it is true, the delayed preview start does nothing.
   */
  protected boolean previewPaused;

  private BarcodeScanner pdaScanner;
  /**
   * When true, the PDA scanner is started and the camera closed. It starts true on devices
   * ScannerFactory recognises and is flipped from the menu.
   */
  private boolean gunMode;
  private BluetoothSppTool bluetoothTool;
  /**
   * Limits the enable-Bluetooth prompt to one per activity instance, even though connectBluetooth
   * runs on every onResume and every retry.
   */
  private boolean bluetoothRequested;
  /**
   * Counts consecutive failed connections. It is reset when a connection succeeds and stops the
   * retries once it reaches 3.
   */
  private int connectAttempts = 0;

  @Override
  public int getLayoutId() {
    return R.layout.scan_search;
  }

  @Override
  public void initBinding(ViewDataBinding bind) {
    binding = (ScanSearchBinding) bind;
  }

  @Override
  public void initPresenter() {

  }

  @Override
  public void initView() {
    // 设置常亮
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    binding.scanPreview.setCallback(this);
    binding.scanLine.setLineAnimate(false);
    binding.scanPreview.setNeedPicture(false);
    binding.scanPreview.setEnableFocusArea(true);
    // If the check fails, onRequestPermissionsResult starts the preview later, once all requested
    // permissions are granted.
    if (PermissionUtil.checkCameraPermission(this, 0)) {
      binding.scanPreview.toggle();
    }

    // 图片识别，预览图片的尺寸
    int top = DensityUtils.dp2px(this, 72.0F);
    int windowHeight = getResources().getDisplayMetrics().widthPixels;
    // Both the third and fourth DecodeConfig values come from the screen width. On a 1080 px wide
    // screen they are 1080 and 540.
    int side = getResources().getDisplayMetrics().widthPixels / 2;
    DecodeConfig config = new DecodeConfig(0, top, windowHeight, side);
    decoder = new ScanDecoder(this, config);
    binding.scanPreview.setDecoder(decoder);
  }

  protected void toggleFlash() {
    try {
      // Nothing happens while there is no camera. Only OFF and TORCH are swapped, and the toast
      // text follows the mode read back from the parameters after the change. Any exception from
      // the camera shows the failure toast.
      if (binding.scanPreview.getCamera() != null) {
        Camera.Parameters parameters = binding.scanPreview.getCamera().getParameters();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
          parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
          parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        binding.scanPreview.getCamera().setParameters(parameters);
        ToastUtil.showShort(
            Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())
                ? "关闭闪光灯" : "打开闪光灯");
      }
    } catch (Exception e) {
      ToastUtil.showShort("闪光灯切换失败");
    }
  }

  @Override
  public boolean ondecode(List<BarcodeResult> list) {
    // Each result with data is processed in turn, and the data is cast to a zxing Result. Results
    // with null data are skipped.
    for (BarcodeResult result : list) {
      if (result.data != null) {
        processResult(((Result) result.data).getText());
      }
    }
    return false;
  }

  @Override
  public void onBluetoothStateChange(BluetoothSppTool.Status status) {
    // The switch is posted to the main thread because it shows toasts and opens or closes the
    // camera.
    runOnUiThread(() -> {
      switch (status) {
        case CONNECTED:
          ToastUtil.showShort("已连接来扫");
          connectAttempts = 0;
          // While the Bluetooth scanner is connected, the camera is closed; the NONE case reopens
          // it.
          binding.scanPreview.closeCamera();
          break;
        case CONNECTING:
          ToastUtil.showShort("正在连接来扫");
          break;
        case NONE:
          ToastUtil.showShort("来扫连接失败");
          connectAttempts++;
          binding.scanPreview.openCamera();
          // Example: the first and second failures (count 1 and 2) each trigger another connect.
          // The third failure reaches 3 and stops, until a later onResume calls connectBluetooth
          // again.
          if (connectAttempts < 3) {
            connectBluetooth();
          }
          break;
      }
    });
  }

  @Override
  public void onBluetoothDeviceChange(List<BluetoothDevice> list) {

  }

  private void connectBluetooth() {
    String address = SpConfig.getInstance().getBluetoothMacAddress();
    bluetoothTool = BluetoothSppTool.getInstance();
    // Nothing happens unless the tool exists and the saved MAC address is valid. The listener is
    // registered before any connect, so state changes reach this activity.
    if (bluetoothTool != null && BluetoothAdapter.checkBluetoothAddress(address)) {
      bluetoothTool.addListener(this);
      BluetoothAdapter adapter = bluetoothTool.getAdapter();
      if (adapter == null) {
        ToastUtil.showShort("蓝牙不可用");
      } else if (!adapter.isEnabled()) {
        if (!bluetoothRequested) {
          bluetoothRequested = true;
          Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
          startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        }
      } else if (bluetoothTool.getStatus() != BluetoothSppTool.Status.CONNECTED && bluetoothTool.getStatus() != BluetoothSppTool.Status.CONNECTING) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        bluetoothTool.connect(device);
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pdaScanner = ScannerFactory.getInstance(this);
    // Other devices start in camera mode; pdaScanner is still obtained from the factory.
    if (ScannerFactory.isKnownDevice()) {
      gunMode = true;
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.scan_mode, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    // The preview callback and the Bluetooth listener are removed before super, and the Bluetooth
    // connection is stopped, so no further callbacks reach this activity.
    binding.scanPreview.setCallback(null);
    if (bluetoothTool != null) {
      bluetoothTool.removeListener(this);
      bluetoothTool.stop();
    }
    super.onDestroy();
  }

  @Override
  public void onError(String errMsg) {
    runOnUiThread(() -> ToastUtil.showShort(errMsg));
  }

  @Override
  public Destroyable getPresenter() {
    return null;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (gunMode) {
      if (ScannerFactory.isScanKeyCode(keyCode)) {
        return super.onKeyDown(keyCode, event);
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.act_mode4:
        Router.build("/bluetooth/BTDeviceListActivity").navigate();
        break;
      case R.id.act_mode:
        toggleFlash();
        break;
      case R.id.act_mode3: {
        // The XOR flips the mode. Turning it on closes the camera and starts the PDA scanner;
        // turning it off reopens the camera and destroys the scanner. The menu title and icon are
        // updated to match.
        gunMode ^= true;
        if (gunMode) {
          item.setTitle("把枪模式");
          closeCamera();
          if (pdaScanner != null) {
            pdaScanner.getScanController().start(this);
          }
          item.setIcon(R.drawable.action_mode);
        } else {
          item.setTitle("手机模式");
          openCamera();
          if (pdaScanner != null) {
            pdaScanner.getScanController().destroy();
          }
          item.setIcon(R.drawable.action_gun);
        }
      }
      break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (pdaScanner != null) {
      // The PDA scanner is destroyed on every pause; onResume starts it again when gunMode is
      // still on.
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
    // Any denied permission leaves the preview off and shows a toast instead.
    if (PermissionUtil.isAllGranted(grantResults)) {
      binding.scanPreview.toggle();
    } else {
      ToastUtil.showShort("已拒绝授权相机功能,无法扫描单号");
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The camera preview starts 800 ms later through run(), then a Bluetooth connection is
    // attempted.
    startScan();
    connectBluetooth();
    if (pdaScanner == null) {
      return;
    }
    // In gun mode the PDA scanner is restarted and the camera closed.
    if (gunMode) {
      pdaScanner.getScanController().start(this);
      binding.scanPreview.closeCamera();
    }
  }

  @Override
  public void onScanResult(String result) {
    processResult(result);
  }

  @Override
  public String resolveTitle(String title) {
    return ActivityHelper.resolveTitle(this, title);
  }

  @Override
  public String getActivityTitle() {
    return "快递查询";
  }

  @Override
  public boolean saveImage(String path, Bitmap image) throws IOException {
    return ActivityHelper.saveImage(this, path, image);
  }

  @Override
  public void onScanSuccess(String result) {
    runOnUiThread(() -> processResult(result));
  }

  public void processResult(String result) {
    // 查件页已在栈中时直接回传结果，否则打开查件页
    if (RouteManager.getInstance().findActivity(GoodsSearchActivity.class) != null) {
      // When GoodsSearchActivity is already in the stack, the text is returned as RESULT_OK under
      // KEY_SCAN_RESULT and this screen closes.
      Intent intent = new Intent().putExtra(KEY_SCAN_RESULT, result);
      setResult(RESULT_OK, intent);
      finish();
    } else {
      // Otherwise the search page is launched with the text in the "content" extra, and this
      // screen stays open.
      RouteBuilder route = Router.build("/manage/GoodsSearchActivity");
      route.withString("content", result);
      route.launch();
    }
  }

  @Override
  public void onScanSuccess(String[] results) {

  }

  public void openCamera() {
    binding.scanPreview.openCamera();
  }

  public void closeCamera() {
    binding.scanPreview.closeCamera();
  }

  @Override
  public void run() {
    // Runs 800 ms after startScan. It skips the preview start when binding is null or the preview
    // is paused.
    if (binding != null && !previewPaused) {
      binding.scanPreview.startShotPreview();
    }
  }

  @Override
  public void onSoftEvent(boolean keyboard, View view) {
    ActivityHelper.onSoftEvent(this, keyboard, view);
  }

  @Override
  public void openPage(Activity activity, String className) {
    ActivityHelper.openPage(this, activity, className);
  }

  @Override
  public void initMenu(Menu menu) {
    ActivityHelper.initMenu(this, menu);
  }

  @Override
  public boolean appendMode() {
    return ActivityHelper.appendMode(this);
  }

  @Override
  public boolean enableVoiceRecognize() {
    return ActivityHelper.enableVoiceRecognize(this);
  }

  protected void startScan() {
    postDelayed(this, 800);
  }

  protected void postDelayed(Runnable runnable, long delay) {
    // Posting needs the root view; a null runnable is ignored.
    if (binding.getRoot() != null && runnable != null) {
      binding.getRoot().postDelayed(runnable, delay);
    }
  }
}
