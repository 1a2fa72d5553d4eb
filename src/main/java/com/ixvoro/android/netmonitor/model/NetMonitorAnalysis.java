package com.ixvoro.android.netmonitor.model;

/**
 * What the net monitor's home screen shows for one recorded URL: its host and path, how many
 * requests were recorded (size) and how many of them succeeded (successRate holds that count), and
 * the minimum, maximum and average of their cost times (ms) and request and response lengths (bytes).
 */
public class NetMonitorAnalysis {
    public String host;
    public String url;
    public long size;
    public long successRate;
    public long minCostTime;
    public long maxCostTime;
    public long aveCostTime;
    public long minRequestLength;
    public long maxRequestLength;
    public long aveRequestLength;
    public long minResponseLength;
    public long maxResponseLength;
    public long aveResponseLength;
}
