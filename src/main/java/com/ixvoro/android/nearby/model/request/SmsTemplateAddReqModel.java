/*
 * New SMS template; saveAsDefault is false unless set, so the template is not made the default.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 新增短信模板
 */
public class SmsTemplateAddReqModel {
    public String title;
    public String code;
    public String name;
    public String content;
    /**
     * 是否设置为默认模板,false:不设置为默认，true:设置为默认
     */
    public boolean saveAsDefault;
}
