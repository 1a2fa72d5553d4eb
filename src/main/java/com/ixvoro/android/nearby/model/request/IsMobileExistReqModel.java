/*
 * Carries one mobile number, set through the constructor.
 */
package com.ixvoro.android.nearby.model.request;

public class IsMobileExistReqModel {
    public String mobile;

    public IsMobileExistReqModel(String mobile) {
        this.mobile = mobile;
    }
}
