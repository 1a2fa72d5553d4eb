/*
 * Describes one reward item; every field, quantity included, is a string.
 */
package com.ixvoro.android.nearby.base.model;

public class Reward {
	public String rewardType;
	public String rewardCode;
	public String rewardQuantity;
	public String rewardName;
}
