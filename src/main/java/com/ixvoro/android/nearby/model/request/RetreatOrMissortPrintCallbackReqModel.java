/*
 * Callback after a return or missort slip is printed.
 */
package com.ixvoro.android.nearby.model.request;

public class RetreatOrMissortPrintCallbackReqModel {

    public Long recordId;
    public String type;
    public String billCode;
}
