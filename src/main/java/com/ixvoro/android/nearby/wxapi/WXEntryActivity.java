/*
 * Receives WeChat SDK callbacks for login authorization and message sharing. The intent that
 * starts the activity, or is delivered again to it, is passed to IWXAPI.handleIntent, which calls
 * onResp on this handler. A successful authorization posts the code on EventBus, wrapped in
 * WXPayEntryActivity.AuthCode, and cancels or failures show toasts. The activity finishes after
 * every response.
 */
package com.ixvoro.android.nearby.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry);

        // onNewIntent reuses this api, so it has to be created here before any later callback
        // arrives.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback intent when the running
        // activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXEntryActivity", "onResp, errCode = " + resp.errCode + " errStr = " + resp.errStr);
        //授权回调
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtil.showShort("已取消");
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // The cast to SendAuth.Resp holds because this branch only runs for auth
                        // responses.
                        String code = ((SendAuth.Resp) resp).code;
                        EventBus.getInstance().post(new WXPayEntryActivity.AuthCode(code));
                        break;
                    default:
                        ToastUtil.showShort("授权失败");
                        break;
                }
                break;
            default:
                break;
        }
        //分享
        switch (resp.getType()) {
            // This switch is independent of the auth switch, and a response type matches at most
            // one of them. Success shows nothing, while ERR_SENT_FAILED and every other code share
            // the failure toast.
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtil.showShort("已取消");

                        break;
                    case BaseResp.ErrCode.ERR_SENT_FAILED:
                    default:
                        ToastUtil.showShort("分享失败");
                        break;
                }
        }
        // Runs for every response type, including types neither switch handles, so the activity
        // never stays open after a callback.
        finish();
    }
}
