/*
 * A store product offered as a voucher, with price, image, description and coupon terms; it
 * implements IVoucher, as VoucherVo does.
 */
package com.ixvoro.android.nearby.model.response;

public class StoreTicketResModel implements IVoucher{

    public Long productId;
    public String productName;
    // 商品图片
    public String imageUrl;

    // 商品描述
    public String description;

    // 售价，单位分
    public Long price;

    // 优惠券类型：满减、折扣
    public String couponType;

    // 金额
    public Double denomination;

    // 门槛
    public Double threshold;

    // 优惠券类型：电子券、礼品卡等
    public String type;
}
