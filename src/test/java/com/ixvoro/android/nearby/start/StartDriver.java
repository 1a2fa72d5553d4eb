package com.ixvoro.android.nearby.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.ixvoro.android.backend.BackendServer;
import com.ixvoro.android.nearby.base.net.ServerAddress;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.ui.login.LoginActivity;
import com.ixvoro.android.nearby.ui.login.PrivacyPolicyConfirmationDialog;
import com.ixvoro.android.nearby.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its launcher does, against the backend stand-in: the Application of the
 * manifest (Robolectric creates it) and the manifest's content providers, then SplashActivity, then each screen that the current one
 * opens through the Router (the next started activity, built from its intent).
 */
public class StartDriver {
    public BackendServer server;
    public Activity current;

    /** Starts the backend on a free port of 127.0.0.1 and points the app's base URL at it. */
    public StartDriver start() throws Exception {
        server = BackendServer.withSeed().start(0);
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl());
        SpConfig.getInstance().setBaseUrl(server.baseUrl());
        // What the login asks for before it logs in; the user grants it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        createProviders();
        return this;
    }

    /**
     * Creates the manifest's content providers, as the system does when the process starts (the
     * host would create one only when it is first resolved); the file provider readies the update
     * manager.
     */
    @SuppressWarnings("unchecked")
    private static void createProviders() throws Exception {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        for (ProviderInfo provider : packages.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    public void stop() {
        server.stop();
        System.clearProperty(ServerAddress.PROPERTY);
    }

    /** Launches SplashActivity from the launcher intent. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return open(Robolectric.buildActivity(SplashActivity.class, intent));
    }

    public Activity open(ActivityController<? extends Activity> controller) {
        current = controller.setup().get();
        idle();
        return current;
    }

    /**
     * Idles the main looper, letting time pass, until the current screen has started another one
     * (which is then opened and returned) or the condition holds; null when neither happens.
     */
    public Activity follow(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < deadline) {
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                return open(Robolectric.buildActivity(activityClass(next), next));
            }
            if (done != null && done.getAsBoolean()) {
                return null;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Logs in on LoginActivity as a user does (consent, user name, password, the login button)
     * and returns the screen that the login opens.
     */
    public Activity logIn(Activity login, String user, String password) throws InterruptedException {
        current = login;
        ((android.widget.EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((android.widget.EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        consent(login, true);
        return follow(null);
    }

    /** Main as the seeded station reaches it: the login screen opened, its privacy dialog agreed, then logged in. */
    public Activity logInToMain() throws InterruptedException {
        Activity login = open(Robolectric.buildActivity(LoginActivity.class));
        consent(login, true);
        Activity main = logIn(login, "13800000001", "Station#2024");
        idle();
        return main;
    }

    /** Answers the privacy dialog that the login screen shows on this version's first use and at login. */
    public void consent(Activity login, boolean agree) {
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) login).getSupportFragmentManager()
                        .findFragmentByTag(PrivacyPolicyConfirmationDialog.class.getName());
        dialog.requireView().findViewById(agree ? R.id.first_text_view : R.id.second_text_view).performClick();
        idle();
    }

    /** Idles the main looper a little, for answers of the backend to arrive. */
    public void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
