package com.ixvoro.android.nearby.ui.setting;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityPeerBusinessBinding;

/**
 * 同行业务 switch of the express-business settings: saved as the site config "peerBusiness" ("1"
 * on, "0" off) at each toggle; a refused save puts the switch back.
 * SettingView is declared here again because the presenter's view proxy takes only the
 * interfaces the class itself declares.
 */
public class PeerBusinessSettingActivity extends BaseSettingActivity implements SettingView {

    private static final String KEY_PEER_BUSINESS = "peerBusiness";
    private ActivityPeerBusinessBinding binding;
    /** Set while the switch is put back, so that the change is not saved again. */
    private boolean restoring;

    @Override
    public int getLayoutId() {
        return R.layout.activity_peer_business;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityPeerBusinessBinding) binding;
    }

    @Override
    public void initView() {
        binding.peerBusinessCheck.setChecked(TextUtils.equals(getConfigs().get(KEY_PEER_BUSINESS), "1"));
        binding.peerBusinessCheck.setOnCheckedChangeListener((view, isChecked) -> {
            if (!restoring) {
                presenter.saveConfig(KEY_PEER_BUSINESS, isChecked ? "1" : "0");
            }
        });
    }

    @Override
    public void onResult(boolean isSuccess, String key, String value) {
        if (isSuccess) {
            ToastUtil.showShort("保存成功");
            saveConfigs(key, value);
            return;
        }
        restoring = true;
        binding.peerBusinessCheck.setChecked(!TextUtils.equals(value, "1"));
        restoring = false;
    }

    @Override
    public String getActivityTitle() {
        return "同行业务设置";
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
