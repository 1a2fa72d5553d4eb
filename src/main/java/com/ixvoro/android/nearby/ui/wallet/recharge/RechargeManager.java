package com.ixvoro.android.nearby.ui.wallet.recharge;

import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.response.RechargeResModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands pages and pictures to WeChat. scene is WeChat's: 0 a chat (SendMessageToWX.Req
 * WXSceneSession), 1 the moments (WXSceneTimeline). It also pays wallet recharge orders in WeChat
 * and keeps the order being paid until the next one, so WXPayEntryActivity can name it when
 * WeChat reports the payment.
 */
public class RechargeManager {

    private static final RechargeManager INSTANCE = new RechargeManager();

    private RechargeResModel currentRecharge;

    private RechargeManager() {
    }

    public static RechargeManager getInstance() {
        return INSTANCE;
    }

    /** The order handed to the last pay call, or null. */
    public RechargeResModel getCurrentRecharge() {
        return currentRecharge;
    }

    /**
     * Opens WeChat Pay for the order; its data is WeChat's payment request as JSON (appid,
     * partnerid, prepayid, package, noncestr, timestamp, sign). Returns false when WeChat could not
     * be asked (not installed, or the data unreadable); the order then stays unpaid.
     */
    public boolean pay(RechargeResModel recharge) {
        currentRecharge = recharge;
        IWXAPI wxapi = WXAPIFactory.createWXAPI(AppContext.getContext(), AppConstants.getWechatAppId());
        if (!wxapi.isWXAppInstalled()) {
            ToastUtil.showShort("未安装微信，请安装后重试");
            return false;
        }
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(recharge.data);
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
        } catch (JSONException | NullPointerException e) {
            ToastUtil.showShort("支付信息有误");
            return false;
        }
        return wxapi.sendReq(req);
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
        IWXAPI wxapi = WXAPIFactory.createWXAPI(AppContext.getContext(), AppConstants.getWechatAppId());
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
