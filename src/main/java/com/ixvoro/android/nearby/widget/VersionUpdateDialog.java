/*
 * Shows update notes in a dialog with a transparent window background. Tapping the title view runs
 * the update listener and tapping the icon runs the cancel listener, and each listener receives
 * the dialog so it can dismiss it, since neither tap closes it here. The public fields and
 * chaining setters are read in bindView, so they must be set before bindView runs.
 */
package com.ixvoro.android.nearby.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.VersionExplainDialogBinding;

public class VersionUpdateDialog extends CommonAlertDialog<VersionExplainDialogBinding> {

    public UpdateActionListener updateListener;
    public UpdateActionListener cancelListener;
    public String content;
    public boolean forceUpdate;

    public VersionUpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置对话框的背景色为透明
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); }
    }

    @Override
    public void bindView(VersionExplainDialogBinding binding) {
        // A null content leaves the message text empty.
        binding.messageText.setText(content);
        binding.titleText.setOnClickListener(v -> {
            if (updateListener != null) {
                updateListener.onAction(this, v);
            }
        });
        binding.iconImage.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onAction(this, v);
            }
        });
        // Hiding the icon removes the only view wired to the cancel listener, so a forced update
        // offers no way to decline from this dialog's own views.
        if (forceUpdate) {
            // 强制更新
            binding.iconImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.version_explain_dialog;
    }

    public VersionUpdateDialog setUpdateListener(UpdateActionListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    public VersionUpdateDialog setCancelListener(UpdateActionListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public VersionUpdateDialog setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public VersionUpdateDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * One callback type serves both actions; it receives the dialog and the tapped view.
     */
    public interface UpdateActionListener {
        void onAction(Dialog dialog, View v);
    }
}
