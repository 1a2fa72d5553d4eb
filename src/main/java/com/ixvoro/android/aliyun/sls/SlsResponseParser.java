/*
 * Adapts the generic parser hook to SLS results: parseResponse casts the incoming result to
 * SlsResult, passes it to processResponse, and returns the same object, which processResponse
 * leaves unchanged.
 */
package com.ixvoro.android.aliyun.sls;

import com.ixvoro.android.aliyun.sls.core.BaseResult;
import com.ixvoro.android.aliyun.sls.core.parser.AbstractResponseParser;
import com.ixvoro.android.aliyun.sls.model.SlsResult;

import okhttp3.Response;

public class SlsResponseParser extends AbstractResponseParser {
    @Override
    public BaseResult parseResponse(Response response, BaseResult result) throws Exception {
        SlsResult slsResult = (SlsResult) result;
        processResponse(response, slsResult);
        return slsResult;
    }

    public SlsResult processResponse(Response response, SlsResult result) throws Exception {
        return result;
    }
}
