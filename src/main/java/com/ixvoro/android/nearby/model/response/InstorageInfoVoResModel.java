/*
 * Storage settings: the send way, the shelf number type and a nested message template.
 */
package com.ixvoro.android.nearby.model.response;

public class InstorageInfoVoResModel {
    public String sendWay;
    public String shelfNumType;
    public MessageTemplateResModel messageTemplateVo;
}
