package com.ixvoro.android.aliyun.sls.model;

import com.ixvoro.android.aliyun.sls.core.BaseResult;

/**
 * Result of writing logs to a log store.
 */
public class SlsResult extends BaseResult {
}
