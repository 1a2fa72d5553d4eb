package com.ixvoro.android.nearby.model.request;

/**
 * Free address text to split into its parts.
 */
public class AddressAnalyzeReqModel {
    public String strAddress;
}
