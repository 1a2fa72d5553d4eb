package com.ixvoro.android.netmonitor.model;

import java.io.Serializable;

/**
 * One HTTP exchange as the net monitor records it: where it went, how long it took and how big it
 * was. Times are epoch milliseconds, lengths bytes (-1 when unknown). kid is the row key of the
 * monitor's database, uploadstatus whether the record has been uploaded.
 */
public class NetMonitorModel implements Serializable {
    public String kid;
    public String url;
    public String host;
    public String path;
    public String method;
    public String protocol;
    public int status;
    public String sequence;
    public String clientIp;
    public String serverIp;
    public long requestTime;
    public long responseTime;
    public long costTime;
    public long requestLength;
    public long responseLength;
    public int uploadstatus;
}
