package com.ixvoro.android.backend;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.net.ServerAddress;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.UUID;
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
        // ToastUtil shows one short toast a second; each test starts with none shown yet.
        java.lang.reflect.Field lastToast = ToastUtil.class.getDeclaredField("lastShownTime");
        lastToast.setAccessible(true);
        lastToast.setLong(null, 0);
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

    /** The seeded station's account on the server. */
    public ObjectNode account() {
        return server.data().account("13800000001");
    }

    /** Stores a waiting parcel of the station, booked in now. */
    public ObjectNode parcel(String billCode, String mobile) {
        return server.data().table("waybills").addObject().put("billCode", billCode).put("siteCode", "S10001")
                .put("mobile", mobile).put("expressCompanyCode", "BESTEXP").put("shelfName", "A").put("shelfNum", "9001")
                .put("status", "IN_STORAGE").put("inTime", System.currentTimeMillis());
    }

    /** The stored parcel with this number. */
    public JsonNode row(String billCode) {
        return server.data().find("waybills", "billCode", billCode);
    }

    /** Idles the main looper until the condition holds (or about five seconds pass). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** What the app sends to the Bluetooth printer at this address, collected as it arrives. */
    public static ByteArrayOutputStream printerOutput(String address) throws Exception {
        InputStream sink = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                .createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            try {
                sink.transferTo(sent);
            } catch (Exception ignored) {
                // the pipe ends when the port closes
            }
        });
        reader.setDaemon(true);
        reader.start();
        return sent;
    }
}
