/*
 * Shown by the outbound scan screen when a number could not be recognized. failureMode, set
 * through setMode before show, picks the message and the retry action, and each of the three modes
 * lets the user confirm a number to the ResultListener. The buttons are wired in onStart rather
 * than onCreate, so setter values set before a show take effect. The dismiss listener registered
 * there restarts scanning whenever the dialog closes.
 */
package com.ixvoro.android.nearby.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.DialogRecognizeFailureBinding;
import com.ixvoro.android.nearby.ui.scan.OutBoundScanActivity;

/**
 * Description: 扫描识别异常时，弹出异常提示框
 */
public class RecognizeFailedDialog extends AlertDialog implements DialogInterface.OnDismissListener {

    private OutBoundScanActivity activity;

    private DialogRecognizeFailureBinding binding;

    private ResultListener resultListener;

    /**
     * Any value other than 1, 2 or 3 leaves the message, the button text and the click handlers
     * unset.
     */
    private int failureMode; // 1 未识别（重新拍照）  2 未识别（重新选择图片） 3 识别结果不一致

    /**
     * Read only in mode 3, where it fills the locked input field.
     */
    private String presetNumber;

    public RecognizeFailedDialog(OutBoundScanActivity activity) {
        super(activity, 2131820549);
        this.setActivity(activity);
    }

    private void setActivity(OutBoundScanActivity activity) {
        this.activity = activity;
    }

    /**
     * In each mode, the confirm button trims the input, ignores an empty result, and otherwise
     * passes the result to notifyResult and dismisses. For example, an input of " 123 " is
     * reported as "123".
     */
    private void setupActions() {
        if (failureMode == 1) {
            binding.messageText.setText("未能识别出单号，请手动输入或重新拍照");
            binding.actionButton.setText("重新拍照");
            binding.actionButton.setOnClickListener(v -> {
                // startScan runs before takePic. dismiss then triggers onDismiss, which calls
                // startScan once more.
                activity.startScan();
                activity.takePic();
                dismiss();
            });
            binding.confirmButton.setOnClickListener(v -> {
                String result = binding.inputEdit.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                notifyResult(result);
                dismiss();
            });
        } else if (failureMode == 2) {
            binding.messageText.setText("未能识别出单号，请手动输入或重新选择图片");
            binding.actionButton.setText("重新选择图片");
            binding.actionButton.setOnClickListener(v -> {
                // Opens photo selection instead of the camera. The onDismiss callback still
                // restarts scanning afterwards.
                activity.gotoSelectPhoto();
                dismiss();
            });
            binding.confirmButton.setOnClickListener(v -> {
                String result = binding.inputEdit.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                notifyResult(result);
                dismiss();
            });
        } else if (failureMode == 3) {
            binding.messageText.setText("未识别或识别单号不一致，请选择出库或重新拍照");
            binding.actionButton.setText("重新拍照");
            // The field is filled with the preset and disabled, so confirm reports presetNumber as
            // shown. A null or empty preset makes confirm do nothing.
            binding.inputEdit.setText(presetNumber);
            binding.inputEdit.setTextColor(activity.getResources().getColor(2131099699));
            binding.inputEdit.setEnabled(false);
            binding.actionButton.setOnClickListener(v -> {
                activity.startScan();
                activity.takePic();
                dismiss();
            });
            binding.confirmButton.setOnClickListener(v -> {
                String result = binding.inputEdit.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                notifyResult(result);
                dismiss();
            });
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The activity decor is passed as the parent with attachToRoot false, so the layout params
        // resolve without adding the view there. setContentView then places the view in the
        // dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_recognize_failure, (ViewGroup) activity.getWindow().getDecorView(), false);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal once registered, including touches outside and the button
        // handlers.
        activity.startScan();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setupActions();
        // Registered here, so dismissals restart scanning only after the dialog has started at
        // least once.
        setOnDismissListener(this);
    }

    public interface ResultListener {
        void onResult(String result);
    }

    /**
     * resultListener is called without a null check, so it must be set before any confirm.
     */
    public void notifyResult(String result) {
        resultListener.onResult(result);
    }

    public RecognizeFailedDialog setMode(int mode) {
        this.failureMode = mode;
        return this;
    }

    public RecognizeFailedDialog setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public RecognizeFailedDialog setPresetNumber(String number) {
        this.presetNumber = number;
        return this;
    }
}
