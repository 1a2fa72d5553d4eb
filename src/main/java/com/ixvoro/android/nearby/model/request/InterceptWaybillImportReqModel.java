/*
 * Bill codes go as one string, with a bill type code and name.
 */
package com.ixvoro.android.nearby.model.request;

public class InterceptWaybillImportReqModel {
    public String billCodes;
    public String billTypeCode;
    public String billTypeName;
}
