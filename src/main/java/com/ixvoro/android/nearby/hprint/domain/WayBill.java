/*
 * Holds the text for one printed waybill as public string fields. Most fields come in pairs of a
 * printed label (the Title fields) and its value, plus bag and barcode data. Nothing is validated,
 * and any field may stay null.
 */
package com.ixvoro.android.nearby.hprint.domain;

public class WayBill {
    public String callPhoneTitle;
    public String callPhoneValue;
    public String wwwUrl;
    public String ensurePriceTitle;
    public String ensurePriceMoney;
    public String ensureFeeTitle;
    public String ensureFeeMoney;
    public String wbType;
    public String siteName;
    public String bagFlag;
    public String bagNumber;
    public String bagIndex;
    public String bagType;
    public String recFlag;
    public String recPersonName;
    public String recTelTitle;
    public String recTelValue;
    public String recAddrTitle;
    public String recAddrValue;
    public String sendFlag;
    public String sendPerson;
    public String sendTelTitle;
    public String sendTelValue;
    public String sendAddr;
    public String orderNumberTitle;
    /**
     * barCode and barCodeText are separate fields; DataGenerator sets the text equal to the
     * barcode value.
     */
    public String barCode;
    public String barCodeText;
    public String orderNumberValue;
    public String goodsDescTitle;
    public String goodsDescValue;
    public String printTimeTitle;
    public String printTimeValue;
    public String signPersonTitle;
}
