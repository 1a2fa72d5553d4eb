/*
 * Runs the app's login steps through NearbyApi2 against a seeded BackendServer: fetch the public
 * key, encrypt the password with it, send the login, then use the session with getSiteDetail. The
 * server's address is put both in the system property and in SpConfig, and the site manager is
 * logged out first so no session comes from another test. Every call goes through call, which
 * idles the main looper until a Result callback arrives and reports failures as code::message.
 */
package com.ixvoro.android.nearby.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixvoro.android.backend.BackendServer;
import com.ixvoro.android.crypto.RsaEncryptor;
import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.net.ServerAddress;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.NetworkUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.model.request.LoginReqModel;
import com.ixvoro.android.nearby.model.response.LoginResModel;
import com.ixvoro.android.nearby.model.response.PubKeyResModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.Consumer;

/**
 * Login as LoginPresenter2 does it (public key, RSA-encrypted password, session cookie) through
 * NearbyApi2 against the backend stand-in; server refusals reach Callback2.onError2 with their
 * code and message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendLoginTest {

    private BackendServer server;
    private final NearbyApi2 api = new NearbyApi2();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.withSeed().start(0);
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        NetworkUtil.setAppContext(app);
        // The app reads the server address from both places, so both point at this server.
        SpConfig.getInstance().setBaseUrl(server.baseUrl());
        // Starts logged out, so a session can only come from the login in the test.
        SiteManager.getInstance().logout();
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so no later test reaches a server that has stopped.
        System.clearProperty(ServerAddress.PROPERTY);
    }

    @Test
    public void seededPasswordLogsInAndOpensTheSession() throws Exception {
        // A null error means the login succeeded; the site detail call after it needs the session
        // that login opened.
        assertNull(login("Station#2024").error);

        Result<SiteInfo> site = call(api::getSiteDetail);
        assertEquals("S10001", site.value.serviceSiteCode);
    }

    @Test
    public void wrongPasswordAndMissingSessionAreRefusedWithTheirCodes() throws Exception {
        assertEquals("1101::用户名或密码错误", login("wrong").error);
        // With no login made, the site detail call finds no session and is refused with code 1300.
        assertEquals("1300::用户信息过期，验证失败，请重新登录", call(api::getSiteDetail).error);
    }

    private Result<LoginResModel> login(String password) throws Exception {
        // Each login fetches a key first and encrypts the password with it.
        PubKeyResModel key = call(api::getPublicKey).value;
        LoginReqModel request = new LoginReqModel();
        request.userName = "13800000001";
        request.password = RsaEncryptor.rsaEncrypt(password, key.publicKey);
        return call(callback -> api.login(request, callback));
    }

    /** Makes the request as the app does and idles the main looper until the callback is called. */
    private static <T> Result<T> call(Consumer<NearbyApi2.Callback2<T>> request) throws InterruptedException {
        Result<T> result = new Result<>();
        request.accept(result);
        // Up to 500 rounds of idling plus 10 ms, about five seconds; if no callback comes, the
        // result returns with done false and its fields null.
        for (int i = 0; i < 500 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    /**
     * Records whichever callback arrived: the value on success, or the code and message on error.
     */
    private static class Result<T> implements NearbyApi2.Callback2<T> {
        T value;
        String error;
        boolean done;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError2(String errorCode, String errorMsg) {
            // Code and message are joined with two colons, so code 1101 gives a string starting
            // with 1101::.
            error = errorCode + "::" + errorMsg;
            done = true;
        }
    }
}
