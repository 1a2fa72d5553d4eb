/*
 * Makes an SMS template the default, by template ID and code.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 设为默认短信模板
 */
public class SetDefaultTemplateReqModel {
    public Long infoTemplateId;
    public String code;
}
