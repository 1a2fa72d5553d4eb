package com.ixvoro.android.nearby.model.request;

/**
 * 短信购买请求类
 */
public class SmsPurchaseReqModel {

    public String tradePassword;//交易密码
    public String paymentType = "PT05";//支付类型  PT04：微信支付 PT05：三方支付
    public long smsPlanId;//短信方案ID
    public double amount;//金额
    public int count;//数量
    /**
     * Boxed, so it can stay null when no coupon is used.
     */
    public Long couponId;//优惠劵ID
}
