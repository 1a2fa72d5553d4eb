/*
 * Plays short feedback sounds and a throttled vibration. All sounds share one static MediaPlayer:
 * play stops and releases the previous player before creating one for the new resource, so a new
 * sound cuts off one still playing. playError, playBusy and playSuccess are aliases for the alert,
 * beep and success sounds.
 */
package com.ixvoro.android.nearby.base.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.ixvoro.android.nearby.base.R;

/**
 * 告警类型以及声音播放工具类
 */
public class AlertSoundPlayer {
    private static MediaPlayer mediaPlayer;
    /**
     * Fetched from the first context passed to vibrate and reused after that.
     */
    private static Vibrator vibrator;
    private static long lastVibrateTime;

    public static void playAlert(Context context) {
        play(context, R.raw.alert);
    }

    public static void playBeep(Context context) {
        play(context, R.raw.beep);
    }

    /**
     * 震动
     */
    public static void vibrate(Context context) {
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (vibrator != null) {
                // Vibrates for 200 ms at most once per 800 ms; calls at 0, 500 and 900 ms vibrate
                // at 0 and 900 only. The first call passes because lastVibrateTime starts at 0.
                if (System.currentTimeMillis() - lastVibrateTime > 800) {
                    lastVibrateTime = System.currentTimeMillis();
                    vibrator.vibrate(200);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放成功提示音
     */
    public static void playVoiceSuccess(Context context) {
        play(context, R.raw.voice_success);
    }

    /**
     * 播放多媒体文件
     *
     * @param resid 媒体文件的资源id
     */
    public static void play(Context context, int resid) {
        try {
            // The old player is stopped and released, freeing its resources before a new one is
            // created.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // MediaPlayer.create returns null when the resource cannot be loaded; start then
            // throws, the exception is caught, and mediaPlayer stays null.
            mediaPlayer = MediaPlayer.create(context, resid);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playError(Context context) { playAlert(context); }

    public static void playBusy(Context context) { playBeep(context); }

    public static void playSuccess(Context context) { playVoiceSuccess(context); }
}
