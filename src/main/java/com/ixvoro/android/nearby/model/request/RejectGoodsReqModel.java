/*
 * Rejection of a parcel by bill code and express company; isCancelSign stays null unless set.
 */
package com.ixvoro.android.nearby.model.request;

public class RejectGoodsReqModel {
    public String rejectReasonCode;//拒收原因编码
    public String expressCompanyCode;//物流公司编号
    public String rejectReason;//拒收原因
    public String billCode;//单号
    public Boolean isCancelSign;
}
