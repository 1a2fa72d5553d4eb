package com.ixvoro.android.bslog.core.sts;

/**
 * Describe: 凭证请求器，用于向服务端请求临时身份凭证
 */
public interface CredentialsFetcher {

    /**
     * 请求sts临时身份
     *
     * @param callback 用于回调授权结果
     */
    void fetchCredentials(StsCallback callback);
}
