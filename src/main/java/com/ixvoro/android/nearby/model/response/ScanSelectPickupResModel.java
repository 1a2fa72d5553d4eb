package com.ixvoro.android.nearby.model.response;

/**
 * 扫描一物多件揽件时间获取数据
 */
public class ScanSelectPickupResModel extends BillReceiverResModel {

    public int waitTakeCount; //int  已签收运单数量
    public long pickUpTime; // long   揽件时间
    public int resultCode; // Integer 结果码(0:成功，1：失败)
    public String resultDesc; // String 结果描述

}
