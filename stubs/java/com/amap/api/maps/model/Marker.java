// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): a marker on the map.
package com.amap.api.maps.model;

/**
 * Moving the marker redraws the map view that holds it.
 */
public final class Marker {
    private final Runnable onChange;
    private LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.icon = options.icon;
        this.onChange = onChange;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
