/*
 * Names one bill and one courier code; the only constructor sets both, so no no-argument
 * constructor exists.
 */
package com.ixvoro.android.nearby.model.request;

public class ApplyInvalidSignReqModel {
    public String billCode;
    public String courierCode;

    public ApplyInvalidSignReqModel(String billCode, String courierCode) {
        this.billCode = billCode;
        this.courierCode = courierCode;
    }
}
