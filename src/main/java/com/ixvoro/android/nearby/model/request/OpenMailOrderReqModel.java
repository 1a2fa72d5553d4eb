/*
 * Has the same four fields as ModifyPostServiceReqModel.
 */
package com.ixvoro.android.nearby.model.request;

public class OpenMailOrderReqModel {
    public String username;
    public String password;
    public String spBindCode;
    public String mailOrderType;
}
