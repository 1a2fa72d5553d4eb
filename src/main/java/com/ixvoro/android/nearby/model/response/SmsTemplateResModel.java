/*
 * Wraps a list of message templates returned as rows, with no paging counts.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class SmsTemplateResModel {

	public List<MessageTemplateResModel> rows;
}
