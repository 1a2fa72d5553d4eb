/*
 * Result of a recharge request: trade id, a data string and a success flag.
 */
package com.ixvoro.android.nearby.model.response;

public class RechargeResModel {
    public Long tradeId;
    public String data;
    public boolean success;

}
