/*
 * Names a receiver phone and a label, by both id and code, to remove.
 */
package com.ixvoro.android.nearby.model.request;

public class DeleteReceiverTagReqModel {

    public Long labelId;
    public String receiverPhone;
    public String labelCode;
}
