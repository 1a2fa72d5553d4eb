/*
 * SMS template preview request; the constructor takes delegationId first, then templateId.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 短信查询模板详情
 */
public class SMSPreViewReqModel {
    public Long templateId;
    public Long delegationId;

    public SMSPreViewReqModel(Long delegationId, Long templateId) {
        this.delegationId = delegationId;
        this.templateId = templateId;
    }
}
