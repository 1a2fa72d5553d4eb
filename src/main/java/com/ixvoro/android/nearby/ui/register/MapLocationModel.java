/*
 * Serializable holder for one location: longitude and latitude, the full address, and its
 * province, city, district and street parts.
 */
package com.ixvoro.android.nearby.ui.register;

import java.io.Serializable;

public class MapLocationModel implements Serializable {
    public String address;
    public double longitude;
    public double latitude;
    public String city;

    public String street;
    public String province;
    public String district;
}
