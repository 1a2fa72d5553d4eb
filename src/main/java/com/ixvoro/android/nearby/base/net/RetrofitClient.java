/*
 * Builds and shares the app's single OkHttpClient and the Retrofit services made on it, and adapts
 * their RxJava2 observables for callers. The client chains HeaderInterceptor, then a network
 * monitor whose results go to LogUploader. subscribeBizResponse unwraps BizResponse, turning
 * status 1 into its result and any other status into an error whose message is "code::text". The
 * load helpers turn a raw body into a stream or a Bitmap, doing the work on the io scheduler and
 * delivering results on the main thread.
 */
package com.ixvoro.android.nearby.base.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixvoro.android.nearby.base.logging.LogUploader;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.model.BizResponse;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.NetworkUtil;
import com.ixvoro.android.netmonitor.interceptor.InterceptCallback;
import com.ixvoro.android.netmonitor.interceptor.NetMonitorInterceptor;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.Proxy;
import java.net.UnknownServiceException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Retrofit客户端
 */
@SuppressWarnings("unused")
public class RetrofitClient {

	/**
	 * Built lazily by getClient and reused by every service.
	 */
	private static OkHttpClient client;
	/**
	 * Maps a service interface to a map of base URL to service instance.
	 */
	private static final HashMap<Class, HashMap<String, Object>> serviceCache = new HashMap<>();

	// 默认的全局 http 监听器
	private static final InterceptCallback monitorListener = new InterceptCallback() {
		// Forwards each monitored call to LogUploader regardless of the success flag.
		@Override
		public void onIntercepted(NetMonitorModel model, boolean success) {
			LogUploader.logNetMonitor(model);
		}
	};

	/**
	 * 创建SSL连接工厂
	 *
	 * @return SSL工厂
	 */
	private synchronized static SSLSocketFactory createTrustSocketFactory() {
		// Passing null managers and null randomness to init makes the context use the platform's
		// default key and trust managers.
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// 使用系统默认的证书校验
			sslContext.init(null, null, null);
			return sslContext.getSocketFactory();
		} catch (GeneralSecurityException e) {
			// Reached only if the platform cannot provide or set up a TLS context.
			throw new AssertionError();
		}
	}

	/**
	 * 创建拦截器
	 *
	 * @return 拦截器
	 */
	private static NetMonitorInterceptor createMonitorInterceptor() {
		// Every call creates a new interceptor, but getClient calls it only while building the
		// single client.
		NetMonitorInterceptor netMonitor = new NetMonitorInterceptor();
		netMonitor.setListener(monitorListener);
		return netMonitor;
	}

	/**
	 * 构造Retrofit服务
	 *
	 * @param clazz   服务
	 * @param baseUrl 域名
	 * @param <T>     服务类
	 */
	@SuppressWarnings("unchecked")
	public static <T> T createService(@NonNull Class<T> clazz, @NonNull String baseUrl) {
		// 单例
		T service = null;
		if (serviceCache.containsKey(clazz)) {
			Object o = serviceCache.get(clazz).get(baseUrl);
			if (o != null) {
				service = (T) o;
			}
		}
		if (service != null) {
			return service;
		}

		// A miss empties the whole cache first, so after this call it holds only the newly built
		// service; asking for another class or URL rebuilds services each time they alternate.
		serviceCache.clear();
		// Retrofit requires the base URL to end with '/', otherwise build() throws.
		Retrofit retrofit = new Retrofit.Builder()
				.addConverterFactory(JacksonConverterFactory.create(JsonUtil.getMapper()))
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.baseUrl(baseUrl)
				.client(getClient())
				.build();
		service = retrofit.create(clazz);
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put(baseUrl, service);
		serviceCache.put(clazz, hashMap);
		return service;
	}

	/**
	 * 包含业务错误码处理的响应，去掉错误码结果的返回方法
	 *
	 * @param bizResponseObservable 带错误码的结果
	 * @param subscriber            订阅者
	 * @param <T>                   返回实体
	 */
	public static <T> void subscribeBizResponse(Observable<BizResponse<T>> bizResponseObservable, Observer<T> subscriber) {
		// Offline, the loading dialog is closed and the error goes straight to the subscriber on
		// the calling thread; the observable is never subscribed and no request is made.
		if (!NetworkUtil.isNetworkConnected()) {
			// 网络状态检测
			LoadingDialog.dismiss();
			subscriber.onError(new UnknownServiceException("-1::网络不可用"));
			return;
		}
		bizResponseObservable.flatMap(new Function<BizResponse<T>, ObservableSource<T>>() {
			@Override
			public ObservableSource<T> apply(BizResponse<T> tBizResponse) throws Exception {
				Logger.info("NetUtil", "response:" + JsonUtil.toJson(tBizResponse));
				// A null body is reported as a JSON parse failure.
				if (tBizResponse == null) {
					return Observable.error(new JSONException("json parse exception"));
				} else if (tBizResponse.status == 1) {
					// A success with a null result completes without emitting, so onNext is not
					// called and onComplete is.
					return justOrEmpty(tBizResponse.result);
				} else {
					Logger.debug("NetUtil", tBizResponse.status + "," + tBizResponse.errorCode + ", " + tBizResponse.errorMsg);
					// Codes 1300 and 2502 replace the server text with a fixed expired-login
					// message, for example "1300::用户信息过期，验证失败，请重新登录"; other codes keep errorMsg,
					// giving for example "400::bad param".
					if (TextUtils.equals("1300", tBizResponse.errorCode) || TextUtils.equals("2502", tBizResponse.errorCode)) {
						return Observable.error(new UnknownServiceException(tBizResponse.errorCode + "::用户信息过期，验证失败，请重新登录"));
					}
					return Observable.error(new UnknownServiceException(tBizResponse.errorCode + "::" + tBizResponse.errorMsg));
				}
			}
		}).subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	/**
	 * The stream is handed to the subscriber on the main thread, so reading it there would do
	 * network I/O on that thread; the subscriber also owns closing it.
	 */
	public static void loadStream(Observable<ResponseBody> responseBodyObservable, Observer<InputStream> subscriber) {
		responseBodyObservable.map(new Function<ResponseBody, InputStream>() {
			@Override
			public InputStream apply(ResponseBody responseBody) {
				return responseBody.byteStream();
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	public static void loadBitmap(Observable<ResponseBody> responseBodyObservable, Observer<Bitmap> subscriber) {
		responseBodyObservable.map(new Function<ResponseBody, Bitmap>() {
			@Override
			public Bitmap apply(ResponseBody responseBody) throws Exception {
				InputStream inputStream = responseBody.byteStream();
				// BitmapFactory returns null for undecodable data, and RxJava2's map then signals
				// a NullPointerException to onError instead of emitting.
				return BitmapFactory.decodeStream(inputStream);
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	/**
	 * 发射数据，如果为空则返回空的Observable
	 *
	 * @param value 目标对象
	 * @param <T>   泛型
	 * @return Observable
	 */
	private static <T> Observable<T> justOrEmpty(T value) {
		// RxJava2 does not accept null emissions, so a null value becomes an empty completion
		// instead.
		if (value == null) {
			return Observable.empty();
		}
		return Observable.just(value);
	}

	/**
	 * 获取OkHttpClient
	 */
	public static OkHttpClient getClient() {
		// Later calls return the same instance, so the timeouts and interceptors below are fixed
		// once the first call builds it.
		if (client != null) {
			return client;
		}
		OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
		builder.connectTimeout(30, TimeUnit.SECONDS);
		builder.readTimeout(30, TimeUnit.SECONDS);
		builder.writeTimeout(30, TimeUnit.SECONDS);
		// Added before the monitor, so the monitor sees requests that already carry the added
		// headers.
		builder.addInterceptor(new HeaderInterceptor());
		builder.addInterceptor(createMonitorInterceptor()); // 网络监控
		// Lets OkHttp retry a request once a connection fails, separate from any retry in the Rx
		// chain.
		builder.retryOnConnectionFailure(true);//重试
		builder.sslSocketFactory(createTrustSocketFactory());

		// Requests bypass any system or Wi-Fi proxy and connect directly.
		builder.proxy(Proxy.NO_PROXY);

		client = builder.build();
		return client;
	}

}
