package com.ixvoro.android.nearby.model.response;

public class PickupGoodsResModel {
    public String billCode; // String 运单号
    /**
     * Success here is 0, unlike MassOutBoundResModel where it is 200.
     */
    public int resultCode; // Integer 结果码:0 成功,1 失败
    public String resultDesc; // String 结果描述
}
