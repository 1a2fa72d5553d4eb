// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): how the map shows and follows the device position.
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Locate once and move the camera to the position. */
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** Locate continuously and keep the camera on the position. */
    public static final int LOCATION_TYPE_FOLLOW = 2;

    private int myLocationType = LOCATION_TYPE_FOLLOW;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
