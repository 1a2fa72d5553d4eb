package com.ixvoro.android.nearby.model.response;

/**
 * 仅记账短信返回
 */
public class TallyBillMsgResModel extends BillReceiverResModel {
	
	/** 入仓时间 */
	private String instorageTime;
	
	/** 仓库状态名称 */
	private String statusName;
	
	/** 仓库状态码 */
	private String statusCode;
}
