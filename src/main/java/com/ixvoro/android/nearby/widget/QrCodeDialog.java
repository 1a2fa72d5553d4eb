/*
 * Shows a dialog that downloads a QR image from the URL in qrContent with Glide, sending the
 * session token as a Cookie header, and lets the user save the loaded bitmap as a PNG on external
 * storage. The constructor only stores the URL, and loading starts from bindView. Each load
 * attempt rewires the click handlers: a failure makes a tap on the image retry, and a success
 * makes the action button write that bitmap through saveBitmap. onStart replays a scale-in
 * animation each time the dialog becomes visible.
 */
package com.ixvoro.android.nearby.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.QrdialogLayoutBinding;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QrCodeDialog extends CommonAlertDialog<QrdialogLayoutBinding> {


    private String qrContent;


    /**
     * Built from external storage when the dialog is created, so cardPath, which is derived from
     * it, stays fixed for the dialog's lifetime. Every save writes to the same name_card.png, and
     * FileOutputStream truncates the previous content.
     */
    private String cacheDir = android.os.Environment.getExternalStorageDirectory().getPath() + "/xinghuo/image/permanently";

    private String cardPath = cacheDir + "/name_card.png";

    public QrCodeDialog(Activity context, String qrContent) {
        super(context, 2131820549);
        this.qrContent = qrContent;
    }


    /**
     * The title is reset to the loading text first, so a retry from the failure state shows
     * progress again. A null or empty qrContent stops here with the no-code message, makes no
     * request, and leaves any earlier click handlers in place.
     */
    public void loadQrCode() {
        binding.titleText.setText("玩命加载中");
        binding.titleText.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(qrContent)) {
            binding.titleText.setText("暂无二维码");
            return;
        }
        RequestManager requestManager = Glide.with(context);
        BitmapTypeRequest<GlideUrl> requestBuilder = null;
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        // The token is read on each call, so a retry picks up a session that changed since the
        // last attempt.
        builder.addHeader("Cookie", SiteManager.getInstance().getSessionToken());
        LazyHeaders header = builder.build();
        requestBuilder = requestManager.load(new GlideUrl(qrContent, header)
        ).asBitmap();

        requestBuilder.listener(new RequestListener<GlideUrl, Bitmap>() {
            @Override
            public boolean onException(Exception e, GlideUrl model, Target<Bitmap> target, boolean isFirstResource) {
                // Glide can pass a null exception, so the message is shown only when one exists.
                if (e != null) {
                    ToastUtil.showShort(e.getMessage());
                }
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText("加载失败，点击重试");
                // Tapping the image calls loadQrCode again, which builds a fresh request and
                // listener.
                binding.qrImage.setOnClickListener(v -> loadQrCode());
                // Returning false lets Glide carry on with its own failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, GlideUrl model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {

                binding.titleText.setVisibility(View.INVISIBLE);
                // The save handler is attached only after a bitmap arrives, so the button does
                // nothing before the first successful load. The handler captures this exact
                // bitmap.
                binding.actionButton.setOnClickListener(v -> {
                    try {
                        ToastUtil.showShort(saveBitmap(resource) ? "已保存至" + cardPath : "保存失败");
                    } catch (IOException e) {
                        ToastUtil.showShort("保存失败");
                    }

                });

                // Returning false lets Glide put the bitmap into qrImage as usual.
                return false;
            }
        });
        requestBuilder.into(binding.qrImage);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // At 0.60, the activity behind the dialog is dimmed to 60 percent.
        getWindow().setDimAmount(0.60f);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Scale starts at 0 on every start, so reopening the dialog grows it again from nothing to
        // full size over 500 ms.
        binding.getRoot().setScaleX(0);
        binding.getRoot().setScaleY(0);
        binding.getRoot().animate().scaleX(1).scaleY(1).setDuration(500).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.qrdialog_layout;
    }

    @Override
    public void bindView(QrdialogLayoutBinding binding) {
        loadQrCode();

    }


    /**
     * flag becomes false only when an IOException is caught around the stream. The result of
     * compress does not affect it. Exceptions from createNewFile propagate to the caller.
     */
    private boolean saveBitmap(Bitmap bitmap) throws IOException {
        boolean flag = true;
        File cardDir = new File(cacheDir);
        if (!cardDir.exists()) {
            cardDir.mkdirs();
        }
        File cardFile = new File(cardPath);
        if (!cardFile.exists()) {
            cardFile.createNewFile();
        }
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(cardFile));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
            // The media scanner is asked to index the saved file so that gallery apps can list it.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cardFile)));
        } catch (IOException e) {
            flag = false;
            e.printStackTrace();
        } finally {
            // The stream stays null if FileOutputStream throws, so only an opened stream is
            // closed. A failure to close is logged and does not change the result.
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return flag;
    }


}
