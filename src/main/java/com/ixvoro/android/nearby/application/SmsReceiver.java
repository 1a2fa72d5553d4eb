/*
 * Receives the sent and delivered broadcasts for SMS identified by NEARBY_SMS_* extras. It turns
 * the broadcast result into a status (2 sent, 1 delivered, 0 failed), uploads it through
 * NearbyApi2, and then tells the static Listener the outcome. An upload error is reported to the
 * listener as a failure, whatever the status was.
 */
package com.ixvoro.android.nearby.application;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.helper.SmsSender;
import com.ixvoro.android.nearby.model.request.PhoneSmsDtoReqModel;
import com.ixvoro.android.nearby.model.response.PhoneSmsDtoResModel;

public class SmsReceiver extends BroadcastReceiver {

    private static final String TAG = "SmsReceiver";

    public static final String sentAction = "nearby_send_sms_local";
    public static final String deliveryAction = "nearby_delivery_sms_local";

    public interface Listener {
        void onSmsFail(SmsSender.SmsMessage message);

        void onSendSuccess(SmsSender.SmsMessage message);

        void onReceiveSuccess(SmsSender.SmsMessage message);
    }

    /**
     * Kept static so it is shared by every receiver instance; it holds whatever was last set until
     * it is replaced or set to null.
     */
    private static Listener listener;
    private NearbyApi2 http = new NearbyApi2();

    public static void setListener(Listener listener1) {
        listener = listener1;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        long id = intent.getLongExtra("NEARBY_SMS_ID", 0);
        String content = intent.getStringExtra("NEARBY_SMS_CONTENT");
        String num = intent.getStringExtra("NEARBY_SMS_NUMBER");
        String type = intent.getStringExtra("NEARBY_SMS_TYPE");
        // getLongExtra returns the default 0 when the extra is absent, so an id of 0 is treated as
        // missing and nothing is uploaded.
        if (id == 0) {
            Log.e(TAG, "id==0");
            return;
        }
        final SmsSender.SmsMessage smsMessage = new PhoneSmsDtoResModel(id, num, content, type);

        final PhoneSmsDtoReqModel req = new PhoneSmsDtoReqModel(id, type, content, 0);
        // getResultCode is read here, during onReceive and before the asynchronous upload, because
        // the broadcast result is only available while onReceive runs.
        if (sentAction.equals(intent.getAction())) {
            if (getResultCode() == Activity.RESULT_OK) {
                req.status = 2;
                Logger.debug(TAG, "已发送");
            } else {
                req.status = 0;
                Logger.debug(TAG, "发送失败");
            }
        }

        // For any other action neither branch sets status, so it keeps the value the constructor
        // gave it.
        if (deliveryAction.equals(intent.getAction())) {
            if (getResultCode() == Activity.RESULT_OK) {
                req.status = 1;
                Logger.debug(TAG, "接收成功");
            } else {
                req.status = 0;
                Logger.debug(TAG, "接收失败");
            }
        }

        http.uploadSmsStatus(req, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object response) {
                // Runs after onReceive has returned; with no listener set, the upload still
                // happens and the result goes only to the server.
                if (listener != null) {
                    if (req.status == 0) {
                        listener.onSmsFail(smsMessage);
                    } else if (req.status == 1) {
                        listener.onReceiveSuccess(smsMessage);
                    } else if (req.status == 2) {
                        listener.onSendSuccess(smsMessage);
                    }
                }
            }

            @Override
            public void onError2(String code, String message) {
                Logger.debug(TAG, message);
                if (listener != null) {
                    listener.onSmsFail(smsMessage);
                }
            }

        });

    }

}
