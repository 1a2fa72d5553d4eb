/*
 * Gives printing screens a generic base activity that checks, before a subclass prints, the
 * Bluetooth printer MAC address saved in SpConfig and the state of the shared Bluetooth adapter.
 * isBtAvailable first validates the stored address and only then calls hasBTPermission. That
 * method toasts and returns false when the adapter is missing or switched off, and in the
 * switched-off case it also asks once to enable it. The BaseView methods are either empty defaults
 * for subclasses to override or forwards to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.post;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothListener;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import java.io.IOException;

public abstract class BasePrintActivity<T extends ViewDataBinding> extends AppCompatActivity implements BluetoothListener, BaseView<T> {
    /**
     * Set the first time hasBTPermission finds the adapter disabled; this class never clears it,
     * so the enable prompt is launched at most once per instance while later calls only toast.
     */
    public boolean hasReqBT;

    /**
     * Returns false when no valid address is stored; BluetoothAdapter.checkBluetoothAddress
     * accepts only the upper-case colon-separated form, e.g. 00:11:22:AA:BB:CC, and rejects null.
     */
    public boolean checkBluetoothAddress() {
        String printerMac = SpConfig.getInstance().getBluetoothPrinterMacAddress();
        return BluetoothAdapter.checkBluetoothAddress(printerMac);
    }

    public boolean hasBTPermission() {
        BluetoothAdapter bluetoothAdapter;
        bluetoothAdapter = BluetoothSppTool.getInstance().getAdapter();
        // A null adapter is reported as unsupported Bluetooth and never triggers the enable
        // prompt.
        if (bluetoothAdapter == null) {
            ToastUtil.showShort("不支持蓝牙模块");
            return false;
        } else if (!bluetoothAdapter.isEnabled()) {
            if (!hasReqBT) {
                hasReqBT = true;
                // The action string is BluetoothAdapter.ACTION_REQUEST_ENABLE; its result arrives
                // in onActivityResult, which here only forwards to super.
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                startActivityForResult(intent, 8002);
            }
            // Still returns false after launching the prompt, so the caller has to check again
            // once the user has answered.
            ToastUtil.showShort("蓝牙未打开");
            return false;
        } else {
            return true;
        }
    }

    public boolean isBtAvailable() {
        boolean check = BluetoothAdapter.checkBluetoothAddress(SpConfig.getInstance().getBluetoothPrinterMacAddress());
        // Failing the address test returns before any adapter check, so no toast or enable prompt
        // appears when no printer is configured.
        if (!check) {
            return false;
        }
        return hasBTPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /* ---activity的公共方法统一委托给ActivityHelper统一处理--- */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onSoftEvent(boolean onShow, View anchor) {
        ActivityHelper.onSoftEvent(this, onShow, anchor);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    /**
     * Empty here; a subclass that needs its binding must override this to keep it.
     */
    @Override
    public void initBinding(T dataBinding) {

    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public String getActivityTitle() {
        return null;
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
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
    public void openPage(Activity activity, String uri) {
        ActivityHelper.openPage(this, activity, uri);
    }

    @Override
    public boolean saveImage(String fileName, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, fileName, bitmap);
    }
}
