/*
 * Draws the send-code countdown onto ApplyAccreditActivity's link text. Each tick shows the
 * remaining seconds and keeps the link disabled and greyed. Finish restores the label, the enabled
 * state and the primary color.
 */
package com.ixvoro.android.nearby.ui.my.courier.detail;

import android.annotation.SuppressLint;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.helper.CountdownTimer;

class SendCodeCountdownCallback implements CountdownTimer.CountdownListener {
    final ApplyAccreditActivity activity;

    SendCodeCountdownCallback(ApplyAccreditActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(int second) {
        // For example a tick of 42 shows the text 42s.
        activity.binding.linkText.setText(String.valueOf(second) + "s");
        activity.binding.linkText.setEnabled(false);
        activity.binding.linkText.setTextColor(activity.getResources().getColor(R.color.color999999));
    }

    @Override
    public void onFinish() {
        activity.binding.linkText.setText("发送给快递员");
        activity.binding.linkText.setEnabled(true);
        activity.binding.linkText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
    }
}
