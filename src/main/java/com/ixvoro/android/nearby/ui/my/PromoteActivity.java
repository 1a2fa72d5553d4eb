/*
 * Runs a promotion screen with a QR image, three counters, a share dialog and a button that saves
 * a poster to local storage. initView wires all of it: Glide loads the QR image from SiteManager's
 * displayQrUrl, the presenter is asked to loadPromoteInfo, and onGetData formats a
 * PromoteInfoResModel into the counters through toStr. The save path downloads the invite template
 * with the session token as a Cookie header, writes it under AppConstants.linliPath and asks the
 * media scanner to index the file. initPresenter and initBinding must run before initView, because
 * initView dereferences both the presenter and the binding they set.
 */
package com.ixvoro.android.nearby.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.MyPromoteBinding;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.helper.PhotoUtils;
import com.ixvoro.android.nearby.helper.FileUtil;
import com.ixvoro.android.nearby.model.response.PromoteInfoResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.widget.WxShareDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PromoteActivity extends AppCompatActivity implements BaseView, PromoteView {
    private MyPromoteBinding binding;
    /**
     * File name the poster is saved under inside AppConstants.linliPath, so each save targets the
     * same path.
     */
    private String posterFileName = "promote_poster.png";
    private PromotePresenterImpl presenter;
    /**
     * Created on the first share click and reused after that.
     */
    WxShareDialog shareDialog;

    @Override
    public void initPresenter() {
        this.presenter = new PromotePresenterImpl(this);
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (MyPromoteBinding) binding;
    }

    /**
     * Shows the site's promotionExpire text as a short toast when it is non-empty; it only warns
     * and does not stop the save that follows it.
     */
    public void checkAndShowOverdueToast() {
        String overdueMsg = SiteManager.getInstance().getSiteInfo().promotionExpire;
        if (!TextUtils.isEmpty(overdueMsg)) {
            ToastUtil.showShort(overdueMsg);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        // The dialog is built once and reused, and the isShowing check keeps a repeated tap from
        // calling show on a dialog that is already visible.
        this.binding.btnShare.setOnClickListener(view -> {
            if (this.shareDialog == null) {
                this.shareDialog = new PromoteShareDialog(this, this);
            }
            if (!this.shareDialog.isShowing()) {
                this.shareDialog.show();
            }
        });
        com.bumptech.glide.BitmapTypeRequest builder = Glide.with(this).load(SiteManager.getInstance().getSiteInfo().displayQrUrl).asBitmap();
        // Failures become a toast, with the exception message appended when there is one; both
        // callbacks return false, so Glide still carries out its normal handling of the target.
        builder.listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                StringBuilder errorMsg = new StringBuilder("二维码加载失败");
                if (e != null) {
                    errorMsg.append(e.getMessage() == null ? "" : e.getMessage());
                }
                ToastUtil.showShort(errorMsg.toString());
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        });
        builder.into(this.binding.ivQrCode);
        this.presenter.loadPromoteInfo();
        // Debounced save: downloads the poster with the session cookie and writes it to local storage
        com.jakewharton.rxbinding2.view.RxView.clicks(this.binding.btnSaveQrCode).debounce(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Analytics.logEventWithContext(PromoteActivity.this.getViewContext(), "click_event_promote_qr_code_save");
                PromoteActivity.this.checkAndShowOverdueToast();
                LoadingDialog.show(PromoteActivity.this, "正在保存...");
                String url = ApiUrls.getInviteCodeTemplateUrl();
                com.bumptech.glide.load.model.LazyHeaders.Builder builder2 = new com.bumptech.glide.load.model.LazyHeaders.Builder();
                // The Cookie header carries the session token, so the template request is sent as
                // the signed-in session.
                builder2.addHeader("Cookie", SiteManager.getInstance().getSessionToken());
                com.bumptech.glide.load.model.LazyHeaders glideHeaders = builder2.build();
                GlideUrl glideUrl = new GlideUrl(url, glideHeaders);
                com.bumptech.glide.BitmapRequestBuilder requestBuilder = Glide.with(PromoteActivity.this).load(glideUrl).asBitmap();
                // Both the memory cache and the disk cache are bypassed, so every save downloads
                // the template again instead of reusing an earlier bitmap.
                requestBuilder.skipMemoryCache(true);
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                requestBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                        // The same full path is used for the write and for the media scan;
                        // saveBitmap's boolean chooses the success or the failure toast, and the
                        // loading dialog is dismissed in either case.
                        if (FileUtil.saveBitmap(AppConstants.linliPath + PromoteActivity.this.posterFileName, resource)) {
                            ToastUtil.showShort("保存成功");
                            PhotoUtils.scanMediaFile(PromoteActivity.this, AppConstants.linliPath + PromoteActivity.this.posterFileName);
                        } else {
                            ToastUtil.showShort("保存失败");
                        }
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        LoadingDialog.dismiss();
                        if (e != null) {
                            ToastUtil.showShort(e.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public Destroyable getPresenter() {
        return this.presenter;
    }

    @Override
    public void onGetData(PromoteInfoResModel data) {
        // A null model leaves the counters unchanged; fanCount and wxCount are read into doubles
        // before formatting, while costSaved is passed straight to toStr.
        if (data != null) {
            double fanCount = data.fanCount;
            Double.isNaN(fanCount);
            this.binding.tvFanCount.setText(toStr(fanCount * 1.0d));
            double wxCount = data.wxCount;
            Double.isNaN(wxCount);
            this.binding.tvWxCount.setText(toStr(wxCount * 1.0d));
            this.binding.tvCostSaved.setText(toStr(data.costSaved));
        }
    }

    /**
     * Formats a count for display. Values above 10,000 become ten-thousands rounded by
     * TextUtil.roundToTwoDecimals, followed by the 万 suffix; other values with a fraction are
     * rounded; whole values print with no decimals. For example, 25000 gives 2.5 and prints the
     * rounded 2.5 with the suffix; exactly 10000 gives 1.0, which is not above 1.0, so it prints
     * "10000"; 12.5 keeps its rounded fraction; and 7.0 prints "7".
     */
    public String toStr(double pNumber) {
        double tenThousands = pNumber * 1.0d / 10000.0d;
        if (tenThousands > 1.0d) {
            return TextUtil.roundToTwoDecimals(tenThousands) + "万";
        }
        int number = (int) pNumber;
        double value = pNumber;
        double integerPart = number;
        Double.isNaN(integerPart);
        // The value is compared with its int truncation, and only a positive remainder makes the
        // rounded decimal form appear.
        return value - integerPart > 0.0d ? String.valueOf(TextUtil.roundToTwoDecimals(pNumber)) : String.valueOf(number);
    }

    @Override
    public void handleActivityMessage(Activity activity, String message) {
        ActivityHelper.handleActivityMessage(this, activity, message);
    }

    @Override
    public void setupMenu(Menu menu) {
        ActivityHelper.setupMenu(this, menu);
    }

    @Override
    public boolean saveBitmap(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveBitmap(this, path, bitmap);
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
    public String getActivityTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_promote;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String transformText(String text) {
        return ActivityHelper.transformText(this, text);
    }

    @Override
    public void onSoftEvent(boolean shown, View view) {
        ActivityHelper.onSoftEvent(this, shown, view);
    }
}
