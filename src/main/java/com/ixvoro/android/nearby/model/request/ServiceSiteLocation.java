/*
 * Location report for the station, with coordinates, accuracy and source.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 驿站上报位置
 */
public class ServiceSiteLocation {
    public String latitude;
    public String longitude;
    public String accuracy;
    public String locationType;
}
