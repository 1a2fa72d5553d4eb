// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): makes marker images.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    /** A marker image from a drawable or mipmap resource, loaded by the map view that draws it. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
