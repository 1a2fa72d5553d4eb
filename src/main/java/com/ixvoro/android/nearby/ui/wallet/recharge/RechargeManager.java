package com.ixvoro.android.nearby.ui.wallet.recharge;

import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands pages and pictures to WeChat. scene is WeChat's: 0 a chat (SendMessageToWX.Req
 * WXSceneSession), 1 the moments (WXSceneTimeline).
 */
public class RechargeManager {

    private static final RechargeManager INSTANCE = new RechargeManager();

    private RechargeManager() {
    }

    public static RechargeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shares the web page at url.
     */
    public void share(String url, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        send(new WXMediaMessage(page), "webpage", scene);
    }

    /**
     * Shares a picture given as PNG bytes.
     */
    public void shareImage(byte[] png, int scene) {
        send(new WXMediaMessage(new WXImageObject(png)), "img", scene);
    }

    private void send(WXMediaMessage message, String type, int scene) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(AppContext.getContext2(), AppConstants.getWechatAppId());
        if (!wxapi.isWXAppInstalled()) {
            ToastUtil.showShort("未安装微信，请安装后重试");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        wxapi.sendReq(req);
    }
}
