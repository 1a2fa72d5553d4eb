/*
 * Push-message dialog with a transparent window background that ignores outside taps, fades and
 * scales in from nothing on each start, and closes when its image view is tapped.
 */
package com.ixvoro.android.nearby.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.DialogPushBinding;

/**
 * 消息推送Dialog
 */
public class PushMessageDialog extends CommonAlertDialog<DialogPushBinding> {

    public PushMessageDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Scale and alpha are reset to 0 on every start, so each showing runs the full 500 ms fade
        // and grow to normal size.
        binding.getRoot().setScaleX(0f);
        binding.getRoot().setScaleY(0f);
        binding.getRoot().setAlpha(0f);
        // No start() call is needed, since a ViewPropertyAnimator starts by itself on the next
        // frame.
        binding.getRoot().animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(500);
    }

    @Override
    public void bindView(DialogPushBinding binding) {
        binding.imageView.setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_push;
    }
}
