/*
 * Selects a message template by its code.
 */
package com.ixvoro.android.nearby.model.request;

public class MessageTemplateReqModel {
    public String code;
}
