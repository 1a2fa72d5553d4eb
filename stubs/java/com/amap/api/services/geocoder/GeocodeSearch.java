// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): geocoding handed on to android.location.Geocoder, no AMap server.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Looks addresses up with the platform Geocoder on the calling thread and reports on the main
 * thread, with code 1000 on success and 1804 (network error) when the geocoder fails. Address
 * parts map as: province = admin area, city = locality (else sub-admin area), district =
 * sub-locality, township = thoroughfare; the places near a point are the geocoder's addresses
 * for it. The search radius has no platform counterpart.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    public static final int SUCCESS = 1000;
    public static final int NETWORK_ERROR = 1804;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        geocoder = new Geocoder(context);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress address;
        int code = SUCCESS;
        try {
            List<Address> found = geocoder.getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 10);
            List<PoiItem> pois = new ArrayList<>();
            for (Address a : found) {
                pois.add(toPoi(a));
            }
            Address first = found.isEmpty() ? new Address(null) : found.get(0);
            address = new RegeocodeAddress(first.getAdminArea(), city(first), first.getSubLocality(), first.getThoroughfare(), pois);
        } catch (IOException e) {
            code = NETWORK_ERROR;
            address = new RegeocodeAddress(null, null, null, null, Collections.emptyList());
        }
        RegeocodeResult result = new RegeocodeResult(query, address);
        int rCode = code;
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, rCode);
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        int code = SUCCESS;
        try {
            for (Address a : search(geocoder, query.getLocationName(), query.getCity())) {
                addresses.add(new GeocodeAddress(a.getAdminArea(), city(a), a.getSubLocality(),
                        new LatLonPoint(a.getLatitude(), a.getLongitude())));
            }
        } catch (IOException e) {
            code = NETWORK_ERROR;
        }
        GeocodeResult result = new GeocodeResult(query, addresses);
        int rCode = code;
        handler.post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(result, rCode);
            }
        });
    }

    /**
     * The geocoder's addresses for a name, kept to those in the city when one is given.
     */
    public static List<Address> search(Geocoder geocoder, String name, String city) throws IOException {
        List<Address> found = new ArrayList<>();
        for (Address a : geocoder.getFromLocationName(name, 10)) {
            if (TextUtils.isEmpty(city) || city.equals(a.getLocality()) || city.equals(a.getSubAdminArea())
                    || city.equals(a.getAdminArea())) {
                found.add(a);
            }
        }
        return found;
    }

    public static String city(Address address) {
        return address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
    }

    private static PoiItem toPoi(Address a) {
        String title = a.getFeatureName() != null ? a.getFeatureName() : a.getThoroughfare();
        return new PoiItem(null, new LatLonPoint(a.getLatitude(), a.getLongitude()), title,
                a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
    }
}
