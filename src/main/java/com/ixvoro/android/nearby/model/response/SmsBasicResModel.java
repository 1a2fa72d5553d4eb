/*
 * Remaining voice and SMS counts together with a per-message SMS price.
 */
package com.ixvoro.android.nearby.model.response;

public class SmsBasicResModel {
    public int voiceLeft;
    public int smsLeft;
    public double smsPrice;
}
