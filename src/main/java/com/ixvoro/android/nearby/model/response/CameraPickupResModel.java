/*
 * Holds the waybills found by a camera pickup lookup, with a waiting count and a result code, and
 * turns those waybills into InBoundOrder entities.
 */
package com.ixvoro.android.nearby.model.response;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 镜头取件响应体
 *
 */
public class CameraPickupResModel {


    public List<BillReceiverResModel> waybills;

    public int waitTakeCount; // 预到件数量
    public int resultCode;
    public String resultDesc;

    /**
     * Builds one InBoundOrder per waybill, in list order. A null receiverName becomes an empty
     * string, while receiverPhone is copied as is. Expects waybills to be non-null.
     */
    public List<InBoundOrder> trans2GoodsList() {
        List<InBoundOrder> goodsList = new ArrayList<>();
        for (BillReceiverResModel receiverResModel : waybills) {
            InBoundOrder inBoundOrder = new InBoundOrder();
            inBoundOrder.billCode = receiverResModel.billCode;
            inBoundOrder.expressCompanyCode = receiverResModel.expressCompanyCode;
            inBoundOrder.expressCompanyName = receiverResModel.expressCompanyName;
            inBoundOrder.receiverName = receiverResModel.receiverName == null ? "" : receiverResModel.receiverName;
            inBoundOrder.receiverPhone = receiverResModel.receiverPhone;
            goodsList.add(inBoundOrder);
        }
        return goodsList;
    }
}
