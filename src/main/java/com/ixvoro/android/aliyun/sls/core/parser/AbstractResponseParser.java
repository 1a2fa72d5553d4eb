package com.ixvoro.android.aliyun.sls.core.parser;

import com.ixvoro.android.aliyun.sls.core.BaseResult;

import okhttp3.Response;

/**
 * Reads a log service reply into a result: {@link #parse} fills the status and request id that
 * every reply has, then {@link #parseResponse} reads what is particular to the call.
 */
public abstract class AbstractResponseParser {

    public BaseResult parse(Response response, BaseResult result) throws Exception {
        result.statusCode = response.code();
        result.requestId = response.header("x-log-requestid");
        return parseResponse(response, result);
    }

    public abstract BaseResult parseResponse(Response response, BaseResult result) throws Exception;
}
