package com.ixvoro.android.nearby.model.request;

/**
 * Whether the sender (name, mobile) has verified identity data.
 */
public class CheckHasIdInfoReqModel {
    public String name;
    public String mobile;
}
