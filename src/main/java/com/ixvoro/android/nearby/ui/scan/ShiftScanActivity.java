package com.ixvoro.android.nearby.ui.scan;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ShiftScanLayoutBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;

/**
 * Moving parcels to another shelf (home grid 移库, route /scan/ShiftScanActivity).
 * The activity callbacks set its layout (shift_scan_layout) and title; nothing calls more of it.
 */
public class ShiftScanActivity extends AppCompatActivity implements BaseView<ShiftScanLayoutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.shift_scan_layout;
    }

    @Override
    public String getActivityTitle() {
        return "移库";
    }

    @Override
    public void initBinding(ShiftScanLayoutBinding binding) {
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
