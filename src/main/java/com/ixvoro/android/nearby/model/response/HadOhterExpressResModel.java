/*
 * Row for a stored parcel with bill, shelf, receiver and company fields. instorageTime is a Date
 * while the status stays a raw code string.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.Date;

/**
 * 快件库非本及他快
 */
public class HadOhterExpressResModel {
    public String billCode;
    public String shelfName;
    public String shelfNum;
    public String receiverPhone;
    public String receiverName;
    public String expressCompanyCode;
    public String expressCompanyName;
    public Date instorageTime;
    public String statusCode;
}
