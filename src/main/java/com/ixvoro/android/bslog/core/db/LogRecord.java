package com.ixvoro.android.bslog.core.db;

/**
 * A log entry stored until it is uploaded; message holds its fields as JSON.
 */
public class LogRecord {
    public long id;
    public String logStore;
    public String topic;
    public String message;
}
