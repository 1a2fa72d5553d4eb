/*
 * Shows the wallet balance and links to the security settings, withdraw, recharge and SMS pages.
 * Data is loaded through WalletPresenterImpl and comes back through the WalletView methods. Loads
 * start on resume, when the fragment is shown again, and on pull-to-refresh, but isRefreshAllowed
 * skips any that come within one second of the last. The latest GetWalletInfoResModel is kept in
 * walletInfo and gates the settings, withdraw and recharge buttons. Two EventBus subscriptions
 * made in onCreate reload the info after an account bind and pass a Weixin auth code to the
 * presenter; both are disposed in onDestroy.
 */
package com.ixvoro.android.nearby.ui.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.WalletBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.response.GetWalletInfoResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.wxapi.WXPayEntryActivity;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WalletFragment extends BaseFragment<WalletBinding> implements WalletView {
    private WalletPresenterImpl presenter;
    /**
     * Last wallet info received; it is null until the first successful load, and the click
     * handlers check it before using it.
     */
    private GetWalletInfoResModel walletInfo;
    /**
     * Balance text from the last load, passed on to the withdraw page.
     */
    private String balance;

    /**
     * Posted after a successful Weixin bind; the constructor keeps nothing, so subscribers act
     * only on the event's arrival.
     */
    public static class AccountBindEvent {
        public AccountBindEvent(String account) {

        }
    }

    /**
     * Collects every subscription made in onCreate so onDestroy can dispose them together.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    @Override
    public void showWalletInfo(GetWalletInfoResModel resModel) {
        // Stops the spinner started by onResume, onHiddenChanged or a swipe, since this callback
        // ends the load.
        walletInfo = resModel;
        balance = resModel.numbers;
        binding.refreshLayout.setRefreshing(false);
        binding.tvBalance.setText("" + resModel.numbers);
    }

    @Override
    public void showError(String msg) {
        binding.refreshLayout.setRefreshing(false);
        ToastUtil.showShort(msg);
    }

    /**
     * Called by the presenter once the fee rate arrives; walletInfo is non-null here because the
     * withdraw click, which starts this path, checks it before fetching the rate.
     */
    @Override
    public void openWithdraw(String rate) {
        Bundle bundle = new Bundle();
        bundle.putString("wx", walletInfo.weiXinName);
        bundle.putString("ali", walletInfo.aliName);
        bundle.putString("balance", balance);
        bundle.putString("rate", rate);
        RouteBuilder builder = Router.build("/wallet/withdraw/WithDrawActivity");
        builder.withBundle(bundle);
        builder.navigate();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("钱包", "onCreate:WalletFragment ");
        presenter = new WalletPresenterImpl(this);
        EventBus.getInstance().observe(AccountBindEvent.class)
                .subscribe(new Observer<AccountBindEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AccountBindEvent event) {
                        presenter.loadWalletInfo();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // A Weixin auth code posted on the EventBus is sent to the presenter for binding; a
        // successful bind posts AccountBindEvent, which the subscription above turns into a
        // reload.
        EventBus.getInstance().observe(WXPayEntryActivity.AuthCode.class)
                .subscribe(new Observer<WXPayEntryActivity.AuthCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(WXPayEntryActivity.AuthCode code) {
                        presenter.bindPay(code.code);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops both EventBus observers from calling the presenter after the fragment is
        // destroyed; clearing drops the spent handles.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }

    @Override
    public void onDetach() {
        // The presenter is torn down on detach, after onDestroy has already disposed the event
        // subscriptions.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment reloads under the same one-second throttle as onResume; the
        // spinner is turned on here because no swipe started this load.
        if (!hidden && isRefreshAllowed()) {
            binding.refreshLayout.setRefreshing(true);
            presenter.loadWalletInfo();
            lastRefreshTime = new Date().getTime();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isHidden stops a load while another fragment is shown in this one's place; that case
        // loads later through onHiddenChanged.
        if (!isHidden() && isRefreshAllowed()) {
            binding.refreshLayout.setRefreshing(true);
            presenter.loadWalletInfo();
            lastRefreshTime = new Date().getTime();
        }
    }

    /**
     * Time in milliseconds of the last started load; because it starts at 0, the first check
     * always passes.
     */
    private long lastRefreshTime;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
    }

    private void setupListeners() {
        binding.refreshLayout.setOnRefreshListener(() -> {
            // A throttled swipe turns the spinner off itself, because no load will run to clear
            // it.
            if (isRefreshAllowed()) {
                presenter.loadWalletInfo();
                lastRefreshTime = new Date().getTime();
            } else {
                binding.refreshLayout.setRefreshing(false);
            }
        });
        binding.refreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimary));

        binding.safeSettingLayout.setOnClickListener(v -> {
            if (walletInfo == null) {
                ToastUtil.showShort("数据异常,稍后再试");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("wx", walletInfo.weiXinName);
            bundle.putString("ali", walletInfo.aliName);
            RouteBuilder builder = Router.build("/wallet/SafeSettingActivity");
            builder.withBundle(bundle);
            builder.navigate();
        });

        binding.withdrawLayout.setOnClickListener(v -> {
            if (walletInfo == null) {
                ToastUtil.showShort("数据异常,稍后再试");
                return;
            }
            // Withdrawal needs at least one bound account; when both names are empty or null, the
            // rate is not fetched.
            if (TextUtils.isEmpty(walletInfo.weiXinName) && TextUtils.isEmpty(walletInfo.aliName)) {
                ToastUtil.showShort("需要绑定支付宝或微信才能提现");
                return;
            }
            presenter.fetchWithdrawRate();
        });

        binding.smsLayout.setOnClickListener(v -> Router.build("/sms/SmsActivity")
                .navigate());
        binding.rechargeLayout.setOnClickListener(v -> {
            if (walletInfo == null) {
                ToastUtil.showShort("数据异常,稍后再试");
                return;
            }
            Router.build("/wallet/recharge/RechargePreviewActivity")
                    .navigate();
        });

        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (binding.refreshLayout != null) {
                // pull-to-refresh only while the scroll view is at its top
                binding.refreshLayout.setEnabled((binding.scrollView.getScrollY() == 0));
            }
        });
    }

    /**
     * Allows a load once at least 1000 ms have passed since the last one: with lastRefreshTime at
     * 10,000, a call at 10,600 gives 600 and is refused, while a call at 11,000 gives 1000 and is
     * allowed.
     */
    private boolean isRefreshAllowed() {
        return new Date().getTime() - lastRefreshTime >= 1000;
    }
}
