/*
 * Shows the share layout in a bottom-anchored, sliding dialog; bindView passes the binding to
 * onBindContent, an empty hook, so the buttons do nothing unless a subclass overrides it.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.WxShareDialogBinding;

/**
 * 微信分享对话框
 */

public class WxShareDialog extends CommonAlertDialog<WxShareDialogBinding> {

    public WxShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Animation and gravity are applied before setupWindow, the same order the single-choice
        // dialog uses.
        applyAnimations(R.style.DialogAnimation_Slide);
        setGravity(Gravity.BOTTOM);
        setupWindow();
    }

    @Override
    public void bindView(WxShareDialogBinding binding) {
        onBindContent(binding);
    }

    /**
     * Subclasses set the friend and moments buttons here.
     */
    public void onBindContent(WxShareDialogBinding binding) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.wx_share_dialog;
    }
}
