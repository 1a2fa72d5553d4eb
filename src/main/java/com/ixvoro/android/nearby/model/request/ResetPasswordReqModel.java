/*
 * Password change request; the constructor sets the new password.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 修改密码
 */
public class ResetPasswordReqModel {
    public String password;//修改密码

    public ResetPasswordReqModel(String password) {
        this.password = password;
    }
}
