// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): a found address with its point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String province;
    private final String city;
    private final String district;
    private final LatLonPoint point;

    public GeocodeAddress(String province, String city, String district, LatLonPoint point) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.point = point;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
