/*
 * Sends username, password and spBindCode together.
 */
package com.ixvoro.android.nearby.model.request;

public class ModifyBindCodeReqModel {

    public String username;
    public String password;
    public String spBindCode;

}
