/*
 * Shows a bundled QR code image that pops in by scaling from 0 to full size over 500 ms each time
 * the dialog starts. Tapping closeButton writes the drawable as a PNG to a fixed folder on
 * external storage. That work runs on an IO thread, and the toast for success (with the path) or
 * failure is shown back on the main thread. The media scanner is then asked to index the file.
 */
package com.ixvoro.android.nearby.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.OfficialAccountQrdialogLayoutBinding;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class OfficialAccountQrCodeDialog extends CommonAlertDialog<OfficialAccountQrdialogLayoutBinding> {
    /**
     * Both paths are built once per dialog from the external storage root. The file name is fixed,
     * so each save overwrites the same file.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/xinghuo/image/permanently";
    private String qrCodeFilePath = saveDir + "/official_account.png";

    public OfficialAccountQrCodeDialog(Activity context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.official_account_qrdialog_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The scale is reset to 0 on every start, so the pop-in replays whenever the dialog is
        // shown again.
        this.binding.getRoot().setScaleX(0);
        this.binding.getRoot().setScaleY(0);
        this.binding.getRoot().animate().scaleX(1).scaleY(1).setDuration(500).start();
    }

    @Override
    public void bindView(OfficialAccountQrdialogLayoutBinding binding) {
        // observeOn(Schedulers.io()) moves the save in map off the main thread, and the later
        // observeOn(AndroidSchedulers.mainThread()) brings the result back for the toast.
        RxView.clicks(binding.closeButton).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).map(
                o -> {
                    // An IOException is turned into false rather than an error, so the click
                    // stream stays subscribed and later taps can try again.
                    try {
                        return OfficialAccountQrCodeDialog.this.saveQrCodeImage();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                val -> {
                    if (val) {
                        ToastUtil.showShort("已保存至" + qrCodeFilePath);
                    } else {
                        ToastUtil.showShort("保存失败");
                    }
                }
        );
    }

    private boolean saveQrCodeImage() throws IOException {
        Bitmap qrCodeImage = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_offical_account);
        File savaPicFile = new File(saveDir);
        // Missing folders are created first so that FileOutputStream can open the file inside
        // them.
        if (!savaPicFile.exists()) {
            savaPicFile.mkdirs();
        }

        File qrCodeFile = new File(qrCodeFilePath);
        if (!qrCodeFile.exists()) {
            qrCodeFile.createNewFile();
        }

        boolean done;
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(qrCodeFile));
            // PNG is lossless, so the quality value 100 is ignored for this format.
            qrCodeImage.compress(Bitmap.CompressFormat.PNG, 100, bos);
            // 同步系统相册
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(qrCodeFile));
            getContext().sendBroadcast(intent);
            done = true;
        } catch (IOException e) {
            e.printStackTrace();
            done = false;
        } finally {
            // The stream is closed on both the success and failure paths. A failure to close is
            // only printed and does not change the returned result.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return done;
    }

}
