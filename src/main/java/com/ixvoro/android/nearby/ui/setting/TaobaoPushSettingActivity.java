/*
 * Screen for the push settings: two radio buttons, kept exclusive, select a format value of "1" or
 * "2", and eight checkboxes each map to one config key. Ticking or unticking a box saves only that
 * key through saveConfig, as the current format or "0". Choosing a format saves every ticked key
 * with that format in one batch through saveBatch. Stored values are read through getConfigs. On
 * success the new values go to saveConfigs; on failure the widgets are reset from getConfigs while
 * the restoring flag is set, so those programmatic changes start no new saves.
 */
package com.ixvoro.android.nearby.ui.setting;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityTaobaoPushSettingBinding;

import java.util.HashMap;
import java.util.Map;

public class TaobaoPushSettingActivity extends BaseSettingActivity implements TaobaoPushView {

    private ActivityTaobaoPushSettingBinding binding;
    private TaobaoPushPresenter presenter;
    /**
     * True only while onResult rolls back widgets. The listeners check it so that setChecked calls
     * made during a rollback don't trigger another save.
     */
    private boolean restoring;

    @Override
    public int getLayoutId() {
        return R.layout.activity_taobao_push_setting;
    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(2131755220);
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityTaobaoPushSettingBinding) binding;
    }

    @Override
    public void initPresenter() {
        // The activity is its own view, so presenter callbacks land in the onResult overloads
        // below.
        presenter = new TaobaoPushPresenter(this);
    }

    @Override
    public void initView() {
        initCheckBoxes();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Handles the reply to one checkbox save sent by updateCodeConfig.
     */
    @Override
    public void onResult(boolean success, String key, String value) {
        if (success) {
            ToastUtil.showShort("保存成功");
            // Only a confirmed save reaches saveConfigs, so on failure the stored values stay as
            // they were, and the rollback below reads them.
            saveConfigs(key, value);
        } else {
            // 接口请求失败，恢复状态
            if (key != null) {
                // The key null check keeps a null from reaching the switch in syncCheckBox.
                // oldValue becomes the stored format when it is "1" or "2" and null otherwise, and
                // syncCheckBox ticks the box only if the key's stored value equals it. Example:
                // with a stored format of "2", a key stored as "2" is ticked and a key stored as
                // "0" is unticked.
                String oldValue = null;
                String codeOrNumber = getConfigs().get("codeOrNumber");
                if (TextUtils.equals(codeOrNumber, "1")) {
                    oldValue = "1";
                } else if (TextUtils.equals(codeOrNumber, "2")) {
                    oldValue = "2";
                }
                // restoring must be set before syncCheckBox, because setChecked fires the checkbox
                // listener, which would otherwise send the rolled-back value as a new save.
                restoring = true;
                syncCheckBox(key, oldValue);
                restoring = false;
            }
        }
    }

    /**
     * Handles the reply to a batch save from saveCheckedCouriers; codeOrLength is the format that
     * was chosen.
     */
    @Override
    public void onResult(boolean success, HashMap<String, String> configs, String codeOrLength) {
        if (success) {
            ToastUtil.showShort("保存成功");
            // Only after the server confirms the batch is the format key stored, followed by each
            // checkbox key in the batch.
            saveConfigs("codeOrNumber", codeOrLength);
            saveConfigsBatch(configs);
        } else {
            if (configs != null && configs.size() > 0) {
                // The radio buttons are restored from the stored format while restoring is set, so
                // their listeners send no new batch. If the stored format is neither "1" nor "2",
                // the radios keep their current state.
                restoring = true;
                String oldValue = getConfigs().get("codeOrNumber");
                if (TextUtils.equals(oldValue, "1")) {
                    binding.radioButton1.setChecked(true);
                    binding.radioButton2.setChecked(false);
                } else if (TextUtils.equals(oldValue, "2")) {
                    binding.radioButton2.setChecked(true);
                    binding.radioButton1.setChecked(false);
                }
                // Only keys that were in the failed request are resynced. Boxes that were
                // unticked, and so absent from the map, keep their state.
                for (Map.Entry<String, String> entry : configs.entrySet()) {
                    syncCheckBox(entry.getKey(), oldValue);
                }
                restoring = false;
            }
        }
    }

    /**
     * Sets one checkbox from getConfigs: ticked when the stored value for key equals oldValue,
     * unticked otherwise. Keys outside the eight listed are ignored.
     */
    private void syncCheckBox(String key, String oldValue) {
        switch (key) {
            case "sendBestexpPickInfo2TaoBao":
                if (TextUtils.equals(getConfigs().get("sendBestexpPickInfo2TaoBao"),
                        oldValue)) {
                    binding.checkBox1.setChecked(true);
                } else {
                    binding.checkBox1.setChecked(false);
                }
                break;
            case "sendDepponPickInfo2TaoBao":
                if (TextUtils.equals(getConfigs().get("sendDepponPickInfo2TaoBao"),
                        oldValue)) {
                    binding.checkBox2.setChecked(true);
                } else {
                    binding.checkBox2.setChecked(false);
                }
                break;
            case "sendEmsPickInfo2TaoBao":
                if (TextUtils.equals(getConfigs().get("sendEmsPickInfo2TaoBao"),
                        oldValue)) {
                    binding.checkBox3.setChecked(true);
                } else {
                    binding.checkBox3.setChecked(false);
                }
                break;
            case "sendZgyzPickInfo2TaoBao":
                if (TextUtils.equals(getConfigs().get("sendZgyzPickInfo2TaoBao"),
                        oldValue)) {
                    binding.checkBox4.setChecked(true);
                } else {
                    binding.checkBox4.setChecked(false);
                }
                break;
            case "sendSfexpPickInfo2TaoBao":
                if (TextUtils.equals(getConfigs().get("sendSfexpPickInfo2TaoBao"),
                        oldValue)) {
                    binding.checkBox5.setChecked(true);
                } else {
                    binding.checkBox5.setChecked(false);
                }
                break;
            case "sendYundaPickInfo2TaoBao":
                if (TextUtils.equals(getConfigs().get("sendYundaPickInfo2TaoBao"),
                        oldValue)) {
                    binding.checkBox6.setChecked(true);
                } else {
                    binding.checkBox6.setChecked(false);
                }
                break;
            case "sendYtoPickInfo2TaoBao":
                if (TextUtils.equals(getConfigs().get("sendYtoPickInfo2TaoBao"),
                        oldValue)) {
                    binding.checkBox7.setChecked(true);
                } else {
                    binding.checkBox7.setChecked(false);
                }
                break;
            case "sendZtoPickInfo2TaoBao":
                if (TextUtils.equals(getConfigs().get("sendZtoPickInfo2TaoBao"),
                        oldValue)) {
                    binding.checkBox8.setChecked(true);
                } else {
                    binding.checkBox8.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies the stored format and checkbox states before any listener is attached, so this first
     * setChecked pass sends nothing to the server. With no stored format of "1" or "2", no radio
     * or box is set here.
     */
    private void initCheckBoxes() {
        String codeOrNumber = getConfigs().get("codeOrNumber");
        if (TextUtils.equals(codeOrNumber, "1")) {
            binding.radioButton1.setChecked(true);
            checkBoxesByCode("1");
        } else if (TextUtils.equals(codeOrNumber, "2")) {
            binding.radioButton2.setChecked(true);
            checkBoxesByCode("2");
        }

        // The radios are kept exclusive by hand. Selecting one unchecks the other, whose listener
        // then sees isChecked false and does nothing, so the batch save runs once for the new
        // format.
        binding.radioButton1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.radioButton2.setChecked(false);
                saveCheckedCouriers("1");
            }
        });
        binding.radioButton2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.radioButton1.setChecked(false);
                saveCheckedCouriers("2");
            }
        });
        // Each checkbox saves only its own key, through updateCodeConfig.
        binding.checkBox1.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateCodeConfig(isChecked, "sendBestexpPickInfo2TaoBao"));
        binding.checkBox2.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateCodeConfig(isChecked, "sendDepponPickInfo2TaoBao"));
        binding.checkBox3.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateCodeConfig(isChecked, "sendEmsPickInfo2TaoBao"));
        binding.checkBox4.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateCodeConfig(isChecked, "sendZgyzPickInfo2TaoBao"));
        binding.checkBox5.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateCodeConfig(isChecked, "sendSfexpPickInfo2TaoBao"));
        binding.checkBox6.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateCodeConfig(isChecked, "sendYundaPickInfo2TaoBao"));
        binding.checkBox7.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateCodeConfig(isChecked, "sendYtoPickInfo2TaoBao"));
        binding.checkBox8.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateCodeConfig(isChecked, "sendZtoPickInfo2TaoBao"));
    }

    /**
     * 批量保存
     */
    private void saveCheckedCouriers(String codeOrNumber) {
        // Skipped during a rollback, because restoring the radios reaches this method through
        // their listeners.
        if (restoring) {
            return;
        }
        // Collects each ticked box's key with the new format as its value; unticked boxes are left
        // out rather than sent as "0". Example: with boxes 1 and 8 ticked and format "2", the map
        // holds two entries, both "2".
        HashMap<String, String> configs = new HashMap<>();

        if (binding.checkBox1.isChecked())
            configs.put("sendBestexpPickInfo2TaoBao", codeOrNumber);
        if (binding.checkBox8.isChecked())
            configs.put("sendZtoPickInfo2TaoBao", codeOrNumber);
        if (binding.checkBox7.isChecked())
            configs.put("sendYtoPickInfo2TaoBao", codeOrNumber);
        if (binding.checkBox6.isChecked())
            configs.put("sendYundaPickInfo2TaoBao", codeOrNumber);
        if (binding.checkBox3.isChecked())
            configs.put("sendEmsPickInfo2TaoBao", codeOrNumber);
        if (binding.checkBox2.isChecked())
            configs.put("sendDepponPickInfo2TaoBao", codeOrNumber);
        if (binding.checkBox5.isChecked())
            configs.put("sendSfexpPickInfo2TaoBao", codeOrNumber);
        if (binding.checkBox4.isChecked())
            configs.put("sendZgyzPickInfo2TaoBao", codeOrNumber);

        // With no box ticked no request is made, so onResult never runs and the new format is not
        // passed to saveConfigs.
        if (configs.size() <= 0) {
            return;
        }

        presenter.saveBatch(configs, codeOrNumber);
    }

    /**
     * Ticks each box whose stored value equals the given format and unticks the rest, so a key
     * stored as "0" or under the other format shows unticked.
     */
    private void checkBoxesByCode(String codeOrLength) {
        if (TextUtils.equals(getConfigs().get("sendBestexpPickInfo2TaoBao"),
                codeOrLength)) {
            binding.checkBox1.setChecked(true);
        } else {
            binding.checkBox1.setChecked(false);
        }
        if (TextUtils.equals(getConfigs().get("sendZtoPickInfo2TaoBao"),
                codeOrLength)) {
            binding.checkBox8.setChecked(true);
        } else {
            binding.checkBox8.setChecked(false);
        }
        if (TextUtils.equals(getConfigs().get("sendYtoPickInfo2TaoBao"),
                codeOrLength)) {
            binding.checkBox7.setChecked(true);
        } else {
            binding.checkBox7.setChecked(false);
        }
        if (TextUtils.equals(getConfigs().get("sendYundaPickInfo2TaoBao"),
                codeOrLength)) {
            binding.checkBox6.setChecked(true);
        } else {
            binding.checkBox6.setChecked(false);
        }
        if (TextUtils.equals(getConfigs().get("sendEmsPickInfo2TaoBao"),
                codeOrLength)) {
            binding.checkBox3.setChecked(true);
        } else {
            binding.checkBox3.setChecked(false);
        }
        if (TextUtils.equals(getConfigs().get("sendDepponPickInfo2TaoBao"),
                codeOrLength)) {
            binding.checkBox2.setChecked(true);
        } else {
            binding.checkBox2.setChecked(false);
        }
        if (TextUtils.equals(getConfigs().get("sendSfexpPickInfo2TaoBao"),
                codeOrLength)) {
            binding.checkBox5.setChecked(true);
        } else {
            binding.checkBox5.setChecked(false);
        }
        if (TextUtils.equals(getConfigs().get("sendZgyzPickInfo2TaoBao"),
                codeOrLength)) {
            binding.checkBox4.setChecked(true);
        } else {
            binding.checkBox4.setChecked(false);
        }
    }

    /**
     * 快递公司勾选框改变时，按当前选中的返回格式保存，取消勾选时保存"0"
     *
     * @param key 键值
     */
    private void updateCodeConfig(boolean isChecked, String key) {
        // Skipped while syncCheckBox rolls back a failed save, because its setChecked calls reach
        // this listener.
        if (restoring) {
            return;
        }
        String codeOrLength;
        if (binding.radioButton1.isChecked()) {
            codeOrLength = "1";
        } else if (binding.radioButton2.isChecked()) {
            codeOrLength = "2";
        } else {
            codeOrLength = null;
        }
        // With neither radio selected nothing is saved, and the box keeps its new state without a
        // server update.
        if (TextUtils.isEmpty(codeOrLength)) {
            return;
        }
        // Example: with radio 2 selected, ticking a box sends its key with "2".
        presenter.saveConfig(key, !isChecked ? "0" : codeOrLength);
    }
}
