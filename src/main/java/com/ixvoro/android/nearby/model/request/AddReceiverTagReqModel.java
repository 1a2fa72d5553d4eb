package com.ixvoro.android.nearby.model.request;

/**
 * A null labelId is a system label.
 */
public class AddReceiverTagReqModel {
    public String billCode;
    public String expressCompanyCode;
    public String labelCode;
    public Long labelId;
    public String labelName;
    public String receiverName;
    public String receiverPhone;
}
