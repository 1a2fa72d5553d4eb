/*
 * Receives WeChat payment callbacks through IWXAPI.handleIntent, both when the activity is created
 * and when a new intent is delivered to it. On a successful payment it posts the current recharge
 * on EventBus. It also defines AuthCode, which the login entry activity uses to carry its
 * authorization code.
 */
package com.ixvoro.android.nearby.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.ui.wallet.recharge.RechargePreviewActivity;
import com.ixvoro.android.nearby.ui.wallet.recharge.RechargeManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled. A non-zero errCode (0 is the SDK's ERR_OK) shows a
        // failure toast, and success posts a RechargeInfo built from RechargeManager's current
        // recharge. The activity finishes either way.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode != 0) {
                ToastUtil.showShort("支付失败");
            } else {
                //支付成功后通知充值页面
                EventBus.getInstance().post(new RechargePreviewActivity.RechargeInfo(RechargeManager.getInstance().getCurrentRecharge()));
            }
        }
        finish();
    }

    /**
     * 微信授权结果
     */
    public static class AuthCode {
        /**
         * Authorization code taken from a successful SendAuth response and posted on EventBus by
         * WXEntryActivity.
         */
        public String code;

        public AuthCode(String code) {
            this.code = code;
        }
    }
}
