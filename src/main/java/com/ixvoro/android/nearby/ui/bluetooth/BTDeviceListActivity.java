package com.ixvoro.android.nearby.ui.bluetooth;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.BtDeviceListBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;

/**
 * The Bluetooth devices to pair a scan gun with (the scan screens' Bluetooth icon).
 * The activity callbacks set its layout (bt_device_list) and title; nothing calls more of it.
 */
public class BTDeviceListActivity extends AppCompatActivity implements BaseView<BtDeviceListBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.bt_device_list;
    }

    @Override
    public String getActivityTitle() {
        return "蓝牙设备";
    }

    @Override
    public void initBinding(BtDeviceListBinding binding) {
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
}
