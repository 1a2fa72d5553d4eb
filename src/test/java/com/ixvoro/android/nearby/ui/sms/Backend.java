package com.ixvoro.android.nearby.ui.sms;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.backend.BackendServer;
import com.ixvoro.android.crypto.RsaEncryptor;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The backend stand-in with the seed station logged in: the app holds its session and site info as after login. */
public final class Backend {
    public final BackendServer server;

    public Backend() throws Exception {
        server = BackendServer.withSeed().start(0);
        SpConfig.getInstance().setBaseUrl(server.baseUrl());
        ObjectMapper json = new ObjectMapper();
        String key = json.readTree(new URL(server.baseUrl() + "/security/publicKey"))
                .path("result").path("publicKey").asText();
        HttpURLConnection login = (HttpURLConnection) new URL(server.baseUrl() + "/security/login").openConnection();
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/json");
        ObjectNode body = json.createObjectNode().put("userName", "13800000001")
                .put("password", RsaEncryptor.rsaEncrypt("Station#2024", key));
        try (OutputStream out = login.getOutputStream()) {
            out.write(json.writeValueAsBytes(body));
        }
        SiteManager.getInstance().setToken(login.getHeaderField("Set-Cookie").split(";")[0]);
        SiteManager.getInstance().setSiteInfo(json.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .treeToValue(account().get("site"), SiteInfo.class));
    }

    public ObjectNode account() {
        return server.data().account("13800000001");
    }

    public void stop() {
        server.stop();
    }

    /** Idles the main looper until the condition holds or about ten seconds pass. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
