/*
 * Looks up by bill code and express company code.
 */
package com.ixvoro.android.nearby.model.request;

public class Q9CourierReqModel {

    public String billCode;
    public String expressCompanyCode;
}
