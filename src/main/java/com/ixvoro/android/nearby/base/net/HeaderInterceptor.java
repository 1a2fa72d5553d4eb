/*
 * OkHttp interceptor that decorates each outgoing request and tracks the session cookie. Before
 * the call it forces cache use when offline, adds the stored session cookie and user id when
 * present, and adds client headers; after the call it saves a new JSESSIONID cookie from the
 * response into SiteManager, so the next request sends it.
 */
package com.ixvoro.android.nearby.base.net;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.netstate.BestNetState;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.UUID;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;

public class HeaderInterceptor implements Interceptor {

	@Override
	public Response intercept(@NonNull Chain chain) throws IOException {
		Request original = chain.request();
		Request.Builder builder = original.newBuilder();

		// When no network is available, the request is restricted to OkHttp's cache instead of
		// going to the server.
		if (!BestNetState.isAvailable()) {
			builder.cacheControl(CacheControl.FORCE_CACHE);
		}

		// token
		String sessionToken = SiteManager.getInstance().getSessionToken();
		// An empty or null token adds no Cookie header, so the first request after login carries
		// none.
		if (!TextUtils.isEmpty(sessionToken)) {
			builder.addHeader("Cookie", sessionToken);
		}

		//用户id
		SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
		// Without site info the X-Auth-User header is omitted entirely.
		if (siteInfo != null) {
			// For example, userId 1024 becomes the header value "1024".
			builder.addHeader("X-Auth-User", String.valueOf(siteInfo.userId));
		}

		//序列号
		String sequence = UUID.randomUUID().toString();

		//设备
		String deviceInfo = URLEncoder.encode(Build.BRAND + "-" + Build.MODEL);

		builder.addHeader("X-Auth-Type", "0");
		builder.addHeader("X-ClientTime", DateTime.now().toString());
		builder.addHeader("X-SerializationType", "json");
		// A fresh random UUID per request, so each call carries a distinct sequence value.
		builder.addHeader("X-Sequence", sequence);
		builder.addHeader("X-SystemType", "android");
		builder.addHeader("X-SystemVersion", Build.VERSION.SDK_INT + "");
		builder.addHeader("X-AppVersion", "v2.4.6-168");
		builder.addHeader("X-PackageName", "com.ixvoro.android.nearby.base");
		builder.addHeader("X-Requested-With", "XMLHttpRequest");
		builder.addHeader("X-DeviceInfo", deviceInfo);

		// Keeps the original method and body on the rebuilt request.
		builder.method(original.method(), original.body());
		Response response = chain.proceed(builder.build());
		String serverToken = response.header("Set-Cookie");
		if (serverToken != null) {
			Logger.debug("NetInterceptor", "Set-Cookie received");
			// Only the first segment, the name=value pair before the first ';', is kept;
			// attributes such as Path are dropped.
			String token[] = serverToken.split(";");
			// Saves only when nothing is stored yet or the value differs, and only if the pair is
			// a JSESSIONID cookie; other cookies are ignored.
			if (SiteManager.getInstance().getSessionToken() == null || !TextUtils.equals(token[0], SiteManager.getInstance().getSessionToken())) {
				if (token[0].contains("JSESSIONID=")) {
					SiteManager.getInstance().setToken(token[0]);
				}
			}
		}
		return response;
	}

}
