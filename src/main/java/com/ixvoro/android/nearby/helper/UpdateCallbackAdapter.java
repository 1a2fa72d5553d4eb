/*
 * Implements every UpdateListener callback as an empty method, so a subclass overrides only the
 * update events it needs and ignores the rest.
 */
package com.ixvoro.android.nearby.helper;

import com.ixvoro.android.appupdate.UpdateListener;

/**
 * 更新回调适配器，默认情况下可以忽略回调来关注结果。
 *
 */

public abstract class UpdateCallbackAdapter implements UpdateListener {

    @Override
    public void onCheckStart() {

    }

    @Override
    public void onCheckFail(String errorMsg, Throwable t) {

    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloadProgress(long currentSize) {

    }

    @Override
    public void onDownloadFail(String md5, Throwable t) {

    }

    @Override
    public void onDownloadSuccess() {

    }
}
