// Stand-in for the AMap search SDK (com.amap.api.services.core): the result code of a successful search.
package com.amap.api.services.core;

/**
 * The code the search listeners get for a successful search; the stand-in's GeocodeSearch reports
 * the same value.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
