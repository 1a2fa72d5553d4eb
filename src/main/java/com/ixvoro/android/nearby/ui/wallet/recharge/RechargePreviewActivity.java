package com.ixvoro.android.nearby.ui.wallet.recharge;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.RechargeReqModel;
import com.ixvoro.android.nearby.model.response.RechargeResModel;
import com.ixvoro.android.nearby.ui.base.BaseWebViewActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;

import io.reactivex.disposables.Disposable;

/**
 * Wallet recharge: the recharge page (web) chooses the amount and calls recharge(paymentType,
 * amount) on "JsObj"; the order is made through /wallet/recharge and paid in WeChat. When
 * WXPayEntryActivity posts RechargeInfo, the paying page shows the order's state. The balance
 * rises only when the server has the payment.
 */
public class RechargePreviewActivity extends BaseWebViewActivity {

    private final NearbyApi2 api = new NearbyApi2();
    private Disposable paidSubscription;

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
    }

    @Override
    public void initPresenter() {
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        super.initView();
        webView.addJavascriptInterface(this, "JsObj");
        paidSubscription = EventBus.getInstance().observe(RechargeInfo.class)
                .subscribe(info -> loadUrlWithCookie(ApiUrls.getPayingUrl()
                        + (info.recharge == null ? "" : "?tradeId=" + info.recharge.tradeId)));
        loadUrlWithCookie(ApiUrls.getRechargeUrl());
    }

    /**
     * Called by the recharge page. paymentType is the server's payment channel; amount in yuan.
     */
    @JavascriptInterface
    public void recharge(String paymentType, String amount) {
        api.recharge(new RechargeReqModel(paymentType, TextUtil.parseDouble(amount)), new NearbyApi2.Callback2<RechargeResModel>() {
            @Override
            public void onSuccess(RechargeResModel resModel) {
                if (resModel == null || !resModel.success) {
                    ToastUtil.showShort("充值下单失败");
                    return;
                }
                RechargeManager.getInstance().pay(resModel);
            }

            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (paidSubscription != null) {
            paidSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public String getActivityTitle() {
        return "充值";
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    /**
     * Posted by WXPayEntryActivity when WeChat reports a payment of the current recharge order.
     */
    public static class RechargeInfo {
        public final RechargeResModel recharge;

        public RechargeInfo(RechargeResModel recharge) {
            this.recharge = recharge;
        }
    }
}
