/*
 * Result of a purchase: trade id, promo code, and a nullable coupon id.
 */
package com.ixvoro.android.nearby.model.response;

public class SmsPurchaseResModel {

	/**
	 * 交易号
	 */
	public long tradeId;
	/**
	 * 推广码
	 */
	public String promoCode;
	/**
	 * 优惠券id
	 */
	public Long couponId;

}
