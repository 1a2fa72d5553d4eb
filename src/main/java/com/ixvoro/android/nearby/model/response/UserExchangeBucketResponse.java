/*
 * A page of vouchers whose nested VoucherVo holds times as nullable epoch-millisecond Longs and is
 * Serializable so it can be passed whole.
 */
package com.ixvoro.android.nearby.model.response;

import java.io.Serializable;
import java.util.List;

public class UserExchangeBucketResponse {

    // 优惠券集合
    public List<VoucherVo> rows;

    // 总页数
    public int total;

    // 总条数
    public int records;

    /**
     * Filled from JSON or by TicketsResModel.toVoucherVo; every field is a nullable reference
     * type, so callers have to handle null.
     */
    public static class VoucherVo implements Serializable, IVoucher{

        // 优惠券id
        public Long couponId;

        // 状态
        public String status;

        // 兑换时间
        public Long exchangeTime;

        // 过期时间
        public Long expireTime;

        // 核销时间
        public Long consumeTime;

        // 优惠券类型：满减、折扣
        public String couponType;

        // 优惠券类型：电子券、礼品卡等
        public String type;

        // 优惠券标题
        public String title;

        // 金额
        public Double denomination;

        // 门槛
        public Double threshold;
    }

}
