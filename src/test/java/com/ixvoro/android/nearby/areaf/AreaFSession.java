package com.ixvoro.android.nearby.areaf;

import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.crypto.RsaEncryptor;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.model.request.LoginReqModel;
import com.ixvoro.android.nearby.model.response.PubKeyResModel;
import com.ixvoro.android.nearby.start.StartDriver;

import java.util.concurrent.atomic.AtomicReference;

/** The backend stand-in with the seeded station logged in, as LoginPresenter2 leaves it. */
final class AreaFSession {
    final StartDriver driver = new StartDriver();

    AreaFSession start() throws Exception {
        driver.start();
        NearbyApi2 api = new NearbyApi2();
        AtomicReference<Object> done = new AtomicReference<>();
        api.getPublicKey(callback(key -> {
            LoginReqModel request = new LoginReqModel();
            request.userName = "13800000001";
            try {
                request.password = RsaEncryptor.rsaEncrypt("Station#2024", ((PubKeyResModel) key).publicKey);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            api.login(request, callback(ok -> api.getSiteDetail(callback(site -> {
                SiteManager.getInstance().setSiteInfo((SiteInfo) site);
                done.set(site);
            }))));
        }));
        for (int i = 0; i < 10 && done.get() == null; i++) {
            driver.idle();
        }
        assertTrue(done.get() != null);
        return this;
    }

    ObjectNode account() {
        return driver.server.data().account("13800000001");
    }

    static <T> NearbyApi2.Callback2<T> callback(java.util.function.Consumer<Object> onSuccess) {
        return new NearbyApi2.Callback2<T>() {
            @Override
            public void onSuccess(T t) {
                onSuccess.accept(t);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                throw new AssertionError(errorCode + " " + errorMsg);
            }
        };
    }
}
