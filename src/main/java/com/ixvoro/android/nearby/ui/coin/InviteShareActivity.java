/*
 * Invite screen that shows the user's invite code and one of three poster templates picked by tab.
 * Each tab calls loadShareImage, which sets currentType, imagePath, shareUrl and, once Glide
 * delivers the poster, shareBitmap. The share buttons read shareBitmap and the save button reads
 * shareUrl and imagePath. The share and save buttons ignore repeat taps within two seconds. Saving
 * is handed to the presenter, which reports back through onSaveFailed or onSaveSuccess.
 */
package com.ixvoro.android.nearby.ui.coin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityInviteShareBinding;
import com.ixvoro.android.nearby.helper.PhotoUtils;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.wallet.recharge.RechargeManager;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.concurrent.TimeUnit;

public class InviteShareActivity extends AppCompatActivity implements BaseView<ActivityInviteShareBinding>, ImageSaveView {

    private ActivityInviteShareBinding binding;
    /**
     * Base directory on external storage; each poster's save path is built under it.
     */
    private String storageDir = Environment.getExternalStorageDirectory().getPath() + "/xinghuo/image/permanently";
    private String imagePath;
    private String shareUrl;

    private Bitmap shareBitmap;

    /**
     * Starts at 0, which matches no tab, so the first tab click always loads a poster.
     */
    private int currentType;


    private ImageSavePresenterImpl presenter;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new ImageSavePresenterImpl(this);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void initView() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span offsets below are character positions in this text and must be changed with it.
        String str = "邀请好友使用星火，将 永久享有 新用户自注册星火之日起，成功发出的短信总量1％的3倍星火币，奖励每天发放。";
        builder.append(str);
        // highlight "永久享有"
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FCBD39")), 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.descriptionText.setText(builder);

        // Each tab hides its own content view and shows the other two; this starting state matches
        // tab one.
        binding.contentOne.setVisibility(View.GONE);
        binding.contentTwo.setVisibility(View.VISIBLE);
        binding.contentThree.setVisibility(View.VISIBLE);
        binding.tabOne.setOnClickListener(v -> {
            binding.contentOne.setVisibility(View.GONE);
            binding.contentTwo.setVisibility(View.VISIBLE);
            binding.contentThree.setVisibility(View.VISIBLE);
            loadShareImage(1);
        });

        binding.tabTwo.setOnClickListener(v -> {
            binding.contentOne.setVisibility(View.VISIBLE);
            binding.contentTwo.setVisibility(View.GONE);
            binding.contentThree.setVisibility(View.VISIBLE);
            loadShareImage(2);
        });

        binding.tabThree.setOnClickListener(v -> {
            binding.contentOne.setVisibility(View.VISIBLE);
            binding.contentTwo.setVisibility(View.VISIBLE);
            binding.contentThree.setVisibility(View.GONE);
            loadShareImage(3);
        });
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        // Without site info, the code text stays unset and the copy button gets no listener.
        if (siteInfo != null) {
            binding.inviteCodeText.setText(siteInfo.inviteCode);
            binding.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextUtil.copyToClipboard(siteInfo.inviteCode);
                    ToastUtil.showShort("已复制");
                }
            });
        }
        // The poster is scaled to 720 px wide and encoded as PNG before sharing. The chat button
        // passes 0 and the moments button passes 1. A poster that has not loaded yet gives a
        // failure toast.
        RxView.clicks(binding.wechatShareButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (shareBitmap != null) {
                        RechargeManager.getInstance().shareImage(PhotoUtils.toPngBytes(PhotoUtils.scaleToWidth(shareBitmap, 720)), 0);
                    } else {
                        ToastUtil.showShort("分享失败");
                    }
                });

        RxView.clicks(binding.momentsShareButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (shareBitmap != null) {
                        RechargeManager.getInstance().shareImage(PhotoUtils.toPngBytes(PhotoUtils.scaleToWidth(shareBitmap, 720)), 1);
                    } else {
                        ToastUtil.showShort("分享失败");
                    }
                });

        RxView.clicks(binding.saveButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> presenter.saveImage(shareUrl, imagePath, storageDir));

        // Clicking tab one after all listeners are set loads the type 1 poster on open.
        binding.tabOne.performClick();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.invite_coin_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareBitmap != null) {
            shareBitmap = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_invite_records) {
            Router.route("/coin/InviteRecordActivity").open();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveFailed(String reason) {
        ToastUtil.showShort(reason);
    }

    @Override
    public void onSaveSuccess(String path) {
        ToastUtil.showShort("图片保存成功");
        PhotoUtils.scanMediaFile(this, path);
    }

    @Override
    public void initBinding(ActivityInviteShareBinding binding) {
        this.binding = binding;
    }

    private void loadShareImage(int type) {
        // Reselecting the current tab does nothing, so no reload or new request is made.
        if (currentType == type) {
            return;
        }
        currentType = type;
        // Example: type 2 gives storageDir + "/invite_share2.png".
        imagePath = storageDir + "/invite_share" + type + ".png";
        shareUrl = ApiUrls.getInviteTemplateUrl(type);
        String url = shareUrl;

        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        // The stored session goes out as a Cookie header with the template request.
        builder.addHeader("Cookie", SpConfig.getInstance().getSession());
        LazyHeaders headers = builder.build();
        GlideUrl glideUrl = new GlideUrl(url, headers);

        com.bumptech.glide.BitmapTypeRequest requestBuilder = com.bumptech.glide.Glide.with(this).load(glideUrl).asBitmap();
        // Memory and disk caches are both skipped, so every tab switch fetches the poster again.
        requestBuilder.skipMemoryCache(true);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestBuilder.placeholder(R.drawable.icon_share_image_error);
        requestBuilder.error(R.drawable.icon_share_image_error);
        requestBuilder.listener(new com.bumptech.glide.request.RequestListener<GlideUrl, Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, GlideUrl model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource, boolean isFromMemoryCache) {
                // The bitmap is kept for sharing. Returning false lets Glide still place it in
                // posterImage.
                shareBitmap = resource;
                return false;
            }

            @Override
            public boolean onException(Exception e, GlideUrl model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                // Returning false lets Glide show the error drawable; shareBitmap is left as it
                // was.
                return false;
            }
        });
        requestBuilder.into(binding.posterImage);
    }

    @Override
    public String getActivityTitle() {
        return "邀请好友";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_share;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
