/*
 * Lists receiver phones and the message channel type to use.
 */
package com.ixvoro.android.nearby.model.request;

import java.util.List;

public class MergeExpediteReqModel {
    public String messageChannelType;
    public List<String> receiverPhones;
}
