/*
 * Single-action screen: tapping its image copies a fixed web address to the clipboard and confirms
 * with a toast. It implements BaseView with its binding type as the type argument, so initBinding
 * receives ActivityWebUrlCopyBinding directly, with no cast. There is no presenter, and the
 * remaining callbacks forward to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.my;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityWebUrlCopyBinding;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.Destroyable;

import java.io.IOException;

public class WebUrlCopyActivity extends AppCompatActivity implements BaseView<ActivityWebUrlCopyBinding> {
    /**
     * Holds the same text that getActivityTitle returns.
     */
    public static final String TAG = "网页版星火";
    ActivityWebUrlCopyBinding binding;

    @Override
    public void initPresenter() {
    }

    @Override
    public void initBinding(ActivityWebUrlCopyBinding binding) {
        // initView reads this field, so initBinding has to run before initView.
        this.binding = binding;
    }

    @Override
    public void initView() {
        this.binding.imageView.setOnClickListener(view -> {
            // The copied address is a literal in this listener, not site data, and the toast
            // follows the copy call directly.
            TextUtil.copyToClipboard("http://web.example");
            ToastUtil.showShort("复制成功");
        });
    }

    @Override
    public Destroyable getPresenter() {
        return null;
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
        return "网页版星火";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_url_copy;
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
