package com.ixvoro.android.nearby.base.model;

/**
 * One waybill-number rule: a code matches it when it starts with {@link #start} and has
 * {@link #length} characters.
 */
public class Q9Rule {

	/**
	 * 规则编码
	 */
	public String code;

	/**
	 * 规则名称
	 */
	public String name;

	/**
	 * 单号开头
	 */
	public String start;

	/**
	 * 单号长度
	 */
	public int length;

	public Q9Rule(String code, String name, String start, int length) {
		this.code = code;
		this.name = name;
		this.start = start;
		this.length = length;
	}
}
