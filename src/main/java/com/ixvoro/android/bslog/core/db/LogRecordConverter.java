/*
 * Builds LogRecord rows from log entries: store and topic are copied as they are, and the content
 * map becomes one JSON text that BSLogManager parses back when uploading.
 */
package com.ixvoro.android.bslog.core.db;

import com.alibaba.fastjson.JSON;
import com.ixvoro.android.bslog.core.LogEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns log entries into the records that are stored until upload.
 */
public class LogRecordConverter {

    public static LogRecord convert(LogEntry entry) {
        LogRecord record = new LogRecord();
        record.logStore = entry.logStore;
        record.topic = entry.topic;
        // The id stays 0 until LogRecordDao.insert sets it from the new row.
        record.message = JSON.toJSONString(entry.content);
        return record;
    }

    public static List<LogRecord> convertList(List<LogEntry> entries) {
        List<LogRecord> records = new ArrayList<>();
        for (LogEntry entry : entries) {
            records.add(convert(entry));
        }
        return records;
    }
}
