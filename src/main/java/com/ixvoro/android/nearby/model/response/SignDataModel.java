/*
 * Holds a check-in result: day and check-in counts, currency amounts by string key, and the amount
 * received this time.
 */
package com.ixvoro.android.nearby.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;

public class SignDataModel {
    /**
     * 连续签到次数
     */
    public int checkInDays;
    /**
     * 当前优惠券
     */
    public HashMap<String,Integer> currencyMap;
    /**
     * 已签到数
     */
    public int checkCount;
    /**
     * 本次领取优惠券数量
     */
    public int receiveCurrencyNum;
    /**
     * The JSON key receiveFlag is bound to this field, so renaming the field does not change the
     * wire name.
     */
    @JsonProperty("receiveFlag")
    public boolean isSignedToday;
}
