package com.ixvoro.android.appupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Subclassing FileProvider lets one provider serve the downloaded apk and also start UpdateManager
 * when the system creates it.
 */
public class FileProviderUtil extends FileProvider {
    /**
     * Returns a content uri from the app's file provider on API 24 and above, a file uri below.
     */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            String authority = context.getPackageName() + ".fileprovider";
            return FileProvider.getUriForFile(context.getApplicationContext(), authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    @Override
    public boolean onCreate() {
        // The system creates providers before Application.onCreate, so the app info load is queued
        // without any call from app code.
        UpdateManager.initialize(getContext());
        return super.onCreate();
    }
}
