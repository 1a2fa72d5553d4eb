/*
 * Inbound bill summary from the server. trans2UIModel copies it field by field into an InBoundBill
 * entity.
 */
package com.ixvoro.android.nearby.model.response;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;

import org.joda.time.DateTime;

public class InBoundBillResModel {
    public String instorageCode;
    public String courierCode;
    public String courierName;
    public String expressCompanyCode;
    public String expressCompanyName;
    public int billTotal;
    public int billLeft;
    public int billActual;
    /**
     * Set from the device clock when the object is constructed. A createTime value in the JSON
     * replaces it. Otherwise the moment of construction is kept and copied to the entity.
     */
    public long createTime = DateTime.now().getMillis();
    public String codeType;

    /**
     * Some names differ on the target: instorageCode goes to inBoundBillCode and
     * expressCompanyCode and expressCompanyName go to companyCode and companyName. The remaining
     * fields map by the same name.
     */
    public InBoundBill trans2UIModel() {
        InBoundBill inBoundBill = new InBoundBill();
        inBoundBill.inBoundBillCode = instorageCode;
        inBoundBill.courierCode = courierCode;
        inBoundBill.courierName = courierName;
        inBoundBill.companyCode = expressCompanyCode;
        inBoundBill.companyName = expressCompanyName;
        inBoundBill.billTotal = billTotal;
        inBoundBill.billLeft = billLeft;
        inBoundBill.billActual = billActual;
        inBoundBill.createTime = createTime;
        inBoundBill.codeType = codeType;
        return inBoundBill;
    }
}
