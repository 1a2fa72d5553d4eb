/*
 * Edits an SMS template by primitive ID, which defaults to 0.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 修改短信模板
 */
public class SmsTemplateEditReqModel {
    public long id;
    public boolean saveAsDefault;//是否设置为默认
    public String title;//短信模板名称
    public String content;//模板内容
}
