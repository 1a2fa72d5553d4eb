/*
 * Sends SMS through the default SmsManager after a permission check, splitting long text into
 * parts and attaching sent and delivered PendingIntents that broadcast to SmsReceiver. Both
 * broadcasts carry the message id, content, number and type as extras, so the receiver can match a
 * status report to its message. sendSmsBatch calls sendSms for each message.
 */
package com.ixvoro.android.nearby.helper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixvoro.android.nearby.application.SmsReceiver;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信发送辅助类。
 * <br/>
 */

public class SmsSender {

    /**
     * Incremented before every send so each message gets its own PendingIntent request code; with
     * FLAG_UPDATE_CURRENT, a reused code would replace the extras of a still-pending intent.
     */
    private static int requestCode = 1;

    /**
     * 单条发送。
     *
     * @param activity 活动页面对象
     * @param message  短信
     */
    public static boolean sendSms(Activity activity, @NonNull SmsMessage message) {
        // Returns false without sending when permission is missing, the number is empty or the
        // content is empty; the last two also show a toast.
        if (!checkSmsPermission(activity)) {
            return false;
        }
        if (TextUtils.isEmpty(message.getPhoneNumber())) {
            ToastUtil.showShort("手机号有误");
            return false;
        }
        if (TextUtils.isEmpty(message.getContent())) {
            ToastUtil.showShort("短信内容为空");
            return false;
        }
        requestCode++;
        SmsManager smsManager = SmsManager.getDefault();
        Intent sentIntent = new Intent();
        sentIntent.setAction("nearby_send_sms_local");
        sentIntent.setClass(activity, SmsReceiver.class);
        sentIntent.putExtra("NEARBY_SMS_ID", message.getId());
        sentIntent.putExtra("NEARBY_SMS_CONTENT", message.getContent());
        sentIntent.putExtra("NEARBY_SMS_NUMBER", message.getPhoneNumber());
        sentIntent.putExtra("NEARBY_SMS_TYPE", message.getMessageType());
        PendingIntent sentPI = PendingIntent.getBroadcast(activity, requestCode, sentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent deliverIntent = new Intent();
        // The different action keeps the delivery PendingIntent distinct from the sent one, even
        // though both use the same request code.
        deliverIntent.setAction("nearby_delivery_sms_local");
        deliverIntent.setClass(activity, SmsReceiver.class);
        deliverIntent.putExtra("NEARBY_SMS_ID", message.getId());
        deliverIntent.putExtra("NEARBY_SMS_CONTENT", message.getContent());
        deliverIntent.putExtra("NEARBY_SMS_NUMBER", message.getPhoneNumber());
        deliverIntent.putExtra("NEARBY_SMS_TYPE", message.getMessageType());
        PendingIntent deliverPI = PendingIntent.getBroadcast(activity, requestCode, deliverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        ArrayList<String> smsMessages = smsManager.divideMessage(message.getContent());
        // For multipart text every part reuses the same two PendingIntents, so SmsReceiver may get
        // a sent and a delivery broadcast for each part, all with identical extras.
        if (smsMessages.size() > 1) {
            ArrayList<PendingIntent> sentPIs = new ArrayList<>();
            ArrayList<PendingIntent> deliverPIs = new ArrayList<>();
            for (int i = 0; i < smsMessages.size(); i++) {
                sentPIs.add(sentPI);
                deliverPIs.add(deliverPI);
            }
            smsManager.sendMultipartTextMessage(message.getPhoneNumber(), null, smsMessages, sentPIs, deliverPIs);
        } else {
            smsManager.sendTextMessage(message.getPhoneNumber(), null, message.getContent(), sentPI, deliverPI);
        }
        return true;
    }

    /**
     * 批量发送。
     *
     * @param activity 活动页面对象
     * @param messages 短信列表
     */
    public static boolean sendSmsBatch(Activity activity, List<? extends SmsMessage> messages) {
        if (!checkSmsPermission(activity)) {
            return false;
        }
        // Per-message results are ignored, so true means only that the first permission check
        // passed; an empty list also returns true.
        for (SmsMessage message : messages) {
            sendSms(activity, message);
        }
        return true;
    }

    /**
     * 检查短信发送权限。
     *
     * @param activity 活动页面对象
     * @return 结果
     */
    private static boolean checkSmsPermission(Activity activity) {
        return PermissionUtil.checkSendSmsPermission(activity, 18);
    }


    /**
     * 短信接口定义
     */
    public interface SmsMessage {
        long getId();

        String getPhoneNumber();

        String getContent();

        String getMessageType();
    }

}
