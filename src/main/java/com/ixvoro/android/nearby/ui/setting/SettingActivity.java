/*
 * Lists the station's setting screens and opens each one through the router by its path. Only the
 * local-number row waits for an answer: it is opened for a result under REQ_LOCAL_NUM, and its
 * label is redrawn from SpConfig when that screen returns RESULT_OK. A successful config save is
 * stored through saveConfigs, while a failed one changes nothing and shows no message.
 */
package com.ixvoro.android.nearby.ui.setting;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivitySettingBinding;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

/**
 * 系统设置, opened from the My tab: the way into the station's setting screens. The local number
 * row shows the stored number and edits it through LocalTelNumSettingActivity, which answers
 * RESULT_OK to this screen ("form" SettingActivity).
 * SettingView is declared here again because the presenter's view proxy takes only the
 * interfaces the class itself declares.
 */
public class SettingActivity extends BaseSettingActivity implements SettingView {

    /**
     * The request code that tells the local-number screen's answer apart from any other result
     * coming back to this activity.
     */
    private static final int REQ_LOCAL_NUM = 401;
    private ActivitySettingBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivitySettingBinding) binding;
    }

    @Override
    public void initView() {
        showLocalNum();
        binding.inboundSettingItem.setOnClickListener(v -> Router.build("/my/setting/InboundFunctionSettingActivity").navigate());
        binding.expressBusinessItem.setOnClickListener(v -> Router.build("/setting/ExpressBusinessSetting").navigate());
        binding.localNumItem.setOnClickListener(v -> {
            RouteBuilder builder = Router.build("/setting/LocalTelNumSettingActivity");
            builder.withString("form", "SettingActivity");
            builder.navigateForResult(this, REQ_LOCAL_NUM);
        });
        binding.addressManagerItem.setOnClickListener(v -> Router.build("/address_manager/AddressMangerActivity").navigate());
        binding.bluetoothItem.setOnClickListener(v -> Router.build("/bluetooth/MyBTDeviceActivity").navigate());
        binding.pickCodeItem.setOnClickListener(v -> Router.build("/my/setting/PickUpCodeSettingActivity").navigate());
        binding.shelfCodeItem.setOnClickListener(v -> Router.build("/my/setting/ShelfCodeSettingActivity").navigate());
    }

    private void showLocalNum() {
        String num = SpConfig.getInstance().getLocalTelPhoneNum();
        // A null or empty number shows the label alone; otherwise the number follows it after two
        // spaces.
        binding.localNumItem.setText(num == null || num.isEmpty() ? "本机号码" : "本机号码  " + num);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the row as it was; only RESULT_OK re-reads the stored number.
        if (requestCode == REQ_LOCAL_NUM && resultCode == RESULT_OK) {
            showLocalNum();
        }
    }

    @Override
    public void onResult(boolean isSuccess, String key, String value) {
        // Only a successful save is stored locally and confirmed; a failure leaves everything
        // unchanged without a message.
        if (isSuccess) {
            ToastUtil.showShort("保存成功");
            saveConfigs(key, value);
        }
    }

    @Override
    public String getActivityTitle() {
        return "系统设置";
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
