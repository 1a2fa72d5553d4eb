/*
 * Single-field response carrying one user name string.
 */
package com.ixvoro.android.nearby.model.response;

public class WriteInviteResModel {
	/**
	 * 被邀请用户的用户名
	 */
    public String beInvitedName;
}
