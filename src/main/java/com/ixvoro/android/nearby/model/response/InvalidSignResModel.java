/*
 * Result of an invalid-sign check for one bill. Three fields are renamed from the JSON keys
 * expressCompany, scanDate and mateDate. The dates arrive as boxed Long values that may be null.
 */
package com.ixvoro.android.nearby.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * description: 无效签收Model
 */

public class InvalidSignResModel {
    public String expressCompanyCode;
    @JsonProperty("expressCompany")
    public String expressCompanyName;
    public String billCode;
    @JsonProperty("scanDate")
    public Long deliveryDate;
    public String remark;
    public String status;
    public String instorageTime;
    public String errorMessage;
    @JsonProperty("mateDate")
    public Long setOffDate;
    public String saveType;
    public Long singDate;
    public String errorCode;
    public boolean successFlag;
}
