/*
 * Shows toasts on the main thread through one shared Toast field, so a new message cancels the one
 * on screen. showShort and showLong show the toast at once on the main thread and otherwise hop
 * there via the RxJava main-thread scheduler. Short messages are limited to one per second.
 * showCentered keeps its own toast outside the shared field.
 */
package com.ixvoro.android.nearby.base.util;

import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.ixvoro.android.nearby.base.AppContext;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import toast.compat.safe.core.SafeToast;

/**
 * Show toast only in main thread.
 */
public class ToastUtil {
    /**
     * The showShort and showLong paths reach this field only on the main thread.
     */
    private static Toast toast;

    /**
     * Set only when a short toast is actually shown, so dropped messages don't extend the
     * one-second window.
     */
    private static volatile long lastShownTime;

    private ToastUtil() {
    }

    /**
     * No thread check: the consumers below call these after observeOn has moved to the main
     * thread.
     */
    static void showShortSafe(String message) {
        showShortNow(message);
    }

    static void showLongSafe(String message) {
        showLongNow(message);
    }

    public static void showShort(String message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            showShortNow(message);
        } else {
            Observable.just(message).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    showShortSafe(s);
                }
            });
        }
    }

    public static void showLong(String message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            showLongNow(message);
        } else {
            Observable.just(message).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    showLongSafe(s);
                }
            });
        }
    }

    private static void showLongNow(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (toast != null) {
                toast.cancel();
            }
            toast = SafeToast.makeText(AppContext.getContext(), message, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    private static void showShortNow(String message) {
        if (!TextUtils.isEmpty(message)) {
            synchronized (ToastUtil.class) {
                // A short message within 1000 ms of the last shown one is dropped, not queued.
                // showLong neither checks nor updates this time.
                if (System.currentTimeMillis() - lastShownTime < 1000) {
                    return;
                }
                lastShownTime = System.currentTimeMillis();
            }
            if (toast != null) {
                // The previous toast is cancelled only when this message is shown in its place.
                toast.cancel();
                toast = null;
            }
            toast = SafeToast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Always posts through the scheduler, even from the main thread. Its toast is not stored, so
     * later calls don't cancel it, and it skips the throttle.
     */
    public static void showCentered(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Observable.just(message).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                SafeToast toast = SafeToast.makeText(AppContext.getContext(), s, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * Behaves exactly like showShort, including the one-second throttle.
     */
    public static void show(String message) { showShort(message); }
}
