/*
 * A coupon record with Date timestamps and coupon terms; toVoucherVo converts it to the VoucherVo
 * shape used by the exchange bucket response.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.Date;

public class TicketsResModel {

    public long couponId;
    /**
     * 兑换时间
     */
    public Date exchangeTime;

    /**
     * 失效时间
     */
    public Date expireTime;

    /**
     * 核销时间
     */
    public Date consumeTime;

    /**
     * 状态
     */
    public String type;

    /**
     * 即将过期
     */
    public Boolean nearExpire;

    /**
     * 礼品名称
     */
    public String productName;


    // 优惠券类型：满减、折扣
    public String couponType;

    // 金额
    public Double denomination;

    // 优惠券标题
    public String title;

    // 门槛
    public Double threshold;

    /**
     * Copies the fields VoucherVo shares and turns each Date into epoch milliseconds, keeping null
     * where the Date is null; nearExpire and productName are not carried over, and type fills
     * VoucherVo.type while VoucherVo.status stays null.
     */
    public UserExchangeBucketResponse.VoucherVo toVoucherVo() {
        UserExchangeBucketResponse.VoucherVo vo = new UserExchangeBucketResponse.VoucherVo();
        vo.couponId = couponId;
        vo.type = type;
        vo.exchangeTime = exchangeTime == null ? null : exchangeTime.getTime();
        vo.consumeTime = consumeTime == null ? null : consumeTime.getTime();
        vo.expireTime = expireTime == null ? null : expireTime.getTime();
        vo.couponType = couponType;
        vo.title = title;
        vo.denomination = denomination;
        vo.threshold = threshold;
        return vo;
    }
}
