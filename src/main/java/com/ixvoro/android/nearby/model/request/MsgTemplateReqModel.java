/*
 * Carries a template code set through the constructor.
 */
package com.ixvoro.android.nearby.model.request;

public class MsgTemplateReqModel {

    public MsgTemplateReqModel(String code) {
        this.code = code;
    }

    public String code;
}
