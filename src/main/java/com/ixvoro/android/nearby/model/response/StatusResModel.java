/*
 * Carries a status value with an error code and message.
 */
package com.ixvoro.android.nearby.model.response;

public class StatusResModel {

	public int status;

	public int errorCode;

	public String errorMsg;
}
