package com.ixvoro.android.nearby.ui.scan.intelligent;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityIntelligentScanBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;

/**
 * Intelligent inbound with shelf-label printing (route /scan/intelligent/IntelligentScanActivity).
 * The activity callbacks set its layout (activity_intelligent_scan) and title; nothing calls more of it.
 */
public class IntelligentScanActivity extends AppCompatActivity implements BaseView<ActivityIntelligentScanBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_scan;
    }

    @Override
    public String getActivityTitle() {
        return "智能入库";
    }

    @Override
    public void initBinding(ActivityIntelligentScanBinding binding) {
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
