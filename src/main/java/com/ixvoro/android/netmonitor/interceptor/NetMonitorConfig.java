package com.ixvoro.android.netmonitor.interceptor;

import java.util.List;

/**
 * Which exchanges NetMonitorInterceptor stores: each list holds regular expressions that must
 * match the whole url, host, method or status code; a null or empty list matches everything.
 */
public class NetMonitorConfig {
    public List<String> urlPatterns;
    public List<String> hostPatterns;
    public List<String> methodPatterns;
    public List<String> statusPatterns;
}
