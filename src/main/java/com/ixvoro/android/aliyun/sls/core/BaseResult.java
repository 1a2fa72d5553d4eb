package com.ixvoro.android.aliyun.sls.core;

/**
 * What every log service reply carries: its HTTP status and request id.
 */
public class BaseResult {
    public int statusCode;
    public String requestId;

    public boolean isSuccess() {
        return statusCode >= 200 && statusCode < 300;
    }
}
