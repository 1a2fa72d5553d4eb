/*
 * Plays a one-second fade-and-grow animation on the root view, then decides where to go. When
 * SiteManager reports a logged-in user, it asks the presenter to sync site info and fetch the boot
 * operation page; syncComplete then starts a one-second countdown, while syncInterrupt goes
 * straight to login. Otherwise, with no stored last login date, it shows a four-image banner whose
 * last image leads on; with a date, it fetches the operation page and starts the countdown at
 * once. When the countdown completes, gotoNextPage opens OperationPageActivity if
 * getOperationPageSuccess has stored a page by then, else the main or login page according to
 * autoLogin.
 */
package com.ixvoro.android.nearby.ui.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.databinding.SplashBinding;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.model.request.OperationDetailReqModel;
import com.ixvoro.android.nearby.model.response.OperationDetailResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * description：启动页
 */
public class SplashActivity extends AppCompatActivity implements BaseView, SplashView {

    /**
     * viewBinding
     */
    private SplashBinding binding;

    /**
     * 启动页逻辑处理对象
     */
    private SplashPresenter presenter;

    @Override
    public int getLayoutId() {
        return 2131493348;
    }

    @Override
    public String getActivityTitle() {
        return "启动页";
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its SplashView and reports back through the
        // SplashView callbacks below.
        presenter = new SplashPresenterImpl(this);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The background color change is applied only below API 21.
        if (Build.VERSION.SDK_INT < 21) {
            // 低版本android需要改变父布局背景色
            ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0).setBackgroundColor(getResources().getColor(2131099928));
        }

        /* ------ 动画效果 ------ */
        // 读取屏幕尺寸
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width and height give the scale pivot at the screen center in absolute pixels, e.g. 540,
        // 960 on a 1080 × 1920 screen.
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;

        // 透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Both animations last 1000 ms and run together in the set, so the page grows from half
        // size while fading in over one second.
        alphaAnimation.setDuration(1000);
        // 尺寸
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1, w / 2f, h / 2f);
        scaleAnimation.setDuration(1000);
        // 透明度 + 尺寸
        AnimationSet animationSet = new AnimationSet(this, null);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        binding.getRoot().setAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // All routing logic waits until the entry animation has ended.
                if (SiteManager.getInstance().isLoggedIn()) {// 是否已自动登录
                    // Read later by gotoNextPage and passed on to OperationPageActivity.
                    autoLogin = true;
                    // 同步数据
                    presenter.syncSiteInfo();
                    OperationDetailReqModel reqModel = new OperationDetailReqModel();
                    reqModel.operationType = "APPBootPage";
                    presenter.requestOperationPage(reqModel);

                } else {
                    autoLogin = false;

                    String lastDate = SpConfig.getInstance().getLastLoginDate();
                    // With no stored last login date the banner is shown and no countdown runs;
                    // navigation then waits for a tap on the last image.
                    if (TextUtils.isEmpty(lastDate)) {
                        ArrayList<Integer> banners = new ArrayList<>();
                        banners.add(2131231351);
                        banners.add(2131231354);
                        banners.add(2131231352);
                        banners.add(2131231353);
                        // 悬浮页 - 监听器
                        binding.banner.setOnBannerListener(position -> {
                            // Position 3 is the fourth and last of the four images, so only a tap
                            // on it moves on.
                            if (position == 3) {
                                gotoNextPage();
                            }
                        });
                        // 悬浮页 - 数据
                        binding.banner.setImages(banners)
                                .setImageLoader(new GlideImageLoader());
                        // 开始轮播
                        binding.banner.start();
                    } else {
                        // The request and the one-second countdown start together; operationPage
                        // is read only when the countdown completes, so a response that arrives
                        // later is not used.
                        OperationDetailReqModel reqModel = new OperationDetailReqModel();
                        reqModel.operationType = "APPBootPage";
                        presenter.requestOperationPage(reqModel);

                        // 登录页面 - 启动页倒计时
                        startCountdown(1);
                    }
                }
            }
        });
    }

    /**
     * displayImage expects each banner item to be an Integer resource id, as the list built in
     * initView is, and sets it directly on the ImageView; any other item type throws
     * ClassCastException.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setImageResource((Integer) path);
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
    public void initBinding(ViewDataBinding binding) {
        // The cast requires a SplashBinding; any other binding type throws ClassCastException.
        this.binding = (SplashBinding) binding;
    }

    // ******************** SplashView Implement Dealwith Begin ********************
    @Override
    public void syncComplete() {
        // 登录页面 - 启动页倒计时
        startCountdown(1);
    }

    @Override
    public void syncInterrupt() {
        // A failed sync goes straight to login, skipping the countdown and any operation page.
        RouteBuilder builder = Router.build("/login/LoginActivity");
        builder.setTransition(2130771998, 2130772002);
        builder.navigate(this);
    }

    @Override
    public void getOperationPageSuccess(OperationDetailResModel operationPage) {
        // Stored for gotoNextPage; it takes effect only if it arrives before the countdown
        // completes.
        this.operationPage = operationPage;
    }

    @Override
    public void getOperationPageFailed() {
    }

    @Override
    public Context getViewContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }
    // ******************** SplashView Implement Dealwith End ********************
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown so gotoNextPage cannot fire after the activity is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /* ************************ 倒计时处理 BEGIN ************************ */
    /**
     *  倒计时
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     *  是否自动登录
     */
    private boolean autoLogin;

    /**
     *  倒计时处理
     */
    private Observer<Integer> countdownObserver;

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

            // Values are ignored; here the countdown is only a delay before navigating.
            @Override
            public void onNext(Integer value) {
            }

            @Override
            public void onComplete() {
                gotoNextPage();
            }

            @Override
            public void onError(Throwable e) {
                gotoNextPage();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                disposable = d;
            }
        };
        // Copied to a local because duration may be reassigned above, and the lambda below can
        // only capture an effectively final variable.
        int count = duration;
        // With duration 1, values 1 and 0 arrive at 0 and 1 seconds, then onComplete calls
        // gotoNextPage about one second after the start.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(it -> count - it.intValue())
                .take(duration + 1)
                .subscribe(countdownObserver);
    }

    /**
     * Set only by getOperationPageSuccess; null means the response failed or has not yet arrived.
     */
    private OperationDetailResModel operationPage;

    /**
     * 跳转至下一页
     */
    private void gotoNextPage() {
        // Stops the timer before navigating so it cannot trigger navigation a second time.
        if (countdownObserver != null && disposable != null) {
            disposable.dispose();
        }
        // The extras use the same keys that OperationPageActivity reads: both image URLs, the
        // auto-login flag and the hyperlink.
        if (operationPage != null) {
            RouteBuilder builder = Router.build("/splash/OperationPageActivity");
            builder.setTransition(2130771996, 2130771997);
            builder.putString("XX-HDPI", operationPage.xxhdpi);
            builder.putString("X-HDPI", operationPage.xhdpi);
            builder.putBoolean("is_auto_login", autoLogin);
            builder.putString("hyperLink", operationPage.hyperLink);
            builder.navigate(this);
        } else {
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
    }

    @Override
    public void onBackPressed() {
        // Cancels the countdown so leaving with Back does not still trigger navigation.
        if (countdownObserver != null && disposable != null) {
            disposable.dispose();
        }
        super.onBackPressed();
    }
    /* ************************ 倒计时处理 END ************************ */
}
