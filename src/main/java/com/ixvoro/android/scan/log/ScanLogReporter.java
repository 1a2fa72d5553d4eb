/*
 * Builds key-value log entries for scan outcomes and hands each one to the shared BSLogManager. A
 * static initializer constructs an STS credentials fetcher once, when the class loads and before
 * either report method runs. Scan results go to the scan log store and filter records to the
 * normal store. Both stamp the device brand and model.
 */
package com.ixvoro.android.scan.log;

import android.os.Build;

import com.ixvoro.android.bslog.core.BSLogManager;
import com.ixvoro.android.bslog.core.LogEntry;
import com.ixvoro.android.bslog.core.sts.StsCredentialsFetcher;
import com.ixvoro.android.nearby.base.net.ServerAddress;

import java.util.Date;

/**
 * 用于记录扫描结果和扫描失败编号的记录
 */
public class ScanLogReporter {
    static {
        // 创建STS凭证获取器
        new StsCredentialsFetcher(ServerAddress.resolve("http://stslog.appcloud.example/sts/common/regist"), "nearby", "nearby", "empty");
    }

    /**
     * 上传扫描结果记录
     */
    public static void reportScanResult(String zxingResult, String zbarResult, long scanTime, String equal) {
        LogEntry entry = new LogEntry();
        entry.logStore = "scanlogstore";
        entry.put("zxingResult", zxingResult);
        entry.put("zbarResult", zbarResult);
        // Here scanTime is the caller's value turned into a string.
        entry.put("scanTime", String.valueOf(scanTime));
        entry.put("device", Build.BRAND + " " + Build.MODEL);
        entry.put("equal", equal);
        BSLogManager.getInstance().log(entry);
    }

    /**
     * 上传过滤记录
     */
    public static void reportFilterResult(String filterCode, String billCode, String valid) {
        LogEntry entry = new LogEntry();
        entry.logStore = "normalstore";
        entry.put("type", "filter");
        entry.put("filterCode", filterCode);
        entry.put("billCode", billCode);
        entry.put("valid", valid);
        // Unlike reportScanResult, the time here is the current wall clock in epoch milliseconds,
        // not a value supplied by the caller.
        entry.put("scanTime", String.valueOf(new Date().getTime()));
        entry.put("device", Build.BRAND + " " + Build.MODEL);
        BSLogManager.getInstance().log(entry);
    }
}
