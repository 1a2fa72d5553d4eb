package com.ixvoro.android.bslog.core.util;

import android.os.CountDownTimer;

import com.ixvoro.android.bslog.core.BSLog;
import com.ixvoro.android.bslog.core.BSLogManager;

class LogCountTimer extends CountDownTimer {

    public volatile boolean finished = false;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public LogCountTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        BSLog.info("BSLogCountTimer", "millisUntilFinished:" + millisUntilFinished);
    }

    @Override
    public void onFinish() {
        BSLog.info("BSLogCountTimer", "finish");
        BSLogManager.getInstance().flush();
        finished = true;
    }
}
