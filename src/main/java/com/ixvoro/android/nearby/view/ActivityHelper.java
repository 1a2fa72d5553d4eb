package com.ixvoro.android.nearby.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import com.ixvoro.android.nearby.config.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The shared behaviour behind {@link BaseView}: screens that have nothing of their own to do for
 * a BaseView method hand it here as {@code ActivityHelper.method(this, ...)}. The other names
 * (isAppendMode, setupMenu, convertText, saveBitmap...) are the same operations under the names
 * some screens use.
 */
public class ActivityHelper {

    /**
     * Voice input replaces the focused field's text unless a screen appends.
     */
    public static boolean appendMode(BaseView view) {
        return false;
    }

    /**
     * The voice input bar shows only on screens that switch it on.
     */
    public static boolean enableVoiceRecognize(BaseView view) {
        return false;
    }

    /**
     * Screens without a menu of their own leave it as it is.
     */
    public static void initMenu(BaseView view, Menu menu) {
    }

    /**
     * Screens that do not move their views when the soft keyboard opens or closes do nothing.
     */
    public static void onSoftEvent(BaseView view, boolean isOpen, View rootView) {
    }

    /**
     * The text to show for a value: the value itself, or empty for none, so that it can be joined
     * into a message.
     */
    public static String resolveTitle(BaseView view, String text) {
        return text == null ? "" : text;
    }

    /**
     * Opens a target from the given activity: a phone number in the dialer (the number filled in,
     * not called), anything else (a web or app link) with the app that handles it.
     */
    public static void openPage(BaseView view, Context context, String target) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        Intent intent;
        if (target.matches("[+\\d][\\d -]*")) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + target));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Saves the bitmap as a PNG file and returns whether it was written. An absolute path is used
     * as it is; a bare name goes under {@link AppConstants#imagePath}. Missing folders are made.
     */
    public static boolean saveImage(BaseView view, String path, Bitmap bitmap) throws IOException {
        File file = path.startsWith(File.separator) ? new File(path) : new File(AppConstants.imagePath, path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static boolean isAppendMode(BaseView view) { return appendMode(view); }

    public static boolean isVoiceRecognizeEnabled(BaseView view) { return enableVoiceRecognize(view); }

    public static void setupMenu(BaseView view, Menu menu) { initMenu(view, menu); }

    public static void configureMenu(BaseView view, Menu menu) { initMenu(view, menu); }

    public static void handleSoftEvent(BaseView view, boolean isOpen, View rootView) { onSoftEvent(view, isOpen, rootView); }

    public static void dispatchSoftEvent(BaseView view, boolean isOpen, View rootView) { onSoftEvent(view, isOpen, rootView); }

    public static void handleActivityMessage(BaseView view, Activity activity, String target) { openPage(view, activity, target); }

    public static void handleActivity(BaseView view, Activity activity, String target) { openPage(view, activity, target); }

    public static void setupActivity(BaseView view, Activity activity, String target) { openPage(view, activity, target); }

    public static void showMessage(BaseView view, Activity activity, String target) { openPage(view, activity, target); }

    public static void attachActivity(BaseView view, Activity activity, String target) { openPage(view, activity, target); }

    public static void dispatchText(BaseView view, Activity activity, String target) { openPage(view, activity, target); }

    public static void initTitle(BaseView view, Activity activity, String target) { openPage(view, activity, target); }

    public static void showActivityMessage(BaseView view, Activity activity, String target) { openPage(view, activity, target); }

    public static String convertText(BaseView view, String text) { return resolveTitle(view, text); }

    public static String transformText(BaseView view, String text) { return resolveTitle(view, text); }

    public static String processText(BaseView view, String text) { return resolveTitle(view, text); }

    public static String resolveText(BaseView view, String text) { return resolveTitle(view, text); }

    public static String formatText(BaseView view, String text) { return resolveTitle(view, text); }

    public static boolean saveBitmap(BaseView view, String path, Bitmap bitmap) throws IOException { return saveImage(view, path, bitmap); }
}
