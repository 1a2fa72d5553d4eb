/*
 * Price query from sender and consignee province and a numeric goods weight that is 0.0 until set.
 */
package com.ixvoro.android.nearby.model.request;

public class GetMailOrderPriceReqModel {

    public String senderProvince ; //sender.province
    public String consigneeProvince ; //consignee.province
    public double goodsWeight ; //goods.weight

}
