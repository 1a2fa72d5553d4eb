package com.ixvoro.android.nearby.ui.scan;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityQuickInboundBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;

/**
 * Quick inbound (route /inbound/quick/intell).
 * The activity callbacks set its layout (activity_quick_inbound) and title; nothing calls more of it.
 */
public class QuickInboundScanActivity extends AppCompatActivity implements BaseView<ActivityQuickInboundBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_inbound;
    }

    @Override
    public String getActivityTitle() {
        return "极速入库";
    }

    @Override
    public void initBinding(ActivityQuickInboundBinding binding) {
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
