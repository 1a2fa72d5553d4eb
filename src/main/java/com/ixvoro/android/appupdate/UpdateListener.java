package com.ixvoro.android.appupdate;

/**
 * Progress of an update check and of the package download, reported by UpdateManager.
 */
public interface UpdateListener {
    void onCheckStart();

    /**
     * @param hasUpdate whether the server offers a newer version
     */
    void onCheckSuccess(boolean hasUpdate);

    void onCheckFail(String message, Throwable throwable);

    void onDownloadStart();

    /**
     * @param progress download progress in percent
     */
    void onDownloadProgress(long progress);

    void onDownloadSuccess();

    void onDownloadFail(String message, Throwable throwable);
}
