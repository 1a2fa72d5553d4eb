package com.ixvoro.android.nearby.model.request;

/**
 * Scanned bill of the problem screens; type is "problem", "reject" or "cancelSign".
 */
public class AbnormalReqModel {
    public String billCode;
    public String type;
}
