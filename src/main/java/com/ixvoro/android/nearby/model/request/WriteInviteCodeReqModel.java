/*
 * Submits an invitation code.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 填写邀请码
 */
public class WriteInviteCodeReqModel {
    public String inviteCode;//邀请码
}
