/*
 * Registration check that sends an ID card number with its photo.
 */
package com.ixvoro.android.nearby.model.request;

public class RegisterCheckReqModel {
    public String idCardNum;//身份证号
    public String credentialPhoto;//身份证图片
}
