/*
 * Deletes one SMS template by its boxed ID.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 删除短信模板
 */
public class SmsTemplateDelReqModel {
    public Long id;
}
