/*
 * Checks a remote service for a newer build of this app and downloads it, then verifies it and
 * offers it for install. The download is either a binary patch applied to the installed APK or a
 * full APK. A process-wide singleton is filled in by initialize on a single-thread executor, and
 * checks and downloads are queued on that same executor, so they run one at a time in submission
 * order. The state field keeps a check and a download from being queued while one is in progress.
 * Each step reports through notify methods that deliver listener callbacks on the main thread. The
 * new APK is stored in app-private storage under the server-given name and must pass MD5 and
 * signing-certificate checks before success is reported.
 */
package com.ixvoro.android.appupdate;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ixvoro.android.bsdiff.BsDiffJNI;
import com.ixvoro.android.bsdiff.Md5Utils;
import com.ixvoro.android.nearby.base.net.ServerAddress;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * app update manager
 */
public class UpdateManager {
    /**
     * Lifecycle codes. isChecking and isDownloading compare state against the two START values,
     * and checkForUpdate and startDownloadIfAvailable refuse to queue work while a START value is
     * set.
     */
    private static final int STATE_INITIALIZING = -1;
    private static final int STATE_CHECK_START = 1;
    private static final int STATE_CHECK_SUCCESS = 2;
    private static final int STATE_CHECK_FAIL = 3;

    private static final int STATE_DOWNLOAD_START = 4;
    private static final int STATE_DOWNLOAD_SUCCESS = 5;
    private static final int STATE_DOWNLOAD_FAIL = 6;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile UpdateManager instance = null;
    /**
     * Joined to checkPath and downloadPath by plain string concatenation, with no separator added
     * between them.
     */
    private String baseUrl = ServerAddress.resolve("http://appserver.example/check");
    private String checkPath = "v1/ApkCheckUpdateService/ApkCheckUpdate";
    private String downloadPath = "v1/ApkCheckUpdateService/ApkDownloadUpdateFile";
    private UpdateListener listener;
    private Context context;
    private int state = STATE_INITIALIZING;
    /**
     * Set by release to stop writeBody's copy loop and to silence the failure notification.
     * notifyCheckStart clears it again when a new check begins.
     */
    private volatile boolean cancelled;
    private String packageName;
    private String appLabel;
    private String apkSourcePath;
    /**
     * MD5 of the installed APK file, computed once in loadAppInfo and sent with both check and
     * download requests.
     */
    private String apkMd5;
    private String siteCode;
    private int versionCode;
    private int iconRes;
    private int deviceIdHash;
    /**
     * Last parsed check result, null until a check succeeds. The APK and patch names and digests
     * used by every download come from it.
     */
    private UpdateInfo updateInfo;
    /**
     * Main-looper handler created in loadAppInfo. runOnMainThread posts through it, so loadAppInfo
     * must have finished before any notify call made off the main thread.
     */
    private Handler handler;
    /**
     * Single-threaded, so the loadAppInfo task queued by initialize runs before any check or
     * download queued after it.
     */
    private Executor executor;
    private boolean logEnabled;
    private boolean initialized;
    /**
     * The same Runnable instance is reused for every queued check, and downloadRunnable likewise
     * for every download.
     */
    final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkUpdate();
        }
    };
    final Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            download();
        }
    };

    /**
     * Weak references to activities; release clears each one and then empties the list.
     */
    private ArrayList<WeakReference<Activity>> activityRefs = new ArrayList<>();

    UpdateManager() {

        executor = Executors.newSingleThreadExecutor();
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Appends .apk unless the server name already ends with it. For example, "app-2" becomes
     * "app-2.apk" while "app-2.apk" stays unchanged. The patch path, the full download,
     * isAppDownloaded and getApkUri all locate the APK by this name.
     */
    private String getApkFileName() {
        return updateInfo.apkFileName.endsWith(".apk") ? updateInfo.apkFileName : updateInfo.apkFileName + ".apk";
    }

    /**
     * Tries the ver=2 endpoint first and picks the handler by the response's Content-Type: a patch
     * or a full APK. If that yields nothing, it falls back to the ver=1 endpoint, which is
     * accepted only as a full APK. Returns true once a file is saved and verified; every other
     * outcome reports failure to the listener.
     */
    private boolean download() {
        try {
            notifyDownloadStart();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(20, TimeUnit.SECONDS);
            builder.readTimeout(300, TimeUnit.SECONDS);
            builder.writeTimeout(300, TimeUnit.SECONDS);
            OkHttpClient okHttpClient = builder.build();


            // Query parameters shared by both attempts. The id is the CRC32 hash printed as eight
            // hex digits in two's complement, so -1 becomes "ffffffff". Both md5 and apkmd5 carry
            // the installed APK's digest.
            String url = Uri.parse(baseUrl + downloadPath).buildUpon()
                    .appendQueryParameter("pkgname", packageName)
                    .appendQueryParameter("revision", String.valueOf(versionCode))
                    .appendQueryParameter("md5", apkMd5)
                    .appendQueryParameter("id", String.format("%08x", deviceIdHash))
                    .appendQueryParameter("apkmd5", apkMd5)
                    .appendQueryParameter("SystemVersion", "" + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE)
                    .appendQueryParameter("siteCode", siteCode == null ? "" : siteCode).toString();


            String url2 = Uri.parse(url).buildUpon()
                    .appendQueryParameter("ver", String.valueOf(2)).toString();

            Request.Builder builderRequest2 = new Request.Builder();
            builderRequest2.url(url2);
            Request request2 = builderRequest2.build();
            Response response2 = okHttpClient.newCall(request2).execute();
            // The whole media type string, parameters included, must equal one of the two types
            // below. A response with no Content-Type fails here and is handled by the catch.
            String type = response2.body().contentType().toString();
            log("ver:2 ", type);

            if ("application/x-patch".equalsIgnoreCase(type)) {
                boolean res = downloadPatch(response2);
                if (res) {
                    notifyDownloadSuccess();
                    return true;
                }
            } else if ("application/vnd.android.package-archive".equalsIgnoreCase(type)) {
                if (downloadApk(response2)) {
                    notifyDownloadSuccess();
                    return true;
                }
            }

            // Reached when the ver=2 type matched neither branch or its file failed verification.
            // The first response is closed before the fallback request is made.
            response2.close();
            String url1 = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("ver", String.valueOf(1)).toString();
            Request.Builder builderRequest1 = new Request.Builder();
            builderRequest1.url(url1);
            Request request1 = builderRequest1.build();
            Response response1 = okHttpClient.newCall(request1).execute();
            String type1 = response1.body().contentType().toString();
            log("ver:1 ", type1);
            if ("application/vnd.android.package-archive".equalsIgnoreCase(type1)) {
                if (downloadApk(response1)) {
                    notifyDownloadSuccess();
                    return true;
                }
            }
            response1.close();
            // Plain failure path. Unlike the catch below, it posts no failure notification itself,
            // although writeBody may already have shown one.
            notifyDownloadFail("App download faile", null);
            return false;


        } catch (final Throwable e) {
            // Network errors, a missing Content-Type and other exceptions end up here. This path
            // shows the failure notification, which stays hidden after release, and then reports
            // the failure.
            showDownloadFailNotification();
            notifyDownloadFail("App download execption ", e);
        }

        return false;
    }

    /**
     * Clearing cancelled here lets a check made after release go on to download again.
     */
    private void notifyCheckStart() {

        state = STATE_CHECK_START;
        cancelled = false;
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    UpdateListener listener = UpdateManager.this.listener;
                    if (listener != null) {
                        listener.onCheckStart();
                    }
                }
            });
        }

    }

    /**
     * Runs on the executor. If loadAppInfo has not completed, it resets state to INITIALIZING and
     * tells the listener nothing, so a later checkForUpdate can queue the check again.
     */
    private boolean checkUpdate() {
        try {
            if (!initialized) {
                log("app update  is initializing");
                state = STATE_INITIALIZING;
                return false;
            }
            notifyCheckStart();

            // Only the connect timeout is set here; read and write use OkHttp's defaults, unlike
            // the longer timeouts in download.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(20, TimeUnit.SECONDS);
            OkHttpClient okHttpClient = builder.build();
            FormBody.Builder params = new FormBody.Builder();

            // quoteParam wraps each value in double quotes, so versionCode 42 is sent as "42". A
            // null value becomes an empty string with no quotes, which makes parameters always
            // empty.
            params.add("packageName", quoteParam(packageName));
            params.add("revision", quoteParam(versionCode));
            params.add("sdkint", quoteParam(android.os.Build.VERSION.SDK_INT));
            params.add("clientApkMd5", quoteParam(apkMd5));
            params.add("deviceId", quoteParam(String.format("%08x", deviceIdHash)));
            params.add("parameters", quoteParam(null));
            params.add("siteCode", quoteParam(siteCode));


            FormBody formBody = params.build();
            Request.Builder builderRequest = new Request.Builder();
            builderRequest.url(baseUrl + checkPath);
            builderRequest.post(formBody);
            Request request = builderRequest.build();

            Response response = okHttpClient.newCall(request).execute();
            // string() reads the whole body into memory and closes it, so no separate close is
            // needed for this response.
            String cnt = response.body().string();
            log(cnt);
            updateInfo = UpdateInfo.parse(cnt);
            // A JSON error throws inside parse and reaches the catch below, which reports it as a
            // check failure.
            if (updateInfo != null) {
                notifyCheckSuccess(updateInfo.hasUpdate);
                return true;
            }
            notifyCheckFail("App update check response data error " + cnt, null);
        } catch (final Throwable ex) {
            notifyCheckFail("App update check exception", ex);
        }
        return false;
    }

    private void notifyDownloadStart() {
        state = STATE_DOWNLOAD_START;
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    UpdateListener listener = UpdateManager.this.listener;
                    if (listener != null) {
                        listener.onDownloadStart();
                    }
                }
            });
        }
    }

    /**
     * The install notification is posted before the listener is told.
     */
    private void notifyDownloadSuccess() {
        state = STATE_DOWNLOAD_SUCCESS;
        showSuccessNotification();
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    UpdateListener listener = UpdateManager.this.listener;
                    if (listener != null) {
                        listener.onDownloadSuccess();
                    }
                }
            });
        }
    }

    /**
     * Uses notification id 1 for failure and 0 for the install prompt. showNotification cancels
     * all of the app's notifications first, so only one of them is visible at a time.
     */
    private void showDownloadFailNotification() {
        if (cancelled) {
            return;
        }
        showNotification(context, 1, appLabel + "更新", "下载失败！", null);
    }

    /**
     * Builds an ACTION_VIEW intent for the APK uri with read and write uri grants, so tapping the
     * notification hands the file to the package installer. Any exception, including a missing
     * file, is only logged.
     */
    private void showSuccessNotification() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            Uri uri = getApkUri();
            i.setDataAndType(uri, "application/vnd.android.package-archive");

            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            PendingIntent pi = PendingIntent.getActivity(context, 0, i, 0);

            showNotification(context, 0, appLabel + " 更新可用", "点击安装", pi);
        } catch (Exception ex) {
            logError(ex, "showSuccessNotification");
        }
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    protected Executor getExecutor() {
        return executor;
    }

    public boolean hasUpdate() {
        return updateInfo != null && updateInfo.hasUpdate;
    }

    /**
     * True only when a file with the expected name exists in app-private storage and its MD5
     * matches the server digest, ignoring case. Returns false before any check result exists or if
     * hashing throws.
     */
    public boolean isAppDownloaded() {

        try {
            if (updateInfo == null) {
                return false;
            }
            String fileName = getApkFileName();

            Context context = UpdateManager.this.context;
            File file = context.getFileStreamPath(fileName);
            if (file.exists()) {
                String fileMd5 = Md5Utils.getFileMd5(file.getAbsolutePath());
                return updateInfo.apkFileMd5.equalsIgnoreCase(fileMd5);
            }
        } catch (Throwable ex) {
            logError(ex, "is app downloaded exception");
        }
        return false;
    }

    /**
     * Depends only on the state field, which startDownloadIfAvailable sets before the task is even
     * queued.
     */
    public boolean isDownloading() {
        return state == STATE_DOWNLOAD_START;
    }

    public boolean isChecking() {
        return state == STATE_CHECK_START;
    }

    /**
     * Requires a check result that reported an update. State is set before queueing, so a second
     * call made while the download is pending is ignored.
     */
    public void startDownloadIfAvailable() {
        if (updateInfo != null && updateInfo.hasUpdate && state != STATE_DOWNLOAD_START) {
            state = STATE_DOWNLOAD_START;
            getExecutor().execute(downloadRunnable);
        }
    }

    /**
     * Called from FileProviderUtil.onCreate. The load runs on the executor, so hashing the
     * installed APK happens off the calling thread.
     */
    protected static void initialize(final Context context) {
        getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                UpdateManager.getInstance().loadAppInfo(context);
            }
        });

    }

    /**
     * initialized is set last, so checkUpdate sees it only after every field and the handler are
     * filled in. If anything throws, it stays false and checks keep returning early.
     */
    private void loadAppInfo(Context context) {
        try {
            this.context = context.getApplicationContext();
            this.deviceIdHash = getDeviceIdHash(this.context);
            this.packageName = this.context.getPackageName();
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
            this.versionCode = packageInfo.versionCode;
            ApplicationInfo applicationInfo = this.context.getApplicationInfo();
            // Falls back to a system drawable when the app declares no icon, so notifications
            // still have a small icon.
            this.iconRes = applicationInfo.icon != 0 ? applicationInfo.icon : android.R.drawable.ic_popup_reminder;
            // Uses the fixed fallback name when the app has no label resource id.
            this.appLabel = applicationInfo.labelRes > 0 ? this.context.getString(applicationInfo.labelRes) : "Acme";
            this.apkSourcePath = applicationInfo.sourceDir;
            this.apkMd5 = Md5Utils.getFileMd5(this.apkSourcePath);

            this.handler = new Handler(this.context.getMainLooper());
            initialized = true;
        } catch (Exception ex) {
            logError(ex, "init exception ");
        }

    }


    /**
     * Hashes the bytes of ANDROID_ID with CRC32 and casts the 32-bit value to int, so the result
     * can be negative. An empty, null or unreadable id gives 0.
     */
    private int getDeviceIdHash(Context context) {
        try {
            String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (androidId != null && androidId.length() > 0) {
                byte[] ids = androidId.getBytes(Charset.defaultCharset());
                CRC32 checksum = new CRC32();
                checksum.update(ids, 0, ids.length);
                return (int) checksum.getValue();
            }
        } catch (Exception ex) {
            logError(ex, "device id exception ");
        }
        return 0;
    }

    public UpdateManager setSiteCode(String siteCode) {
        this.siteCode = siteCode;
        return this;
    }

    /**
     * Throws if the base URL is empty. A check is queued only when neither a check nor a download
     * is in progress; a call made during one is dropped, not deferred.
     */
    public void checkForUpdate() {
        if (TextUtils.isEmpty(baseUrl)) {
            throw new NullPointerException("The ApiUrl can not  be  null! ");
        }

        if (state != STATE_CHECK_START && state != STATE_DOWNLOAD_START) {
            state = STATE_CHECK_START;
            getExecutor().execute(checkRunnable);
        }

    }

    /**
     * Saves the patch and checks its MD5. It then applies the patch to the installed APK to build
     * the new APK under getApkFileName, checks that APK's MD5 and signing certificates, and sets
     * its permissions. Failures after the write delete the patch, and those after the build's MD5
     * check also delete the built APK. Every failure, including a caught exception, returns false,
     * so download moves on to the ver=1 request.
     */
    private boolean downloadPatch(Response response) {
        try {
            log("start download patch file");
            String patchFileName = updateInfo.patchFileName;
            FileOutputStream patchFos;
            patchFos = context.openFileOutput(patchFileName, Context.MODE_PRIVATE);
            boolean success = writeBody(response.body(), patchFos);
            if (!success) {
                log("download patch file fail");
                return false;
            }

            File patchFile = context.getFileStreamPath(patchFileName);
            String patchFileMd5 = Md5Utils.getFileMd5(patchFile.getAbsolutePath());
            if (!updateInfo.patchFileMd5.equalsIgnoreCase(patchFileMd5)) {
                log("check patch file md5 fail", updateInfo.patchFileMd5, patchFileMd5);
                boolean result = patchFile.delete();
                if (!result) {
                    log("patch file delete fail");
                }
                return false;
            }
            File apkFile = context.getFileStreamPath(getApkFileName());
            BsDiffJNI bsDiffJNI = new BsDiffJNI();
            String apkPath = apkFile.getAbsolutePath();
            // The arguments are the installed APK, the output path and the patch; any nonzero
            // result is treated as failure.
            int result = bsDiffJNI.bspatch(apkSourcePath, apkPath, patchFile.getAbsolutePath());
            if (result != 0) {
                log("patch origion apk fail:" + result);
                boolean delRes = patchFile.delete();
                if (!delRes) {
                    log("patch file delete fail");
                }
                return false;
            }
            String newApkMd5 = Md5Utils.getFileMd5(apkFile.getAbsolutePath());
            if (!newApkMd5.equalsIgnoreCase(updateInfo.apkFileMd5)) {
                log("check new apk  file md5 fail", updateInfo.apkFileMd5, newApkMd5);
                boolean delRes = patchFile.delete();
                context.deleteFile(getApkFileName());
                if (!delRes) {
                    log("patch file delete fail");
                }
                return false;
            }
            if (!hasInstalledAppSignature(apkFile)) {
                log("check new apk file signature fail");
                if (!patchFile.delete()) {
                    log("patch file delete fail");
                }
                context.deleteFile(getApkFileName());
                return false;
            }
            // The patch is no longer needed once the built APK has passed its checks; a failed
            // delete is only logged.
            if (!patchFile.delete()) {
                log("patch file delete fail");
            }
            // The false argument grants read and execute to all users, not only the owner. If
            // either change fails, the APK is deleted and the download counts as failed.
            if (!apkFile.setExecutable(true, false) || !apkFile.setReadable(true, false)) {
                context.deleteFile(getApkFileName());
                log("set apk file executable or readable fail");
                return false;
            }
            return true;
        } catch (Throwable e) {
            logError(e, "download diff apk fail ");
        }
        return false;
    }

    /**
     * A running copy stops at its next loop check. Resetting state lets checkForUpdate queue again
     * even while an earlier task is still on the executor.
     */
    public void release() {
        cancelled = true;
        for (WeakReference<Activity> ref : activityRefs) {
            if (ref != null) {
                ref.clear();
            }
        }
        activityRefs.clear();
        state = STATE_INITIALIZING;
    }

    /**
     * Each callback reads this field again when it runs on the main thread, so replacing or
     * clearing the listener affects callbacks already posted.
     */
    public UpdateManager setListener(UpdateListener listener) {

        this.listener = listener;
        return this;
    }

    /**
     * Get apk file uri
     */
    public Uri getApkUri() {
        // Returns null before a check result or initialization, and when the file is absent.
        // Otherwise FileProviderUtil gives a content uri on API 24 and above.
        if (updateInfo == null || context == null) {
            return null;
        }
        File file = context.getFileStreamPath(getApkFileName());
        if (!file.exists()) {
            return null;
        }
        return FileProviderUtil.getFileUri(context, file);
    }

    public UpdateManager setApiUrl(String url) {
        this.baseUrl = url;
        return this;
    }

    /**
     * Examples: "abc" becomes "\"abc\"", 7 becomes "\"7\"", and null becomes an empty string.
     */
    private String quoteParam(Object param) {

        if (param == null) {
            return "";
        }
        return "\"" + param + "\"";
    }

    private void log(final Object... args) {
        logError(null, args);
    }

    /**
     * Does nothing unless logEnabled is set. The log tag is the first non-native stack frame whose
     * class is neither Thread nor UpdateManager itself; the anonymous runnables count as other
     * classes.
     */
    private void logError(Throwable error, Object... args) {
        if (!logEnabled) {
            return;
        }
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        for (StackTraceElement step : stacks) {
            if (!step.isNativeMethod()
                    && !step.getClassName().equals(Thread.class.getName())
                    && !step.getClassName().equals(UpdateManager.class.getName())) {


                // When error is null, getStackTraceString returns an empty string, so only the
                // arguments are logged.
                Log.i(step.toString(), Log.getStackTraceString(error) + Arrays.toString(args));
                break;
            }
        }

    }

    /**
     * Cancels every notification of the app before posting, so each new one replaces the last.
     * Auto-cancel removes it once tapped.
     */
    private void showNotification(Context context, int notifyId, CharSequence contentTitle, CharSequence contentText, PendingIntent contentIntent) {
        try {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setSmallIcon(iconRes).setContentTitle(contentTitle).setContentText(contentText).setAutoCancel(true);
            if (contentIntent != null) {
                notificationBuilder.setContentIntent(contentIntent);
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            notificationManager.notify(notifyId, notificationBuilder.build());
        } catch (Exception ex) {
            logError(ex);
        }

    }

    /**
     * Writes the full APK straight to its final name, then requires a matching MD5, matching
     * signing certificates and successful permission changes. Each failed check deletes the file,
     * while I/O exceptions propagate to the catch in download.
     */
    private boolean downloadApk(Response response) throws Exception {
        log("start download apk file");

        String directApkFileName = getApkFileName();
        FileOutputStream patchFos;
        patchFos = context.openFileOutput(directApkFileName, Context.MODE_PRIVATE);

        boolean success = writeBody(response.body(), patchFos);
        if (!success) {
            log("download apk file fail");
            return false;
        }
        File apkFile = context.getFileStreamPath(directApkFileName);
        String fileMd5 = Md5Utils.getFileMd5(apkFile.getAbsolutePath());
        if (!updateInfo.apkFileMd5.equalsIgnoreCase(fileMd5)) {
            context.deleteFile(directApkFileName);
            log("check  apk file md5 fail", updateInfo.apkFileMd5, fileMd5);
            return false;
        }
        if (!hasInstalledAppSignature(apkFile)) {
            context.deleteFile(directApkFileName);
            log("check apk file signature fail");
            return false;
        }
        if (!apkFile.setExecutable(true, false) || !apkFile.setReadable(true, false)) {
            context.deleteFile(directApkFileName);
            log("set apk file executable or readable fail");
            return false;
        }
        return true;
    }


    /**
     * Compares the archive's signing certificates with the installed app's as sets, so order and
     * duplicates do not matter. Returns false if the archive cannot be parsed, names another
     * package, has no signatures on either side, or throws.
     */
    private boolean hasInstalledAppSignature(File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !packageName.equals(archiveInfo.packageName)
                    || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception ex) {
            logError(ex, "check apk signature exception");
        }
        return false;
    }

    /**
     * Logs the failure and records the state before the listener is told.
     */
    private void notifyDownloadFail(final String message, final Throwable e) {
        logError(e, message);
        state = STATE_DOWNLOAD_FAIL;
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    UpdateListener listener = UpdateManager.this.listener;
                    if (listener != null) {
                        listener.onDownloadFail(message, e);
                    }
                }
            });
        }

    }

    /**
     * Copies the body in 8192-byte chunks and reports whole-percent progress only when it changes;
     * 3,000,000 of 10,000,000 bytes reports 30. When the length is unknown (contentLength returns
     * -1), progress stays at 0 and any byte count is accepted. Closing the buffered stream in
     * finally also closes fos.
     */
    private boolean writeBody(ResponseBody body, FileOutputStream fos) throws Exception {
        InputStream inputStream = null;
        BufferedOutputStream bos = null;
        try {
            inputStream = body.byteStream();

            bos = new BufferedOutputStream(fos);

            byte[] buffer = new byte[8192];
            int bytesRead;
            long total = 0;
            long length = body.contentLength();
            long lastRate = 0;
            while (!cancelled && (bytesRead = inputStream.read(buffer)) > 0) {
                bos.write(buffer, 0, bytesRead);
                total += bytesRead;
                long rate = length > 0 ? (long) (total * 100.0 / length) : 0;
                if (lastRate != rate) {
                    notifyDownloadProgress(rate);
                    lastRate = rate;
                }
            }
            bos.flush();

            // a known length must be matched exactly by the bytes received
            if (length > 0 && total != length) {
                showDownloadFailNotification();
                // A cancelled copy also lands here, since total falls short of the length; the
                // cancelled check inside showDownloadFailNotification keeps that case silent.
                context.deleteFile(getApkFileName());
                return false;
            }
            return true;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(bos);
        }
    }

    /**
     * Ignores any error thrown while closing, so finally blocks never replace the method's real
     * result.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {

        }
    }

    /**
     * Runs the callback inline when already on the main thread, so callers there get it
     * synchronously. Otherwise it is posted through the handler set up in loadAppInfo.
     */
    private void runOnMainThread(Runnable r) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(r);
        } else {
            r.run();
        }

    }


    /**
     * Logs the failure and records the state before the listener is told.
     */
    private void notifyCheckFail(final String message, final Throwable ex) {
        logError(ex, message);
        state = STATE_CHECK_FAIL;

        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    UpdateListener listener = UpdateManager.this.listener;
                    if (listener != null) {
                        listener.onCheckFail(message, ex);
                    }
                }
            });
        }

    }

    /**
     * hasUpdate is passed through unchanged, so a successful check with no update still reports
     * success.
     */
    private void notifyCheckSuccess(final boolean hasUpdate) {
        state = STATE_CHECK_SUCCESS;
        if (listener != null) {

            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    UpdateListener listener = UpdateManager.this.listener;
                    if (listener != null) {
                        listener.onCheckSuccess(hasUpdate);
                    }
                }
            });
        }

    }

    /**
     * Called only when the whole-percent value changes, at most once per chunk read in writeBody.
     */
    private void notifyDownloadProgress(final long progress) {
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    UpdateListener listener = UpdateManager.this.listener;
                    if (listener != null) {
                        listener.onDownloadProgress(progress);

                    }
                }
            });
        }

    }


}
