package com.ixvoro.android.nearby.ui.inbound;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvoro.android.crypto.RsaEncryptor;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.model.request.LoginReqModel;
import com.ixvoro.android.nearby.model.response.LoginResModel;
import com.ixvoro.android.nearby.model.response.PubKeyResModel;
import com.ixvoro.android.nearby.start.StartDriver;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Logs the seeded station in through NearbyApi2 as LoginPresenter2 does (the session cookie is
 * kept by the app's HeaderInterceptor) and holds its site information in SiteManager.
 */
public final class StationLogin {

    private StationLogin() {
    }

    public static SiteInfo login(StartDriver driver) throws Exception {
        NearbyApi2 api = new NearbyApi2();
        PubKeyResModel key = await(driver, cb -> api.getPublicKey(cb));
        LoginReqModel login = new LoginReqModel();
        login.userName = "13800000001";
        login.password = RsaEncryptor.rsaEncrypt("Station#2024", key.publicKey);
        StationLogin.<LoginResModel>await(driver, cb -> api.login(login, cb));
        SiteInfo site = await(driver, cb -> api.getSiteDetail(cb));
        SiteManager.getInstance().setSiteInfo(site);
        return site;
    }

    /** Idles the main looper, letting time pass, until the condition holds (20 s at most). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private interface Request<T> {
        void send(NearbyApi2.Callback2<T> callback);
    }

    private static <T> T await(StartDriver driver, Request<T> request) {
        AtomicReference<T> value = new AtomicReference<>();
        request.send(new NearbyApi2.Callback2<T>() {
            @Override
            public void onSuccess(T t) {
                value.set(t);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                throw new AssertionError(errorCode + " " + errorMsg);
            }
        });
        for (int i = 0; i < 10 && value.get() == null; i++) {
            driver.idle();
        }
        assertNotNull(value.get());
        return value.get();
    }
}
