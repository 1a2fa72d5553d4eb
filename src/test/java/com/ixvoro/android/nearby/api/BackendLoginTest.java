package com.ixvoro.android.nearby.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixvoro.android.backend.BackendServer;
import com.ixvoro.android.crypto.RsaEncryptor;
import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.base.model.BizResponse;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.net.RetrofitClient;
import com.ixvoro.android.nearby.base.net.ServerAddress;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.JsonUtil;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Login as LoginPresenter2 does it (public key, RSA-encrypted password, session cookie) through
 * RetrofitClient against the backend stand-in; server refusals reach the observer's error path
 * as "code::message", which NearbyApi2 hands to Callback2.onError2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendLoginTest {

    /** NearbyApi's login endpoints; NearbyApi itself joins the build with the start issue. */
    interface LoginEndpoints {
        @GET("/security/publicKey")
        Observable<BizResponse<PubKeyResModel>> getPublicKey();

        @POST("/security/login")
        Observable<BizResponse<LoginResModel>> login(@Body RequestBody request);

        @GET("/user/serviceSite/detail")
        Observable<BizResponse<SiteInfo>> getSiteDetail();
    }

    private BackendServer server;
    private LoginEndpoints api;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.withSeed().start(0);
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        NetworkUtil.setAppContext(app);
        SpConfig.getInstance().setBaseUrl(server.baseUrl());
        SiteManager.getInstance().setToken(null);
        api = RetrofitClient.createService(LoginEndpoints.class, SpConfig.getInstance().getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerAddress.PROPERTY);
    }

    @Test
    public void seededPasswordLogsInAndOpensTheSession() throws Exception {
        assertNull(call(login("Station#2024")).error);

        Result<SiteInfo> site = call(api.getSiteDetail());
        assertEquals("S10001", site.value.serviceSiteCode);
    }

    @Test
    public void wrongPasswordAndMissingSessionAreRefusedWithTheirCodes() throws Exception {
        assertEquals("1101::用户名或密码错误", call(login("wrong")).error.getMessage());
        assertEquals("1300::用户信息过期，验证失败，请重新登录", call(api.getSiteDetail()).error.getMessage());
    }

    private Observable<BizResponse<LoginResModel>> login(String password) throws Exception {
        PubKeyResModel key = call(api.getPublicKey()).value;
        LoginReqModel request = new LoginReqModel();
        request.userName = "13800000001";
        request.password = RsaEncryptor.rsaEncrypt(password, key.publicKey);
        return api.login(RequestBody.create(MediaType.parse("application/json"), JsonUtil.toJson(request)));
    }

    /** Subscribes as the app does and idles the main looper until the answer is delivered. */
    private static <T> Result<T> call(Observable<BizResponse<T>> observable) throws InterruptedException {
        Result<T> result = new Result<>();
        RetrofitClient.subscribeBizResponse(observable, result);
        for (int i = 0; i < 500 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    private static class Result<T> implements Observer<T> {
        T value;
        Throwable error;
        boolean done;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T t) {
            value = t;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }

        @Override
        public void onComplete() {
            done = true;
        }
    }
}
