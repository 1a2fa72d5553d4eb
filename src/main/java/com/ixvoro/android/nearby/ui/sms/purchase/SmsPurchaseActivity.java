/*
 * Lets the user pick an SMS or voice package and pay for it from the wallet with a trade password.
 * initView reads the type from the intent, then asks the presenter for the balance and the
 * packages. Picking a package in the adapter fills price, count and planId, which purchaseSms or
 * purchaseVoice copy into the request. confirmPay checks the shown balance and a two-hour lock,
 * then opens the password dialog. Results come back through setPurchaseResult or setPurchaseError,
 * which track wrong passwords and set the lock after five.
 */
package com.ixvoro.android.nearby.ui.sms.purchase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.MarkerEventP;
import com.ixvoro.android.nearby.databinding.PurchaseSmsPromptLayoutBinding;
import com.ixvoro.android.nearby.databinding.SmsPurchaseBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.model.request.SmsPurchaseReqModel;
import com.ixvoro.android.nearby.model.request.VoicePurchaseReqModel;
import com.ixvoro.android.nearby.model.response.GoodsMngVoResModel;
import com.ixvoro.android.nearby.model.response.SmsPurchaseResModel;
import com.ixvoro.android.nearby.model.response.UserExchangeBucketV2Response;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.inbound.list.InBoundListActivity;
import com.ixvoro.android.nearby.ui.sms.SmsActivity;
import com.ixvoro.android.nearby.ui.sms.adapter.SmsPackageAdapter;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.PasswordDialog;
import com.ixvoro.android.nearby.widget.PurchaseSmsDialog;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.RouteManager;
import com.ixvoro.android.route.Router;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.joda.time.DateTime;

public class SmsPurchaseActivity extends AppCompatActivity implements BaseView, SmsPurchaseView {
    /**
     * Intent extra keys; of these, only KEY_TYPE is read here, as "sms" or "voice".
     */
    public static final String KEY_COUNT = "count";
    public static final String KEY_PRICE = "price";
    public static final String KEY_TOTAL_PRICE = "total_price";
    public static final String KEY_SMS_PLAN_ID = "smsPlanId";
    public static final String KEY_TYPE = "type";
    /**
     * Package-private so PurchaseEventObserver can reach it; the object is an
     * SmsPurchasePresenter2 made in initPresenter.
     */
    SmsPurchasePresenter presenter;
    private SmsPurchaseBinding binding;
    /**
     * "sms" or "voice" selects the labels, the request that gets built and the analytics event;
     * any other value makes the password listener send nothing.
     */
    private String type;
    /**
     * price, totalPrice, count and planId all describe the selected package, and they are only
     * written by the adapter's selection callback.
     */
    private double price;
    private double totalPrice;
    private int count;
    private long planId;
    private PasswordDialog passwordDialog;
    /**
     * Wrong-password count for this activity instance only; the lock time itself is kept in
     * SpConfig, so it outlives the screen.
     */
    private int failureCount = 0;
    /**
     * Holds the event-bus subscriptions added by PurchaseEventObserver; disposed in onDestroy.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    private SmsPackageAdapter packageAdapter = new SmsPackageAdapter() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSelectedPositionChanged(int position) {

            // A null item is skipped, leaving the previous selection's values in place.
            GoodsMngVoResModel goodsMngVoResModel = (GoodsMngVoResModel)getItem(position);
            if (goodsMngVoResModel != null) {
                // Amounts come from strings; with salePrice "0.05" the label reads "￥0.05", and a
                // totalSalePrice of "10" shows as "10.0" through resetInputs.
                price = TextUtil.parseDouble(goodsMngVoResModel.salePrice);
                totalPrice = TextUtil.parseDouble(goodsMngVoResModel.totalSalePrice);
                count = TextUtil.parseInt(goodsMngVoResModel.count);
                planId = goodsMngVoResModel.id;

                binding.unitPriceText.setText("￥" + price);
                binding.countText.setText(count + "");
                // Switching package re-enables pay, clears the input and shows the new total
                // price.
                resetInputs();

                // The tip view is shared with setSmsGivingContent, so whichever runs last decides
                // what it shows.
                if (!TextUtils.isEmpty(goodsMngVoResModel.explain)) {
                    binding.tipText.setText(goodsMngVoResModel.explain);
                    binding.tipText.setVisibility(View.VISIBLE);
                } else {
                    binding.tipText.setText(null);
                    binding.tipText.setVisibility(View.GONE);
                }
            }
        }
    };

    @SuppressLint("SetTextI18n")
    private void resetInputs() {
        binding.payButton.setEnabled(true);
        binding.inputText.setText(null);
        binding.totalPriceText.setText(totalPrice + "");
    }

    /**
     * Returns false for a null or empty name; otherwise it asks the package manager and treats
     * NameNotFoundException as not installed. The flag also counts apps removed with their data
     * kept.
     */
    public boolean checkPackage(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, android.content.pm.PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void confirmPay() {
        // Reads both amounts back from the displayed text; balance "10.00" and total "9.5" give
        // 0.5, which is enough, and an equal balance also passes.
        boolean enough =
                TextUtil.parseDouble(binding.balanceText.getText().toString()) -
                        TextUtil.parseDouble(binding.totalPriceText.getText().toString()) >= 0;

        long time = SpConfig.getInstance().getWalletPasswordMillis();

        // Paying stays locked for two hours after the password was entered wrong five times
        if ((DateTime.now().getMillis() - time) < 7200000) {
            showPasswordErrorDialog();
        } else if (enough) {
            // The dialog is built once and reused; its listener picks the purchase by type and
            // then clears the entered password for the next try.
            if (passwordDialog == null) {
                passwordDialog = new PasswordDialog(this, "/sms/SmsPurchaseActivity");
                passwordDialog.setListener(password -> {
                    if ("sms".equals(type)) {
                        purchaseSms(password);
                    }
                    if ("voice".equals(type)) {
                        purchaseVoice(password);
                    }
                    passwordDialog.resetPassword();
                });
            }
            passwordDialog.show();
        } else {
            ToastUtil.showShort("余额不足，请充值");
        }
    }

    /**
     * setCancelable(false) stops back and outside taps from closing it; cancel has no listener and
     * simply closes it, while the other button routes to the verify-code screen with the bundle
     * below.
     */
    private void showPasswordErrorDialog() {
        new AlertDialog.Builder(this).setCancelable(false).setMessage("密码错误5次，请2小时后再试！\n或者立即修改支付密码。")
            .setPositiveButton("忘记密码", (dialog, which) -> {
                Bundle bundle = new Bundle();
                bundle.putString("VERIFY_CODE_TYPE", "setTransPwd");
                bundle.putBoolean("walletInit", false);
                RouteBuilder builder = Router.build("/forget/verify/InputVerifyCodeActivity");
                builder.withBundle(bundle);
                builder.navigate();
            }).setNegativeButton("取消", null).show();
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public String getActivityTitle() {
        return "购买套餐";
    }

    @Override
    public int getLayoutId() {
        return 2131493335;
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        binding = (SmsPurchaseBinding)viewDataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new SmsPurchasePresenter2(this);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void initView() {
        // Read before anything else, because the labels, the package request and later the
        // purchase choice all depend on it.
        type = getIntent().getStringExtra(KEY_TYPE);

        if ("sms".equals(type)) { binding.unitPriceLabel.setText("短信单价"); }
        if ("voice".equals(type)) { binding.unitPriceLabel.setText("语音单价"); }

        binding.packageList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.packageList.setAdapter(packageAdapter);

        binding.unitPriceText.setText("￥" + price);
        // Each tap opens recharge and registers one more event-bus observer; every MarkerEventP
        // then triggers a balance reload per registered observer until onDestroy disposes them.
        RxView.clicks(binding.rechargeButton).subscribe(o -> {
            Router.build("/wallet/recharge/RechargePreviewActivity").navigate();
            EventBus.getInstance().observe(MarkerEventP.class).subscribe(new PurchaseEventObserver(SmsPurchaseActivity.this));
        });

        RxView.clicks(binding.payButton).subscribe(o -> {
            confirmPay();
        });
        // Both loads start here; confirmPay relies on the balance text being filled, and a
        // purchase relies on a package having been selected.
        presenter.loadBalance();
        presenter.loadPackages(type);
    }

    public void purchaseSms(String tradePassword) {
        SmsPurchaseReqModel model = new SmsPurchaseReqModel();
        // All request values come from the package chosen last; if no package was ever selected,
        // they are the field defaults 0 and 0.0.
        model.smsPlanId = planId;
        model.count = count;
        model.amount = totalPrice;
        model.tradePassword = tradePassword;
        presenter.purchaseSms(model);
    }

    public void purchaseVoice(String tradePassword) {
        VoicePurchaseReqModel model = new VoicePurchaseReqModel();
        model.voicePlanId = planId;
        model.count = count;
        model.amount = totalPrice;
        model.tradePassword = tradePassword;
        presenter.purchaseVoice(model);
    }

    @SuppressLint("SetTextI18n")
    public void setSmsGivingContent(String giveCount) {
        if (!TextUtils.isEmpty(giveCount)) {
            binding.tipText.setText("已累计赠送" + giveCount + "条短信，购买越多越划算");
            binding.tipText.setVisibility(View.VISIBLE);
        } else {
            binding.tipText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBalance(String balance) {
        binding.balanceText.setText(balance);
    }

    @Override
    public void setPackages(List<GoodsMngVoResModel> models) {
        // Replaces the whole list and selects the first package, so the first entry is the default
        // choice.
        packageAdapter.replaceItems(false, models);
        packageAdapter.setSelectedPosition(0);
    }

    @Override
    public void setPurchaseResult(SmsPurchaseResModel resModel) {
        if ("sms".equals(type)) {
            Analytics.logEventWithLabel(this, "type_event_notification_buySMS_success", "购买短信成功");
        }
        if ("voice".equals(type)) {
            Analytics.logEventWithLabel(this, "type_event_notification_buyVoice_success", "购买语音成功");
        }
        ToastUtil.showShort("购买成功");
        // Only the displayed count is cleared; the count field keeps its value for the next
        // purchase.
        binding.countText.setText("");
        passwordDialog.dismiss();
        // A success resets the wrong-password streak, and the balance reload shows the new
        // balance.
        failureCount = 0;
        presenter.loadBalance();
        // With a promo code, the activity stays open on a dialog that offers to copy the code or
        // open the item link. Without one, it goes back to SmsActivity if that is in the stack,
        // else to InBoundListActivity, else nowhere.
        if (!TextUtils.isEmpty(resModel.promoCode)) {
            new PurchaseSmsDialog(this) {
                @SuppressLint("SetTextI18n")
                @Override
                public void bindView(PurchaseSmsPromptLayoutBinding binding) {
                    super.bindView(binding);

                    binding.secondText.setText("凭补贴码" + resModel.promoCode + "购买星火出库一体机,\n联系客服立减501元");
                    binding.thirdText.setOnClickListener(v -> {
                        SmsPurchaseActivity.this.openInTaoBao(ApiUrls.getItemUrl());
                    });
                    binding.firstText.setOnClickListener(v -> {
                        TextUtil.copyToClipboard(resModel.promoCode);
                        ToastUtil.showShort("复制成功");
                    });
                }
            }.show();
        } else {
            if (RouteManager.getInstance().findActivity(SmsActivity.class) != null) {
                Router.build("/sms/SmsActivity").navigateBack();
            } else if (RouteManager.getInstance().findActivity(InBoundListActivity.class) != null) {
                Router.build("/inbound/InBoundListActivity").navigateBack();
            }
        }

        // Set after either branch, so it is set for every successful purchase.
        SpConfig.getInstance().setRefreshHome(true);
    }

    @Override
    public void setPurchaseError(String code, String message) {
        // 2501: wrong trade password
        if (TextUtils.equals("2501", code)) {
            ToastUtil.showShort("密码错误，请重新输入");
            failureCount += 1;
            if (failureCount == 5) {
                SpConfig.getInstance().setWalletPasswordMillis(DateTime.now().getMillis());
                failureCount = 0;
                passwordDialog.dismiss();
                showPasswordErrorDialog();
            }
        } else {
            // Any other error shows the server message and closes the dialog without counting as a
            // wrong password.
            ToastUtil.showShort(message);
            passwordDialog.dismiss();
        }
    }

    public void openInTaoBao(String commodityUrl) {
        // If the app package is installed, the link opens in its detail screen in a new task;
        // otherwise the in-app browser route shows it.
        if (checkPackage(this, "com.taobao.taobao")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(commodityUrl);
            intent.setData(content_url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
            startActivity(intent);
        } else {
            RouteBuilder builder = Router.build("/browser/BrowserActivity");
            builder.withString("title", "商品详情页");
            builder.withString("url", commodityUrl);
            builder.navigate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // When the activity was opened with a non-empty "form" extra, back returns RESULT_OK to
        // the caller and finishes; otherwise default back handling runs.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("form"))) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the event-bus observers registered by the recharge button, so they stop calling
        // the presenter after the screen is gone.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @SuppressLint("SetTextI18n")
    public void onGetVoucherList(UserExchangeBucketV2Response response) {
    }
}
