/*
 * Holds a monthly SMS usage summary string and a paged list of send records, each with a
 * millisecond send time, courier name and code, a success count kept as a string, and express
 * company name and code.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class SmsListResModel {


	/**
	 * 发送短信使用情况
	 */
	public String smsCountForMounth;

	public SmsDetail smsDetail;

	public static class SmsDetail {
		public List<SmsUseDetail> rows;
		public int total;
		public int records;

		public static class SmsUseDetail {
			/**
			 * 发送时间  
			 * 单位：毫秒
			 */
			public long dailyTime;
			/**
			 * 快递员姓名
			 */
			public String courierName;
			/**
			 * 快递员编码
			 */
			public String courierCode;
			/**
			 * 成功条数
			 */
			public String numbers;
			/**
			 * 快递公司名称
			 */
			public String expressCompanyName;
			public String expressCompanyCode;
		}
	}

}
