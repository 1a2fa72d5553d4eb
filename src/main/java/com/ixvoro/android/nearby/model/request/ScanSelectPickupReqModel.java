/*
 * Scan pickup of an awaiting order; pickupType is always "scan", and each constructor only sets
 * the bill code and express company.
 */
package com.ixvoro.android.nearby.model.request;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;

// 待揽件扫描揽件
public class ScanSelectPickupReqModel {

    public String billCode;
    public String pickupType = "scan";
    public String expressCompanyCode;

    /**
     * Copies the two fields straight from the order, so a null order throws NullPointerException.
     */
    public ScanSelectPickupReqModel(InBoundOrder order) {
        this.billCode = order.billCode;
        this.expressCompanyCode = order.expressCompanyCode;
    }

    public ScanSelectPickupReqModel(String billCode, String expressCompanyCode) {
        this.billCode = billCode;
        this.expressCompanyCode = expressCompanyCode;
    }
}
