/*
 * Runs a Looper-backed worker that takes log messages through its Handler, turns each entry into a
 * database record, inserts it and then makes sure a countdown is running that flushes the log
 * manager when it ends. The handler is created only inside run, so the thread has to be started
 * and getHandler must return non-null before messages can be sent. A what of 1 carries a single
 * LogEntry and a what of 2 carries a List of them.
 */
package com.ixvoro.android.bslog.core.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.ixvoro.android.bslog.core.BSLog;
import com.ixvoro.android.bslog.core.BSLogManager;
import com.ixvoro.android.bslog.core.LogEntry;
import com.ixvoro.android.bslog.core.db.LogRecord;
import com.ixvoro.android.bslog.core.db.LogRecordConverter;

import java.util.List;

public class LogThread extends Thread {

    private Handler handler = null;
    /**
     * Countdown length in milliseconds; setInterval affects only the next timer created, not one
     * already running.
     */
    private int interval;
    private LogCountTimer countTimer;

    public LogThread(int interval) {
        this.interval = interval;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Bound to this thread's Looper, so database inserts happen here rather than on the
        // sending thread.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg == null) {
                    return;
                }
                // 1: single log entry, 2: list of log entries
                if (msg.what == 1) {
                    addSingle(msg);
                } else if (msg.what == 2) {
                    addList(msg);
                } else {
                    BSLog.debug("BLogThread", "unknow msg typo");
                }
            }
        };
        // loop blocks until the Looper quits, so nothing placed after it would run while messages
        // are processed.
        Looper.loop();
    }

    private void addSingle(@NonNull Message msg) {
        LogEntry logEntry = (LogEntry) msg.obj;
        if (logEntry != null) {
            LogRecord record = LogRecordConverter.convert(logEntry);
            BSLogManager.getInstance().getDatabase().getLogRecordDao().insert(record);
            BSLog.info("BLogThread", "addSingle,item:" + record.message);
            startCountTimer();
        } else {
            BSLog.info("BLogThread", "addSingle fail,empty msg obj");
        }
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public Handler getHandler() {
        return handler;
    }

    private void addList(@NonNull Message msg) {
        // The message object must be a List of LogEntry; any other type throws here on the worker
        // thread.
        List<LogEntry> logEntryList = (List<LogEntry>) msg.obj;
        if (logEntryList != null && !logEntryList.isEmpty()) {
            List<LogRecord> recordList = LogRecordConverter.convertList(logEntryList);
            BSLogManager.getInstance().getDatabase().getLogRecordDao().insert(recordList);
            BSLog.info("BLogThread", "addList,num:" + recordList.size());
            startCountTimer();
        } else {
            BSLog.info("BLogThread", "addList fail,empty msg obj");
        }
    }

    private synchronized void startCountTimer() {
        // With logging disabled, records are still stored but no flush timer is started.
        if (!BSLogManager.getInstance().isEnabled()) {
            return;
        }
        // A new timer starts only when none exists or the last one has finished, so later inserts
        // do not extend a running countdown. With interval 60000, inserts at 0s and 30s give a
        // single flush at 60s, with a tick logged every 10s.
        if (countTimer == null || countTimer.finished) {
            countTimer = new LogCountTimer(interval, 10 * 1000);
            countTimer.start();
            BSLog.info("BLogThread", "create new countTimer");
        }
    }
}
