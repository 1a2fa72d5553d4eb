/*
 * Holds every field of a new mail order: sender and consignee each as name, phone, province, city,
 * county and address, plus goods type, remark and weight, order type, price and a replaceSend
 * flag.
 */
package com.ixvoro.android.nearby.model.request;

public class CreateMailOrderReqModel {

    public String consigneeAddress;
    public String consigneeName;
    public String consigneePhone;
    public String goodsRemark;
    public String goodsTypeCode;
    public String goodsTypeName;
    public String senderAddress;
    public String senderName;
    public String senderPhone;
    /**
     * Primitive boolean, so the flag is false until set.
     */
    public boolean replaceSend;
    public String senderProvince;
    public String senderCity;
    public String senderCounty;
    public String consigneeProvince;
    public String consigneeCity;
    public String consigneeCounty;
    public Double actualPrice;
    public String orderTypeCode;
    public String orderTypeName;
    /**
     * Weight is a String here, while GetMailOrderPriceReqModel holds it as a double.
     */
    public String goodsWeight;
    
}
