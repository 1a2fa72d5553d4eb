/*
 * Holds a waybill's status check result: a result code, its description and a rejection time.
 */
package com.ixvoro.android.nearby.model.response;

public class BillStatusResModel {

    public String billCode;
    public String expressCompanyCode;

    public String resultDesc;
    public int resultCode;

    public long rejectTime;
}
