/*
 * Order rejection whose rejectSource defaults to "serviceSite"; position is excluded from JSON.
 */
package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 拒绝单子
 */
public class RejectOrderReqModel {

    public String mailOrderId;
    public String rejectReason;
    public String rejectSource = "serviceSite";
    @JsonIgnore
    public int position;
}
