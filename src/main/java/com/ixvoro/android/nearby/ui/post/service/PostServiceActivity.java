/*
 * Shows the mail-order service settings screen and keeps three switches in step with the cached
 * SiteInfo and the server. initView reads SiteInfo once, picks the LING or the other layout from
 * mailOrderType, and only then attaches the switch listeners. Each toggle in onCheckedChanged goes
 * to PostServicePresenterImpl, and results return through onSuccess/onFailed, onResult,
 * setMailDefaultCourierList and setCourierSuccess. A failed save turns the affected switch back
 * while its listener is detached. Courier lists drive a dialog flow: with none the user is sent to
 * bind a courier on a screen that returns a result, one is shown directly, and several open a
 * picker that sets the default.
 */
package com.ixvoro.android.nearby.ui.post.service;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityPostServiceBinding;
import com.ixvoro.android.nearby.databinding.DialogItemSelectCourierBinding;
import com.ixvoro.android.nearby.databinding.DialogSelectCourierBinding;
import com.ixvoro.android.nearby.model.request.EnableMailOrderServiceReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.setting.BaseSettingActivity;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 星火寄件服务
 */
public class PostServiceActivity extends BaseSettingActivity implements BaseView, SwitchButton.OnCheckedChangeListener, PostServiceView {
    /**
     * Request code passed to the add-courier screen; when that screen returns RESULT_OK,
     * onActivityResult fetches the default courier again so the newly bound account appears.
     */
    public static final int REQ_SET_DEFAULT_COURIER = 0x79;

    private ActivityPostServiceBinding binding;
    private PostServicePresenterImpl presenter;

    /**
     * Copied from SiteInfo in initView; only the exact value "LING" selects the LING layout, and
     * any other value, null included, selects the other branch.
     */
    private String mailOrderType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, as are request codes other than
        // REQ_SET_DEFAULT_COURIER.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_SET_DEFAULT_COURIER:
                    presenter.fetchDefaultCourier();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityPostServiceBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new PostServicePresenterImpl(this);
    }

    @Override
    public void initView() {
        final SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        this.mailOrderType = siteInfo.mailOrderType;
        binding.courierText.setOnClickListener(v -> presenter.fetchCouriers());

        //数据对齐
        binding.mailOrderSwitch.setChecked(siteInfo.mailOrderServiceEnable);
        // The autoGetBillCode config is a string that strToBool turns into the switch state; saves
        // write "1" or "0" under the same key.
        binding.autoBillCodeSwitch.setChecked(strToBool(siteInfo.getConfigs().get("autoGetBillCode")));
        if (TextUtils.equals("LING", mailOrderType)) {
            binding.lingSettingsLayout.setVisibility(View.VISIBLE);
            binding.lingTipView.setVisibility(View.VISIBLE);
            boolean isPushToMailOrder = strToBool(siteInfo.getConfigs().get("pushToWoyaojibaishi"));
            binding.pushSwitch.setChecked(isPushToMailOrder);
            // When push is already on, the default courier is fetched at once and the detail row
            // is shown; otherwise the row stays hidden until the push switch is turned on and
            // confirmed.
            if (isPushToMailOrder) {
                presenter.fetchDefaultCourier();
                binding.pushDetailLayout.setVisibility(View.VISIBLE);
            } else {
                binding.pushDetailLayout.setVisibility(View.GONE);
            }
            binding.lingPanelView.setVisibility(View.VISIBLE);
            binding.spSettingsLayout.setVisibility(View.GONE);
            // From the LING layout the modify screen opens with type "SP", and from the other
            // layout it opens with type "LING".
            binding.spModifyView.setOnClickListener(v -> {
                RouteBuilder builder = Router.build("/post/modify/ModifyPostServiceActivity");
                builder.putString("type", "SP");
                builder.navigate();
            });

            binding.bindCodeView.setOnClickListener(v -> Router.build("/post/modify/ModifyBindCodeActivity").navigate());

            binding.mailOrderManagerView.setOnClickListener(v -> Router.build("/post/order/manager/MailOrderManagerActivity").navigate());
        } else {
            // For any mailOrderType other than "LING", the LING settings, tip, panel and push
            // detail are hidden and only the SP settings are visible.
            binding.lingSettingsLayout.setVisibility(View.GONE);
            binding.pushDetailLayout.setVisibility(View.GONE);
            binding.lingTipView.setVisibility(View.GONE);
            binding.lingPanelView.setVisibility(View.GONE);
            binding.spSettingsLayout.setVisibility(View.VISIBLE);
            binding.lingModifyView.setOnClickListener(v -> {
                RouteBuilder builder = Router.build("/post/modify/ModifyPostServiceActivity");
                builder.putString("type", "LING");
                builder.navigate();
            });

            binding.lingBindCodeView.setOnClickListener(v -> Router.build("/post/modify/ModifyBindCodeActivity").navigate());
        }

        // Listeners are attached last so that the setChecked calls above, which restore saved
        // state, do not reach onCheckedChanged and trigger saves.
        binding.mailOrderSwitch.setOnCheckedChangeListener(this);
        binding.autoBillCodeSwitch.setOnCheckedChangeListener(this);
        binding.pushSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "星火寄件服务";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_service;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // One handler serves all three switches and dispatches on the view id; each branch sends a
        // request whose result comes back through onSuccess/onFailed for mail order or onResult
        // for the config keys.
        switch (view.getId()) {
            case R.id.mailOrderSwitch:
                // The request carries only the new enabled flag; the cached SiteInfo is updated in
                // onSuccess once the server accepts it, and onFailed restores the switch from that
                // cache.
                final EnableMailOrderServiceReqModel req = new EnableMailOrderServiceReqModel();
                req.mailOrderServiceEnable = isChecked;
                presenter.enableMailOrderService(req);
                break;
            case R.id.autoBillCodeSwitch:
                // Config values are stored as "1" or "0" strings, the same form that initView and
                // onResult read back.
                final String saveStatus = isChecked ? "1" : "0";
                presenter.saveConfig("autoGetBillCode", saveStatus);
                break;
            case R.id.pushSwitch:
                String content = "\"我要寄示例\"考核与奖励";
                //链接
                String placeWord = "http://help.example/detail?id=1746";

                // The whole content string becomes one clickable span; its URLSpan gets an empty
                // URL, and onClick is overridden to open the in-app browser route with the help
                // page and title instead.
                final Spannable span = new SpannableString(content);
                span.setSpan(new URLSpan("") {
                    @Override
                    public void onClick(View widget) {
                        RouteBuilder routeBuilder = Router.build("/browser/BrowserActivity");
                        routeBuilder.putString("url", placeWord);
                        routeBuilder.putString("title", "用户帮助");
                        routeBuilder.navigate();
                    }
                }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The clickable span sits at the end of the first notice item and is followed by a
                // line break and the second item.
                final SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("注意事项：").append("\n").append("1.开通后，星火寄件订单将算入“我要寄示例”，小件员将同步享受其相关奖励及考核方案。").append("详情参照：").append(span).append("\n")
                        .append("2.订单完成打印后，将无法再取消和回收单号，请谨慎操作");

                // Turning push on saves "1" only after the user taps the dialog's single button;
                // the dialog cannot be cancelled, so that button is the only way out. Turning push
                // off saves "0" at once and hides the detail row.
                if (isChecked) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setMessage(builder)
                            .setPositiveButton("知道了", (dialog, which) -> {
                                binding.pushDetailLayout.setVisibility(View.VISIBLE);
                                presenter.saveConfig("pushToWoyaojibaishi", "1");
                            })
                            .setCancelable(false).create();
                    alertDialog.show();
                    // The message TextView is looked up after show(), when the dialog's views
                    // exist; LinkMovementMethod is what lets a tap on the span call its onClick.
                    TextView textView = alertDialog.findViewById(android.R.id.message);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    presenter.saveConfig("pushToWoyaojibaishi", "0");
                    binding.pushDetailLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(boolean success, String key, String value) {
        // Receives the outcome of saveConfig with the key and the value that was sent.
        if (success) {
            saveConfigs(key, value);
            ToastUtil.showShort("保存成功");
            // After push is saved as on, the default courier list is fetched, which fills
            // courierText or opens the bind or select dialog.
            if (TextUtils.equals(key, "pushToWoyaojibaishi") && strToBool(value)) {
                presenter.fetchDefaultCourier();
            }
        } else {
            // On failure the switch is set to the opposite of the value that failed to save: a
            // failed "1" for pushToWoyaojibaishi unchecks pushSwitch again. The listener is
            // removed around setChecked so this revert does not re-enter onCheckedChanged and send
            // another save.
            boolean isCheckedStatus = !strToBool(value);
            switch (key) {
                case "autoGetBillCode":
                    binding.autoBillCodeSwitch.setOnCheckedChangeListener(null);
                    binding.autoBillCodeSwitch.setChecked(isCheckedStatus);
                    binding.autoBillCodeSwitch.setOnCheckedChangeListener(this);
                    break;
                case "pushToWoyaojibaishi":
                    binding.pushSwitch.setOnCheckedChangeListener(null);
                    binding.pushSwitch.setChecked(isCheckedStatus);
                    binding.pushSwitch.setOnCheckedChangeListener(this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess() {
        // Only the mail-order switch result arrives here; its current checked state is written
        // back into the cached SiteInfo so a later onFailed can revert to it.
        SiteInfo info = SiteManager.getInstance().getSiteInfo();
        info.mailOrderServiceEnable = binding.mailOrderSwitch.isChecked();
        SiteManager.getInstance().setSiteInfo(info);
    }

    @Override
    public void setCourierSuccess(Courier courier) {
        ToastUtil.showShort("设置成功");
        showCourier(courier);
    }

    @Override
    public void setMailDefaultCourierList(List<Courier> couriers) {
        // fetchCouriers and fetchDefaultCourier both land here, and a null list is treated as
        // empty. The size picks the flow: 0 asks the user to bind a courier, 1 shows that courier
        // without any further request, and 2 or more opens the picker.
        if (couriers == null) {
            couriers = new ArrayList<>();
        }

        switch (couriers.size()) {
            case 0:
                showBindCourierDialog();
                binding.courierText.setText("请添加示例小件员");
                break;
            case 1:
                showCourier(couriers.get(0));
                break;
            default:
                binding.courierText.setText("请指定接单小件员");
                showCourierSelectDialog(couriers);
                break;
        }
    }

    @Override
    public void onFailed() {
        // Reverts the mail-order switch to the enabled flag still held in SiteInfo, which
        // onSuccess updates only after a successful request.
        SiteInfo info = SiteManager.getInstance().getSiteInfo();
        binding.mailOrderSwitch.setOnCheckedChangeListener(null);
        binding.mailOrderSwitch.setChecked(info.mailOrderServiceEnable);
        binding.mailOrderSwitch.setOnCheckedChangeListener(this);
    }

    private void showCourierSelectDialog(List<Courier> couriers) {
        // This local binding shadows the activity's field inside this method and its adapter. The
        // dialog cannot be cancelled and is dismissed only when a row is clicked.
        final DialogSelectCourierBinding binding = DialogSelectCourierBinding.inflate(LayoutInflater.from(this));
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(binding.getRoot())
                .create();

        binding.textView.setText("已开通我要寄示例，请指定默认接单小件员");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BindingAdapter<DialogItemSelectCourierBinding, Courier> adapter = new BindingAdapter<DialogItemSelectCourierBinding, Courier>(R.layout.dialog_item_select_courier) {

            @Override
            public void bindItem(DialogItemSelectCourierBinding binding, int position) {
                final Courier item = getItem(position);
                if (item == null) {
                    return;
                }
                binding.selectRadioButton.setChecked(true);
                // A row's radio button is checked only for couriers whose type is "mailBest".
                if (TextUtils.equals(item.type, "mailBest")) {
                    binding.selectRadioButton.setChecked(true);
                } else {
                    binding.selectRadioButton.setChecked(false);
                }
                // selectorView is hidden on the last row only; with three couriers it shows on
                // positions 0 and 1.
                if (position == getItems().size() - 1) {
                    binding.selectorView.setVisibility(View.GONE);
                } else {
                    binding.selectorView.setVisibility(View.VISIBLE);
                }
                // A missing name or mobile shows as an empty string.
                binding.nameText.setText(TextUtils.isEmpty(item.courierName) ? "" : item.courierName);
                binding.detailText.setText(TextUtils.isEmpty(item.mobile) ? "" : item.mobile);
            }

            @Override
            public void onItemClick(DialogItemSelectCourierBinding binding, int position) {
                super.onItemClick(binding, position);
                final Courier item = getItem(position);
                if (item == null) {
                    return;
                }
                // The dialog closes right away; the outcome arrives later through
                // setCourierSuccess or a presenter toast.
                presenter.setDefaultCourier(item);
                alertDialog.dismiss();
            }

        };

        adapter.replaceItems(false, couriers);
        binding.recyclerView.setAdapter(adapter);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showCourier(Courier courier) {
        binding.courierText.setText(courier.courierName + " " + courier.mobile);
    }

    private void showBindCourierDialog() {
        // Cancelling leads to the notice dialog; binding opens the add-courier screen for a result
        // with REQ_SET_DEFAULT_COURIER, so a successful bind triggers a fresh default-courier
        // fetch in onActivityResult.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("已开通我要寄示例，请先绑定示例快递员账号")
                .setCancelable(false)
                .setNegativeButton("取消", (dialogInterface, i) -> showNoticeDialog())
                .setPositiveButton("去绑定", (dialogInterface, i) -> Router.build("/my/courier/add/AddNewCourierActivity").navigateForResult(PostServiceActivity.this, REQ_SET_DEFAULT_COURIER))
                .create();
        alertDialog.show();
    }

    private void showNoticeDialog() {
        // The only button has no listener and just closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("注意事项")
                .setCancelable(false)
                .setMessage("1.开通时，必须先绑定接单示例快递员。\n" +
                        "2.开通成功后，星火寄件订单将算入“我要寄示例”，并同步享受其相关奖励及考核方案。\n" +
                        "3.运单号回传时间即为及时揽收率考核时间：\n" +
                        "\t 打开“下单即获取单号”按钮，则下单的同时即回传单号，若未打开，则打印成功时回传单号。\n" +
                        " 4.“我要寄示例”时效考核要求：\n" +
                        "\t下单时间为0—18点，则需在当日20点前完成揽收；\n" +
                        "\t下单时间为18—24点，则需在次日12点前完成揽收；")
                .setNegativeButton("知道了", null)
                .create();
        alertDialog.show();
    }
}
