package com.ixvoro.android.backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.net.ServerAddress;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The seeded station logged in: the backend stand-in on 127.0.0.1 with a session opened for the
 * station's account, its cookie and site handed to the app as login leaves them.
 */
public final class TestSession {
    public final BackendServer server;

    private TestSession(BackendServer server) {
        this.server = server;
    }

    public static TestSession start() throws Exception {
        BackendServer server = BackendServer.withSeed().start(0);
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl());
        SpConfig.getInstance().setBaseUrl(server.baseUrl());
        SiteManager.getInstance().setToken("JSESSIONID=" + server.openSession("13800000001"));
        SiteManager.getInstance().setSiteInfo(JsonUtil.fromJson(server.data().account("13800000001").get("site").toString(), SiteInfo.class));
        return new TestSession(server);
    }

    public void stop() {
        server.stop();
        System.clearProperty(ServerAddress.PROPERTY);
    }

    /** Idles the main looper until the condition holds (or about five seconds pass). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }
}
