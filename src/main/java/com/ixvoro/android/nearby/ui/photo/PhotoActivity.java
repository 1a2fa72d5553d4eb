/*
 * Displays one image passed in the launching intent, loading it as a bitmap into the bound photo
 * view with Glide. initBinding stores the generated binding, and initView then reads the intent
 * extras and starts the load, so the binding must be assigned before initView runs. An empty
 * photo_url closes the page with a toast; otherwise the not_url extra decides whether the request
 * carries the session cookie. The remaining BaseView methods forward to ActivityHelper, and no
 * presenter is used.
 */
package com.ixvoro.android.nearby.ui.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityPhotoBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PhotoActivity extends AppCompatActivity implements BaseView {
    /**
     * Set by initBinding and null until then, so every use in initView depends on that call order.
     */
    private ActivityPhotoBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public String getActivityTitle() {
        return "查看图片";
    }

    @Override
    public void initView() {
        String photoUrl = getIntent().getStringExtra("photo_url");
        //判断图片不为空
        if (TextUtils.isEmpty(photoUrl)) {
            ToastUtil.showShort("图片为空");
            finish();
            return;
        }
        // Defaults to false when the extra is absent, so a caller that passes only photo_url gets
        // the cookie-bearing request below.
        boolean notUrl = getIntent().getBooleanExtra("not_url", false);
        if (notUrl) {
            Glide.with(binding.getRoot().getContext()).load(photoUrl).asBitmap().into(binding.photoView);
        } else {
            // The lambda reads the session token each time Glide asks for headers, not when the
            // GlideUrl is built, so the Cookie value is whatever SiteManager holds when the fetch
            // happens.
            Headers headers = () -> {
                Map<String, String> headersMap = new HashMap<>();
                headersMap.put("Cookie", SiteManager.getInstance().getSessionToken());
                return headersMap;
            };
            // Wrapping the URL together with headers is what makes Glide send the Cookie; the
            // not_url branch loads the bare string and sends none.
            GlideUrl glideUrl = new GlideUrl(photoUrl, headers);
            Glide.with(binding.getRoot().getContext()).load(glideUrl).asBitmap().into(binding.photoView);
        }

    }

    @Override
    public Destroyable getPresenter() {
        // No presenter backs this screen, so callers receive null.
        return null;
    }

    @Override
    public void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityPhotoBinding) dataBinding;
    }

    @Override
    public void onSoftEvent(boolean onShow, View anchor) {
        ActivityHelper.onSoftEvent(this, onShow, anchor);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public boolean saveImage(String fileName, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, fileName, bitmap);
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
    public void openPage(Activity activity, String uri) {
        ActivityHelper.openPage(this, activity, uri);
    }
}
