package com.ixvoro.android.nearby.model.request;

/**
 * The authorization code of the payment channel to bind.
 */
public class BindPayReqModel {
    public String code;

    public BindPayReqModel(String code) {
        this.code = code;
    }
}
