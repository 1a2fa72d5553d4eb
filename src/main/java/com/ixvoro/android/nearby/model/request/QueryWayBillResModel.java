/*
 * Waybill record that converts into a greendao ShiftBillCodeEntity; toShiftBillCodeEntity copies
 * each field across one to one, except that the shelf is renamed and only one label is kept.
 */
package com.ixvoro.android.nearby.model.request;

import com.ixvoro.android.nearby.base.greendao.entity.ShiftBillCodeEntity;

import java.util.List;

public class QueryWayBillResModel {

    public String  billCode;
    public String  expressCompanyCode;
    public String  expressCompanyName;
    public long    instorageTime;
    public String  receiverName;
    public String  receiverPhone;
    public String  shelfName;
    public String  shelfNum;
    public String  statusCode;
    public List<String>  labelNames;

    public ShiftBillCodeEntity toShiftBillCodeEntity(){
        ShiftBillCodeEntity entity = new ShiftBillCodeEntity();
        entity.billCode = billCode;
        entity.expressCompanyCode = expressCompanyCode;
        entity.expressCompanyName = expressCompanyName;
        // The current shelf is stored as the entity's oldShelfName.
        entity.oldShelfName = shelfName;
        entity.shelfNum = shelfNum;
        entity.receiverName = receiverName;
        entity.receiverPhone = receiverPhone;
        entity.instorageTime = instorageTime;
        entity.statusCode = statusCode;
        // A null or empty list gives an empty string; otherwise only the first label is kept, so
        // ["A","B"] becomes "A".
        entity.labelNames = labelNames == null || labelNames.size()==0 ? "" : labelNames.get(0);
        return entity;
    }

}
