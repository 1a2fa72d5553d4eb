/*
 * Identifies one bill by its waybill number and express company code.
 */
package com.ixvoro.android.nearby.model.request;

public class CancelSignRequestModel {
    public String billCode;
    public String expressCompanyCode;
}
