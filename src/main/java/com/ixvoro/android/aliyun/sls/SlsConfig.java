/*
 * Holds per-instance client settings with defaults of 15000 ms for the connection and socket
 * timeouts, 5 retries and 2 concurrent requests. Setters store values as given, with no range
 * check. endpoint and priority have no setter, so they stay null and 0.
 */
package com.ixvoro.android.aliyun.sls;

import java.util.ArrayList;

/**
 * Operation SDK级别的配置
 *
 */
public class SlsConfig {
    private String endpoint; // 存储地址

    private int priority; // 优先级
    /**
     * Milliseconds: 15 * 1000 = 15000.
     */
    private int connectionTimeout = 15 * 1000; // 连接超时时间
    private int maxErrorRetry = 5; // 最大错误尝试次数
    private int maxConcurrentRequest = 2; // 最大并发请求数
    private int socketTimeout = 15 * 1000; // socket超时时间

    public SlsConfig() {
        new ArrayList<>();
    }

    /**
     * 创建默认的配置
     */
    public static SlsConfig create() {
        // Returns a fresh instance on each call, not a shared one.
        return new SlsConfig();
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public int getMaxErrorRetry() {
        return maxErrorRetry;
    }

    public int getMaxConcurrentRequest() {
        return maxConcurrentRequest;
    }

    public void setConnectionTimeout(int timeout) {
        connectionTimeout = timeout;
    }

    public int getPriority() {
        return priority;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setSocketTimeout(int timeout) {
        socketTimeout = timeout;
    }

    public void setMaxErrorRetry(int count) {
        maxErrorRetry = count;
    }

    /**
     * 设置最大并发请求数
     */
    public void setMaxConcurrentRequest(int count) {
        maxConcurrentRequest = count;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
