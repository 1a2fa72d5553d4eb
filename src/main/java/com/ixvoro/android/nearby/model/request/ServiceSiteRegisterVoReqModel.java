/*
 * Registration request using a new mobile and a password.
 */
package com.ixvoro.android.nearby.model.request;

public class ServiceSiteRegisterVoReqModel {
    public String mobile;//新手机号
    public String password;//微信用户密码
}
