/*
 * Shows an operation image passed in through intent extras and counts down before moving on to the
 * main or login page. initView picks an image URL by screen width, reads the auto-login flag,
 * starts a three-second countdown shown on the skip label, and wires taps on the label (skip) and
 * on the whole page (open the hyperlink). The countdown's Disposable is kept in a field so
 * gotoNextPage, gotoHyperLinkPage and onDestroy can stop it. The binding must be set through
 * initBinding before initView runs, since initView, loadSplashImage and the countdown all use it.
 */
package com.ixvoro.android.nearby.ui.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.databinding.ActivityOperationPageBinding;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 运营页：展示图片并倒计时跳转
 */
public class OperationPageActivity extends AppCompatActivity implements BaseView<ActivityOperationPageBinding>{
    /**
     * view binding
     */
    private ActivityOperationPageBinding binding;
    /**
     * Created by startCountdown; gotoNextPage and gotoHyperLinkPage only dispose the timer when
     * both this and disposable are set.
     */
    private Observer<Integer> countdownObserver;
    /**
     *  倒计时
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     *  是否自动登录
     */
    private boolean autoLogin;

    @Override
    public int getLayoutId() {
        return 2131492956;
    }

    @Override
    public String getActivityTitle() {
        return null;
    }

    /**
     * This page has no presenter: initPresenter does nothing and getPresenter returns null.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The background color change is applied only below API 21.
        if (Build.VERSION.SDK_INT < 21) {
            // 低版本android需要改变父布局背景色
            ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0).setBackgroundColor(getResources().getColor(2131099928));
        }
        // 读取屏幕尺寸
        DisplayMetrics metrics = new DisplayMetrics();
        // Only widthPixels is used, to choose between the two image URLs.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 欢迎页
        String xxhdpi = getIntent().getStringExtra("XX-HDPI");
        String xhdpi = getIntent().getStringExtra("X-HDPI");
        // Screens at least 1080 pixels wide prefer the XX-HDPI URL and fall back to X-HDPI;
        // narrower screens do the reverse. For example, width 720 with an empty X-HDPI extra loads
        // the XX-HDPI URL, and if both are empty nothing is loaded.
        if (metrics.widthPixels >= 1080) {
            if (!TextUtils.isEmpty(xxhdpi)) {
                loadSplashImage(xxhdpi);
            } else {
                loadSplashImage(xhdpi);
            }
        } else {
            if (!TextUtils.isEmpty(xhdpi)) {
                loadSplashImage(xhdpi);
            } else {
                loadSplashImage(xxhdpi);
            }
        }
        // 是否自动登录
        autoLogin = getIntent().getBooleanExtra("is_auto_login", false);
        // 倒计时, 时长
        startCountdown(3);
        // 点击 - 跳过
        RxView.clicks(binding.label)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(n -> {
                    // throttleFirst lets only the first tap in any three-second window through, so
                    // a double tap does not navigate twice in quick succession.
                    gotoNextPage();
                });
        // 点击 - 页面
        RxView.clicks(binding.getRoot())
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(n -> {
                    // 判断是否存在超链接
                    String hyperLink = getIntent().getStringExtra("hyperLink");
                    // A tap on the page does nothing when the hyperLink extra is absent or empty.
                    if (!TextUtils.isEmpty(hyperLink)) {
                        gotoHyperLinkPage(hyperLink);
                    }
                });
    }

    /**
     * Loads the URL as a bitmap into binding.icon; a null or empty URL returns at once, leaving
     * the icon unchanged.
     */
    private void loadSplashImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        com.bumptech.glide.BitmapTypeRequest x_hdpi = Glide.with(this)
                .load(url)
                .asBitmap();
        // The given resource is shown in place of the image if the load fails.
        x_hdpi.error(2131099678);
        x_hdpi.into(binding.icon);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onComplete cannot navigate after the activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Each BaseView callback from here to appendMode is forwarded to ActivityHelper with this
     * activity as the first argument.
     */
    @Override
    public String convertText(String msg) {
        return ActivityHelper.convertText(this, msg);
    }

    @Override
    public void onSoftEvent(boolean pressed, View virtualKey) {
        ActivityHelper.onSoftEvent(this, pressed, virtualKey);
    }

    @Override
    public void setupMenu(Menu menu) {
        ActivityHelper.setupMenu(this, menu);
    }

    @Override
    public void showMessage(Activity activity, String msg) {
        ActivityHelper.showMessage(this, activity, msg);
    }

    @Override
    public boolean saveBitmap(String filename, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveBitmap(this, filename, bitmap);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public void initBinding(ActivityOperationPageBinding binding) {
        // Stored for initView, loadSplashImage and the countdown, which all read binding.
        this.binding = binding;
    }


    /**
     * 倒计时
     * @param duration：时长
     */
    private void startCountdown(int duration) {
        // Negative durations are clamped to zero, so take(duration + 1) still lets one value
        // through and the countdown completes at once.
        if (duration < 0) {
            duration = 0;
        }
        countdownObserver = new Observer<Integer>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(Integer countdownObserver) {
                // The label reads "跳过 " followed by the seconds left, e.g. "跳过 2".
                binding.label.setText("跳过 " + countdownObserver);
            }

            @Override
            public void onComplete() {
                // Normal end of the countdown leads to the next page.
                gotoNextPage();
            }

            @Override
            public void onError(Throwable e) {
                // A timer error also moves on, so the page is not left waiting.
                gotoNextPage();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Saved here so the navigation methods and onDestroy can cancel the running timer.
                disposable = d;
            }
        };
        // Copied to a local because duration may be reassigned above, and the lambda below can
        // only capture an effectively final variable.
        int count = duration;
        // interval emits 0, 1, 2 … one second apart starting at once, map turns tick i into count
        // - i, and take stops after duration + 1 values; with 3 the label shows 3, 2, 1, 0 at 0,
        // 1, 2 and 3 seconds, then onComplete fires. observeOn puts these updates on the main
        // thread.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(it -> count - it.intValue())
                .take(duration + 1)
                .doOnSubscribe(d -> {
                    // The label becomes visible as soon as the countdown is subscribed.
                    binding.label.setVisibility(View.VISIBLE);
                })
                .subscribe(countdownObserver);
    }

    /**
     * 跳转至下一页
     */
    private void gotoNextPage() {
        // Stops the timer first so its onComplete cannot trigger a second navigation.
        if (countdownObserver != null && disposable != null) {
            disposable.dispose();
        }
        // autoLogin picks the main page or the login page; the two routes use different transition
        // animations.
        if (autoLogin) {
            RouteBuilder builder = Router.build("/main/MainActivity");
            builder.setTransition(2130771998, 2130771997);
            builder.navigate(this);
        } else {
            RouteBuilder builder = Router.build("/login/LoginActivity");
            builder.setTransition(2130771998, 2130772002);
            builder.navigate(this);
        }
    }

    /**
     * 跳转至超链接指定页面
     * @param hyperLink
     */
    private void gotoHyperLinkPage(String hyperLink) {
        // Same routing as gotoNextPage, but the hyperlink is passed on to the target page as the
        // "hyperLink" extra.
        if (countdownObserver != null && disposable != null) {
            disposable.dispose();
        }
        if (autoLogin) {
            RouteBuilder builder = Router.build("/main/MainActivity");
            builder.setTransition(2130771998, 2130771997);
            builder.putString("hyperLink", hyperLink);
            builder.navigate(this);
        } else {
            RouteBuilder builder = Router.build("/login/LoginActivity");
            builder.setTransition(2130771998, 2130772002);
            builder.putString("hyperLink", hyperLink);
            builder.navigate(this);
        }
    }
}
