/*
 * A page of message-notice rows with total and record counts.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class SmsRecordListResModel {
	
	public List<MessageNoticeResModel> rows;
	
	public int total;
	
	public int records;
}
