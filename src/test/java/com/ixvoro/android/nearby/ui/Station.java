package com.ixvoro.android.nearby.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.backend.BackendServer;
import com.ixvoro.android.backend.Sessions;
import com.ixvoro.android.nearby.base.net.ServerAddress;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test support: the backend stand-in with the seeded station logged in, and its parcels. */
public class Station {
    public final BackendServer server;

    public Station() throws Exception {
        server = BackendServer.withSeed().start(0);
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl());
        SpConfig.getInstance().setBaseUrl(server.baseUrl());
        SiteManager.getInstance().setToken(Sessions.open(server, "13800000001"));
    }

    public void stop() {
        server.stop();
        System.clearProperty(ServerAddress.PROPERTY);
    }

    /** Stores a waiting parcel of the station, booked in now. */
    public ObjectNode parcel(String billCode, String mobile) {
        return server.data().table("waybills").addObject().put("billCode", billCode).put("siteCode", "S10001")
                .put("mobile", mobile).put("expressCompanyCode", "BESTEXP").put("shelfNum", "A-9-001")
                .put("status", "IN_STORAGE").put("inTime", System.currentTimeMillis());
    }

    /** The stored parcel with this number. */
    public JsonNode row(String billCode) {
        return server.data().find("waybills", "billCode", billCode);
    }

    /** Idles the main looper, letting the backend answer, until the condition holds (bounded). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
