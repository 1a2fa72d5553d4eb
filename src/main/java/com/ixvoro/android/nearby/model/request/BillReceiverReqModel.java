package com.ixvoro.android.nearby.model.request;

/**
 * A bill whose receiver is asked for; phone is the number already known, used when the answer has none.
 */
public class BillReceiverReqModel {
    public String billCode;
    public String expressCompanyCode;
    public String shelfName;
    public String phone;
}
