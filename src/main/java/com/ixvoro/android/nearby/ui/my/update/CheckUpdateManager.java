/*
 * Process-wide wrapper around the app-update library's UpdateManager. It acts as that library's
 * only listener and relays each check and download callback to whichever listener last started a
 * check. Relaying stops once that caller's activity is gone. It also reacts itself: it shows a
 * version dialog when an update exists and launches the package installer when a download
 * completes. checkUpdate must be called before any dialog or install, because it sets the activity
 * those steps use.
 */
package com.ixvoro.android.nearby.ui.my.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvoro.android.appupdate.UpdateListener;
import com.ixvoro.android.appupdate.UpdateManager;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.ui.main.MainActivity;
import com.ixvoro.android.nearby.widget.VersionUpdateDialog;

import java.lang.ref.WeakReference;

public class CheckUpdateManager implements UpdateListener {
    @SuppressLint("StaticFieldLeak")
    private static CheckUpdateManager instance;
    private UpdateListener listener;
    private UpdateManager updateManager;
    /**
     * activityRef is replaced on every checkUpdate call, even one rejected as busy, and it is
     * where the dialog and installer open. listenerOwnerRef changes only when a check really
     * starts, and it decides whether callbacks are relayed.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<Activity> listenerOwnerRef;

    /**
     * Runs once per process: it points the library at the app's host and registers this object, so
     * every library callback arrives here first.
     */
    private CheckUpdateManager() {
        updateManager = UpdateManager.getInstance();
        updateManager.setApiUrl(ApiUrls.getHostUrl());
        updateManager.setListener(this);
    }

    public static synchronized CheckUpdateManager getInstance() {
        if (instance == null) {
            instance = new CheckUpdateManager();
        }
        return instance;
    }

    public void checkUpdate(Activity activity, UpdateListener listener) {
        // The site code is taken from the current user id on every call, before the busy checks,
        // so it is refreshed even when no new check starts.
        updateManager.setSiteCode(String.valueOf(SiteManager.getInstance().getSiteInfo().userId));
        this.activityRef = new WeakReference<>(activity);
        // A running check or download rejects the call with a toast and leaves the previous
        // listener in place.
        if (updateManager.isChecking()) {
            ToastUtil.showShort("正在检测，请稍后");
            return;
        }
        if (updateManager.isDownloading()) {
            ToastUtil.showShort("正在下载，请稍后");
            return;
        }
        this.listener = listener;
        this.listenerOwnerRef = new WeakReference<>(activity);
        // The library is released before a new check starts, and only then does checkUpdate run.
        updateManager.release();
        updateManager.checkForUpdate();
    }

    @Override
    public void onCheckStart() {
        Logger.debug("CheckUpdateManager", "onCheckStart");
        // Each callback relays through liveListener(), so a listener whose activity was destroyed
        // is dropped instead of being called.
        if (liveListener() != null) {
            listener.onCheckStart();
        }
    }

    @Override
    public void onCheckSuccess(boolean hasUpdate) {
        Logger.debug("CheckUpdateManager", "onCheckSuccess");
        if (liveListener() != null) {
            listener.onCheckSuccess(hasUpdate);
        }
        // The dialog is shown whether or not a listener is still alive, because it depends on
        // activityRef, not on the listener.
        if (hasUpdate) {
            showUpdateDialog();
        }
    }

    @Override
    public void onCheckFail(String message, Throwable throwable) {
        Logger.debug("CheckUpdateManager", "onCheckFail:" + message);
        if (liveListener() != null) {
            listener.onCheckFail(message, throwable);
        }
    }

    @Override
    public void onDownloadStart() {
        Logger.debug("CheckUpdateManager", "onDownloadStart");
        if (liveListener() != null) {
            listener.onDownloadStart();
        }
    }

    @Override
    public void onDownloadProgress(long progress) {
        Logger.debug("CheckUpdateManager", "onDownloadProgress");
        if (liveListener() != null) {
            listener.onDownloadProgress(progress);
        }
    }

    @Override
    public void onDownloadSuccess() {
        Logger.debug("CheckUpdateManager", "onDownloadSuccess");
        if (liveListener() != null) {
            listener.onDownloadSuccess();
        }
        // The installer starts right after any successful download, whether it was triggered from
        // the dialog or elsewhere.
        installApk();
    }

    @Override
    public void onDownloadFail(String message, Throwable throwable) {
        Logger.debug("CheckUpdateManager", "onDownloadFail");
        if (liveListener() != null) {
            listener.onDownloadFail(message, throwable);
        }
    }

    /**
     * Drops the listener once the screen that registered it is gone, and returns what is left.
     */
    private UpdateListener liveListener() {
        // A missing or destroyed owner clears the listener for good; only a later checkUpdate that
        // starts a check sets a new one.
        Activity owner = listenerOwnerRef == null ? null : listenerOwnerRef.get();
        if (owner == null || owner.isDestroyed()) {
            listener = null;
        }
        return listener;
    }

    private void showUpdateDialog() {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isDestroyed()) {
            // On the main screen the update info can suppress the dialog entirely through
            // hideOnMain.
            if (activity instanceof MainActivity && updateManager.getUpdateInfo().hideOnMain) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            builder.append("检测到新版本 ");
            String updateVersion = updateManager.getUpdateInfo().versionName;
            // With an empty version name the message is just the fixed prefix followed by a space.
            if (!TextUtils.isEmpty(updateVersion)) {
                builder.append(updateVersion);
            }
            boolean forceUpdate = updateManager.getUpdateInfo().forceUpdate;
            Dialog dialog = new VersionUpdateDialog(activity)
                    .setContent(builder.toString())
                    .setForceUpdate(forceUpdate)
                    .setUpdateListener((dialog1, view) -> {
                        // The confirm button installs right away when the package is already on
                        // disk; otherwise it asks startDownload to fetch it. The installer then
                        // opens from onDownloadSuccess.
                        if (updateManager.isAppDownloaded()) {
                            installApk();
                        } else {
                            startDownload();
                        }
                        dialog1.dismiss();
                    })
                    .setCancelListener((dialog1, view) -> dialog1.dismiss());
            // The dialog can be closed only through its own buttons; whether the cancel option is
            // offered depends on the forceUpdate flag passed to the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The activity is checked again just before showing, since it may have been destroyed
            // while the dialog was being built.
            if (!activity.isDestroyed()) {
                dialog.show();
            }
        }
    }

    private void startDownload() {
        // A download starts only when an update is known and no check, no download and no finished
        // package is pending, so repeated taps cannot start a second download.
        if (!updateManager.hasUpdate()) {
            return;
        }
        if (!updateManager.isChecking()
                && !updateManager.isDownloading()
                && !updateManager.isAppDownloaded()) {
            updateManager.startDownloadIfAvailable();
        }
    }

    /**
     * Opens the downloaded package with the system installer in the activity from the last
     * checkUpdate call, and does nothing if that activity has been collected. The read-permission
     * flag lets the installer open the URI.
     */
    public void installApk() {
        Activity activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(updateManager.getApkUri(), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
    }
}
