/*
 * Verifies an SMS code for the purpose named in type; the constructor sets only the code and the
 * type.
 */
package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 验证验证码
 */
public class ValidateCodeReqModel {

    /**
     * Kept out of JSON, so the phone never goes in the body; callers set it separately because the
     * constructor does not.
     */
    @JsonIgnore
    public String phone;
    public String smsCode;//验证码
    public String type;//smsRegister注册,smsModiPassword修改密码，smsForgetPassword忘记密码，smsResetTradPassword交易密码，smsSetSmsTemplate设置默认短信模板，smsNearby 微邻包裹寄件
                // 点票已完成时，新零点票UI介绍页的短信验证，下单成功网点的注册版和改密码版验证：
                // smsNearbyInstorageRegister 注册版introduce，smsNearbyInstorageModi 改密码版


    public ValidateCodeReqModel(String smsCode, String type) {
        this.smsCode = smsCode;
        this.type = type;
    }
}
