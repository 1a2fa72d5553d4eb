package com.ixvoro.android.nearby.model.response;

public class MassOutBoundResModel {
    /**
     * Success here is 200, not the 0 that PickupGoodsResModel uses.
     */
    public int resultCode; //         Integer    200为成功 201为失败
    public String billCode; //         String    运单号
    public String resultDesc; //         String    返回信息
}
