/*
 * Carries a label name and its id, both set through the only constructor.
 */
package com.ixvoro.android.nearby.model.request;

public class HandleLabelReqModel {

    public HandleLabelReqModel(String labelName, Long labelId) {
        this.labelName = labelName;
        this.labelId = labelId;
    }

    public String labelName;

    public Long labelId;
}
