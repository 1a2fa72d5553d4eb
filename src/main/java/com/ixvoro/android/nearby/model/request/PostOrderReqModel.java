/*
 * Carries one bill code, set through the constructor.
 */
package com.ixvoro.android.nearby.model.request;

public class PostOrderReqModel {
    public PostOrderReqModel(String billCode) {
        this.billCode = billCode;
    }

    public String billCode;

}
