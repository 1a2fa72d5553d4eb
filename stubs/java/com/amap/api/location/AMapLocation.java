// Stand-in for the AMap location SDK (com.amap.api.location): a location fix, an android.location.Location as in the SDK.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(String provider) {
        super(provider);
    }
}
