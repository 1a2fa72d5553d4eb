/*
 * Service site counters for bills left, today's bookings, today's income and today's unprinted
 * orders, all kept as strings.
 */
package com.ixvoro.android.nearby.model.response;

public class MailOrderServiceSiteStatisticsResModel {

    public String leftBillCount;
    public String todayBookCount;
    public String todayIncome;
    public String todayUnprint;


}
