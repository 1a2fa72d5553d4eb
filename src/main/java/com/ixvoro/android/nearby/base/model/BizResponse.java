/*
 * Generic envelope for a server reply: a status, an error code and message, a typed result, an
 * attachment string and a reward list; RetrofitClient treats status 1 as success.
 */
package com.ixvoro.android.nearby.base.model;

import java.util.List;

public class BizResponse<T> {

	public int status;

	public String errorCode;

	public String errorMsg;

	public T result;

	public String attachInfo;

	public List<Reward> rewardList;

	@Override
	public String toString() {
		return "BizResponse{" +
				"status=" + status +
				", errorCode='" + errorCode + '\'' +
				", errorMsg='" + errorMsg + '\'' +
				", result=" + result +
				", attachInfo='" + attachInfo + '\'' +
				'}';
	}
}
