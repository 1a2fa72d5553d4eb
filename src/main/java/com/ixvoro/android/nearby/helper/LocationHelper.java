/*
 * Keeps one process-wide AMap location client and fans each location result out to a list of
 * registered listeners. getInstance builds the client, its dispatching listener and its options
 * once, from the application context. start and stop drive the client, and addListener and
 * removeListener manage the list without duplicates.
 */
package com.ixvoro.android.nearby.helper;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper {

    private static LocationHelper instance = null;
    private AMapLocationClient locationClient = null;
    private AMapLocationListener locationListener = null;
    private AMapLocationClientOption clientOption = null;
    private List<AMapLocationListener> listeners = new ArrayList<>();

    private LocationHelper(Context context) {
        init(context);
    }

    private void init(Context context) {
        // 将定位结果分发给所有监听者
        locationListener = (aMapLocation) -> {
            // Iterating a copy lets a listener add or remove listeners while it is being notified,
            // without a ConcurrentModificationException.
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(aMapLocation);
            }
        };
        // 创建定位对象
        locationClient = new AMapLocationClient(context.getApplicationContext());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);

        clientOption = new AMapLocationClientOption();
        // 设置定位选项
        configureOption(clientOption);
    }

    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later calls return the same instance and
            // ignore their argument.
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /**
     * 停止定位
     */
    public void stop() {
        locationClient.stopLocation();
    }

    public void removeListener(AMapLocationListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    private void configureOption(AMapLocationClientOption option) {
        // 设置高精度定位
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 定位一次
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        // 返回地址信息
        option.setNeedAddress(true);
        // 20 * 1000 = 20000, the network timeout in milliseconds.
        option.setHttpTimeOut(20 * 1000);
        // 设置定位参数
        locationClient.setLocationOption(option);
    }

    /**
     * 开始定位
     */
    public void start() {
        // 启动定位
        locationClient.startLocation();
    }

    public void addListener(AMapLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
