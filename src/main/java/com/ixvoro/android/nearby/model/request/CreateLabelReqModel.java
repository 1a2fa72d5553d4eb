/*
 * Carries only a label name, set once through the constructor.
 */
package com.ixvoro.android.nearby.model.request;

public class CreateLabelReqModel {

    public String labelName;

    public CreateLabelReqModel(String labelName) {
        this.labelName = labelName;
    }
}
