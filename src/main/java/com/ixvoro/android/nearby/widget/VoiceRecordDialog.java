/*
 * Runs speech recognition in a transparent, undimmed dialog for as long as the dialog is open.
 * show starts recognition with this dialog as the listener, and every dismissal, whether from
 * tapping the record area or from failed setup, cancels recognition first. Of the recognition
 * callbacks, only setup and error give feedback; the rest are empty.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.VoiceRecordBinding;
import com.ixvoro.android.nearby.ivr.IvrManager;
import com.ixvoro.android.nearby.ivr.asr.RecognizeListener;
import com.ixvoro.android.nearby.ivr.tts.BdAsrEngine;

/**
 * 语音输入对话框
 */

public class VoiceRecordDialog extends CommonAlertDialog<VoiceRecordBinding> implements RecognizeListener, DialogInterface.OnDismissListener {

    public VoiceRecordDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        // Cancelling here covers every path that closes the dialog, including the failed-setup
        // callback.
        IvrManager.getInstance().cancelRecognize();
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setDimAmount(0);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(this);
    }

    @Override
    public void bindView(VoiceRecordBinding binding) {
        binding.recordLayout.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // Order: the timeout is set, then recognition starts, and only then does the window show.
        BdAsrEngine.setTimeout(0);
        IvrManager.getInstance().startRecognize(this);
        super.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_record;
    }

    @Override
    public void onVolumeChange(int percent) {

    }

    @Override
    public void onRecognizePrepare(boolean isSuccess, String message) {
        if (isSuccess) {
            binding.secondTextView.setText("正在语音识别，点击结束");
        } else {
            dismiss();
            ToastUtil.showShort("语音识别初始化失败，请重试");
        }
    }

    @Override
    public void onRecognizeResult(int errorCode, String result) {

    }

    @Override
    public void onRecognizeError(int errorCode, String description) {
        // The toast shows the description followed by the code in parentheses, e.g. description
        // timeout with code 7 shows timeout(7).
        ToastUtil.showShort(description + "(" + errorCode + ")");
    }

    @Override
    public void onRecognizePartial(String result) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onExit() {

    }
}
