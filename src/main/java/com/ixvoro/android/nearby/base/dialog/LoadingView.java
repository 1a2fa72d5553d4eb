/*
 * A loading overlay dialog. onCreate inflates the layout and makes the window transparent and
 * wrap-sized with no dimming behind it. onStart starts an endless spin on the image and shows or
 * hides the tip text, and onStop cancels the spin. The tip is read only in onStart, so setTip has
 * to be called before show for the text to appear.
 */
package com.ixvoro.android.nearby.base.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.nearby.base.R;

/**
 * 加载弹层
 */
public class LoadingView extends AlertDialog {

    private TextView tipView;
    private ImageView loadingView;
    private String tip;
    /**
     * A new animator is created on every onStart and is cancelled and cleared on onStop, so a
     * dialog that is hidden and shown again gets a fresh one.
     */
    private ObjectAnimator anim1;

    /**
     * Only stores the text; it takes effect at the next onStart.
     */
    public void setTip(String tip) {
        this.tip = tip;

    }

    public LoadingView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);
        tipView = findViewById(R.id.tvTip);
        loadingView = findViewById(R.id.ivLoading);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Zero removes the default dimming of the content behind the dialog.
            layoutParams.dimAmount = 0;
            getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (anim1 != null) {
            anim1.cancel();
            anim1 = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //自身旋转 360度,时长 3s
        anim1 = ObjectAnimator.ofFloat(loadingView, "rotation", 0, 360)
                .setDuration(3000);
        //允许无限制旋转(-1指的是不限制)
        anim1.setRepeatCount(-1);
        //设置插值器  ->匀速
        anim1.setInterpolator(new LinearInterpolator());
        //开启动画
        anim1.start();
        // A null or empty tip hides the text view with GONE, so it takes no space, instead of
        // showing a blank line.
        if (TextUtils.isEmpty(tip)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(tip);
        }
    }
}
