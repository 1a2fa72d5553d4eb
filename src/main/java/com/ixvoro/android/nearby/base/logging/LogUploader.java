/*
 * Sends structured log entries through BSLogManager. The static block picks the upload endpoint
 * and timeout from AppContext.enabled, logConfig wraps that endpoint in a credentials fetcher, and
 * init hands both to the manager, so init has to run before any log method. Each log method reads
 * the current SiteInfo from SiteManager and returns without sending if it is null. Otherwise it
 * fills a LogEntry with a store name, a topic equal to the user id and the event fields, adds the
 * shared site, user, phone, version and device fields, and sends it.
 */
package com.ixvoro.android.nearby.base.logging;

import android.content.Context;
import android.os.Build;

import com.ixvoro.android.bslog.core.BSLogManager;
import com.ixvoro.android.bslog.core.LogEntry;
import com.ixvoro.android.bslog.core.sts.StsCredentialsFetcher;
import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;
import com.ixvoro.android.nearby.base.net.ServerAddress;

import java.util.HashMap;

/**
 * 日志上传工具类，初始化上传功能，并上传相应的日志，目前上传的日志包括：ocr，搜索，入库，登录，网络请求
 */
public class LogUploader {

    private static final String uploadUrl;

    private static final int uploadTimeout;

    static {
        // 上传地址和超时时间由AppContext.enabled决定
        if (AppContext.enabled) {
            uploadUrl = ServerAddress.resolve("http://stslog.example:8010/sts/common/regist");
        } else {
            uploadUrl = ServerAddress.resolve("http://stslog.example/sts/common/regist");
        }
        // The timeout is in milliseconds: 10000 (10 s) when AppContext.enabled is true, otherwise
        // 3 * 60 * 1000 = 180000 (3 min).
        uploadTimeout = AppContext.enabled ? 10000 : 3 * 60 * 1000;
    }

    /**
     * Declared after the static block because static initializers run in source order; this
     * fetcher reads uploadUrl, which the block above has assigned by then.
     */
    private static StsCredentialsFetcher logConfig = new StsCredentialsFetcher(
            uploadUrl,
            "nearby",
            "nearby",
            "empty");

    /**
     * 初始化上传日志相关参数
     */
    public static void init(Context context){
        BSLogManager.getInstance().init(context);
        // Passes the log service endpoint, the project name and the credentials fetcher built from
        // uploadUrl.
        BSLogManager.getInstance().configure("cn-hangzhou.log.aliyuncs.com","nearby",logConfig);
        BSLogManager.getInstance().setTimeout(uploadTimeout);

        // Debug and verbose output are switched on only when AppContext.enabled is true; otherwise
        // they stay at the manager's defaults.
        if(AppContext.enabled){
            BSLogManager.getInstance().setDebug(true);
            BSLogManager.getInstance().setVerbose(true);
        }

    }

    public static void logSearch(String searchInfo, String searchType, String searchWay){

        // SiteInfo supplies the user and site fields; with no SiteInfo the search is not logged.
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        if(siteInfo == null){
            return;
        }
        LogEntry logEntry = new LogEntry();
        logEntry.logStore = "normalstore";
        // The user id becomes the topic string, e.g. 1024 gives "1024".
        logEntry.topic = siteInfo.userId+"";
        logEntry.put("type","search");
        logEntry.put("searchInfo",searchInfo);
        logEntry.put("searchType",searchType);
        logEntry.put("searchWay",searchWay);
        logEntry.put("siteCode",siteInfo.serviceSiteCode);
        logEntry.put("userId",siteInfo.userId+"");
        logEntry.put("mobile",siteInfo.mobile);
        logEntry.put("ver", "Android-168");
        // The device value is brand and model joined by an underscore, e.g. BRAND "abc" and MODEL
        // "x1" give "abc_x1".
        logEntry.put("device",Build.BRAND+"_"+Build.MODEL);
        BSLogManager.getInstance().send(logEntry);
    }

    /**
     * 上传网络请求数据
     */
    public static void logNetMonitor(NetMonitorModel netMonitorModel){

        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        if(siteInfo == null){
            return;
        }
        LogEntry logEntry = new LogEntry();
        // Network records go to their own store, apart from the normal store used by the search,
        // inbound, login and typed events.
        logEntry.logStore = "netmonitorstore";
        logEntry.topic = siteInfo.userId+"";
        logEntry.put("host",netMonitorModel.host);
        logEntry.put("url",netMonitorModel.url);
        logEntry.put("protocol",netMonitorModel.protocol);
        logEntry.put("method",netMonitorModel.method);
        logEntry.put("clientIp",netMonitorModel.clientIp);
        logEntry.put("serverIp",netMonitorModel.serverIp);
        // Numeric fields are turned into strings with +"", e.g. status 200 becomes "200".
        logEntry.put("status",netMonitorModel.status+"");
        logEntry.put("requestTime",netMonitorModel.requestTime+"");
        logEntry.put("responseTime",netMonitorModel.responseTime+"");
        logEntry.put("requestLength",netMonitorModel.requestLength+"");
        logEntry.put("responseLength",netMonitorModel.responseLength+"");
        logEntry.put("costTime",netMonitorModel.costTime+"");
        logEntry.put("sequence",netMonitorModel.sequence);
        logEntry.put("siteCode",siteInfo.serviceSiteCode);
        logEntry.put("userId",siteInfo.userId+"");
        logEntry.put("device",Build.BRAND+"_"+Build.MODEL);
        logEntry.put("ver", "Android-168");
        logEntry.put("mobile",siteInfo.mobile);
        BSLogManager.getInstance().send(logEntry);
    }

    /**
     * 上传OCR相关数据
     */
    public static void logOcrData(HashMap<String, Object> map){

        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        if(siteInfo == null){
            return;
        }
        LogEntry logEntry = new LogEntry();
        logEntry.logStore = "ocrlogstore";
        logEntry.topic = siteInfo.userId+"";
        // The caller's map becomes the entry content first, and the site, user, version, device
        // and phone fields are put after it; this entry goes to the OCR store.
        logEntry.content = map;
        logEntry.put("siteCode",siteInfo.serviceSiteCode);
        logEntry.put("userId",siteInfo.userId+"");
        logEntry.put("ver", "Android-168");
        logEntry.put("device",Build.BRAND+"_"+Build.MODEL);
        logEntry.put("mobile",siteInfo.mobile);
        BSLogManager.getInstance().send(logEntry);
    }

    public static void logTypedEvent(HashMap<String, Object> map,String event) {

        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        if (siteInfo == null) {
            return;
        }
        LogEntry logEntry = new LogEntry();
        logEntry.logStore = "normalstore";
        logEntry.topic = "" + siteInfo.userId;
        logEntry.content = map;
        // The event argument is written as the type field, the same key the fixed events use for
        // "search", "inbound" and "login".
        logEntry.put("type", event);
        logEntry.put("siteCode", siteInfo.serviceSiteCode);
        logEntry.put("userId", "" + siteInfo.userId);
        logEntry.put("mobile",siteInfo.mobile);
        logEntry.put("ver", "Android-168");
        logEntry.put("device", Build.BRAND + "_" + Build.MODEL);
        BSLogManager.getInstance().send(logEntry);
    }

    /**
     * 上传入库相关数据
     * @param mode 入库方式
     * @param company 快递公司名称
     * @param billCode 运单号
     */
    public static void logInbound(String mode,String company,String billCode){

        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        if(siteInfo == null){
            return;
        }
        LogEntry logEntry = new LogEntry();
        logEntry.logStore = "normalstore";
        logEntry.topic = ""+siteInfo.userId;
        logEntry.put("type","inbound");
        // The three arguments go in as given, with company stored under expressName and mode under
        // inbound_mode.
        logEntry.put("billCode",billCode);
        logEntry.put("expressName",company);
        logEntry.put("inbound_mode",mode);
        logEntry.put("siteCode",siteInfo.serviceSiteCode);
        logEntry.put("userId",""+siteInfo.userId);
        logEntry.put("mobile",siteInfo.mobile);
        logEntry.put("ver", "Android-168");
        logEntry.put("device",Build.BRAND+"_"+Build.MODEL);
        BSLogManager.getInstance().send(logEntry);
    }

    public static void logLogin(String success,String errorMessage){

        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        if(siteInfo == null){
            return;
        }
        LogEntry logEntry = new LogEntry();
        logEntry.logStore = "normalstore";
        logEntry.topic = ""+siteInfo.userId;
        logEntry.put("type","login");
        // success is a string rather than a boolean and is stored as passed, together with the
        // error message.
        logEntry.put("success",success);
        logEntry.put("errorMsg",errorMessage);
        logEntry.put("siteCode",siteInfo.serviceSiteCode);
        logEntry.put("userId",""+siteInfo.userId);
        logEntry.put("mobile",siteInfo.mobile);
        logEntry.put("ver", "Android-168");
        logEntry.put("device",Build.BRAND+"_"+Build.MODEL);
        BSLogManager.getInstance().send(logEntry);
    }


}
