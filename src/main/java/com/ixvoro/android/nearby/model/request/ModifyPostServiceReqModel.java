/*
 * Credentials, spBindCode and mail order type sent together.
 */
package com.ixvoro.android.nearby.model.request;

public class ModifyPostServiceReqModel {
    public String username;
    public String password;
    public String spBindCode;
    public String mailOrderType;
}
