/*
 * A page of trade records, each holding a millisecond record time, type fields, counts and a fee
 * as strings.
 */
package com.ixvoro.android.nearby.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SmsTradeListResModel {

	public List<UserTradeDto> rows;

	public int total;

	public int records;

	/**
	 * Its fee field is read from the JSON key payFee rather than from its own name.
	 */
	public static class UserTradeDto {
		/**
		 * 充值时间
		 * 单位：毫秒
		 */
		public long recordTime;

		/**
		 * 类型
		 */
		public String type;

		/**
		 * 类型名称
		 */
		public String typeName;

		/**
		 * 充值条数
		 */
		public String numbers;

		/**
		 * 短信支付方式
		 */
		public String smsPlan;

		/**
		 * 账户类型
		 */
		public String accountType;

		/**
		 * 短信付费支出
		 */
		@JsonProperty("payFee")
		public String paySmsFee;

	}
}
