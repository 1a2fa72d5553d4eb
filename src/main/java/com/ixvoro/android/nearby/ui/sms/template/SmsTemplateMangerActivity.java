/*
 * Settings screen for SMS notifications, showing the template list, a switch stored under the
 * sendPickData2Wechat config key, and a picker for the SMS signature. Changes go through
 * presenter.saveConfig, and the presenter replies in onResult. On success onResult writes the
 * value into the local configs and shows a toast; on failure it puts the switch back. Templates
 * are requested by the type "smsType" and arrive through setViewResult.
 */
package com.ixvoro.android.nearby.ui.sms.template;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.SmsTemplateManagerBinding;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.setting.BaseSettingActivity;
import com.ixvoro.android.nearby.ui.sms.adapter.SmsManagerAdapter;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class SmsTemplateMangerActivity extends BaseSettingActivity implements BaseView, SmsTemplateMangerView {

    private SmsTemplateManagerBinding binding;
    private SmsTemplatePresenter presenter;
    private SmsManagerAdapter templateAdapter = new SmsManagerAdapter();
    private SingleChoiceDialog signDialog;

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.sms_manager);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding dataBinding) {
        binding = (SmsTemplateManagerBinding) dataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new SmsTemplatePresenter(this);
    }

    @Override
    public void initView() {
        // The config value is kept as the string "1" or "0". Any other value, including a missing
        // one, leaves the switch off.
        binding.switchButton.setChecked(TextUtils.equals((CharSequence) getConfigs().get("sendPickData2Wechat"), "1"));
        binding.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The switch has already flipped before the save is confirmed, and onResult resets
                // it if the save fails.
                presenter.saveConfig("sendPickData2Wechat", isChecked ? "1" : "0");
            }
        });

        // The adapter is a field created with the activity, so setViewResult can fill it even
        // though it is attached after this request starts.
        presenter.loadTemplates("smsType");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(templateAdapter);
    }

    public void onGetSmsSignListSuccess(List<String> smsSigns) {
        if (smsSigns != null && smsSigns.size() > 0) {
            // The dialog is built only on the first call, so its items and selected index come
            // from the first list received. Later calls reuse it, even if the list differs.
            if (signDialog == null) {
                ArrayList<String> items = new ArrayList<>(smsSigns);
                signDialog = new SingleChoiceDialog(this)
                        .setTitle(getResources().getString(R.string.title_chose_sign))
                        .setItems(items)
                        .setSelectedIndex(items.indexOf(getConfigs().get("smsSign")))
                        .setCallback(selected -> presenter.saveConfig("smsSign", (String) selected));
            }
            if (!signDialog.isShowing()) {
                signDialog.show();
            }
        } else ToastUtil.showShort("无可选短信签名");
    }

    @Override
    public void onResult(boolean success, String key, String value) {
        if (success) {
            // Local configs are written only after a successful save.
            saveConfigs(key, value);
            if (TextUtils.equals(key, "sendPickData2Wechat")) {
                ToastUtil.showShort(TextUtils.equals(value, "1") ?
                        "开启后，通过微信通知收件人时，通知内容中将包含6位数的取件码" : "关闭后，通过微信通知收件人时，通知内容中将不再包含6位数的取件码");
            } else {
                ToastUtil.showShort("保存成功");
            }
        } else {
            // Revert the switch when saving the setting failed
            if (key != null && TextUtils.equals(key, "sendPickData2Wechat")) {
                // value is the setting that failed to save, and the switch is set to the negation
                // of strToBool(value).
                boolean isChecked = !strToBool(value);
                binding.switchButton.setChecked(isChecked);

            }
        }
    }

    @Override
    public void setViewResult(List<CodeInfoResModel> templates) {
        templateAdapter.replaceItems(false, templates);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sms_template_manager;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
