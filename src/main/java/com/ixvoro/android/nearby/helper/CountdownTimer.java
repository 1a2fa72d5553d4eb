/*
 * Runs a per-second countdown on the main thread by having one Runnable re-post itself through a
 * shared main-looper Handler, so both listener callbacks arrive on the UI thread.
 */
package com.ixvoro.android.nearby.helper;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时实现。
 */
public class CountdownTimer {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 开始倒计时
     */
    public static void startCountdown(final int seconds, final CountdownListener listener) {
        mainHandler.post(new Runnable() {
            private int remaining = seconds; // 倒数(秒)

            @Override
            @SuppressLint("SetTextI18n")
            public void run() {
                // Ticks include zero: seconds = 3 yields onTick(3), (2), (1), (0) one second
                // apart, then onFinish about a second after the last tick; a negative start goes
                // straight to onFinish.
                if (remaining >= 0) { // 倒计时未结束
                    listener.onTick(remaining);
                    // 递归计时，1000毫秒后发送handler消息，回调run()
                    mainHandler.postDelayed(this, 1000L);
                } else { // 倒计时结束
                    mainHandler.post(listener::onFinish);
                    // 结束回调
                    mainHandler.removeCallbacks(this); // 去除回调
                }
                remaining--;
            }
        });
    }

    /**
     * 计时器回调函数
     */
    public interface CountdownListener {
        void onTick(int remaining);

        void onFinish();
    }
}
