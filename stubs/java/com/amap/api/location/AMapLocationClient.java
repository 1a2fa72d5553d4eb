// Stand-in for the AMap location SDK (com.amap.api.location): reports the position set in the system property "amap.location".
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The device position is the system property {@value #POSITION_PROPERTY}, "latitude,longitude"
 * in degrees (e.g. "30.27,120.15"), read at each fix. startLocation reports a fix on the main
 * thread, then one every 2 s unless the option asks for a single fix; with the property unset or
 * malformed no fix is reported.
 */
public class AMapLocationClient {
    public static final String POSITION_PROPERTY = "amap.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Starts locating; while started already (a fix still to come or repeating), the schedule stays. */
    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private void locate() {
        if (!started) {
            return;
        }
        AMapLocation location = currentPosition();
        if (location != null && listener != null) {
            listener.onLocationChanged(location);
        }
        if (option.onceLocation) {
            started = false;
        } else {
            handler.postDelayed(locate, option.interval);
        }
    }

    /**
     * The position of the system property, or null when it is unset or malformed.
     */
    public static AMapLocation currentPosition() {
        String value = System.getProperty(POSITION_PROPERTY);
        if (value == null) {
            Log.w("AMapLocationClient", "no position: set the system property " + POSITION_PROPERTY);
            return null;
        }
        String[] parts = value.split(",");
        try {
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setTime(System.currentTimeMillis());
            return location;
        } catch (RuntimeException e) {
            Log.w("AMapLocationClient", "malformed " + POSITION_PROPERTY + ": " + value);
            return null;
        }
    }
}
