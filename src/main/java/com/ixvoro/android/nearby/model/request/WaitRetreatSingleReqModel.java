/*
 * Looks up one to-return parcel by its bill code.
 */
package com.ixvoro.android.nearby.model.request;

public class WaitRetreatSingleReqModel {
    public String billCode;

    public WaitRetreatSingleReqModel(String billCode) {
        this.billCode = billCode;
    }
}
