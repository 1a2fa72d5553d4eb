/*
 * Carries one name, supplied through the only constructor.
 */
package com.ixvoro.android.nearby.model.request;

public class GetRateReqModel {

    public GetRateReqModel(String name) {
        this.name = name;
    }

    public String name;
}
