// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a map view drawing its markers and the device position on a plain ground.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Points are placed by the Web Mercator projection around the camera target (256 px tiles);
 * there are no map tiles to draw, so the ground is plain. Children are laid out as in a
 * FrameLayout, over the map. The activity or fragment forwards its lifecycle to it.
 */
public class MapView extends FrameLayout {
    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> icons = new SparseArray<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map = new AMap(context, this::invalidate);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.setLocating(true);
    }

    public void onPause() {
        map.setLocating(false);
    }

    public void onDestroy() {
        map.setMyLocationEnabled(false);
        icons.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(242, 239, 233));
        for (Marker marker : map.markers) {
            LatLng position = marker.getPosition();
            if (position == null) {
                continue;
            }
            float[] p = project(position.latitude, position.longitude);
            Bitmap icon = marker.getIcon() != null ? icon(marker.getIcon().getResourceId()) : null;
            if (icon != null) {
                canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.rgb(230, 60, 50));
                canvas.drawCircle(p[0], p[1] - 12, 12, paint);
            }
        }
        if (map.myLocation != null && map.myLocationStyle.isMyLocationShowing()) {
            float[] p = project(map.myLocation.getLatitude(), map.myLocation.getLongitude());
            paint.setColor(Color.rgb(30, 120, 230));
            canvas.drawCircle(p[0], p[1], 10, paint);
        }
        if (map.uiSettings.scaleControlsEnabled) {
            double metresPerPixel = 156543.03 * Math.cos(Math.toRadians(map.camera.target.latitude))
                    / Math.pow(2, map.camera.zoom);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(24);
            canvas.drawLine(16, getHeight() - 16, 116, getHeight() - 16, paint);
            canvas.drawText(Math.round(metresPerPixel * 100) + " m", 16, getHeight() - 24, paint);
        }
    }

    /** Screen position of a point, the camera target being the view centre. */
    private float[] project(double latitude, double longitude) {
        double world = 256 * Math.pow(2, map.camera.zoom);
        return new float[]{
                (float) (getWidth() / 2.0 + (mercatorX(longitude) - mercatorX(map.camera.target.longitude)) * world),
                (float) (getHeight() / 2.0 + (mercatorY(latitude) - mercatorY(map.camera.target.latitude)) * world)};
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private Bitmap icon(int resourceId) {
        Bitmap icon = icons.get(resourceId);
        if (icon == null) {
            icon = BitmapFactory.decodeResource(getResources(), resourceId);
            icons.put(resourceId, icon);
        }
        return icon;
    }
}
