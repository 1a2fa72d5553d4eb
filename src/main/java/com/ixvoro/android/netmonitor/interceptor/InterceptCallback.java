package com.ixvoro.android.netmonitor.interceptor;

import com.ixvoro.android.netmonitor.model.NetMonitorModel;

/**
 * 拦截器回调
 */
public interface InterceptCallback {
    /**
     * 拦截回调
     */
    void onIntercepted(NetMonitorModel model, boolean isMatched);

}
