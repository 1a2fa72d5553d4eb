// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map model that a MapView draws, with markers, camera and device position.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera changes are reported to the camera listener on the main thread, after the change. The
 * device position comes from AMapLocationClient (see there for its setting); with the
 * LOCATION_TYPE_LOCATE style the camera moves to the first fix.
 */
public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context context;
    private final Runnable redraw;
    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    final UiSettings uiSettings;
    /** The SDK's opening view: the centre of Beijing at zoom 10. */
    CameraPosition camera = new CameraPosition(new LatLng(39.908692, 116.397477), 10);
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;
    private AMapLocationClient locationClient;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    AMap(Context context, Runnable redraw) {
        this.context = context;
        this.redraw = redraw;
        this.uiSettings = new UiSettings(redraw);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        redraw.run();
        final CameraPosition position = camera;
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        redraw.run();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
        if (!enabled) {
            return;
        }
        boolean once = myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE;
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(once));
        // Every fix moves the camera, whatever the style type, and only LOCATION_TYPE_LOCATE
        // locates once, the rest every 2 s; in the SDK, LOCATION_TYPE_SHOW locates once and leaves
        // the camera where it is.
        locationClient.setLocationListener(location -> {
            myLocation = location;
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
        });
        locationClient.startLocation();
    }

    /** Stops or restarts locating with the map view's lifecycle. */
    void setLocating(boolean locating) {
        if (locationClient != null) {
            if (locating) {
                locationClient.startLocation();
            } else {
                locationClient.stopLocation();
            }
        }
    }
}
