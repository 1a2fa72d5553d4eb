/*
 * Names one template by its id string.
 */
package com.ixvoro.android.nearby.model.request;

public class PreviewTemplateReqModel {
    public String infoTemplateId;
}
