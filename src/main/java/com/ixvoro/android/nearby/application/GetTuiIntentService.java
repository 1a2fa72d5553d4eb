/*
 * Receives GeTui push callbacks and reacts to notifications by their title. When a notification
 * arrives, its content is read aloud through IvrManager if the title ends in voicePlaceHolder or
 * contains the sending or invalid-sign keywords. The invalid-sign reminder also posts a sticky
 * BooleanHolder(true). When a notification is clicked, the sending keyword opens a post-order page
 * chosen from the current SiteInfo. The invalid-sign keyword posts BooleanHolder(false) and opens
 * the invalid sign record screen. These reactions happen only while MainActivity is in the
 * RouteManager stack, and the invalid-sign ones only while the record screen is not open.
 */
package com.ixvoro.android.nearby.application;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.bean.BooleanHolder;
import com.ixvoro.android.nearby.ivr.IvrManager;
import com.ixvoro.android.nearby.ui.invalid.InvalidSignRecordActivity;
import com.ixvoro.android.nearby.ui.main.MainActivity;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteManager;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息
 */
public class GetTuiIntentService extends GTIntentService {
    /**
     * A title ending with this character is read aloud even when it contains neither keyword; the
     * content is spoken, not the title.
     */
    public static final String voicePlaceHolder = "~";

    /**
     * IvrManager语音播报
     */
    private void speech(String title) {
        // The synthesizer is prepared on every call, even for empty text. Any speech in progress
        // is stopped first, so the newest message interrupts the older one.
        IvrManager.getInstance().prepareSynthesizer();
        if (!TextUtils.isEmpty(title)) {
            IvrManager.getInstance().stopSynthesize();
            IvrManager.getInstance().startSynthesize(title, null);
        }
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Logger.verbose("GTIntentService", "onNotificationMessageArrived -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
        // A null title skips both the speech and the reminder event.
        if (msg.getTitle() != null) {
            if (msg.getTitle().endsWith(voicePlaceHolder) || msg.getTitle().contains("寄件") ||
                    msg.getTitle().contains("无效签收提醒")) {
                speech(msg.getContent());
            }
            if (msg.getTitle().contains("无效签收提醒")) {
                if (RouteManager.getInstance().findActivity(MainActivity.class) != null &&
                        RouteManager.getInstance().findActivity(InvalidSignRecordActivity.class) == null) {
                    // The sticky post stays in EventBus, so a subscriber that registers later
                    // still receives the true value.
                    EventBus.getInstance().postSticky(new BooleanHolder(true));
                }
            }
        }
    }

    /**
     * 通知点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Logger.verbose("GTIntentService", "onNotificationMessageClicked -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
        if (msg.getTitle() != null && msg.getTitle().contains("寄件") && RouteManager.getInstance().findActivity(MainActivity.class) != null) {
            openPostPage();
        }
        // A title that contains both keywords runs both branches, so one click can open a post
        // page and the record screen.
        if (msg.getTitle() != null && msg.getTitle().contains("无效签收提醒") && RouteManager.getInstance().findActivity(MainActivity.class) != null &&
                RouteManager.getInstance().findActivity(InvalidSignRecordActivity.class) == null) {
            EventBus.getInstance().postSticky(new BooleanHolder(false));
            Router.build("/invalid/InvalidSignRecordActivity")
                    .navigation();
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The payload bytes are decoded with the platform default charset; a null payload is
        // logged as empty.
        Logger.debug("GTIntentService", "onReceiveMessageData -> " + "msg = " + (msg.getPayload() == null ? "" : new String(msg.getPayload())));
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage msg) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * Nothing opens when SiteInfo is null, when the mail order service is disabled, or when
     * mailOrderType is neither "LING" nor "SP".
     */
    public void openPostPage() {
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        if (siteInfo != null) {
            if (TextUtils.equals(siteInfo.mailOrderType, "LING")) {
                if (!siteInfo.mailOrderServiceEnable) {
                    return;
                }
                Router.build("/post/order/PostOrderActivity").navigation();
            } else if (TextUtils.equals(siteInfo.mailOrderType, "SP")) {
                if (!siteInfo.mailOrderServiceEnable) {
                    return;
                }
                Router.build("/post/order/SpPostOrderActivity").navigation();
            }
        }
    }
}
