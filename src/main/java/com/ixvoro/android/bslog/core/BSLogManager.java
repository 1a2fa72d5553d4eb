package com.ixvoro.android.bslog.core;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvoro.android.aliyun.sls.SlsResponseParser;
import com.ixvoro.android.aliyun.sls.model.SlsResult;
import com.ixvoro.android.bslog.core.db.LogDatabase;
import com.ixvoro.android.bslog.core.db.LogRecord;
import com.ixvoro.android.bslog.core.db.LogRecordConverter;
import com.ixvoro.android.bslog.core.model.StsCredentials;
import com.ixvoro.android.bslog.core.sts.CredentialsFetcher;
import com.ixvoro.android.bslog.core.sts.StsCallback;
import com.ixvoro.android.bslog.core.util.LogThread;
import com.ixvoro.android.nearby.base.net.ServerAddress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Collects log entries and uploads them to the log service. Entries sent are stored on the log
 * thread; a countdown that the first stored entry starts ({@link #setTimeout}, in ms) ends in
 * {@link #flush}, which gets temporary credentials from the STS service and writes the stored
 * entries to their log stores, deleting those the service accepted.
 */
public class BSLogManager {

    private static final int DEFAULT_INTERVAL = 30 * 1000;
    private static final int BATCH = 500;
    private static volatile BSLogManager instance;

    private LogDatabase database;
    private LogThread logThread;
    private String endpoint;
    private String project;
    private CredentialsFetcher credentialsFetcher;
    private final OkHttpClient client = new OkHttpClient();

    public static BSLogManager getInstance() {
        if (instance == null) {
            synchronized (BSLogManager.class) {
                if (instance == null) {
                    instance = new BSLogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the record store and starts the log thread; called once at start.
     */
    public synchronized void init(Context context) {
        if (database != null) {
            return;
        }
        // The Application itself, handed over from attachBaseContext, where getApplicationContext()
        // is still null.
        database = new LogDatabase(context);
        logThread = new LogThread(DEFAULT_INTERVAL);
        // A background helper: it must not keep the process alive on its own.
        logThread.setDaemon(true);
        logThread.start();
    }

    /**
     * Sets where logs go: the service endpoint host, the project, and who hands out credentials.
     */
    public void configure(String endpoint, String project, CredentialsFetcher fetcher) {
        this.endpoint = endpoint;
        this.project = project;
        this.credentialsFetcher = fetcher;
    }

    /** Time in ms from the first stored entry to the upload. */
    public void setTimeout(int timeout) {
        if (logThread != null) {
            logThread.setInterval(timeout);
        }
    }

    public void setDebug(boolean debug) {
        BSLog.debug = debug;
    }

    public void setVerbose(boolean verbose) {
        BSLog.verbose = verbose;
    }

    /** Uploading needs init and configure first. */
    public boolean isEnabled() {
        return database != null && credentialsFetcher != null && endpoint != null;
    }

    public LogDatabase getDatabase() {
        return database;
    }

    /**
     * Hands an entry to the log thread to be stored for upload; ignored before init.
     */
    public void send(LogEntry entry) {
        if (database == null || entry == null) {
            return;
        }
        Handler handler = logThread.getHandler();
        if (handler != null) {
            handler.obtainMessage(1, entry).sendToTarget();
        } else {
            // The log thread has not started its loop yet.
            database.getLogRecordDao().insert(LogRecordConverter.convert(entry));
        }
    }

    public void log(LogEntry entry) { send(entry); }

    public void addLog(LogEntry entry) { send(entry); }

    /**
     * Uploads the stored entries once credentials arrive; a failure keeps them for the next time.
     */
    public void flush() {
        if (!isEnabled()) {
            return;
        }
        credentialsFetcher.fetchCredentials(new StsCallback() {
            @Override
            public void onCredentials(StsCredentials credentials) {
                upload(credentials);
            }

            @Override
            public void onError(String errMsg) {
                BSLog.info("BSLogManager", "no credentials, upload later: " + errMsg);
            }
        });
    }

    private void upload(StsCredentials credentials) {
        List<LogRecord> records = database.getLogRecordDao().load(BATCH);
        Map<String, List<LogRecord>> byStore = new LinkedHashMap<>();
        for (LogRecord record : records) {
            String key = record.logStore + "\n" + record.topic;
            List<LogRecord> list = byStore.get(key);
            if (list == null) {
                list = new ArrayList<>();
                byStore.put(key, list);
            }
            list.add(record);
        }
        for (Map.Entry<String, List<LogRecord>> store : byStore.entrySet()) {
            try {
                if (put(store.getValue().get(0).logStore, store.getValue(), credentials)) {
                    database.getLogRecordDao().delete(store.getValue());
                }
            } catch (Exception e) {
                BSLog.error("BSLogManager", "upload to " + store.getValue().get(0).logStore + " failed", e);
            }
        }
    }

    /**
     * Writes one store's records in the service's JSON form (topic and a list of field maps).
     */
    private boolean put(String logStore, List<LogRecord> records, StsCredentials credentials) throws Exception {
        JSONArray logs = new JSONArray();
        for (LogRecord record : records) {
            logs.add(JSON.parseObject(record.message));
        }
        JSONObject body = new JSONObject();
        body.put("__topic__", records.get(0).topic == null ? "" : records.get(0).topic);
        body.put("__logs__", logs);
        byte[] bytes = body.toJSONString().getBytes("UTF-8");
        Request request = new Request.Builder()
                .url(ServerAddress.resolve("https://" + project + "." + endpoint + "/logstores/" + logStore + "/track"))
                .header("x-log-apiversion", "0.6.0")
                .header("x-log-bodyrawsize", String.valueOf(bytes.length))
                .header("x-acs-security-token", credentials.SecurityToken == null ? "" : credentials.SecurityToken)
                .post(RequestBody.create(MediaType.parse("application/json"), bytes))
                .build();
        try (Response response = client.newCall(request).execute()) {
            SlsResult result = (SlsResult) new SlsResponseParser().parse(response, new SlsResult());
            BSLog.info("BSLogManager", logStore + ": " + records.size() + " logs, status " + result.statusCode);
            return result.isSuccess();
        }
    }
}
