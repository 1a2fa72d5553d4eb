/*
 * Sets both the new mobile and the optional SMS code through the only constructor.
 */
package com.ixvoro.android.nearby.model.request;

public class ModifyPhoneReqModel {
    public String mobile;//新的手机号
    public String smsCode;//短信验证码（非必录）

    public ModifyPhoneReqModel(String mobile, String smsCode) {
        this.mobile = mobile;
        this.smsCode = smsCode;
    }
}
