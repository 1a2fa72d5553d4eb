/*
 * Four long counters: all, rejected, printed and unprinted counts.
 */
package com.ixvoro.android.nearby.model.response;

public class TotalStatsResModel {

	public long allCount;

	public long rejectCount;

	public long printCount;
	
	public long unprintCount;
}
