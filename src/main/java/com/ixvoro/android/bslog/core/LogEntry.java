package com.ixvoro.android.bslog.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One log line to upload: the log store it goes to, its topic and its fields.
 */
public class LogEntry {
    /** Name of the log store (normalstore, ocrlogstore...). */
    public String logStore;
    public String topic;
    /** The fields; a caller may put its own map here before adding more. */
    public Map<String, Object> content = new HashMap<>();

    public void put(String key, Object value) {
        content.put(key, value);
    }
}
