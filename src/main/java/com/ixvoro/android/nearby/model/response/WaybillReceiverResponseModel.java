/*
 * Receiver name and phone, with toString giving a shortened display line.
 */
package com.ixvoro.android.nearby.model.response;

import android.text.TextUtils;

public class WaybillReceiverResponseModel {
    /**
     * 收件人
     */
    public String receiverName;

    /**
     * 收件人电话
     */
    public String receiverPhone;

    @Override
    public String toString() {
        // Names longer than four chars are cut to four plus "...", so "ABCDEFG" shows "ABCD..."; a
        // null or empty name leaves just the space and phone.
        String name = "";
        if (!TextUtils.isEmpty(receiverName)) {
            if (receiverName.length() > 4) {
                name = receiverName.substring(0, 4).concat("...");
            } else {
                name = receiverName;
            }

        }
        return name + " " + receiverPhone;
    }
}
