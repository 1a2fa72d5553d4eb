/*
 * Sets up the process at startup. attachBaseContext installs MultiDex and the shared context
 * holders. onCreate then registers activity tracking, a crash handler and an RxJava error handler,
 * starts the routing, scanning, upload, analytics, push, speech, web-view and identity-card
 * components, and finally starts NearByService. Order matters: the crash handler goes in before
 * the other initialisers so that a failure in them reaches it. The static applicationContext is
 * set only as the last step, so code run during onCreate sees it as null.
 */
package com.ixvoro.android.nearby.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.ixvoro.android.nearby.ActivityCallbacks;
import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.base.logging.AnalyticsTracker;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.util.NetworkUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.helper.AnalyticsInitializer;
import com.ixvoro.android.nearby.helper.GeTuiPushHelper;
import com.ixvoro.android.nearby.helper.IdentityIdCardPresenter;
import com.ixvoro.android.nearby.ivr.IvrManager;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.ui.crash.CrashActivity;
import com.ixvoro.android.oss.OssUploader;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.scan.core.DecodeHints;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.plugins.RxJavaPlugins;

public class BaseApplication extends Application {
    private static final String TAG = "BaseApplication";
    public static Application applicationContext;

    public static BluetoothSppTool bluetoothSppTool;

    private void initAnalysis() {
        // Any Throwable is caught and only logged, so an analytics failure cannot stop application
        // start-up.
        try {
            if (AnalyticsTracker.isEnabled()) {
                AnalyticsTracker.trackAppCreate();
            }
        } catch (Throwable e) {
            Logger.debug("initAnalysis error", e.getMessage());
        }

    }

    /**
     * 初始化 BScan
     */
    private void initBScan() {
        DecodeHints.init(this);
        DecodeHints.setEnabled(true);
    }

    private void initBaseContext() {
        AppContext.setEnabled(false);
        AppContext.init(this);
        NetworkUtil.setAppContext(this);
    }

    /**
     * 初始化路由
     */
    private void initBestRoute() {
        Router.init(this);
    }

    private void initCrashHandler() {
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // The new handler opens CrashActivity and then passes the same thread and throwable to the
        // handler that was installed before it, so the earlier default handling still runs after
        // the crash page is requested.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Intent intent = new Intent();
                intent.setClass(BaseApplication.this, CrashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//崩溃页面一定是程序的首个页面；
                startActivity(intent);

                defaultHandler.uncaughtException(t, e);
            }
        });
    }

    private void initX5() {
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Logger.debug(TAG, "onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Logger.debug(TAG, "onViewInitFinished---->" + b);
            }
        });
    }

    private void setRxJavaErrorHandler() {
        // RxJava 2 sends errors it cannot deliver to this hook. Setting it keeps them away from
        // the uncaught-exception handler; instead the trace is printed and the message is shown as
        // a short toast.
        RxJavaPlugins.setErrorHandler(throwable -> {
            throwable.printStackTrace();
            ToastUtil.showShort(throwable.getMessage());
        });
    }

    private void startService() {
        // From Android O a background app must use startForegroundService, and NearByService must
        // then call startForeground, which its onStartCommand does on the same versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, NearByService.class));
        } else {
            startService(new Intent(this, NearByService.class));
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before anything else touches application classes, so code in
        // secondary dex files can load during initBaseContext and onCreate.
        MultiDex.install(this);
        initBaseContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so ActivityCallbacks sees every activity created afterwards.
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
        initCrashHandler();

        setRxJavaErrorHandler();
        initBestRoute();
        initBScan();

        OssUploader.getInstance().init(this);
        AnalyticsInitializer.init(this);
        GeTuiPushHelper.initPush(this);
        IvrManager.initialize(this);
        initX5();
        initAnalysis();
        IdentityIdCardPresenter.init(this);
        startService();

        applicationContext = this;

    }
}
