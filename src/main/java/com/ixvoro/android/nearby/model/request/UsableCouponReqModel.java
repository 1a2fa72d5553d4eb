package com.ixvoro.android.nearby.model.request;

/**
 * 获取用户优惠券
 */
public class UsableCouponReqModel {

    public String couponType;//优惠券类型
    /**
     * There is no default page size here, so set it before sending.
     */
    public int objectsPerPage;//每页大小
    public int pageNumber;//页码
}
