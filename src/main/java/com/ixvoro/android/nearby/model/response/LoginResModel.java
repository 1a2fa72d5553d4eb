/*
 * Login response that carries a message, a result code and a check reason as strings.
 */
package com.ixvoro.android.nearby.model.response;

public class LoginResModel {
    public String msg;
    public String code;
    public String checkReason;
}
