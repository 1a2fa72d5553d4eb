/*
 * Records each OkHttp call that passes through it. intercept lets the request proceed, copies
 * status, timing, sizes, method, URL parts and resolved addresses from the response into a
 * NetMonitorModel, then tests URL, host, status and method against the configured regex lists.
 * Only a model that passes all four filters is written to NetMonitorDatabase on a new thread. The
 * static callback, if set, hears about each built model together with its match result, and the
 * response is returned unchanged.
 */
package com.ixvoro.android.netmonitor.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.netmonitor.database.NetMonitorDatabase;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;
import com.ixvoro.android.netmonitor.util.NetMonitorUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp3 拦截器
 *
 */
public class NetMonitorInterceptor implements Interceptor {
    /**
     * Each list holds regex patterns, and a null or empty list disables that filter in matchesAny.
     * The config constructor replaces all four with the config's lists.
     */
    List<String> urlPatterns = new ArrayList<>();
    List<String> hostPatterns = new ArrayList<>();
    List<String> methodPatterns;
    List<String> statusPatterns;

    /**
     * Static, so one callback is shared by every instance, and setListener on any instance
     * replaces it for all of them.
     */
    private static InterceptCallback listener;

    public NetMonitorInterceptor() {
        this(new NetMonitorConfig());
    }

    public void setListener(InterceptCallback listener) {
        NetMonitorInterceptor.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // proceed runs first, so an IOException from the network leaves this method before any
        // model is built.
        Response response = chain.proceed(request);
        if (response != null) {
            try {
                NetMonitorModel model = new NetMonitorModel();
                model.status = response.code();
                model.protocol = response.protocol().toString();
                model.requestTime = response.sentRequestAtMillis();
                model.responseTime = response.receivedResponseAtMillis();
                // Example: sent at 1000 and received at 1250 gives a costTime of 250.
                model.costTime = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
                if (response.body() != null) {
                    model.responseLength = response.body().contentLength();
                }
                if (response.request() != null) {
                    model.method = response.request().method();
                    model.sequence = response.request().header("X-Sequence");
                    if (response.request().body() != null) {
                        model.requestLength = response.request().body().contentLength();
                    }
                    if (response.request().url() != null) {
                        model.host = response.request().url().host();
                        model.url = response.request().url().url().toExternalForm();
                        model.path = NetMonitorUtil.extractPath(model.url, model.host);
                        // getByName resolves the host on the calling thread. An exception here or
                        // anywhere in this block skips both saving and the callback, but the
                        // response is still returned.
                        model.serverIp = InetAddress.getByName(response.request().url().host()).getHostAddress();
                        model.clientIp = InetAddress.getLocalHost().getHostAddress();
                    }
                }
                // All four filters must pass. Status is turned into text so that a pattern such as
                // 2.. can match 200.
                boolean matched = matchesAny(model.url, urlPatterns) &&
                        matchesAny(model.host, hostPatterns) &&
                        matchesAny(model.status + "", statusPatterns) &&
                        matchesAny(model.method, methodPatterns);
                if (matched) {
                    saveModel(model);
                }
                if(listener != null) {
                    listener.onIntercepted(model, matched);
                }

            } catch (Exception ex) {
                Log.e("NetMonitorInterceptor", "intercept process error", ex);
            }
        }
        return response;
    }

    public NetMonitorInterceptor(NetMonitorConfig config) {
        super();
        this.urlPatterns = config.urlPatterns;
        this.hostPatterns = config.hostPatterns;
        this.methodPatterns = config.methodPatterns;
        this.statusPatterns = config.statusPatterns;
    }

    /**
     * Returns true when patterns is null or empty, and false when the value is empty but patterns
     * exist. Otherwise it is true if any pattern matches the whole string, since String.matches
     * anchors both ends. For example, pattern GET|POST matches GET, but pattern api does not match
     * a full URL unless it has .* on each side.
     */
    private boolean matchesAny(String url, List<String> patterns) {
        if(patterns == null || patterns.size() == 0) {
            return true;
        }
        Boolean matched = false;
        if (TextUtils.isEmpty(url)) return matched;
        if(patterns != null && patterns.size() > 0){
            for(String pattern : patterns){
                if(url.matches(pattern)){
                    matched = true;
                    break;
                }
            }
        }
        return matched;
    }

    private void saveModel(final NetMonitorModel model) {

        // Each matched response starts its own thread, so the database insert does not block the
        // network call. A false result or an exception is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean result = NetMonitorDatabase.getInstance().insertModel(model);
                    if (!result) {
                        Log.w("NetMonitor::", "插入数据失败");
                    }
                } catch (Exception ex) {
                    Log.e("NetMonitor::", "insert netmodel exception", ex);
                }
            }
        }).start();
    }
}
