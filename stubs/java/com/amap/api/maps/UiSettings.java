// Stand-in for the AMap 3D map SDK (com.amap.api.maps): which controls the map shows.
package com.amap.api.maps;

/**
 * The map view draws the scale control when enabled; the location button and compass need no
 * drawing, as the camera never turns.
 */
public final class UiSettings {
    boolean myLocationButtonEnabled;
    boolean scaleControlsEnabled;
    boolean compassEnabled;
    private final Runnable onChange;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        onChange.run();
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
        onChange.run();
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        onChange.run();
    }
}
