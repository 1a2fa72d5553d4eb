/*
 * Contractor application naming the chosen contractor type by code and name.
 */
package com.ixvoro.android.nearby.model.request;

public class ApplyContractorReqModel {
    public String contractorTypeCode;
    public String contractorTypeName;
}
