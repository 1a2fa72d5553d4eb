/*
 * Login credentials, with loginType preset to pwd.
 */
package com.ixvoro.android.nearby.model.request;

public class LoginReqModel {

    public String userName;
    public String password;
    public String loginType = "pwd";

}
