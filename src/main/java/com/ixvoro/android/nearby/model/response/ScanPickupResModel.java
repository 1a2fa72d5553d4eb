/*
 * Result of a scan pickup: the scanned waybills, a count, the pickup time and a result code with
 * description, plus a conversion of the waybills into InBoundOrder entities.
 */
package com.ixvoro.android.nearby.model.response;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描幺码揽收接口
 */

public class ScanPickupResModel {

    public List<BillReceiverResModel> waybills;

    public int waitTakeCount; //int  已签收运单数量

    public long pickUpTime; // long   揽件时间

    public int resultCode; // Integer 结果码(0:成功，1：失败)

    public String resultDesc; // String 结果描述

    /**
     * Builds one new InBoundOrder per waybill in list order and copies bill code, company code and
     * name, receiver name and phone; other InBoundOrder fields keep their defaults. waybills must
     * be non-null, and an empty list yields an empty result.
     */
    public List<InBoundOrder> trans2GoodsList() {
        List<InBoundOrder> goodsListItemList = new ArrayList<>();
        for (BillReceiverResModel billReceiverResModel : waybills) {
            InBoundOrder trans2GoodsListModel = new InBoundOrder();
            trans2GoodsListModel.billCode = billReceiverResModel.billCode;
            trans2GoodsListModel.expressCompanyCode = billReceiverResModel.expressCompanyCode;
            trans2GoodsListModel.expressCompanyName = billReceiverResModel.expressCompanyName;
            // A null receiver name becomes an empty string, while a null phone or code is copied
            // as null.
            trans2GoodsListModel.receiverName = billReceiverResModel.receiverName == null ? "" : billReceiverResModel.receiverName;
            trans2GoodsListModel.receiverPhone = billReceiverResModel.receiverPhone;
            goodsListItemList.add(trans2GoodsListModel);
        }
        return goodsListItemList;
    }
}
