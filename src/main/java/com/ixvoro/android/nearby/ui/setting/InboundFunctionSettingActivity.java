/*
 * Inbound settings page where eight switches each turn one site config key on ("1") or off ("0").
 * initView loads each switch from the saved configs before attaching the listener, then subscribes
 * to StringPairHolder bus events. When the user turns on InstorageArrive or InstorageDispatch,
 * onCheckedChanged first asks CheckInPresenter to check the courier setup. That answer comes back
 * through onCheckArriveResult or onCheckDispatchResult into handleCheckResult, while every other
 * change goes straight to saveConfig. onResult either stores the value or flips the switch back,
 * with ignoreSwitchEvents set around each change made from code so it does not start another save.
 */
package com.ixvoro.android.nearby.ui.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.StringPairHolder;
import com.ixvoro.android.nearby.databinding.ActivityInboundFunctionBinding;
import com.ixvoro.android.nearby.model.request.GetOldCourierByPhoneReqModel;
import com.ixvoro.android.nearby.model.response.CheckInStorageResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.suke.widget.SwitchButton;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class InboundFunctionSettingActivity extends BaseSettingActivity implements SwitchButton.OnCheckedChangeListener, CheckInView {

    /**
     * Set by initBinding; every switch and row access below goes through it, so it must be set
     * before initView runs.
     */
    public ActivityInboundFunctionBinding binding;

    /**
     * initPresenter here creates this presenter instead of the base DefaultSettingPresenter, and
     * getPresenter returns this one.
     */
    private CheckInPresenter checkInPresenter;
    /**
     * Holds the bus subscription; it is only created in initView, so it is null if initView never
     * ran, which onDestroy checks.
     */
    private CompositeDisposable disposables;

    /**
     * True between onResume and onPause; onResult shows its success toast only then.
     */
    private boolean resumed;

    /**
     * True while the page itself sets a switch, so the change listener does nothing.
     */
    private boolean ignoreSwitchEvents;

    @Override
    public String getActivityTitle() {
        return "入库设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbound_function;
    }

    @Override
    public Destroyable getPresenter() {
        return checkInPresenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityInboundFunctionBinding) binding;
    }

    @Override
    public void initPresenter() {
        checkInPresenter = new CheckInPresenter(this);
    }

    @Override
    public void initView() {
        // Each of the two inbound modes shows its extra row and text only when saved as "1"; any
        // other or missing value hides them and leaves the switch off.
        if (TextUtils.equals(getConfigs().get("InstorageArrive"), "1")) {
            binding.firstRelativeLayout.setVisibility(View.VISIBLE);
            binding.firstTextView.setVisibility(View.VISIBLE);
            binding.firstSwitchButton.setChecked(true);
        } else {
            binding.firstSwitchButton.setChecked(false);
            binding.firstRelativeLayout.setVisibility(View.GONE);
            binding.firstTextView.setVisibility(View.GONE);
        }
        if (TextUtils.equals(getConfigs().get("InstorageDispatch"), "1")) {
            binding.secondRelativeLayout.setVisibility(View.VISIBLE);
            binding.secondTextView.setVisibility(View.VISIBLE);
            binding.sixthSwitchButton.setChecked(true);
        } else {
            binding.sixthSwitchButton.setChecked(false);
            binding.secondRelativeLayout.setVisibility(View.GONE);
            binding.secondTextView.setVisibility(View.GONE);
        }
        // The other six switches are on only for the exact saved value "1".
        binding.seventhSwitchButton.setChecked(TextUtils.equals(getConfigs().get("specialWaybillRemind"), "1"));
        binding.thirdSwitchButton.setChecked(TextUtils.equals(getConfigs().get("reciverLablesRemind"), "1"));
        binding.eighthSwitchButton.setChecked(TextUtils.equals(getConfigs().get("voiceConfig"), "1"));
        binding.secondSwitchButton.setChecked(TextUtils.equals(getConfigs().get("mobileComplete"), "1"));
        binding.fifthSwitchButton.setChecked(TextUtils.equals(getConfigs().get("waybillFiveRemind"), "1"));
        binding.fourthSwitchButton.setChecked(TextUtils.equals(getConfigs().get("newReceiverRemind"), "1"));

        // Listeners are attached after the initial setChecked calls, so loading the saved state
        // does not trigger a save.
        binding.firstSwitchButton.setOnCheckedChangeListener(this);
        binding.sixthSwitchButton.setOnCheckedChangeListener(this);
        binding.seventhSwitchButton.setOnCheckedChangeListener(this);
        binding.thirdSwitchButton.setOnCheckedChangeListener(this);
        binding.eighthSwitchButton.setOnCheckedChangeListener(this);
        binding.secondSwitchButton.setOnCheckedChangeListener(this);
        binding.fifthSwitchButton.setOnCheckedChangeListener(this);
        binding.fourthSwitchButton.setOnCheckedChangeListener(this);

        // Bus events carry a key and a value and rerun the courier check with isAutoSwitch false,
        // so no dialog is shown for them.
        disposables = new CompositeDisposable();
        EventBus.getInstance().observe(StringPairHolder.class)
                .subscribe(new Observer<StringPairHolder>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(StringPairHolder event) {
                        saveSwitchState(event.key, event.value, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When the page was opened with the form extra InBoundBillCreateActivity, back returns
        // result code 931 to that caller and finishes; otherwise normal back handling applies.
        if ("InBoundBillCreateActivity".equals(getIntent().getStringExtra("form"))) {
            setResult(931);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckArriveResult(String key, String value, CheckInStorageResModel resModel, boolean isAutoSwitch) {
        // Both check results share handleCheckResult, which tells the two modes apart by key.
        handleCheckResult(key, value, resModel, isAutoSwitch);
    }

    @Override
    public void onCheckDispatchResult(String key, String value, CheckInStorageResModel resModel, boolean isAutoSwitch) {
        handleCheckResult(key, value, resModel, isAutoSwitch);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Skips events caused by handleCheckResult or onResult setting a switch from code.
        if (ignoreSwitchEvents) {
            return;
        }
        String value = isChecked ? "1" : "0";
        String key = null;
        // Maps the switch id to its config key; the value is "1" for on and "0" for off.
        switch (view.getId()) {
            case R.id.sixth_switch_button:
                key = "InstorageDispatch";
                break;
            case R.id.fifth_switch_button:
                key = "waybillFiveRemind";
                break;
            case R.id.thirdSwitchButton:
                key = "reciverLablesRemind";
                break;
            case R.id.eighthSwitchButton:
                key = "voiceConfig";
                break;
            case R.id.seventh_switch_button:
                key = "specialWaybillRemind";
                break;
            case R.id.first_switch_button:
                key = "InstorageArrive";
                break;
            case R.id.fourthSwitchButton:
                key = "newReceiverRemind";
                break;
            case R.id.second_switch_button:
                key = "mobileComplete";
                break;
        }
        // Only switching an inbound mode on needs the courier check, with isAutoSwitch true so a
        // failure can show a dialog; switching either mode off, or changing any other switch,
        // saves directly. Example: turning firstSwitchButton on calls
        // checkArriveStatus("InstorageArrive", "1", true).
        if (TextUtils.equals(key, "InstorageDispatch") && TextUtils.equals(value, "1")) {
            checkInPresenter.checkDispatchStatus(key, value, true);
        } else if (TextUtils.equals(key, "InstorageArrive") && TextUtils.equals(value, "1")) {
            checkInPresenter.checkArriveStatus(key, value, true);
        } else {
            checkInPresenter.saveConfig(key, value);
        }
    }

    // 保存开关设置
    private void saveSwitchState(String key, String value, boolean isAutoSwitch) {
        // Ignores an empty key or value and any key other than the two inbound modes; the check
        // runs for whatever value arrives, not only "1".
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (TextUtils.equals(key, "InstorageDispatch")) {
                checkInPresenter.checkDispatchStatus(key, value, isAutoSwitch);
            }
            if (TextUtils.equals(key, "InstorageArrive")) {
                checkInPresenter.checkArriveStatus(key, value, isAutoSwitch);
            }
        }
    }

    private void handleCheckResult(final String key, final String value, CheckInStorageResModel resModel, boolean isAutoSwitch) {
        // 返回信息为空
        if (resModel == null) {
            onResult(false, key, value);
            return;
        }
        // 返回的status为空
        if (resModel.status == null) {
            onResult(false, key, value);
            return;
        }
        // Statuses 0, -1 and -2 revert the switch and, only for user toggles, offer a dialog whose
        // positive button leads to fixing the courier; a status not listed here leaves the switch
        // as it is and saves nothing.
        switch (resModel.status) {
            case "0":// 没有添加快递员
                onResult(false, key, value);
                if (isAutoSwitch) {
                    new AlertDialog.Builder(this).setCancelable(false).setMessage("请先添加示例快递员").setPositiveButton("去添加", (dialog, which) -> {
                        // Passes the origin page name and the pending key and value on as extras,
                        // and blocks choosing a company.
                        RouteBuilder builder = Router.build("/my/courier/add/AddNewCourierActivity");
                        builder.withString("form", "InboundFunctionSettingActivity");
                        builder.withBoolean("can_not_chose_company", true);
                        builder.withString("key", key);
                        builder.withString("value", value);
                        builder.navigate();
                    }).setNegativeButton("取消", null).show();
                }
                break;
            case "-1": // 快递员信息不完整
                onResult(false, key, value);
                if (isAutoSwitch) {
                    new AlertDialog.Builder(this).setCancelable(false).setMessage("快递员信息不完整，请先完善").setPositiveButton("去完善", (dialog, which) -> {
                        // Asks the presenter for the courier by resModel.courierCode, handing on
                        // the pending key and value.
                        GetOldCourierByPhoneReqModel reqModel = new GetOldCourierByPhoneReqModel();
                        reqModel.courierCode = resModel.courierCode;
                        checkInPresenter.queryOldCourier(reqModel, key, value);
                    }).setNegativeButton("取消", null).show();
                }
                break;
            case "-2":// 已选快递员信息不完善
                onResult(false, key, value);
                if (isAutoSwitch) {
                    new AlertDialog.Builder(this).setCancelable(false).setMessage("已选示例快递员信息不完善，无法进行“补到件”和“补派件”操作。请先完善信息。").setPositiveButton("去完善", (dialog, which) -> {
                        RouteBuilder builder = Router.build("/my/courier/CouriersActivity");
                        builder.withString("form", "InboundFunctionSettingActivity");
                        builder.withString("key", key);
                        builder.withString("value", value);
                        builder.navigate();
                    }).setNegativeButton("取消", null).show();
                }
                break;
            case "1":// 信息正确
                // The switch is set on from code with events ignored, so the listener does not
                // send a second check; the value is then saved.
                ignoreSwitchEvents = true;
                if (TextUtils.equals(key, "InstorageDispatch")) {
                    binding.sixthSwitchButton.setChecked(true);
                }
                if (TextUtils.equals(key, "InstorageArrive")) {
                    binding.firstSwitchButton.setChecked(true);
                }
                ignoreSwitchEvents = false;
                checkInPresenter.saveConfig(key, value);
                break;
        }
    }

    @Override
    public void onResult(
            boolean pass,
            String key,
            String value
    ) {
        // With pass the value goes into the local site configs, and the toast appears only while
        // the page is resumed.
        if (pass) {
            saveConfigs(key, value);
            if (resumed) {
                ToastUtil.showShort("保存成功");
            }
        } else {
            // 还原开关状态
            boolean b = !strToBool(value);
            ignoreSwitchEvents = true;
            switch (key) {
                case "InstorageDispatch":
                    binding.sixthSwitchButton.setChecked(b);
                    break;
                case "waybillFiveRemind":
                    binding.fifthSwitchButton.setChecked(b);
                    break;
                case "reciverLablesRemind":
                    binding.thirdSwitchButton.setChecked(b);
                    break;
                case "voiceConfig":
                    binding.eighthSwitchButton.setChecked(b);
                    break;
                case "specialWaybillRemind":
                    binding.seventhSwitchButton.setChecked(b);
                    break;
                case "InstorageArrive":
                    binding.firstSwitchButton.setChecked(b);
                    break;
                case "newReceiverRemind":
                    binding.fourthSwitchButton.setChecked(b);
                    break;
                case "mobileComplete":
                    binding.secondSwitchButton.setChecked(b);
                    break;
            }
            ignoreSwitchEvents = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public Context getViewContext() {
        return this;
    }


    @Override
    public void setCourierInfo(Courier courier, String key, String value) {
        // Opens the courier edit page with the given courier, the origin page name and the pending
        // key and value.
        RouteBuilder builder = Router.build("/my/courier/modify/ModifyCourierInfoActivity");
        builder.withString("form", "InboundFunctionSettingActivity");
        builder.withObject("courier", courier);
        builder.withString("key", key);
        builder.withString("value", value);
        builder.navigate();
    }

    @Override
    protected void onDestroy() {
        // Disposing the bus subscription stops events from reaching a destroyed page; the null
        // check covers the case where initView never ran.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

}
