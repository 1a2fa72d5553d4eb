/*
 * Serializable credentials for checking a flash delivery user against a provider code.
 */
package com.ixvoro.android.nearby.model.request;

import java.io.Serializable;

public class ValidateTwinkleUserReqModel implements Serializable {
    public String username;//用户名
    public String password;//密码
    public String serviceProviderCode;//微邻code

    /**
     * All three parameters are Strings, so the order username, password, provider code is not
     * checked by the compiler.
     */
    public ValidateTwinkleUserReqModel(String username,  String password,String serviceProviderCode) {
        this.username = username;
        this.password = password;
        this.serviceProviderCode = serviceProviderCode;
    }
}
