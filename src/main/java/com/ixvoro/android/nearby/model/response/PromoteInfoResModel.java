package com.ixvoro.android.nearby.model.response;

/**
 *     推广获得数额
 */
public class PromoteInfoResModel {

    public long fanCount;// long 粉丝数量
    public long wxCount;// long 微信数量
    /**
     * A double, so decimal amounts such as 0.1 are not stored exactly.
     */
    public double costSaved;// double 为您节约成本（元）
}
