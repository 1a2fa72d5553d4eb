package com.ixvoro.android.bslog.core.model;

/**
 * Reply of the STS service: code 200 with the credentials as a JSON text in data.
 */
public class StsResponse {
    public int code;
    public String data;
}
