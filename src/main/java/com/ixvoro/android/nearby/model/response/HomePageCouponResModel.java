package com.ixvoro.android.nearby.model.response;

/**
 * description: 优惠券
 */
public class HomePageCouponResModel {
    /**
     * description: 优惠券面额
     */
    public Double denomination;

    /**
     * description: 兑换的商品名称
     */
    public String productName;

}
