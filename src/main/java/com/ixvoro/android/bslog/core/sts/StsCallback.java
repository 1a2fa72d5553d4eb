package com.ixvoro.android.bslog.core.sts;

import com.ixvoro.android.bslog.core.model.StsCredentials;

/**
 * Describe: 获取sts的回调
 */
public interface StsCallback {

    /**
     * 授权成功回调
     *
     * @param credentials 授权信息
     */
    void onCredentials(StsCredentials credentials);

    /**
     * 授权失败回调
     *
     * @param errMsg 错误信息
     */
    void onError(String errMsg);
}
