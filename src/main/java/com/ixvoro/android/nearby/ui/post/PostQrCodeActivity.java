/*
 * Screen that loads the bitmap at the site info's miniQrUrl into an image view with Glide and,
 * once it arrives, enables two actions: saving it to external storage and opening a share dialog.
 * The binding is handed in through initBinding before initView uses it. Every other BaseView
 * method is delegated to ActivityHelper. No presenter is created, so getPresenter returns null.
 */
package com.ixvoro.android.nearby.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityPostQrBinding;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.IOException;

public class PostQrCodeActivity extends AppCompatActivity implements BaseView<ActivityPostQrBinding> {
    private ActivityPostQrBinding binding;

    @Override
    public void initView() {
        // With an empty URL nothing loads, and neither action button gets a listener from this
        // screen.
        if (!TextUtils.isEmpty(SiteManager.getInstance().getSiteInfo().miniQrUrl)) {
            final BitmapTypeRequest<String> requestBuilder = Glide.with(this)
                .load(SiteManager.getInstance().getSiteInfo().miniQrUrl)
                .asBitmap();
            // The same drawable serves as the fallback for a null model, the placeholder while
            // loading, and the error image.
            requestBuilder.fallback(R.drawable.ic_img_us_named_card_avatar);
            requestBuilder.placeholder(R.drawable.ic_img_us_named_card_avatar);
            requestBuilder.error(R.drawable.ic_img_us_named_card_avatar);
            requestBuilder.listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    if (e != null) {
                        ToastUtil.showShort(e.getMessage());
                    }
                    // Returning false lets Glide go on to show the error drawable; the toast is
                    // shown only when an exception object is present.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, final Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // Listeners are installed only after a successful load so they can capture the
                    // decoded bitmap; if loading fails, the buttons stay inert.
                    binding.textFirst.setOnClickListener(v -> {
                        try {
                            // Every save targets the same fixed path.
                            String pathName = Environment.getExternalStorageDirectory().getPath() + "/xinghuo/image/permanently/name_card.png";
                            saveImage(pathName, resource);
                            ToastUtil.showShort("已保存至" + pathName);
                            // The media scanner broadcast makes the new file visible to gallery
                            // apps; it is sent only after saveImage returns without throwing.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(pathName))));
                        } catch (IOException e) {
                            ToastUtil.showShort("保存失败" + e.getMessage());
                        }
                    });

                    binding.textSecond.setOnClickListener(v -> {
                        new ShareChannelDialog(this, PostQrCodeActivity.this).show();
                    });
                    // Returning false lets Glide place the bitmap into imageBack itself.
                    return false;
                }
            });

            // Starts the load; the listener callbacks above run after this returns.
            requestBuilder.into(binding.imageBack);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initBinding(ActivityPostQrBinding binding) {
        this.binding = binding;
    }

    @Override
    public void openPage(Activity context, String path) {
        ActivityHelper.openPage(this, context, path);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public String resolveTitle(String activityName) {
        return ActivityHelper.resolveTitle(this, activityName);
    }

    @Override
    public boolean saveImage(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, path, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public void onSoftEvent(boolean open, View popView) {
        ActivityHelper.onSoftEvent(this, open, popView);
    }

    @Override
    public String getActivityTitle() {
        return "邀请下单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_qr;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }
}
