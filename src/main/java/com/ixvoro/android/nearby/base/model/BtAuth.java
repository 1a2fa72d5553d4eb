/*
 * Holds a device or user authorisation check, with Jackson mapping the lowercase JSON keys
 * isvalid, blockreasonmessagecn and blockreason onto readable fields.
 */
package com.ixvoro.android.nearby.base.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BtAuth {

	@JsonProperty("isvalid")
	public boolean isValid;

	@JsonProperty("blockreasonmessagecn")
	public String message;

	@JsonProperty("blockreason")
	public int errorCode;

	/**
	 * Has no annotation, so Jackson binds it under its own name.
	 */
	public long requestTime;

	@Override
	public String toString() {
		return "BtAuth{" +
				"isValid=" + isValid +
				", message='" + message + '\'' +
				", errorCode=" + errorCode +
				", requestTime=" + requestTime +
				'}';
	}
}
