package com.ixvoro.android.netmonitor.model;

/**
 * The net monitor's figures for one URL: how many requests were recorded (size), how many
 * succeeded (successRate holds that count) and the least, greatest and average of their times
 * (milliseconds) and lengths (bytes). host and url are the address split in two.
 */
public class NetMonitorAnalysis {
    public String host;
    public String url;
    public long size;
    public long successRate;
    public long maxCostTime;
    public long minCostTime;
    public long aveCostTime;
    public long maxRequestLength;
    public long minRequestLength;
    public long aveRequestLength;
    public long maxResponseLength;
    public long minResponseLength;
    public long aveResponseLength;
}
