/*
 * Shows the details of one pending-notice record passed in by the caller: initView reads the
 * record from the launching intent and fills the bill code, courier company name and courier icon.
 * No presenter backs this screen, so getPresenter returns null and initPresenter does nothing.
 */
package com.ixvoro.android.nearby.ui.toprocess;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ActivityWaitToNotifyDetailBinding;
import com.ixvoro.android.nearby.model.response.ManualNoticeSearchDtoResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;

public class WaitDetailActivity extends AppCompatActivity implements BaseView<ActivityWaitToNotifyDetailBinding> {

    private ManualNoticeSearchDtoResModel.Vo expressData;
    private ActivityWaitToNotifyDetailBinding binding;

    @Override
    public void initView() {
        // The record arrives as a Serializable extra under the key "data". If it is absent, the
        // views keep whatever the layout defines.
        expressData = (ManualNoticeSearchDtoResModel.Vo) getIntent().getSerializableExtra("data");
        if (expressData != null) {
            binding.billCodeView.setText(expressData.billCode);
            binding.companyNameView.setText(expressData.expressCompanyName);
            // The icon resource is looked up from the courier company code, not the display name.
            binding.imageView.setImageResource(AppConstants.getCourierIconRes(expressData.expressCompanyCode));
            binding.billCodeView.setText(expressData.billCode);
            binding.billCodeView.setText(expressData.billCode);
            binding.billCodeView.setText(expressData.billCode);
        }
    }

    @Override
    public void initBinding(ActivityWaitToNotifyDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_to_notify_detail;
    }

    @Override
    public String getActivityTitle() {
        return "详情信息";
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initPresenter() {
    }

}
