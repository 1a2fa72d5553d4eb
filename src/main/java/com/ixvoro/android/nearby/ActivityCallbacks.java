/*
 * Lifecycle callbacks that drive setup of each activity implementing BaseView. On creation the
 * title is split into a page name and a toolbar title, the layout is inflated with data binding,
 * the status bar is colored, a toolbar back button is wired, and then the view builds its
 * presenter and widgets. Resume and pause record analytics, flip the static resumeState flag and
 * attach or detach a voice-input layout listener for views that enable it, while destroy reports
 * analytics and releases the presenter. The instance fields hold values from the most recently
 * created or resumed activity.
 */
package com.ixvoro.android.nearby;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.logging.AnalyticsTracker;
import com.ixvoro.android.nearby.base.util.CommonUtil;
import com.ixvoro.android.nearby.base.util.StatusBarUtil;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.view.BaseView;

import java.lang.reflect.Method;

public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Will be 1 while running, 0 when stop
     */
    public static int resumeState = 0;
    /**
     * Overwritten on every creation, so it only refers to the latest activity.
     */
    private ViewDataBinding binding;
    private String title;
    private String pageName;
    /**
     * Replaced on each resume of a voice-enabled view; the matching pause uses it to take the bar
     * and the listener off again.
     */
    private VoiceGlobalLayoutListener voiceListener;

    /**
     * Activity创建回调
     * @param activity
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        if (activity instanceof BaseView) {
            BaseView baseView = (BaseView) activity;
            // A title such as "a::b" gives page name "a" for analytics and toolbar title "b".
            if (baseView.getActivityTitle() != null && baseView.getActivityTitle().contains("::")) {
                String[] split = baseView.getActivityTitle().split("::");
                pageName = split[0];
                title = split[1];
            } else {
                // Without a separator both names are the whole title, and both are null when the
                // title is null.
                pageName = baseView.getActivityTitle();
                title = pageName;
            }
            AnalyticsTracker.trackActivityCreate(pageName);

            // This replaces the content view, so it has to come before initBinding and before the
            // findViewById calls below.
            binding = DataBindingUtil.setContentView(activity, baseView.getLayoutId());
            baseView.initBinding(binding);

            //状态栏沉浸模式
            Window window = activity.getWindow();
            //设置状态栏浅色模式
            setMiuiStatusBarDark(false, activity);
            // The status bar is requested light twice: once through the MIUI-specific reflection
            // and once through the generic utility.
            StatusBarUtil.setStatusBarDark(activity, false);
            // From API 21 the bar is colored directly. Older versions make it translucent and
            // insert a colored view the height of the status bar as the first child of the content
            // frame, and the original root fits system windows so it does not sit under the bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //chang notification bar
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimary));
            } else {
                //chang space
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ViewGroup contentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
                View statusBarView = new View(activity);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getStatusBarHeight(activity));
                statusBarView.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                contentView.getChildAt(0).setFitsSystemWindows(true);
                contentView.addView(statusBarView, 0, layoutParams);
            }

            /**
             * Toolbar二级页面返回键点击事件
             */
            if (activity.findViewById(R.id.mainToolbar) != null){
                // Only layouts with mainToolbar reach this point, and the cast below requires such
                // activities to extend AppCompatActivity.
                Toolbar toolbar = activity.findViewById(R.id.mainToolbar);
                AppCompatActivity app = (AppCompatActivity)activity;
                app.setSupportActionBar(toolbar);
                app.getSupportActionBar().setTitle(title);
                app.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationOnClickListener(view->{
                    activity.onBackPressed();
                });
            }

            // The presenter and then the views are set up last, once the binding and toolbar
            // exist.
            baseView.initPresenter();
            baseView.initView();
        }
    }

    @Override
    public void onActivityDestroyed(final Activity activity) {
        if (activity instanceof BaseView) {
            // The page name is worked out again from this activity's title, because the pageName
            // field may belong to a different activity.
            AnalyticsTracker.trackActivityDestroy(pageNameOf((BaseView) activity));

            BaseView target = (BaseView) activity;
            if (target.getPresenter() != null) {
                target.getPresenter().onDestroy();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        /**
         * 修改Activity状态为0，Activity进入后台
         */
        resumeState = 0;

        // Analytics is paused before the voice bar is removed, and on resume it is resumed before
        // the bar is added.
        Analytics.pauseAnalytics(activity);

        /**
         * 语音识别Activity的回调
         */
        if (activity instanceof BaseView && ((BaseView) activity).enableVoiceRecognize()) {
            // Depends on the listener created in the matching resume; the bar is taken off the
            // decor view and then the layout listener is unregistered.
            voiceListener.removeVoiceView();
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(voiceListener);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        /**
         * 修改Activity状态为1，Activity进入前台
         */
        resumeState = 1;

        if (activity instanceof BaseView) {
            AnalyticsTracker.trackActivityResume(pageNameOf((BaseView) activity));

        }
        Analytics.resumeAnalytics(activity);
        /**
         * Voice-To-Text
         */
        if (activity instanceof BaseView && ((BaseView) activity).enableVoiceRecognize()) {
            // Each resume builds a new listener that adds a fresh bar to the decor view; the pause
            // step removes it, so paired resume and pause calls leave a single bar attached.
            voiceListener = new VoiceGlobalLayoutListener(activity);
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(voiceListener);
        }

    }

    /**
     * Uses the same split rule as creation: "a::b" gives "a", a title without a separator is
     * returned whole, and null stays null.
     */
    private static String pageNameOf(BaseView baseView) {
        String activityTitle = baseView.getActivityTitle();
        if (activityTitle != null && activityTitle.contains("::")) {
            return activityTitle.split("::")[0];
        }
        return activityTitle;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * 通过反射设置MIUI状态栏深色模式
     *
     * @param kitkatDarkBar true:开启深色模式 false:关闭深色模式
     * @param activity      目标Activity
     */
    public static void setMiuiStatusBarDark(boolean kitkatDarkBar, Activity activity) {
        Class clazz = activity.getWindow().getClass();
        try {
            // On devices without this class, forName throws and the catch just prints the trace,
            // so nothing changes.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            if (layoutParams != null) {
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // The dark flag is always passed as the second argument, and the first is either
                // the flag or 0, so false passes 0 for that flag.
                extraFlagField.invoke(activity.getWindow(), (kitkatDarkBar ? darkModeFlag : 0), darkModeFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
