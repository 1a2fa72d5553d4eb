package com.ixvoro.android.nearby.model.response;

/**
 * One receiver row in ReceiverByTagResModel.rows: name and phone only.
 */
public class ReceiverTagInfoResModel {
    public String receiverName; //       String    收件人姓名
    public String receiverPhone; //       String    收件人电话
}
