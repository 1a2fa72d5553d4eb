package com.ixvoro.android.nearby.model.request;

/**
 * Asks for an SMS verification code for mobile; type names the purpose (e.g. "userRegister").
 */
public class SendVerifyReqModel {
    public String mobile;
    public String type;

    public SendVerifyReqModel() {
    }

    public SendVerifyReqModel(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }
}
